/*
 * Connects a KSFMapFragment's view fields to the views found under a given root view and gives its
 * two location buttons click handlers that call back into the fragment. The constructor does every
 * lookup and listener setup in one pass. unbind must then run exactly once: it nulls each fragment
 * field and removes the two listeners, so neither the fragment nor this object keeps hold of the
 * view tree.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapView;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFMapFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; it becomes null in unbind, which is how a
   * repeated unbind is detected.
   */
  private KSFMapFragment target;

  /**
   * Kept, like userLocationBtnView, so unbind can remove the click listener from the same view
   * object it was set on.
   */
  private View currentLocationBtnView;

  private View userLocationBtnView;

  @UiThread
  public KSFMapFragment_ViewBinding(KSFMapFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.mBottomDescView = Utils.findRequiredView(source, R.id.bottom_job_descriptor, "field 'mBottomDescView'");
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'titleToolbar'", ConstraintLayout.class);
    target.serch_icon = Utils.findRequiredViewAsType(source, R.id.serch_icon, "field 'serch_icon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.current_location_btn, "field 'mCurrentLocationBtn' and method 'changeLocation'");
    target.mCurrentLocationBtn = Utils.castView(view, R.id.current_location_btn, "field 'mCurrentLocationBtn'", Button.class);
    currentLocationBtnView = view;
    // The debouncing listener ignores taps that follow too closely on a handled one, so a double
    // tap runs changeLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.changeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_location_btn, "field 'mUserLocationBtn' and method 'getUserLocation'");
    target.mUserLocationBtn = Utils.castView(view, R.id.user_location_btn, "field 'mUserLocationBtn'", Button.class);
    userLocationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.getUserLocation();
      }
    });
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", RoboTextView.class);
    target.mJobInfo = Utils.findRequiredViewAsType(source, R.id.job_info, "field 'mJobInfo'", RoboTextView.class);
    target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.job_apply_time, "field 'mApplyTime'", RoboTextView.class);
    target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'mApplyButton'", RoboTextView.class);
    target.mJobStatus = Utils.findRequiredViewAsType(source, R.id.job_status, "field 'mJobStatus'", RoboTextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mInfoBtn = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mInfoBtn'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.mTvClearALl = Utils.findRequiredViewAsType(source, R.id.clearAll, "field 'mTvClearALl'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFMapFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was already set to null the
    // first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mapView = null;
    target.mBottomDescView = null;
    target.titleToolbar = null;
    target.serch_icon = null;
    target.mCurrentLocationBtn = null;
    target.mUserLocationBtn = null;
    target.mJobTitle = null;
    target.mJobInfo = null;
    target.mApplyTime = null;
    target.mApplyButton = null;
    target.mJobStatus = null;
    target.mAdView = null;
    target.mInfoBtn = null;
    target.progressLayout = null;
    target.btnLayout = null;
    target.mTvClearALl = null;

    // The listeners are removed from the kept views and those references dropped, so after unbind
    // this object holds no view at all.
    currentLocationBtnView.setOnClickListener(null);
    currentLocationBtnView = null;
    userLocationBtnView.setOnClickListener(null);
    userLocationBtnView = null;
  }
}
