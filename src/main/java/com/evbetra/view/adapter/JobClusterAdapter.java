/*
 * Lists the jobs of one cluster and asks for more while the user scrolls. When attached to a
 * RecyclerView, the adapter adds a scroll listener. Near the end of the list, that listener calls
 * onLoadMore with the current job count as the offset, and the caller appends the results through
 * setNewItems. Registering the load-more listener asks for the first page at offset 0 right away.
 * The list grows the cluster's own job list in place, and the view height is fixed once there are
 * more than four jobs.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.base.LoadMoreListener;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCJobItemViewHolder;

import java.util.List;

public class JobClusterAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private Context context;
    private KSCCluster cluster;
    private ModelItemClickListener listener;
    private KSCClusterList clusterList;
    private LoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private boolean loading;
    /**
     * loading is true from a load request until the item count grows; previousItemCount is the
     * count last seen after growth; lastLoadedCount is the job count sent with the last request,
     * so the same offset is not asked for twice; loadThreshold is the number of rows before the
     * end at which loading starts.
     */
    private int lastVisiblePosition, loadThreshold = 5, page = 1, previousItemCount = 0, lastLoadedCount = 0;
    int firstVisiblePosition, visibleChildCount;

    public JobClusterAdapter(Context context, KSCCluster cluster, KSCClusterList clusterList, ModelItemClickListener listener) {
        this.cluster = cluster;
        this.listener = listener;
        // Seeded with the starting job count, so the first growth seen after a request clears
        // loading. The cluster and its job list must be non-null here.
        previousItemCount = cluster.getJobs().size();
        this.clusterList = clusterList;
    }

    @Override
    public KSCBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KSCJobItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_dialog_item, parent, false));
    }

    private void bindJobItem(final KSCJobItemViewHolder viewHolder, int position) {
        final KSCJob job = cluster.getJobs().get(position);
        if (null != job) {
            // The title's context comes from the row view, and the title is expected to be
            // non-null.
            viewHolder.mTitle.setText(job.getTitle().getLocalizedString(viewHolder.mLayout.getContext()));
            viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onListItemClick("", job);
                }
            });
        }
    }

    private void setupScrollListener() {
        if (recyclerView != null) {
            // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    visibleChildCount = recyclerView.getChildCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // A request counts as finished once the total rises above the last count seen.
                    // Then previousItemCount takes the new total.
                    if (loading && (totalItemCount > previousItemCount)) {
                        loading = false;
                        previousItemCount = totalItemCount;
                    }

                    // Ask for more jobs once the end of the list comes within the threshold
                    if (!loading && (totalItemCount - visibleChildCount <= firstVisiblePosition + loadThreshold)) {
                        if (loadMoreListener != null) {
                            // A load request goes out only when the job count has changed since
                            // the last one. For example, with 20 jobs, 5 visible rows and the
                            // first visible row at 10, 20 - 5 <= 10 + 5 triggers, and
                            // onLoadMore(20) is sent only if the last request was not also sent at
                            // 20.
                            if(cluster.getJobs() != null && lastLoadedCount != cluster.getJobs().size()) {
                                lastLoadedCount = cluster.getJobs().size();
                                loadMoreListener.onLoadMore(cluster.getJobs().size());
                            }
                        }
                        // Set even when no request was sent, so further scrolling stays quiet
                        // until the item count grows past previousItemCount.
                        loading = true;
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The reference is kept for the scroll listener and for updateHeight. It must be set
        // before setupScrollListener runs.
        this.recyclerView = recyclerView;
        setupScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed from the RecyclerView passed in, and the field is cleared so a
        // later attach adds a new one.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    @Override
    public void onBindViewHolder(KSCBaseViewHolder holder, int position) {
        bindJobItem((KSCJobItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (cluster != null && cluster.getJobs() != null && cluster.getJobs().size() > 0) {
            return cluster.getJobs().size();
        } else
            return 0;
    }

    public void setNewItems(List<KSCJob> list) {
        if (cluster != null) {
            // Appends to the job list inside the cluster object given to the constructor, so
            // anyone else holding that cluster sees the new jobs too.
            cluster.getJobs().addAll(list);
            updateHeight();
        }
    }

    private void updateHeight() {
        // Applies only after attachment and with more than four jobs. For example, at 5 jobs the
        // view height is set to the dp_320 dimension.
        if (recyclerView != null && getItemCount() > 4) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = (int) recyclerView.getContext().getResources().getDimension(R.dimen.dp_320);
            recyclerView.setLayoutParams(params);
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Asks for the first page at offset 0 at once. A null listener would throw here.
        loadMoreListener.onLoadMore(0);
    }
}
