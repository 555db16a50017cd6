/*
 * Binds recently viewed jobs into rows with title, company, salary line, place and a rounded logo
 * loaded by Glide, picking Arabic or English text from the session language. Row taps send the
 * item, along with the static pageNumber and pageSize, to a RecentlyViewedListener. When the
 * adapter is attached, a scroll listener records visible positions and sets isLoading as the list
 * nears its end. updatedAdapter appends a page and may replace the pagination, and the next scroll
 * after the item count grows clears isLoading. The scroll listener is removed again on detach.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;

import java.util.ArrayList;

public class KSFRecentlyViewedAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {
    /**
     * Held by reference and must not be null; updatedAdapter appends to this same list object, so
     * the list passed to the constructor grows too.
     */
    private ArrayList<KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList> dataList;
    RecentlyViewedListener listener;


    /* Pagination*/
    private boolean isLoading;
    /* Last visible position on screen */
    private int lastVisiblePosition;
    /* Items before the end at which loading is marked */
    private int threshold = 5;
    /* Item count seen when loading was last cleared */
    private int previousItemCount = 0;
    private RecyclerView recyclerView;
    /**
     * Kept so that onDetachedFromRecyclerView can remove the listener that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /* visible item count */
    int visibleCount;
    /* first visible position */
    int firstVisiblePosition;
    /* Page Size */
    public static int pageSize = 20;
    /**
     * Static, so shared by every instance; nothing in this class changes them, and their current
     * values are sent with each click.
     */
    public static int pageNumber = 0;
    private int loadedCount = 0;
    /**
     * Replaced by updatedAdapter only when a non-null pagination is passed.
     */
    private KSCBookMarkListResponse.KSCBookMarkPagination pagination;

    /**
     * The image is first cropped to the view's bounds, then the cropped image's corners are
     * rounded with a 16-pixel radius.
     */
    RequestOptions requestOptions = new RequestOptions()
            .transforms(new CenterCrop(),
                    new RoundedCorners(16));

    public KSFRecentlyViewedAdapter(ArrayList<KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList> dataList,
                                    KSCBookMarkListResponse.KSCBookMarkPagination pagination, RecentlyViewedListener listener) {
        this.dataList = dataList;
        this.pagination = pagination;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Every field is blanked and any Glide request on the logo is cancelled first. Holders are
     * reused, so a missing value, or a slow load started for an earlier row, would otherwise show
     * in this row.
     */
    private void bindRecentlyViewedItem(RecentlyViewedHolder holder, final KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList item) {
        holder.mPlace.setText("");
        holder.mJobTitle.setText("");
        holder.mCompany.setText("");
        holder.mSallary.setText("");
        Glide.with(holder.mJobTitle.getContext()).clear(holder.logoImg);
        if (item != null) {
            // Read on each bind; "ar" selects the Arabic strings, and any other value selects the
            // English ones.
            String language = new SessionPreferences(holder.mJobTitle.getContext()).getSelectedLanguage();
            if(item.getJobId() != null) {
                if(language.equals("ar")) {
                    // Show Arabic Content
                    if(item.getJobId().getCity() != null && item.getJobId().getCountry() != null) {
                        // The place is set only when both the city and country objects exist; a
                        // null name inside either becomes an empty string, and other names are
                        // trimmed.
                        holder.mPlace.setText(String.format(
                                holder.mJobTitle.getContext().getString(R.string.city_country), item.getJobId().getCity().getAr() == null ? "" : item.getJobId().getCity().getAr().trim(), item.getJobId().getCountry().getAr() != null ? item.getJobId().getCountry().getAr().trim() : ""));
                    }
                    if (item.getJobId().getTitle() != null) {
                        holder.mJobTitle.setText(item.getJobId().getTitle().getAr() != null ? item.getJobId().getTitle().getAr() : "");
                    }
                } else {
                    // Show English Content
                    if(item.getJobId().getCity() != null && item.getJobId().getCountry() != null) {
                        holder.mPlace.setText(String.format(
                                holder.mJobTitle.getContext().getString(R.string.city_country), item.getJobId().getCity().getEn() == null ? "" : item.getJobId().getCity().getEn().trim(), item.getJobId().getCountry().getEn() != null ? item.getJobId().getCountry().getEn().trim() : ""));
                    }
                    if (item.getJobId().getTitle() != null) {
                        holder.mJobTitle.setText(item.getJobId().getTitle().getEn());
                    }
                }

                if (item.getJobId().getOrganization() != null && item.getJobId().getOrganization().getName() != null) {
                    holder.mCompany.setText(item.getJobId().getOrganization().getName());
                }

                // The salary line is built from the salary-paid-on, range and currency values in
                // that order, then trimmed at both ends.
                holder.mSallary.setText(String.format(
                        holder.mJobTitle.getContext().getString(R.string.sallary_paid), item.getJobId().getSalaryPaidOn(), item.getJobId().getSalaryRange(), item.getJobId().getCurrency()).trim());


                // Without a non-empty logo URL, the image stays cleared from the start of the
                // bind.
                if (item.getJobId().getOrganization() != null && item.getJobId().getOrganization().getLogoUrl() != null && !item.getJobId().getOrganization().getLogoUrl().isEmpty()) {
                    Glide.with(holder.mJobTitle.getContext()).load(item.getJobId().getOrganization().getLogoUrl()).apply(requestOptions).into(holder.logoImg);
                }
            }

        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNumber and pageSize are static and read at click time, not at the time the
                // row was bound.
                listener.onListItemClick(item, pageNumber, pageSize);
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder holder, int position) {
        KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList item = this.dataList.get(position);
        // The cast holds because onCreateViewHolder only creates RecentlyViewedHolder.
        bindRecentlyViewedItem((RecentlyViewedHolder) holder, item);
    }

    @NonNull
    @Override
    public RecentlyViewedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentlyViewedHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.recently_viewed_item_lyt, parent, false));
    }

    public interface RecentlyViewedListener {
        void onListItemClick(KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList item, Integer page, Integer pageSize);
    }

    public static class RecentlyViewedHolder extends KSCBaseViewHolder {

        @BindView(R.id.job_title)
        public TextView mJobTitle;
        @BindView(R.id.job_company)
        public TextView mCompany;
        @BindView(R.id.job_slary)
        public TextView mSallary;
        @BindView(R.id.job_place)
        public TextView mPlace;
        @BindView(R.id.logo_img)
        public ImageView logoImg;
        @BindView(R.id.book_mark_item_container)
        public ConstraintLayout container;


        public RecentlyViewedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Does nothing until a RecyclerView is stored. The layout manager is read once here, so it
     * must already be set and be a LinearLayoutManager or a subclass, or the cast fails.
     */
    private void addScrollListener() {
        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Get the current total item count
                    int totalItemCount = layoutManager.getItemCount();
                    // Update last visible position
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    visibleCount = recyclerView.getChildCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // Check if "loading" var true and total item count greater then previous one
                    if (isLoading) {
                        // Loading is cleared only once the item count grows past the count stored
                        // last time, as happens after updatedAdapter appends rows.
                        if (totalItemCount > previousItemCount) {
                            isLoading = false;
                            previousItemCount = totalItemCount;
                        }
                    }

                    // Near the end of the list: mark as loading.
                    if (!isLoading && (totalItemCount - visibleCount) <= (firstVisiblePosition + threshold)) {
                        if (listener != null) {
                            // Get total item count
                            int itemCount = dataList.size();
                            int total = pagination.getTotalCount();
                        }
                        // Example with threshold 5: 20 items, 6 visible and first visible position
                        // 10 give 14 <= 15, so loading is marked; at first visible position 8, 14
                        // <= 13 is false and nothing changes.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored before addScrollListener runs, since that method reads this field.
        this.recyclerView = recyclerView;
        addScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only the most recently added listener is removed; the stored RecyclerView reference is
        // kept.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * Appends the new page rather than replacing the list. A null list or pagination leaves the
     * current one in place, and notifyDataSetChanged rebinds every row either way.
     */
    public void updatedAdapter(ArrayList<KSCRecentlyVisitedListResponse.KSCRecentlyVisitedDataList> dataList, KSCBookMarkListResponse.KSCBookMarkPagination pagination
    ) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        if (pagination != null) {
            this.pagination = pagination;
        }
        this.notifyDataSetChanged();
    }

}
