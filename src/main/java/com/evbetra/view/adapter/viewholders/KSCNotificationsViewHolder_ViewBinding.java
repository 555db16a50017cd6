/*
 * Assigns and clears the seven view fields of a KSCNotificationsViewHolder. The constructor
 * resolves each id inside the source view and casts it to the field's declared type. unbind first
 * checks that the binding is live, drops the target reference, and then nulls every field it set.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCNotificationsViewHolder_ViewBinding implements Unbinder {
  private KSCNotificationsViewHolder target;

  @UiThread
  public KSCNotificationsViewHolder_ViewBinding(KSCNotificationsViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws. Fields after it
    // are then left unassigned.
    target.mLayOut = Utils.findRequiredViewAsType(source, R.id.notification_lyt, "field 'mLayOut'", ConstraintLayout.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mJobInfo = Utils.findRequiredViewAsType(source, R.id.job_info, "field 'mJobInfo'", TextView.class);
    target.mNotificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'mNotificationTime'", TextView.class);
    target.jobNotificatioIgnore = Utils.findRequiredViewAsType(source, R.id.job_notification_ignore, "field 'jobNotificatioIgnore'", Button.class);
    target.jobNotificationApply = Utils.findRequiredViewAsType(source, R.id.job_notification_apply, "field 'jobNotificationApply'", Button.class);
    // The notification_info view goes into the field named appliedText; the two names differ, but
    // the id alone decides which view is bound.
    target.appliedText = Utils.findRequiredViewAsType(source, R.id.notification_info, "field 'appliedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCNotificationsViewHolder target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields means a later call sees the binding as already
    // cleared.
    this.target = null;

    // Nulls the same seven fields the constructor set; a field added to the constructor must also
    // be cleared here.
    target.mLayOut = null;
    target.mJobTitle = null;
    target.mJobInfo = null;
    target.mNotificationTime = null;
    target.jobNotificatioIgnore = null;
    target.jobNotificationApply = null;
    target.appliedText = null;
  }
}
