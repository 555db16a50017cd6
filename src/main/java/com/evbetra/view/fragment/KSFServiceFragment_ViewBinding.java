/*
 * Connects a KSFServiceFragment's view fields to views in its inflated layout and sends
 * back-button taps to the fragment's onBackBtnClicked. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it on the target. unbind reverses this by
 * nulling every field and removing the click listener. Construction must come first, and unbind
 * may run only once, because a second call finds target already null and throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFServiceFragment_ViewBinding implements Unbinder {
  private KSFServiceFragment target;

  /**
   * Holds the back-button view so unbind can remove the listener installed on it; otherwise the
   * view would keep a reference to the fragment after unbinding.
   */
  private View backButton;

  @UiThread
  public KSFServiceFragment_ViewBinding(final KSFServiceFragment target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is fetched as a plain View and
    // cast separately, and that one reference also gets the listener. The description string is
    // what the lookup reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backImgVw' and method 'onBackBtnClicked'");
    target.backImgVw = Utils.castView(view, R.id.btn_back, "field 'backImgVw'", ImageView.class);
    backButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onBackBtnClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    target.billingPage = Utils.findRequiredViewAsType(source, R.id.billingPage, "field 'billingPage'", ImageView.class);
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.text_no_service = Utils.findRequiredViewAsType(source, R.id.text_no_service, "field 'text_no_service'", RoboTextView.class);
    target.countItem = Utils.findRequiredViewAsType(source, R.id.countItem, "field 'countItem'", RoboTextView.class);
    target.positionItem = Utils.findRequiredViewAsType(source, R.id.positionItem, "field 'positionItem'", RoboTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.noOfItem = Utils.findRequiredViewAsType(source, R.id.noOfItem, "field 'noOfItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFServiceFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgVw = null;
    target.billingPage = null;
    target.titleTxtVw = null;
    target.text_no_service = null;
    target.countItem = null;
    target.positionItem = null;
    target.mViewPager = null;
    target.progressLayout = null;
    target.noOfItem = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
