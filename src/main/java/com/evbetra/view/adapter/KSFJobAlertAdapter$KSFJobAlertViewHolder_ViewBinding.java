/*
 * Looks up each view of one job-alert row by its resource id, casts it to the expected widget type
 * and stores it in the matching public field of the view holder. unbind later sets every one of
 * those fields back to null. Utils.findRequiredViewAsType throws when an id is absent from the
 * inflated layout or the view has another type, and the quoted field name appears in that
 * exception's message.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFJobAlertAdapter$KSFJobAlertViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private KSFJobAlertAdapter.KSFJobAlertViewHolder target;

  @UiThread
  public KSFJobAlertAdapter$KSFJobAlertViewHolder_ViewBinding(KSFJobAlertAdapter.KSFJobAlertViewHolder target,
      View source) {
    this.target = target;

    target.editClick = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editClick'", ImageView.class);
    target.deleteClick = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteClick'", ImageView.class);
    target.parentConstraint = Utils.findRequiredViewAsType(source, R.id.alert_parent_item, "field 'parentConstraint'", CardView.class);
    target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", RoboTextView.class);
    target.job_experiance = Utils.findRequiredViewAsType(source, R.id.job_experiance, "field 'job_experiance'", RoboTextView.class);
    target.job_functionalArea = Utils.findRequiredViewAsType(source, R.id.job_functionalArea, "field 'job_functionalArea'", RoboTextView.class);
    target.job_frequency = Utils.findRequiredViewAsType(source, R.id.job_frequency, "field 'job_frequency'", RoboTextView.class);
    target.job_location = Utils.findRequiredViewAsType(source, R.id.job_location, "field 'job_location'", TextView.class);
    target.alert_active = Utils.findRequiredViewAsType(source, R.id.alert_active, "field 'alert_active'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFJobAlertAdapter.KSFJobAlertViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so after unbind this binding no
    // longer keeps the holder reachable.
    this.target = null;

    target.editClick = null;
    target.deleteClick = null;
    target.parentConstraint = null;
    target.job_title = null;
    target.job_experiance = null;
    target.job_functionalArea = null;
    target.job_frequency = null;
    target.job_location = null;
    target.alert_active = null;
  }
}
