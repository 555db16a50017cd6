/*
 * Shows a list of media items. Each row loads its thumbnail, shows the title only if there is one,
 * and shows the creation date formatted for the language in session preferences. A play icon marks
 * videos. A tap on a row passes the media item to the listener.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCMediaObject;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.ImageLoader;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.viewholders.KSCBaseViewHolder;
import com.evbetra.view.adapter.viewholders.KSCGalleryItemViewHolder;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<KSCBaseViewHolder> {

    private Context context;
    private List<KSCMediaObject> mediaItems;
    private KSCJobDetail jobDetail;
    private ModelItemClickListener listener;

    public GalleryAdapter(Context context, List<KSCMediaObject> items, ModelItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.mediaItems = items;
    }

    @Override
    public KSCBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KSCBaseViewHolder viewHolder;
        // Inflates with the adapter's context instead of the parent's, with attachToRoot false so
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.work_gallery_item, parent, false);
        viewHolder = new KSCGalleryItemViewHolder(view);
        return viewHolder;
    }

    private void bindGalleryItem(KSCGalleryItemViewHolder viewHolder, final int position) {
        if (null != mediaItems) {
            final KSCMediaObject item = mediaItems.get(position);
            if (null != item) {

                ImageLoader.setImageFromUrl(context, item.getThumbnailUrl(), viewHolder.mImageView);

                viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onListItemClick("", item);
                    }
                });

                // A null title hides the view, so a recycled row does not show the old text. An
                // empty, non-null title still leaves the view visible.
                if (null != item.getTitle()) {
                    viewHolder.mTitle.setVisibility(View.VISIBLE);
                    viewHolder.mTitle.setText(item.getTitle());
                } else {
                    viewHolder.mTitle.setVisibility(View.GONE);
                }

                // The selected language is read from SessionPreferences on each bind. The
                // localized date is placed into the recomended_date format string.
                SessionPreferences sessionPreferences = new SessionPreferences(context);
                viewHolder.mStatus.setText(String.format(viewHolder.mTitle.getContext().getString(R.string.recomended_date), DateHelper.getLocalisedDate(item.getCreatedDate(), sessionPreferences.getSelectedLanguage())));

                if (item.isVideo()) {
                    // Visibility is set in both branches, so reused holders never keep a stale
                    // play icon.
                    viewHolder.mPlayBtn.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mPlayBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(KSCBaseViewHolder holder, int position) {
        bindGalleryItem((KSCGalleryItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return (mediaItems != null ? mediaItems.size() : 0);
    }

}
