/*
 * Connects the sign-up form of a KSFSetUpAccountFragment to its layout: the constructor assigns
 * sixteen view fields by id and attaches debounced click listeners for back, sign up, terms,
 * privacy and the calendar area. Each listener calls the matching handler on the fragment. unbind
 * nulls all the fields, then detaches each of the five listeners and drops the stored views, and a
 * second unbind throws because target is already null.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFSetUpAccountFragment_ViewBinding implements Unbinder {
  private KSFSetUpAccountFragment target;

  /**
   * This and the four fields below keep the clickable views so unbind can remove their listeners,
   * including the calendar layout, which has no field on the fragment.
   */
  private View backButton;

  private View signUpButton;

  private View termsText;

  private View privacyText;

  private View calendarLayout;

  @UiThread
  public KSFSetUpAccountFragment_ViewBinding(final KSFSetUpAccountFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are fetched once as a View and then cast, so
    // the same reference gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
    target.fnameEdtTxt = Utils.findRequiredViewAsType(source, R.id.fname_edt_txt, "field 'fnameEdtTxt'", RoboEditText.class);
    target.createPwdEdtTxt = Utils.findRequiredViewAsType(source, R.id.create_pwd_edt_txt, "field 'createPwdEdtTxt'", RoboEditText.class);
    target.reenterPwdEdtTxt = Utils.findRequiredViewAsType(source, R.id.reenter_pwd_edt_txt, "field 'reenterPwdEdtTxt'", RoboEditText.class);
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpBtn' and method 'onSignUpBtnClicked'");
    target.signUpBtn = Utils.castView(view, R.id.sign_up_button, "field 'signUpBtn'", Button.class);
    signUpButton = view;
    // The debouncing listener drops quick repeat taps, so one double tap starts a single sign-up
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_txt_vw, "field 'termsTxtVw' and method 'onTermsTextViewClicked'");
    target.termsTxtVw = Utils.castView(view, R.id.terms_txt_vw, "field 'termsTxtVw'", RoboTextView.class);
    termsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_txt_vw, "field 'privacyTxtVw' and method 'onPrivacyClicked'");
    target.privacyTxtVw = Utils.castView(view, R.id.privacy_txt_vw, "field 'privacyTxtVw'", RoboTextView.class);
    privacyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    // Here the progress_view_frame id is cast to ProgressBar, so the view with that id in this
    // layout must be a ProgressBar or the cast fails during binding.
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressViewLayout'", ProgressBar.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'errorTxt'", RoboTextView.class);
    target.birthDateTxtVw = Utils.findRequiredViewAsType(source, R.id.birth_date_txt_vw, "field 'birthDateTxtVw'", RoboTextView.class);
    target.userEmailId = Utils.findRequiredViewAsType(source, R.id.emailIdEt, "field 'userEmailId'", RoboEditText.class);
    target.function_spinner = Utils.findRequiredViewAsType(source, R.id.function_spinner, "field 'function_spinner'", Spinner.class);
    target.prefferd_fun_con = Utils.findRequiredViewAsType(source, R.id.prefferd_fun_con, "field 'prefferd_fun_con'", ConstraintLayout.class);
    target.function_preffered = Utils.findRequiredViewAsType(source, R.id.function_preffered, "field 'function_preffered'", RoboTextView.class);
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", RoboTextView.class);
    // The calendar layout only needs a click handler, so it is looked up without a cast and is not
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.calendar_layout, "method 'onCalendarClicked'");
    calendarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFSetUpAccountFragment target = this.target;
    // A null target means the bindings were already cleared, and throwing here keeps the listener
    // teardown from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleText = null;
    target.fnameEdtTxt = null;
    target.createPwdEdtTxt = null;
    target.reenterPwdEdtTxt = null;
    target.signUpBtn = null;
    target.termsTxtVw = null;
    target.privacyTxtVw = null;
    target.progressViewLayout = null;
    target.errorTxt = null;
    target.birthDateTxtVw = null;
    target.userEmailId = null;
    target.function_spinner = null;
    target.prefferd_fun_con = null;
    target.function_preffered = null;
    target.years = null;

    // Listeners are removed after the fields are nulled, so none of these views still calls into
    // the fragment after unbinding.
    backButton.setOnClickListener(null);
    backButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    termsText.setOnClickListener(null);
    termsText = null;
    privacyText.setOnClickListener(null);
    privacyText = null;
    calendarLayout.setOnClickListener(null);
    calendarLayout = null;
  }
}
