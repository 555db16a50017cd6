/*
 * Assigns and clears the one view field of a KSCSuggestedListViewHolder. The constructor finds the
 * suggested_job_text view inside the row and casts it to RoboCheckedTextview. unbind nulls it, and
 * it throws if the binding was already cleared.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboCheckedTextview;

public class KSCSuggestedListViewHolder_ViewBinding implements Unbinder {
  private KSCSuggestedListViewHolder target;

  @UiThread
  public KSCSuggestedListViewHolder_ViewBinding(KSCSuggestedListViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another class, naming mSuggestedJobText in the
    // message.
    target.mSuggestedJobText = Utils.findRequiredViewAsType(source, R.id.suggested_job_text, "field 'mSuggestedJobText'", RoboCheckedTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCSuggestedListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuggestedJobText = null;
  }
}
