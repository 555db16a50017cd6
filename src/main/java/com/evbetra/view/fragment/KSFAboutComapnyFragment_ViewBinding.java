/*
 * Finds the about-company screen's views in the inflated layout, assigns them to
 * KSFAboutComapnyFragment's fields, and wires the back button to backPressed through a debouncing
 * click listener. The fragment gets this binding from ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView, which nulls those fields and detaches the listener; a second unbind
 * throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAboutComapnyFragment_ViewBinding implements Unbinder {
  private KSFAboutComapnyFragment target;

  /**
   * Kept so unbind can remove the back button's listener after the fragment's own field for it has
   * been nulled; the listener captures the fragment.
   */
  private View backButtonView;

  /**
   * Every lookup is required: a missing id or a wrong view type throws with the field description
   * in the message, so the inflated layout must contain all of these ids.
   */
  @UiThread
  public KSFAboutComapnyFragment_ViewBinding(final KSFAboutComapnyFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mComanyDetailLayout = Utils.findRequiredViewAsType(source, R.id.comany_details, "field 'mComanyDetailLayout'", LinearLayout.class);
    target.mPostedOn = Utils.findRequiredViewAsType(source, R.id.posted_on, "field 'mPostedOn'", RoboTextView.class);
    target.mGalleryText = Utils.findRequiredViewAsType(source, R.id.work_gallery, "field 'mGalleryText'", RoboTextView.class);
    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.gallery_strip, "field 'mGalleryView'", RecyclerView.class);
    target.mWebSiteName = Utils.findRequiredViewAsType(source, R.id.website_name, "field 'mWebSiteName'", RoboTextView.class);
    target.mWebSite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mWebSite'", RoboTextView.class);
    target.mIndustryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'mIndustryName'", RoboTextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.comapny_title, "field 'mCompanyName'", RoboTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.comapny_address, "field 'mAddress'", RoboTextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mLogo'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.job_desc, "field 'mDesc'", RoboTextView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'mIndustry'", RoboTextView.class);
    // One view serves as both the mBackBtn field and the trigger for backPressed; the debouncing
    // listener drops repeat taps that arrive before it re-enables itself.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
  }

  /**
   * Nulling this.target first makes any repeated call throw IllegalStateException before any field
   * is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    KSFAboutComapnyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mComanyDetailLayout = null;
    target.mPostedOn = null;
    target.mGalleryText = null;
    target.mGalleryView = null;
    target.mWebSiteName = null;
    target.mWebSite = null;
    target.mIndustryName = null;
    target.mCompanyName = null;
    target.mAddress = null;
    target.mLogo = null;
    target.mDesc = null;
    target.mIndustry = null;
    target.mBackBtn = null;

    // Removing the listener releases the captured fragment from the view, which may outlive this
    // binding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
