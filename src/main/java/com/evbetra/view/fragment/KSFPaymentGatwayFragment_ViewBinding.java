/*
 * Binds the payment fragment's title, progress overlay, WebView, success and failure layouts,
 * three buttons and two text views by id from the inflated root view into the fragment's fields.
 * The back button is bound only to the onBackBtnClicked method, with no field, through a listener
 * that filters rapid repeat taps. The Retry, Cancel and OK buttons get only their fields here; the
 * fragment sets their click listeners once the presenter returns a gateway URL. unbind clears
 * every field and the back listener, and may be called only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFPaymentGatwayFragment_ViewBinding implements Unbinder {
  private KSFPaymentGatwayFragment target;

  private View backBtnView;

  @UiThread
  public KSFPaymentGatwayFragment_ViewBinding(final KSFPaymentGatwayFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout or the view has a different type.
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.paymentWebView, "field 'paymentWebView'", WebView.class);
    target.successLt = Utils.findRequiredViewAsType(source, R.id.successLt, "field 'successLt'", LinearLayout.class);
    target.failureLt = Utils.findRequiredViewAsType(source, R.id.failureLt, "field 'failureLt'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", AppCompatButton.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", AppCompatButton.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", AppCompatButton.class);
    target.supportclickTxt = Utils.findRequiredViewAsType(source, R.id.supportclickTxt, "field 'supportclickTxt'", RoboTextView.class);
    target.paymentStatusTxt = Utils.findRequiredViewAsType(source, R.id.paymentStatusTxt, "field 'paymentStatusTxt'", RoboTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    // Stored only so unbind can detach the listener, which holds the fragment, because no fragment
    // field keeps this view.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFPaymentGatwayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still reads these fields finds null.
    target.titleTxtVw = null;
    target.progressLayout = null;
    target.paymentWebView = null;
    target.successLt = null;
    target.failureLt = null;
    target.okBtn = null;
    target.cancelBtn = null;
    target.retryBtn = null;
    target.supportclickTxt = null;
    target.paymentStatusTxt = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
