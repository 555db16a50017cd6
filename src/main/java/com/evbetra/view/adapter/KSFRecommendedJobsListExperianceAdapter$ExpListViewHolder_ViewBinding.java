/*
 * Binds the experience row holder's text view and container to views found by id under the root,
 * failing fast if either is missing or of another type. unbind clears the target reference first
 * and then nulls both fields, so calling it twice throws.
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

public class KSFRecommendedJobsListExperianceAdapter$ExpListViewHolder_ViewBinding implements Unbinder {
  private KSFRecommendedJobsListExperianceAdapter.ExpListViewHolder target;

  @UiThread
  public KSFRecommendedJobsListExperianceAdapter$ExpListViewHolder_ViewBinding(
      KSFRecommendedJobsListExperianceAdapter.ExpListViewHolder target, View source) {
    this.target = target;

    target.spinner_text = Utils.findRequiredViewAsType(source, R.id.spinner_text, "field 'spinner_text'", RoboTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFRecommendedJobsListExperianceAdapter.ExpListViewHolder target = this.target;
    // The target is cleared before its fields so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_text = null;
    target.container = null;
  }
}
