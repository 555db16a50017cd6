/*
 * Links a button-decoration row holder to its views: the constructor finds the horizontal button
 * list and its enclosing RelativeLayout under the root view and stores them in the holder. unbind
 * sets both fields back to null. A second unbind throws IllegalStateException.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCHomeListAdapter$ButtonDecorationViewHolder_ViewBinding implements Unbinder {
  private KSCHomeListAdapter.ButtonDecorationViewHolder target;

  @UiThread
  public KSCHomeListAdapter$ButtonDecorationViewHolder_ViewBinding(
      KSCHomeListAdapter.ButtonDecorationViewHolder target, View source) {
    this.target = target;

    // Lookup throws if either id is absent or has the wrong view class, so the row layout must
    // hold both.
    target.mButtonList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'mButtonList'", RecyclerView.class);
    target.mBtnRootLyt = Utils.findRequiredViewAsType(source, R.id.btn_root_lyt, "field 'mBtnRootLyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCHomeListAdapter.ButtonDecorationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mButtonList = null;
    target.mBtnRootLyt = null;
  }
}
