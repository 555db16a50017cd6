/*
 * ButterKnife binding for KSCButtonListAdapter.ViewHolder. The constructor finds btn_decorator in
 * the item view and assigns it as a RoboTextView, failing if the view is missing or of another
 * type. unbind clears that reference and may run only once.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCButtonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KSCButtonListAdapter.ViewHolder target;

  @UiThread
  public KSCButtonListAdapter$ViewHolder_ViewBinding(KSCButtonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBtnDecorator = Utils.findRequiredViewAsType(source, R.id.btn_decorator, "field 'mBtnDecorator'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCButtonListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDecorator = null;
  }
}
