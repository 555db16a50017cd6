/*
 * Assigns and clears the five view fields of a KSCGalleryItemViewHolder. The constructor resolves
 * each id inside the source view and casts the result to the declared field type. unbind nulls the
 * same five fields and can succeed only once per binding.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCGalleryItemViewHolder_ViewBinding implements Unbinder {
  private KSCGalleryItemViewHolder target;

  @UiThread
  public KSCGalleryItemViewHolder_ViewBinding(KSCGalleryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or the view has another
    // type, so a layout change surfaces on construction rather than at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.gallery_txt, "field 'mTitle'", RoboTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.gallery_posted, "field 'mStatus'", RoboTextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.gallery_imageview, "field 'mImageView'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.gallery_item, "field 'mLayout'", ConstraintLayout.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'mPlayBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCGalleryItemViewHolder target = this.target;
    // Guards against a repeated unbind; the stored target is the only record that binding is still
    // active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial failure below leaves this binding marked as
    // released.
    this.target = null;

    target.mTitle = null;
    target.mStatus = null;
    target.mImageView = null;
    target.mLayout = null;
    target.mPlayBtn = null;
  }
}
