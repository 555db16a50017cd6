/*
 * Connects the email login fragment's views to its fields and sends clicks on the login button,
 * forgot-password text and sign-up text to the fragment's handler methods. The constructor finds
 * each view by id in the inflated source and stores it in the matching fragment field. unbind
 * undoes this by clearing those fields and removing the three click listeners it kept. unbind may
 * run only once per instance, and only after the constructor has run.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextInputEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFLoginWithEmailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KSFLoginWithEmailFragment target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after it has already
   * nulled the fragment's own fields.
   */
  private View viewLoginWithEmailBtn;

  private View viewForgotPwdTxtVw;

  private View viewSignUpTxtVw;

  @UiThread
  public KSFLoginWithEmailFragment_ViewBinding(final KSFLoginWithEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has the wrong type;
    // the quoted text names the field or method in that error.
    target.emailEdtTxt = Utils.findRequiredViewAsType(source, R.id.email_edt_txt, "field 'emailEdtTxt'", RoboEditText.class);
    target.emailPwdEdtTxt = Utils.findRequiredViewAsType(source, R.id.email_pwd_edt_txt, "field 'emailPwdEdtTxt'", RoboTextInputEditText.class);
    // This view needs both a field and a click handler, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_with_email_btn, "field 'emailLoginBtn' and method 'onLoginWithEmailButton'");
    target.emailLoginBtn = Utils.castView(view, R.id.login_with_email_btn, "field 'emailLoginBtn'", Button.class);
    viewLoginWithEmailBtn = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onLoginWithEmailButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pwd_txt_vw, "field 'forgotPassTxtVw' and method 'onForgotPwdBtnClick'");
    target.forgotPassTxtVw = Utils.castView(view, R.id.forgot_pwd_txt_vw, "field 'forgotPassTxtVw'", RoboTextView.class);
    viewForgotPwdTxtVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onForgotPwdBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_txt_vw, "field 'signUpTxtVw' and method 'onSignUpTxtClick'");
    target.signUpTxtVw = Utils.castView(view, R.id.sign_up_txt_vw, "field 'signUpTxtVw'", RoboTextView.class);
    viewSignUpTxtVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.onSignUpTxtClick();
      }
    });
    // These views get no click handler, so each is looked up only by id and type.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.recaptchFl = Utils.findRequiredViewAsType(source, R.id.recaptch_fl, "field 'recaptchFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFLoginWithEmailFragment target = this.target;
    // target is cleared before anything else, so a repeated call fails here instead of writing
    // into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdtTxt = null;
    target.emailPwdEdtTxt = null;
    target.emailLoginBtn = null;
    target.forgotPassTxtVw = null;
    target.signUpTxtVw = null;
    target.progressLayout = null;
    target.mScrollView = null;
    target.recaptchFl = null;

    // Removing the anonymous listener also drops its reference to the fragment.
    viewLoginWithEmailBtn.setOnClickListener(null);
    viewLoginWithEmailBtn = null;
    viewForgotPwdTxtVw.setOnClickListener(null);
    viewForgotPwdTxtVw = null;
    viewSignUpTxtVw.setOnClickListener(null);
    viewSignUpTxtVw = null;
  }
}
