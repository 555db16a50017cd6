/*
 * Binds the billing fragment's title, progress overlay and WebView by id, and sends debounced
 * back-button clicks to onBackBtnClicked. unbind clears those fields and the listener, and throws
 * if it is called a second time.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFBillingHistoryFragment_ViewBinding implements Unbinder {
  private KSFBillingHistoryFragment target;

  private View backButtonView;

  @UiThread
  public KSFBillingHistoryFragment_ViewBinding(final KSFBillingHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.billingWebView = Utils.findRequiredViewAsType(source, R.id.billingWebView, "field 'billingWebView'", WebView.class);
    // The back button is only a click target, not a field, so it is kept here just so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    backButtonView = view;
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
    KSFBillingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtVw = null;
    target.progressLayout = null;
    target.billingWebView = null;

    // Removing the listener means the button no longer reaches the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
