/*
 * Binds KSFInfoFragment's toolbar title, back button and WebView, sending debounced back clicks to
 * backPressed. unbind nulls those three fields, detaches the back listener, and throws if the
 * binding was already cleared.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFInfoFragment_ViewBinding implements Unbinder {
  private KSFInfoFragment target;

  private View backView;

  @UiThread
  public KSFInfoFragment_ViewBinding(final KSFInfoFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    // The back button serves as both field and click target; its view is kept so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFInfoFragment target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mBackBtn = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
