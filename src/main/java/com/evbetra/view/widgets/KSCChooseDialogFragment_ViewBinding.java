/*
 * Links the dialog fragment to its RecyclerView. The constructor looks the view up in the inflated
 * content and assigns it to the fragment's field. unbind clears that field and forgets the target,
 * so a second unbind throws.
 */
package com.evbetra.view.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCChooseDialogFragment_ViewBinding implements Unbinder {
  private KSCChooseDialogFragment target;

  @UiThread
  public KSCChooseDialogFragment_ViewBinding(KSCChooseDialogFragment target, View source) {
    this.target = target;

    // Lookup fails with an exception if no view has this id or if it is not a RecyclerView.
    target.chooseRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recycler_view, "field 'chooseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCChooseDialogFragment target = this.target;
    // The target is nulled below, so reaching this line means unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRecyclerView = null;
  }
}
