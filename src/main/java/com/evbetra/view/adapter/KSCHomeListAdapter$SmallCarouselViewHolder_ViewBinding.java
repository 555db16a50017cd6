/*
 * Links a small-carousel row holder to its single horizontal RecyclerView, found by id under the
 * row view. unbind sets the field back to null and may run only once, because the binding forgets
 * its target.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCHomeListAdapter$SmallCarouselViewHolder_ViewBinding implements Unbinder {
  private KSCHomeListAdapter.SmallCarouselViewHolder target;

  @UiThread
  public KSCHomeListAdapter$SmallCarouselViewHolder_ViewBinding(
      KSCHomeListAdapter.SmallCarouselViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view there is not a RecyclerView.
    target.mSmallCarouselList = Utils.findRequiredViewAsType(source, R.id.small_carousel_list, "field 'mSmallCarouselList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCHomeListAdapter.SmallCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later calls see a null target and throw.
    this.target = null;

    target.mSmallCarouselList = null;
  }
}
