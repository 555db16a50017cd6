/*
 * Binds KSFLoginViewPagerFragment's close image, pager, tab strip and message views from the
 * inflated layout. It wires the close image to onCloseClicked through a debounced listener. unbind
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.SlidingTabLayout;

public class KSFLoginViewPagerFragment_ViewBinding implements Unbinder {
  private KSFLoginViewPagerFragment target;

  /**
   * Kept so unbind can clear the listener that references the fragment.
   */
  private View closeButton;

  @UiThread
  public KSFLoginViewPagerFragment_ViewBinding(final KSFLoginViewPagerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the closeImgVw field and the onCloseClicked click target.
    view = Utils.findRequiredView(source, R.id.close_img_vw, "field 'closeImgVw' and method 'onCloseClicked'");
    target.closeImgVw = Utils.castView(view, R.id.close_img_vw, "field 'closeImgVw'", ImageView.class);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.loginViewPager = Utils.findRequiredViewAsType(source, R.id.login_pager, "field 'loginViewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // msgView is typed as a plain View, so no cast is needed.
    target.msgView = Utils.findRequiredView(source, R.id.message_view, "field 'msgView'");
    target.msgTxtVw = Utils.findRequiredViewAsType(source, R.id.message_txt_view, "field 'msgTxtVw'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFLoginViewPagerFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImgVw = null;
    target.loginViewPager = null;
    target.slidingTabLayout = null;
    target.msgView = null;
    target.msgTxtVw = null;

    // Detaching the listener stops the view from keeping the fragment reachable.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
