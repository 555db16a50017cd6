/*
 * Assigns and clears the three view fields of a KSCJobItemViewHolder. In this file the plain R
 * import is butterknife.R, so the title lookup uses that class. The status and layout lookups name
 * the app's R in full.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.view.widgets.RoboTextView;

public class KSCJobItemViewHolder_ViewBinding implements Unbinder {
  private KSCJobItemViewHolder target;

  @UiThread
  public KSCJobItemViewHolder_ViewBinding(KSCJobItemViewHolder target, View source) {
    this.target = target;

    // R here is butterknife.R, matching the id named on the holder's mTitle annotation.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RoboTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, com.evbetra.i12wrkphone.R.id.status, "field 'mStatus'", RoboTextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, com.evbetra.i12wrkphone.R.id.job_list_item, "field 'mLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCJobItemViewHolder target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStatus = null;
    target.mLayout = null;
  }
}
