/*
 * Links a text-layout row holder to its inline text view, found by id under the row view. unbind
 * sets that field back to null. A second unbind throws.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCHomeListAdapter$TextLayoutViewHolder_ViewBinding implements Unbinder {
  private KSCHomeListAdapter.TextLayoutViewHolder target;

  @UiThread
  public KSCHomeListAdapter$TextLayoutViewHolder_ViewBinding(
      KSCHomeListAdapter.TextLayoutViewHolder target, View source) {
    this.target = target;

    // The view must exist and be a RoboTextView, or the lookup throws.
    target.mInlineText = Utils.findRequiredViewAsType(source, R.id.inlineText, "field 'mInlineText'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCHomeListAdapter.TextLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mInlineText = null;
  }
}
