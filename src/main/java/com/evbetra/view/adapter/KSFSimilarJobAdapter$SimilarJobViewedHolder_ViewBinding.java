/*
 * Wires the similar-job card holder's six view fields to views found by id under the given root.
 * ButterKnife's findRequiredViewAsType throws if an id is absent or the view has another type.
 * unbind nulls the stored target first and then every field, so a second call throws.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFSimilarJobAdapter$SimilarJobViewedHolder_ViewBinding implements Unbinder {
  private KSFSimilarJobAdapter.SimilarJobViewedHolder target;

  @UiThread
  public KSFSimilarJobAdapter$SimilarJobViewedHolder_ViewBinding(
      KSFSimilarJobAdapter.SimilarJobViewedHolder target, View source) {
    this.target = target;

    // Every id must exist in the similar-job card layout; the string only names the field in the
    // error thrown when it does not.
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.job_company, "field 'mCompany'", TextView.class);
    target.mSallary = Utils.findRequiredViewAsType(source, R.id.job_slary, "field 'mSallary'", TextView.class);
    target.salaryDetails = Utils.findRequiredViewAsType(source, R.id.job_salary_details, "field 'salaryDetails'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.similar_job_item_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFSimilarJobAdapter.SimilarJobViewedHolder target = this.target;
    // Cleared before the fields so that a repeated unbind fails here instead of nulling an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor must also be nulled here.
    target.mJobTitle = null;
    target.mCompany = null;
    target.mSallary = null;
    target.salaryDetails = null;
    target.logoImg = null;
    target.container = null;
  }
}
