/*
 * Links a small-carousel item holder to its name text view, found by id under the item view, and
 * clears that field on unbind. A second unbind throws because the target is already gone.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCSmallCarouselAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KSCSmallCarouselAdapter.ViewHolder target;

  @UiThread
  public KSCSmallCarouselAdapter$ViewHolder_ViewBinding(KSCSmallCarouselAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or it is not a RoboTextView.
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.month_name, "field 'mMonthName'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCSmallCarouselAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.mMonthName = null;
  }
}
