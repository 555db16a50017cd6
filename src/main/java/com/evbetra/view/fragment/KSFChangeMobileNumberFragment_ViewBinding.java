/*
 * Connects KSFChangeMobileNumberFragment's view fields and click handlers to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each id, fails if a
 * required view is missing or has the wrong type, and gives five clickable views listeners that
 * call the matching fragment methods. Those views are kept so that unbind can clear the fragment's
 * fields and remove every listener; a second unbind throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFChangeMobileNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes a repeated unbind fail.
   */
  private KSFChangeMobileNumberFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View backBtnView;

  private View verifyBtnView;

  private View flagLayoutView;

  private View updateFlagLayoutView;

  private View updateBtnView;

  /**
   * Annotated for the UI thread because it reads and changes views.
   */
  @UiThread
  public KSFChangeMobileNumberFragment_ViewBinding(final KSFChangeMobileNumberFragment target,
      View source) {
    this.target = target;

    View view;
    target.countryImgVw = Utils.findRequiredViewAsType(source, R.id.country_img_vw, "field 'countryImgVw'", ImageView.class);
    target.phoneCodeTxtVw = Utils.findRequiredViewAsType(source, R.id.phone_code_txt_vw, "field 'phoneCodeTxtVw'", TextView.class);
    target.phoneNumTxtVw = Utils.findRequiredViewAsType(source, R.id.phone_num_edt_txt, "field 'phoneNumTxtVw'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.update_mobile_btn, "field 'updateBtn' and method 'onUpdateBtnClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_mobile_btn, "field 'updateBtn'", Button.class);
    updateBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap runs
    // onUpdateBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateBtnClicked();
      }
    });
    target.updateCountryImgVw = Utils.findRequiredViewAsType(source, R.id.update_country_img_vw, "field 'updateCountryImgVw'", ImageView.class);
    target.updatePhoneCodeTxtVw = Utils.findRequiredViewAsType(source, R.id.update_phone_code_txt_vw, "field 'updatePhoneCodeTxtVw'", TextView.class);
    target.updatePhoneNumTxtVw = Utils.findRequiredViewAsType(source, R.id.update_phone_num_edt_txt, "field 'updatePhoneNumTxtVw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flag_layout, "field 'flagLayout' and method 'onFlagClicked'");
    target.flagLayout = Utils.castView(view, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    flagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backImgVw' and method 'onBackBtnClicked'");
    target.backImgVw = Utils.castView(view, R.id.btn_back, "field 'backImgVw'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_flag_layout, "field 'updateFlagLayout' and method 'onUpdateFlagClicked'");
    target.updateFlagLayout = Utils.castView(view, R.id.update_flag_layout, "field 'updateFlagLayout'", LinearLayout.class);
    updateFlagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFlagClicked();
      }
    });
    target.updateMobileLayout = Utils.findRequiredViewAsType(source, R.id.update_mobile_no, "field 'updateMobileLayout'", LinearLayout.class);
    target.verifyMobileLayout = Utils.findRequiredViewAsType(source, R.id.verify_mobile_no, "field 'verifyMobileLayout'", LinearLayout.class);
    target.orTextView = Utils.findRequiredViewAsType(source, R.id.or, "field 'orTextView'", RoboTextView.class);
    // verify_btn is bound only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.verify_btn, "method 'onVerifyBtnClicked'");
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyBtnClicked();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then removes each listener, so the views stop calling into
   * the fragment after this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    KSFChangeMobileNumberFragment target = this.target;
    // Reads target before clearing it, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryImgVw = null;
    target.phoneCodeTxtVw = null;
    target.phoneNumTxtVw = null;
    target.updateBtn = null;
    target.updateCountryImgVw = null;
    target.updatePhoneCodeTxtVw = null;
    target.updatePhoneNumTxtVw = null;
    target.flagLayout = null;
    target.backImgVw = null;
    target.titleTxtVw = null;
    target.progressLayout = null;
    target.updateFlagLayout = null;
    target.updateMobileLayout = null;
    target.verifyMobileLayout = null;
    target.orTextView = null;

    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    flagLayoutView.setOnClickListener(null);
    flagLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    updateFlagLayoutView.setOnClickListener(null);
    updateFlagLayoutView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
  }
}
