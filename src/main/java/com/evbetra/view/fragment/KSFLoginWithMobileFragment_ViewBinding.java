/*
 * Connects the mobile login fragment's views to its fields and click handlers. The constructor
 * finds each view by id in the inflated source and stores it in the matching fragment field. It
 * gives debouncing click listeners to the login button, flag layout, forgot-password text and
 * sign-up text. The last two have no fragment field and are kept only so their listeners can be
 * removed. unbind clears the fields and all four listeners, and it may run once per instance.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextInputEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFLoginWithMobileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any later unbind call throw.
   */
  private KSFLoginWithMobileFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners even where the fragment
   * has no field for them.
   */
  private View viewLoginWithMobBtn;

  private View viewFlagLayout;

  private View viewForgotPwdTxtVw;

  private View viewSignUpTxtVw;

  @UiThread
  public KSFLoginWithMobileFragment_ViewBinding(final KSFLoginWithMobileFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that error.
    target.flagImgVw = Utils.findRequiredViewAsType(source, R.id.flag_img_vw, "field 'flagImgVw'", ImageView.class);
    target.countryCodeTxtVw = Utils.findRequiredViewAsType(source, R.id.country_code_txt_vw, "field 'countryCodeTxtVw'", RoboTextView.class);
    target.mobEdtTxr = Utils.findRequiredViewAsType(source, R.id.mob_edt_txt, "field 'mobEdtTxr'", RoboEditText.class);
    target.mobPwdEdtTxt = Utils.findRequiredViewAsType(source, R.id.mobile_pwd_edt_txt, "field 'mobPwdEdtTxt'", RoboTextInputEditText.class);
    // The login button is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_with_mob_btn, "field 'mobLoginBtn' and method 'onLoginClicked'");
    target.mobLoginBtn = Utils.castView(view, R.id.login_with_mob_btn, "field 'mobLoginBtn'", Button.class);
    viewLoginWithMobBtn = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a double tap triggers at most one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onLoginClicked();
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    // Tapping the flag layout calls onFlagClicked, which asks the host to open another screen.
    view = Utils.findRequiredView(source, R.id.flag_layout, "field 'flagLayout' and method 'onFlagClicked'");
    target.flagLayout = Utils.castView(view, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    viewFlagLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onFlagClicked();
      }
    });
    target.recaptchFl = Utils.findRequiredViewAsType(source, R.id.recaptch_fl_mobile, "field 'recaptchFl'", FrameLayout.class);
    // These two views are used only for their click handlers, so the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.forgot_pwd_txt_vw, "method 'onForgotPwdBtnClick'");
    viewForgotPwdTxtVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onForgotPwdBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_txt_vw, "method 'onSignUpTxtClick'");
    viewSignUpTxtVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onSignUpTxtClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFLoginWithMobileFragment target = this.target;
    // target is cleared first, so a repeated call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagImgVw = null;
    target.countryCodeTxtVw = null;
    target.mobEdtTxr = null;
    target.mobPwdEdtTxt = null;
    target.mobLoginBtn = null;
    target.progressLayout = null;
    target.flagLayout = null;
    target.recaptchFl = null;

    // Removing each listener also drops the anonymous class's reference to the fragment.
    viewLoginWithMobBtn.setOnClickListener(null);
    viewLoginWithMobBtn = null;
    viewFlagLayout.setOnClickListener(null);
    viewFlagLayout = null;
    viewForgotPwdTxtVw.setOnClickListener(null);
    viewForgotPwdTxtVw = null;
    viewSignUpTxtVw.setOnClickListener(null);
    viewSignUpTxtVw = null;
  }
}
