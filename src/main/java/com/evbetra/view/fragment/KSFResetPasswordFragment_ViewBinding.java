/*
 * Binds the reset-password fragment's seven view fields from the inflated source and forwards
 * debounced clicks on the reset button to onResetPasswordClicked; unbind reverses this. Every view
 * is required, so construction throws unless the layout contains each id with a view of the stated
 * class.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFResetPasswordFragment_ViewBinding implements Unbinder {
  private KSFResetPasswordFragment target;

  private View viewResetPassBtn;

  @UiThread
  public KSFResetPasswordFragment_ViewBinding(final KSFResetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.newPwdEdtTxt = Utils.findRequiredViewAsType(source, R.id.new_pass_edt_txt, "field 'newPwdEdtTxt'", RoboEditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxt'", RoboTextView.class);
    target.reenterEdtTxt = Utils.findRequiredViewAsType(source, R.id.reenter_pass_edt_txt, "field 'reenterEdtTxt'", RoboEditText.class);
    // The reset button is looked up once as a View, so the same instance is both cast into
    // resetBtn and given the listener. The binding keeps that instance to detach the listener
    // later.
    view = Utils.findRequiredView(source, R.id.reset_pass_btn, "field 'resetBtn' and method 'onResetPasswordClicked'");
    target.resetBtn = Utils.castView(view, R.id.reset_pass_btn, "field 'resetBtn'", Button.class);
    viewResetPassBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPasswordClicked();
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'errorTxt'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFResetPasswordFragment target = this.target;
    // A second unbind throws because the first one cleared target. The fragment's fields are
    // nulled so the fragment holds no views after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEdtTxt = null;
    target.btnBack = null;
    target.titleTxt = null;
    target.reenterEdtTxt = null;
    target.resetBtn = null;
    target.progressLayout = null;
    target.errorTxt = null;

    viewResetPassBtn.setOnClickListener(null);
    viewResetPassBtn = null;
  }
}
