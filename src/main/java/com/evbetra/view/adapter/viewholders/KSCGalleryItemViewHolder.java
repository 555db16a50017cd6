/*
 * Holds the views of a gallery row: a title text, a posted-status text, an image, a play button
 * and the row's ConstraintLayout. The constructor binds all five public fields from itemView by
 * id, so an adapter can fill them without any lookups of its own.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCGalleryItemViewHolder extends KSCBaseViewHolder {

    @BindView(R.id.gallery_txt)
    public RoboTextView mTitle;
    @BindView(R.id.gallery_posted)
    public RoboTextView mStatus;
    @BindView(R.id.gallery_imageview)
    public ImageView mImageView;
    @BindView(R.id.gallery_item)
    public ConstraintLayout mLayout;
    @BindView(R.id.play_btn)
    public ImageView mPlayBtn;

    public KSCGalleryItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
