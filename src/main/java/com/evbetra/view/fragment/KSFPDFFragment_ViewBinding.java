/*
 * Binds the PDF fragment's WebView, progress overlay and back button by id from the inflated root
 * view into the fragment's fields. Back button clicks are routed to backPressed through a listener
 * that filters rapid repeat taps. unbind clears those fields and the listener, and throws if it is
 * called a second time.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFPDFFragment_ViewBinding implements Unbinder {
  private KSFPDFFragment target;

  private View backBtnView;

  @UiThread
  public KSFPDFFragment_ViewBinding(final KSFPDFFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.pdf_webview, "field 'webView'", WebView.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressViewLayout'", LinearLayout.class);
    // The back view is looked up once and serves both as the backBtn field, after a type check,
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFPDFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressViewLayout = null;
    target.backBtn = null;

    // Removing the listener drops the reference that its anonymous class holds to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
