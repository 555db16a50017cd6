/*
 * Links a big-carousel row holder to its views: the constructor finds the pager and its circle
 * indicator under the given root view and stores them in the holder's fields, and unbind sets both
 * fields back to null. Each binding can be undone only once, since a second unbind throws.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.viewpagerindicator.CirclePageIndicator;

public class KSCHomeListAdapter$BigCarouselViewHolder_ViewBinding implements Unbinder {
  private KSCHomeListAdapter.BigCarouselViewHolder target;

  @UiThread
  public KSCHomeListAdapter$BigCarouselViewHolder_ViewBinding(
      KSCHomeListAdapter.BigCarouselViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view is of another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCHomeListAdapter.BigCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;
  }
}
