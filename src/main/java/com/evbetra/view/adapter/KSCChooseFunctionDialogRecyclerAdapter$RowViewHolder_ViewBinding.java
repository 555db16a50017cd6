/*
 * ButterKnife binding for KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder. The constructor
 * finds function_text as a RoboTextView and current_working_place_chk_bx as a CheckBox in the row
 * view. Each lookup fails if the view is missing or of another type. unbind clears both references
 * and may run only once.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCChooseFunctionDialogRecyclerAdapter$RowViewHolder_ViewBinding implements Unbinder {
  private KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder target;

  @UiThread
  public KSCChooseFunctionDialogRecyclerAdapter$RowViewHolder_ViewBinding(KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder target,
      View source) {
    this.target = target;

    target.function = Utils.findRequiredViewAsType(source, R.id.function_text, "field 'function'", RoboTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.current_working_place_chk_bx, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCChooseFunctionDialogRecyclerAdapter.RowViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.function = null;
    target.checkBox = null;
  }
}
