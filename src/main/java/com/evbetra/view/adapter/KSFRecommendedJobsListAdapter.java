/*
 * Shows recommended jobs in a RecyclerView as cards with place, title, company, salary, publish
 * date, a bookmark icon and an organisation logo. Taps on the card, the bookmark icon or the hide
 * controls go to an OnJobActionListener, together with the static currentPage and PAGE_SIZE.
 * Attaching to a list installs a scroll listener. When the list settles at its bottom and holds
 * fewer jobs than the pagination total, that listener calls onLoadMore with the current job count
 * as the offset. The caller then hands the next page to updateList, which appends it to the same
 * list object passed to the constructor.
 */
package com.evbetra.view.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCPaginationRecommendation;
import com.evbetra.model.RecommendedJob;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;

public class KSFRecommendedJobsListAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private int threshold = 5;
    private boolean isLoading;
    int firstVisiblePosition, visibleItemCount;
    private int previousTotal = 0;
    private int lastVisiblePosition;
    private int pendingCount = 0;
    private ArrayList<RecommendedJob> jobs;
    OnJobActionListener listener;
    /**
     * Static, so every adapter instance shares one value; it is passed unchanged into each click
     * and bookmark callback.
     */
    public static int currentPage;
    /**
     * Static and not final, so changing it affects every instance; it is the page size sent with
     * load-more requests and clicks.
     */
    public static int PAGE_SIZE = 20;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Logos are center-cropped first and then given corners of radius 16 pixels; the order matters
     * because rounding applies to the cropped bitmap.
     */
    RequestOptions imageOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
    /**
     * Supplies getTotalCount, the upper bound that stops load-more requests once the list holds
     * that many jobs.
     */
    private KSCPaginationRecommendation pagination;

    public KSFRecommendedJobsListAdapter(ArrayList<RecommendedJob> jobList, KSCPaginationRecommendation pagination, OnJobActionListener listener) {
        this.jobs = jobList;
        this.pagination = pagination;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is the caller's object and must be non-null, since size is read directly.
        return jobs.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView1) {
        super.onAttachedToRecyclerView(recyclerView1);
        // Stored so the scroll listener can ask whether the list can still scroll down.
        this.recyclerView = recyclerView1;
        attachScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView1) {
        super.onDetachedFromRecyclerView(recyclerView1);
        // Removing the listener stops load-more requests from a detached list. Nulling the
        // reference lets a later attach install a fresh one.
        if (scrollListener != null) {
            recyclerView1.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * Appends a page and notifies only the inserted range. For example, with 20 jobs shown and 20
     * new ones, this calls notifyItemRangeInserted(20, 20). Pagination is replaced even when the
     * page is null or empty; in that case no rows are added and no notification is sent.
     */
    public void updateList(ArrayList<RecommendedJob> jobList,KSCPaginationRecommendation pagination) {
        int position = jobs.size();
        this.pagination = pagination;

        if (jobList != null && jobList.size() > 0) {
            jobs.addAll(jobList);
            notifyItemRangeInserted(position, jobList.size());
        }
    }


    /**
     * A deleted bookmark shows the gray outline icon and a live one shows the yellow filled icon.
     * The Boolean is unboxed, so a null value throws.
     */
    public void updateMark(Boolean deleted, ImageView imageView){
        if(deleted){
            imageView.setImageResource(R.drawable.ic_baseline_bookmark_border_gray_24);
        }
        else{
            imageView.setImageResource(R.drawable.ic_baseline_bookmark_24_yellow);
        }
    }

    @Override
    @NonNull
    public BookMarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView adds item views
        // itself.
        return new BookMarkViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.recomended_job_item_lyt,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        final RecommendedJob job = jobs.get(position);
        // The cast holds because onCreateViewHolder only ever creates BookMarkViewHolder.
        bindJob((BookMarkViewHolder) holder, job);
    }

    /**
     * Holders are recycled, so every text and the bookmark icon are reset first. Any field the new
     * job lacks then shows empty rather than the previous job's value.
     */
    private void bindJob(BookMarkViewHolder holder, RecommendedJob job) {
        holder.mPlace.setText("");
        holder.mJobTitle.setText("");
        holder.mCompany.setText("");
        holder.mSallary.setText("");
        holder.jobPostDate.setText("");
        holder.bookMarkImg.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
        if (job != null) {
            Context context = holder.bookMarkImg.getContext();
            // Read only for the selected language used when formatting the publish date.
            SessionPreferences preferences = new SessionPreferences(context);

            // City and country go through the city_country format, and a city alone is shown bare.
            // With no city the place text stays empty.
            if(job.getCity() != null && job.getCountry() != null){
                holder.mPlace.setText(String.format(holder.mJobTitle.getContext().getString(R.string.city_country), job.getCity().getLocalizedString(context), job.getCountry().getLocalizedString(context)));

            }
            else if(job.getCity() != null){
                holder.mPlace.setText(job.getCity().getLocalizedString(context));

            }

            if(job.getTitle() != null) {
                holder.mJobTitle.setText(job.getTitle().getLocalizedString(context));
            }
            if(job.getCompany() != null) {
                holder.mCompany.setText(job.getCompany().trim());
            }
            // Salary text appears only when both the paid-on value and the currency are present;
            // the salary value itself is passed to the format string as is.
            if(job.getSalaryPaidOn() != null && job.getCurrency() != null) {
                holder.mSallary.setText(String.format(context.getString(R.string.sallary_paid), job.getSalaryPaidOn(), job.getSalary(), job.getCurrency()));
            }
            if(job.getPublishDate() != null) {
                // The publish date is localised through DateHelper using the language stored in
                // session preferences.
                holder.jobPostDate.setText(String.format(context.getString(R.string.recomended_date), DateHelper.getLocalisedDateInYYYY(job.getPublishDate(),preferences.getSelectedLanguage())));
            }
            // Only the first bookmark entry decides the icon. With no entries, the outline icon
            // set in the reset above stays.
            if (job.getRecommendedBookmarksData() != null && job.getRecommendedBookmarksData().size() > 0 ) {
                updateMark(job.getRecommendedBookmarksData().get(0).getDeleted(), holder.bookMarkImg);
            }
        }

        // The callback receives the negation of the first entry's deleted flag, so deleted = false
        // sends isBookmark = true. With no bookmark entries it sends false.
        holder.bookMarkImg.setOnClickListener(view -> {

            if (job.getRecommendedBookmarksData() != null && job.getRecommendedBookmarksData().size() > 0 ) {
                final Boolean deleted = job.getRecommendedBookmarksData().get(0).getDeleted();
                listener.onRecomendedJobBMClick(job, !deleted, currentPage, PAGE_SIZE);
            }
            else{
                listener.onRecomendedJobBMClick(job, false, currentPage, PAGE_SIZE);

            }
        });

        holder.container.setOnClickListener(view -> listener.onListItemClick(job, currentPage, PAGE_SIZE));

        // Clearing with Glide in the else branch cancels any load still running for a recycled
        // holder, so an earlier job's logo cannot land on this card.
        if(job.getOrgimage() != null && !job.getOrgimage().isEmpty()) {
            Glide.with(holder.mJobTitle.getContext())
                    .load(job.getOrgimage())
                    .apply(imageOptions)
                    .into(holder.logoImg);
        } else {
            Glide.with(holder.mJobTitle.getContext()).clear(holder.logoImg);
        }


        // The hide text and the hide icon trigger the same callback.
        holder.hide_text.setOnClickListener(view -> listener.onhideItemClick(job, currentPage, PAGE_SIZE));
        holder.hideImg.setOnClickListener(view -> listener.onhideItemClick(job, currentPage, PAGE_SIZE));

    }


    /**
     * Runs on each attach. The layout manager must be a LinearLayoutManager or null, otherwise the
     * cast throws.
     */
    private void attachScrollListener() {

        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // The assignment inside the call keeps a reference so onDetachedFromRecyclerView can
            // remove this listener.
            recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Request the next page once the list has settled at its bottom
                    if (KSFRecommendedJobsListAdapter.this.recyclerView != null && !KSFRecommendedJobsListAdapter.this.recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // For example, with 20 jobs loaded and a total count of 45, this calls
                        // onLoadMore(20, 20). Once 45 jobs are loaded, or if the total is null,
                        // nothing is requested.
                        if (pagination != null && pagination.getTotalCount() != null && jobs.size() < pagination.getTotalCount()) {
                            listener.onLoadMore(jobs.size(), PAGE_SIZE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });
        }
    }


    /**
     * onLoadMore's first argument is the number of jobs currently held, which serves as the offset
     * of the next page.
     */
    public interface OnJobActionListener {
        void onListItemClick(RecommendedJob job,Integer curentPage, Integer pageSize);
        void onhideItemClick(RecommendedJob job,Integer curentPage, Integer pageSize);
        void onLoadMore(Integer totalRecords,Integer pageSize);
        void onRecomendedJobBMClick(RecommendedJob job, Boolean isBookmark,Integer page, Integer pageSize);


    }



    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class; they are null until then and after unbind.
     */
    public static class BookMarkViewHolder extends KSCBaseViewHolder {

        @BindView(R.id.job_title)
         public TextView mJobTitle;

        @BindView(R.id.job_company)
        public TextView mCompany;

        @BindView(R.id.job_slary)
        public TextView mSallary;

        @BindView(R.id.job_place)
        public TextView mPlace;

        @BindView(R.id.job_post_date)
        public TextView jobPostDate;

        @BindView(R.id.book_mark_img)
        public ImageView bookMarkImg;

        @BindView(R.id.logo_img)
        public ImageView logoImg;

        @BindView(R.id.recomended_hide)
        public ImageView hideImg;

        @BindView(R.id.book_mark_item_container)
        public ConstraintLayout container;

        @BindView(R.id.hide_text)
        public RoboTextView hide_text;


        public BookMarkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
