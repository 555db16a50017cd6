/*
 * Attaches debounced click listeners to the close and login views of the registration-success
 * fragment, forwarding to its onCloseClicked and onLoginClicked, and removes them in unbind. No
 * views are assigned to fragment fields, so the binding itself holds the two views to detach them
 * later.
 */
package com.evbetra.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFRegisterationSuccessFragment_ViewBinding implements Unbinder {
  private KSFRegisterationSuccessFragment target;

  private View viewCloseImgVw;

  private View viewLoginBtn;

  @UiThread
  public KSFRegisterationSuccessFragment_ViewBinding(final KSFRegisterationSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img_vw, "method 'onCloseClicked'");
    viewCloseImgVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginClicked'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws; otherwise the listeners are removed so
    // the views stop calling into the fragment.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCloseImgVw.setOnClickListener(null);
    viewCloseImgVw = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
