/*
 * Connects the reason sheet's eight buttons and its text field to the fragment's fields. The
 * constructor looks each view up in the inflated layout. unbind nulls every field so the fragment
 * no longer holds its views, and it throws if called a second time.
 */
package com.evbetra.view.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCChooseReasonFragment_ViewBinding implements Unbinder {
  private KSCChooseReasonFragment target;

  @UiThread
  public KSCChooseReasonFragment_ViewBinding(KSCChooseReasonFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a Button. One absent button fails
    // the whole bind before the fragment's listeners are set.
    target.jobRole = Utils.findRequiredViewAsType(source, R.id.job_role_recommended_job, "field 'jobRole'", Button.class);
    target.jobSalary = Utils.findRequiredViewAsType(source, R.id.job_salary_recommended_job, "field 'jobSalary'", Button.class);
    target.jobLocation = Utils.findRequiredViewAsType(source, R.id.job_location_recommended_job, "field 'jobLocation'", Button.class);
    target.jobSkills = Utils.findRequiredViewAsType(source, R.id.job_skills_recommended_job, "field 'jobSkills'", Button.class);
    target.jobExperiance = Utils.findRequiredViewAsType(source, R.id.job_experiance_recommended_job, "field 'jobExperiance'", Button.class);
    target.jobCompany = Utils.findRequiredViewAsType(source, R.id.job_company_recommended_job, "field 'jobCompany'", Button.class);
    target.jobRecomended = Utils.findRequiredViewAsType(source, R.id.text_recommended_job, "field 'jobRecomended'", Button.class);
    target.jobRecomendedCancel = Utils.findRequiredViewAsType(source, R.id.text_recommended_job_cancel, "field 'jobRecomendedCancel'", Button.class);
    // The free-text field must be an EditText; the confirm handler reads its text.
    target.reason = Utils.findRequiredViewAsType(source, R.id.selected_reason_bs, "field 'reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCChooseReasonFragment target = this.target;
    // The target is nulled just below, so this detects an unbind after the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's click handlers must not run, since they read these fields.
    target.jobRole = null;
    target.jobSalary = null;
    target.jobLocation = null;
    target.jobSkills = null;
    target.jobExperiance = null;
    target.jobCompany = null;
    target.jobRecomended = null;
    target.jobRecomendedCancel = null;
    target.reason = null;
  }
}
