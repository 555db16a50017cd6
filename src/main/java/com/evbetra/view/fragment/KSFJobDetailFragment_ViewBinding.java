/*
 * Binds the job detail layout's views into KSFJobDetailFragment fields and routes two clicks to
 * it: the back button calls backPressed and the about-company view calls onAboutCompanyClicked.
 * The constructor resolves each id under the supplied root view. It throws, with the quoted
 * description in its message, if a view is absent or of the wrong type, so the layout must contain
 * every listed id. unbind reverses all of this once: it nulls the fields, detaches both listeners
 * and drops the held views, and a second call throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class KSFJobDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind nulls this reference, which makes any later unbind call fail.
   */
  private KSFJobDetailFragment target;

  /**
   * Back button view, kept so unbind can remove the listener that calls backPressed.
   */
  private View backButtonView;

  /**
   * The about-company view has no field on the fragment, so this is the only reference through
   * which unbind can detach its listener.
   */
  private View aboutCompanyView;

  @UiThread
  public KSFJobDetailFragment_ViewBinding(final KSFJobDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.gallery_strip, "field 'mGalleryView'", RecyclerView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", RoboTextView.class);
    target.mSmallDesc = Utils.findRequiredViewAsType(source, R.id.job_small_desc, "field 'mSmallDesc'", RoboTextView.class);
    target.mBrandLogoIcon = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mBrandLogoIcon'", ImageView.class);
    target.mJobApplyTime = Utils.findRequiredViewAsType(source, R.id.job_apply_time, "field 'mJobApplyTime'", RoboTextView.class);
    target.mJobApplyMessage = Utils.findRequiredViewAsType(source, R.id.job_apply_message, "field 'mJobApplyMessage'", RoboTextView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mButtonLayout'", RelativeLayout.class);
    target.mTwoBtnLayout = Utils.findRequiredViewAsType(source, R.id.two_btn_layout, "field 'mTwoBtnLayout'", LinearLayout.class);
    target.mOneBtnLayout = Utils.findRequiredViewAsType(source, R.id.one_btn_layout, "field 'mOneBtnLayout'", LinearLayout.class);
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'mApplyBtn'", RoboTextView.class);
    target.mAcceptBtn = Utils.findRequiredViewAsType(source, R.id.accept_btn, "field 'mAcceptBtn'", RoboTextView.class);
    target.mDeclineBtn = Utils.findRequiredViewAsType(source, R.id.decline_btn, "field 'mDeclineBtn'", RoboTextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.job_desc, "field 'mDesc'", RoboTextView.class);
    target.mComanyDetailLayout = Utils.findRequiredViewAsType(source, R.id.comany_details, "field 'mComanyDetailLayout'", LinearLayout.class);
    target.mPostedOn = Utils.findRequiredViewAsType(source, R.id.posted_on, "field 'mPostedOn'", RoboTextView.class);
    target.mCompanyProfile = Utils.findRequiredViewAsType(source, R.id.profile_img_vw, "field 'mCompanyProfile'", CircleImageView.class);
    target.mJobInfo = Utils.findRequiredViewAsType(source, R.id.job_info, "field 'mJobInfo'", RoboTextView.class);
    // The ad view is only looked up and assigned here; nothing in this class loads it or pauses
    // it.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", NativeExpressAdView.class);
    target.mGalleryText = Utils.findRequiredViewAsType(source, R.id.work_gallery, "field 'mGalleryText'", RoboTextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow_btn, "field 'mArrow'", ImageView.class);
    // Fetched as a plain View first because the back button is both a fragment field and a click
    // source; the cast that follows checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.mExtraInfoLayout = Utils.findRequiredViewAsType(source, R.id.job_info_layout, "field 'mExtraInfoLayout'", LinearLayout.class);
    // Looked up without a type because this view is bound only for its click; the description
    // names the method, so a missing id points to the handler that needs it.
    view = Utils.findRequiredView(source, R.id.about_comapnay, "method 'onAboutCompanyClicked'");
    aboutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutCompanyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFJobDetailFragment target = this.target;
    // Throws on a second call; the local copy keeps the fragment reachable while its fields are
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mGalleryView = null;
    target.mJobTitle = null;
    target.mSmallDesc = null;
    target.mBrandLogoIcon = null;
    target.mJobApplyTime = null;
    target.mJobApplyMessage = null;
    target.mButtonLayout = null;
    target.mTwoBtnLayout = null;
    target.mOneBtnLayout = null;
    target.mApplyBtn = null;
    target.mAcceptBtn = null;
    target.mDeclineBtn = null;
    target.mDesc = null;
    target.mComanyDetailLayout = null;
    target.mPostedOn = null;
    target.mCompanyProfile = null;
    target.mJobInfo = null;
    target.mAdView = null;
    target.mGalleryText = null;
    target.mArrow = null;
    target.mBackBtn = null;
    target.mExtraInfoLayout = null;

    // Both anonymous listeners capture the fragment, so each is detached before its view reference
    // is dropped; otherwise the views would keep the fragment reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    aboutCompanyView.setOnClickListener(null);
    aboutCompanyView = null;
  }
}
