/*
 * Binds the change-password layout's views into the fragment's fields and wires debounced click
 * handlers to its two clickable views. The constructor looks up each view by id in the given root
 * and checks its type. It keeps the two clickable views so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once per binding.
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

public class KSFChangePasswordFragment_ViewBinding implements Unbinder {
  private KSFChangePasswordFragment target;

  /**
   * Kept apart from target.changePassBtn so unbind can still reach the view after the fragment's
   * field is nulled.
   */
  private View changePassBtnView;

  private View backBtnView;

  @UiThread
  public KSFChangePasswordFragment_ViewBinding(final KSFChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error message.
    target.currPassEdtTxt = Utils.findRequiredViewAsType(source, R.id.curr_pass_edt_txt, "field 'currPassEdtTxt'", EditText.class);
    target.newPassEdtTxt = Utils.findRequiredViewAsType(source, R.id.new_pass_edt_txt, "field 'newPassEdtTxt'", EditText.class);
    target.reEnterPassEdtTxt = Utils.findRequiredViewAsType(source, R.id.reenter_pass_edt_txt, "field 'reEnterPassEdtTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pass_btn, "field 'changePassBtn' and method 'onChangePasswordButtonClick'");
    target.changePassBtn = Utils.castView(view, R.id.change_pass_btn, "field 'changePassBtn'", Button.class);
    changePassBtnView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // onChangePasswordButtonClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePasswordButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backImgVw' and method 'onBackBtnClicked'");
    target.backImgVw = Utils.castView(view, R.id.btn_back, "field 'backImgVw'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClicked();
      }
    });
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFChangePasswordFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currPassEdtTxt = null;
    target.newPassEdtTxt = null;
    target.reEnterPassEdtTxt = null;
    target.changePassBtn = null;
    target.backImgVw = null;
    target.titleTxtVw = null;
    target.progressLayout = null;

    // The listeners are cleared after the fields are nulled, through the views saved in the
    // constructor.
    changePassBtnView.setOnClickListener(null);
    changePassBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
