/*
 * Binds KSCPostJobWebviewActivity's title, progress overlay and WebView fields, and routes
 * btn_back clicks to onBackBtnClicked. All are required lookups, which throw if the layout lacks
 * any of these ids. unbind clears the fields and the listener and may run only once.
 */
package com.evbetra.view.activity;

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

public class KSCPostJobWebviewActivity_ViewBinding implements Unbinder {
  private KSCPostJobWebviewActivity target;

  private View backButtonView;

  @UiThread
  public KSCPostJobWebviewActivity_ViewBinding(KSCPostJobWebviewActivity target) {
    // Searches the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSCPostJobWebviewActivity_ViewBinding(final KSCPostJobWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.jobPostWebView = Utils.findRequiredViewAsType(source, R.id.jobPostWebView, "field 'jobPostWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    backButtonView = view;
    // Debounced, so rapid repeat taps call onBackBtnClicked once.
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
    KSCPostJobWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtVw = null;
    target.progressLayout = null;
    target.jobPostWebView = null;

    // The constructor always sets backButtonView, so it is detached without a null check.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
