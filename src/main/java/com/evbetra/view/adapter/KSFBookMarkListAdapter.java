/*
 * Shows a paged list of bookmarked jobs and asks its listener for more pages as the user scrolls
 * near the end. The caller hands over the first page, its pagination and a listener, and later
 * pages arrive through updatedAdapter, which appends them. Attaching to a RecyclerView installs a
 * scroll listener that tracks a loading flag across scroll events, and detaching removes it. Each
 * row shows title and place in Arabic or English, following the session language, plus company,
 * salary and a rounded logo. Taps on the bookmark icon or the row are forwarded to the listener.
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
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;

import java.util.ArrayList;

public class KSFBookMarkListAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    /**
     * Added to the current list size to form the second argument of onLoadMore, and sent with
     * every click callback.
     */
    public static int pageSize = 20;

    /**
     * Static, so every instance of the adapter shares it. It is sent as the start index with each
     * click callback.
     */
    public static int startIndex = 0;


    int firstVisiblePosition;
    int visibleCount;
    private ArrayList<KSCBookMarkListResponse.UserBookMarkListData> bookMarkList;

    private KSCBookMarkListResponse.KSCBookMarkPagination pagination;

    /**
     * Set once a load-more check fires. It is cleared only when the layout manager reports more
     * items than previousItemCount.
     */
    private boolean isLoading;

    /**
     * Distance from the visible window to the end that triggers loading. For example, with 20
     * items, 6 visible and the first visible at 9, the check is 14 <= 14, so it fires.
     */
    private int loadThreshold = 5;

    private int lastVisiblePosition;

    /**
     * Item count recorded the last time a pending load was seen to finish.
     */
    private int previousItemCount = 0;

    private int spareCount = 0;

    private RecyclerView recyclerView;

    private RecyclerView.OnScrollListener scrollListener;

    OnBookMarkItemListener listener;

    /**
     * Crops the logo to fill its view, then rounds the corners with a radius of 16 px.
     */
    RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(16));



    public KSFBookMarkListAdapter(ArrayList<KSCBookMarkListResponse.UserBookMarkListData> userBookMarkList, KSCBookMarkListResponse.KSCBookMarkPagination pagination, OnBookMarkItemListener listener) {
        // The caller's list is kept by reference, so updatedAdapter appends into that same list.
        this.bookMarkList = userBookMarkList;
        this.pagination = pagination;
        this.listener = listener;

    }

    @NonNull
    @Override
    public BookMarkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_mark_item_lyt, viewGroup, false);
        return new BookMarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KSCBaseViewHolder baseViewHolder, int i) {
        BookMarkViewHolder bookMarkViewHolder = (BookMarkViewHolder) baseViewHolder;
        bindBookMark(bookMarkViewHolder, bookMarkList.get(i));
    }

    @Override
    public int getItemCount() {
        return bookMarkList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored before attachScrollListener runs, because that method reads the layout manager
        // from this field.
        this.recyclerView = recyclerView;
        attachScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }


    /**
     * Appends the new page instead of replacing the list. Null data keeps the current rows, and
     * null pagination keeps the old total. The larger item count is what later lets the scroll
     * listener clear isLoading.
     */
    public void updatedAdapter(ArrayList<KSCBookMarkListResponse.UserBookMarkListData> newData, KSCBookMarkListResponse.KSCBookMarkPagination newPagination) {

        if (newData != null) {
            bookMarkList.addAll(newData);
        }
        if (newPagination != null) {
            this.pagination = newPagination;
        }
        notifyDataSetChanged();
    }

    private void bindBookMark(BookMarkViewHolder holder, KSCBookMarkListResponse.UserBookMarkListData item) {

        if (item != null) {
            // Reads the language on every bind. Any value other than "ar" selects the English
            // fields.
            String language = new SessionPreferences(holder.bookMarkImg.getContext()).getSelectedLanguage();
            if (language.equals("ar")) {
                // The city_country format receives the city first, then the country.
                holder.mPlace.setText(String.format(holder.mJobTitle.getContext().getString(R.string.city_country), item.getJobid().getCity().getAr(), item.getJobid().getCountry().getAr()));
                holder.mJobTitle.setText(item.getJobid().getTitle().getAr());
            } else {
                holder.mPlace.setText(String.format(holder.mJobTitle.getContext().getString(R.string.city_country), item.getJobid().getCity().getEn(), item.getJobid().getCountry().getEn()));
                holder.mJobTitle.setText(item.getJobid().getTitle().getEn());
            }

            holder.mCompany.setText(item.getJobid().getOrganization().getName());
            // The sallary_paid format receives paid-on, salary range and currency, in that order.
            holder.mSallary.setText(String.format(holder.mJobTitle.getContext().getString(R.string.sallary_paid), item.getJobid().getSalaryPaidOn(), item.getJobid().getSalaryRange(), item.getJobid().getCurrency()));
        }

        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.bookMarkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBookMarkClick(item,startIndex,pageSize);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onListItemClick(item,startIndex,pageSize);
            }
        });

            if(item.getJobid().getOrganization().getLogoUrl()!=null&&!item.getJobid().getOrganization().getLogoUrl().isEmpty())
            {
            Glide.with(holder.mJobTitle.getContext()).load(item.getJobid().getOrganization().getLogoUrl()).apply(requestOptions).into(holder.logoImg);
            }
            else
            {
            Glide.with(holder.mJobTitle.getContext()).clear(holder.logoImg);
            }

    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class and must not be
     * read before the constructor finishes.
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

        @BindView(R.id.book_mark_img)
        public ImageView bookMarkImg;

        @BindView(R.id.logo_img)
        public ImageView logoImg;

        @BindView(R.id.book_mark_item_container)
        public ConstraintLayout container;


        public BookMarkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public interface OnBookMarkItemListener {

        void onLoadMore(Integer startIndex,Integer pageSize);
        void onBookMarkClick(KSCBookMarkListResponse.UserBookMarkListData userBookMarkListData,Integer startIndex,Integer pageSize);
        void onListItemClick(KSCBookMarkListResponse.UserBookMarkListData userBookMarkListData,Integer startIndex,Integer pageSize);
    }

    // Requests the next page when the list is scrolled near its end
    private void attachScrollListener() {

        if (recyclerView != null) {
            // Requires a LinearLayoutManager or a subclass of it. Any other layout manager fails
            // this cast.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Kept in a field so onDetachedFromRecyclerView can remove this exact listener.
            recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    visibleCount = recyclerView.getChildCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // A previous request counts as done once the total has grown past the last
                    // recorded count.
                    if (isLoading && totalItemCount > previousItemCount) {
                        isLoading = false;
                        previousItemCount = totalItemCount;
                    }

                    if (!isLoading && ((totalItemCount - visibleCount) <= (firstVisiblePosition + loadThreshold))) {
                        // isLoading is set even when no request is sent because every item has
                        // already loaded. After the last page it stays set, since the count no
                        // longer grows.
                        if (listener != null && bookMarkList.size() < pagination.getTotalCount()) {
                            // Sends the current size and the size plus pageSize. With 20 loaded
                            // rows this calls onLoadMore(20, 40).
                            listener.onLoadMore(bookMarkList.size(),bookMarkList.size()+pageSize);
                        }
                        isLoading = true;
                    }
                }
            });
        }
    }

}
