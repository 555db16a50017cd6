/*
 * Looks up the title, company, salary, place, logo and container views of one recently viewed row
 * by resource id and stores them in the holder's public fields; unbind sets all six back to null.
 * findRequiredViewAsType throws when an id is missing from the layout or the view has another
 * type, with the quoted field name in its message.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFRecentlyViewedAdapter$RecentlyViewedHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private KSFRecentlyViewedAdapter.RecentlyViewedHolder target;

  @UiThread
  public KSFRecentlyViewedAdapter$RecentlyViewedHolder_ViewBinding(
      KSFRecentlyViewedAdapter.RecentlyViewedHolder target, View source) {
    this.target = target;

    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.job_company, "field 'mCompany'", TextView.class);
    target.mSallary = Utils.findRequiredViewAsType(source, R.id.job_slary, "field 'mSallary'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.job_place, "field 'mPlace'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.book_mark_item_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFRecentlyViewedAdapter.RecentlyViewedHolder target = this.target;
    // A second unbind throws because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobTitle = null;
    target.mCompany = null;
    target.mSallary = null;
    target.mPlace = null;
    target.logoImg = null;
    target.container = null;
  }
}
