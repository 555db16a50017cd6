/*
 * Binds the activity's webView field to the view with id webView, searching the window's decor
 * view by default, and unbind clears that field. unbind works only once: a second call finds the
 * target null and throws IllegalStateException.
 */
package com.evbetra.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCVideoPlayerActivity_ViewBinding implements Unbinder {
  private KSCVideoPlayerActivity target;

  @UiThread
  public KSCVideoPlayerActivity_ViewBinding(KSCVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSCVideoPlayerActivity_ViewBinding(KSCVideoPlayerActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
