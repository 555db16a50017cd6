/*
 * Connects the fragment's view fields to views in its inflated layout and routes taps on the
 * update, back and verify buttons to the fragment's handlers. The constructor looks up each id in
 * the source view and fails if one is missing or has the wrong type. unbind undoes this by
 * clearing the fields and listeners, and can succeed only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFUpdateEmailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private KSFUpdateEmailFragment target;

  /**
   * Kept only so that unbind can detach the click listeners from these three buttons.
   */
  private View updateButtonView;
  private View backButtonView;
  private View verifyButtonView;

  @UiThread
  public KSFUpdateEmailFragment_ViewBinding(
      KSFUpdateEmailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view isn't an EditText; the message names
    // the field.
    target.emailEdtTxt = Utils.findRequiredViewAsType(source, R.id.email_edt_txt, "field 'emailEdtTxt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onUpdateButtonClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
    updateButtonView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap doesn't send two update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressViewLayout'", LinearLayout.class);
    target.verifyEmailLayout = Utils.findRequiredViewAsType(source, R.id.verify_email, "field 'verifyEmailLayout'", LinearLayout.class);
    target.verifyEmailId = Utils.findRequiredViewAsType(source, R.id.verify_email_edt_txt, "field 'verifyEmailId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onVerifyButtonClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyButtonClicked();
      }
    });
    target.orTextView = Utils.findRequiredViewAsType(source, R.id.or, "field 'orTextView'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFUpdateEmailFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdtTxt = null;
    target.updateBtn = null;
    target.backBtn = null;
    target.titleText = null;
    target.progressViewLayout = null;
    target.verifyEmailLayout = null;
    target.verifyEmailId = null;
    target.verifyBtn = null;
    target.orTextView = null;

    // Removing the listeners drops their reference to the fragment through target, so the buttons
    // no longer keep it alive.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
