/*
 * Shows similar jobs as fixed-width cards, each 60 percent of the list's width. Every card shows a
 * title in the session language, salary texts and a circle-cropped organisation logo. A tap sends
 * the job with the static currentPage and PAGE_SIZE to OnSimilarJobClickListener. updatedAdapter
 * appends a page to the caller's list and rebinds everything. The scroll listener installed on
 * attach only updates its position counters and isLoading flag and makes no listener call.
 */
package com.evbetra.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCPaginationDataClass;
import com.evbetra.model.KSCSimilarJobResponse;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;

import java.util.ArrayList;

public class KSFSimilarJobAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    /**
     * Used by the scroll listener: the near-end test fires when the items beyond the visible ones
     * number at most the first visible position plus this value.
     */
    private int threshold = 5;
    /**
     * Set once the near-end test fires and cleared when the item count grows past previousTotal.
     */
    private boolean isLoading;
    int firstVisiblePosition, visibleItemCount;
    private int previousTotal = 0;
    private int lastVisiblePosition;
    private int scrollOffset = 0;
    private ArrayList<KSCSimilarJobResponse.UserSimilarJobData> jobs;
    OnSimilarJobClickListener listener;
    public static int currentPage;
    public static int PAGE_SIZE = 20;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private KSCPaginationDataClass pagination;

    public KSFSimilarJobAdapter(ArrayList<KSCSimilarJobResponse.UserSimilarJobData> jobList, KSCPaginationDataClass pagination, OnSimilarJobClickListener listener) {
        this.jobs = jobList;
        this.pagination = pagination;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView1) {
        super.onAttachedToRecyclerView(recyclerView1);
        this.recyclerView = recyclerView1;
        attachScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView1) {
        // The listener is removed, and the stored list is forgotten only if it is the one being
        // detached.
        super.onDetachedFromRecyclerView(recyclerView1);
        if (scrollListener != null) {
            recyclerView1.removeOnScrollListener(scrollListener);
        }
        if (this.recyclerView == recyclerView1) {
            this.recyclerView = null;
        }
    }

    /**
     * The page list must be non-null because its size is read. A null pagination keeps the
     * previous one. notifyDataSetChanged rebinds every row even when nothing was appended.
     */
    public void updatedAdapter(ArrayList<KSCSimilarJobResponse.UserSimilarJobData> jobList, KSCPaginationDataClass pagination){

        if (jobList.size() > 0) {
            jobs.addAll(jobList);
        }
        if(pagination!=null){
            this.pagination = pagination;
        }
            notifyDataSetChanged();
    }


    @Override
    @NonNull
    public SimilarJobViewedHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {

        View view = LayoutInflater.from( parent.getContext()).inflate(R.layout.similar_jobs_item_lyt,
                parent, false); //Inflating the layout

        // Each item takes 60% of the list's width and the full height
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (parent.getWidth() * 0.6), ViewGroup.LayoutParams.MATCH_PARENT));

        // For example, a parent 1000 pixels wide gives 600-pixel cards; if the parent has not been
        // laid out yet, its width of 0 gives 0-pixel cards.
        return new SimilarJobViewedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        final KSCSimilarJobResponse.UserSimilarJobData job = jobs.get(position);
        bindJob((SimilarJobViewedHolder) holder, job);
    }

    private void bindJob(SimilarJobViewedHolder holder, final KSCSimilarJobResponse.UserSimilarJobData job) {
        if (job != null) {
            SessionPreferences preferences = new SessionPreferences(holder.mJobTitle.getContext());

            // When the selected language equals "ar" the getAr title is shown, otherwise getEn.
            // Title and organization are read without null checks, so both must be non-null.
            if (preferences.getSelectedLanguage().equals("ar")) {
                holder.mJobTitle.setText(job.getTitle().getAr());


            } else {
                holder.mJobTitle.setText(job.getTitle().getEn());

            }

            // Unlike the recommended adapter, no field is reset before binding; every text is
            // overwritten here whenever the job is non-null.
            holder.mSallary.setText(String.format(holder.mJobTitle.getContext().getString(R.string.sallary_paid_similar_job), job.getSalaryPaidOn() ));
            holder.mCompany.setText(job.getOrganization().getName());

            holder.salaryDetails.setText(String.format(holder.mJobTitle.getContext().getString(R.string.salar_range), job.getSalaryRange(), job.getCurrency() ));

            // With no logo URL, the pending Glide load is cleared and the drawable set to null, so
            // a recycled card does not keep the previous organisation's logo.
            if(job.getOrganization().getLogoUrl() != null && !job.getOrganization().getLogoUrl().isEmpty()) {
                Glide.with(holder.mJobTitle.getContext())
                        .load(job.getOrganization().getLogoUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into( holder.logoImg);
            } else {
                Glide.with(holder.mJobTitle.getContext()).clear(holder.logoImg);
                holder.logoImg.setImageDrawable(null);
            }


        }

        // Set even for a null job; the listener then receives null.
        holder.container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onListItemClick(job, currentPage, PAGE_SIZE);
                    }
                });

    }


    /**
     * Requires a LinearLayoutManager, since the cast is done once here and the manager is used on
     * every scroll.
     */
    private void attachScrollListener() {

        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    visibleItemCount = recyclerView.getChildCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();


                    // While loading, any growth in item count means new items arrived. For
                    // example, with previousTotal 0 and 20 items, isLoading clears and
                    // previousTotal becomes 20.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // For example, with 20 items, 3 visible and the first visible at 12, 20 − 3 =
                    // 17 ≤ 12 + 5, so this branch runs.
                    if (!isLoading && ((totalItemCount - visibleItemCount) <= (firstVisiblePosition
                            + threshold))) {
                        if(listener != null){
                            // No further page is requested from here
                            if((jobs.size() < pagination.getTotalCount())) {
                            }
                        }
                        // Blocks this branch until the item count grows past previousTotal.
                        isLoading = true;
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }





    /**
     * Receives the tapped job with the shared static page and page size.
     */
    public interface OnSimilarJobClickListener {
        void onListItemClick(KSCSimilarJobResponse.UserSimilarJobData job,Integer page, Integer pageSize);
    }



    /**
     * Fields are filled by ButterKnife.bind in the constructor and nulled again by the generated
     * binding's unbind.
     */
    public static class SimilarJobViewedHolder extends KSCBaseViewHolder {

        @BindView(R.id.job_title)
        public TextView mJobTitle;

        @BindView(R.id.job_company)
        public TextView mCompany;

        @BindView(R.id.job_slary)
        public TextView mSallary;

        @BindView(R.id.job_salary_details)
        public TextView salaryDetails;

        @BindView(R.id.logo_img)
        public ImageView logoImg;

        @BindView(R.id.similar_job_item_container)
        public ConstraintLayout container;


        public SimilarJobViewedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
