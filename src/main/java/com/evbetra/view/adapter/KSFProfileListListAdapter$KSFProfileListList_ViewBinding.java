/*
 * Finds the text view and container of one profile-list row by resource id and stores them in the
 * view holder's public fields; unbind clears both. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw, naming the field in the message.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFProfileListListAdapter$KSFProfileListList_ViewBinding implements Unbinder {
  private KSFProfileListListAdapter.KSFProfileListList target;

  @UiThread
  public KSFProfileListListAdapter$KSFProfileListList_ViewBinding(
      KSFProfileListListAdapter.KSFProfileListList target, View source) {
    this.target = target;

    target.textProfile = Utils.findRequiredViewAsType(source, R.id.item_profile, "field 'textProfile'", RoboTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.item_profile_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFProfileListListAdapter.KSFProfileListList target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textProfile = null;
    target.container = null;
  }
}
