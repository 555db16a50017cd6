/*
 * Wires the recommended-job card holder's ten view fields to views found by id under the given
 * root, and clears them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws if the id is absent or the view is not of the requested type. The string passed
 * with each lookup only names the field in that error. After unbind the binding holds no target,
 * so a second unbind call throws.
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
import com.evbetra.view.widgets.RoboTextView;

public class KSFRecommendedJobsListAdapter$BookMarkViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private KSFRecommendedJobsListAdapter.BookMarkViewHolder target;

  @UiThread
  public KSFRecommendedJobsListAdapter$BookMarkViewHolder_ViewBinding(
      KSFRecommendedJobsListAdapter.BookMarkViewHolder target, View source) {
    this.target = target;

    // Ids come from the card layout inflated by the adapter; renaming an id there without changing
    // it here makes construction throw.
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.job_company, "field 'mCompany'", TextView.class);
    target.mSallary = Utils.findRequiredViewAsType(source, R.id.job_slary, "field 'mSallary'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.job_place, "field 'mPlace'", TextView.class);
    target.jobPostDate = Utils.findRequiredViewAsType(source, R.id.job_post_date, "field 'jobPostDate'", TextView.class);
    target.bookMarkImg = Utils.findRequiredViewAsType(source, R.id.book_mark_img, "field 'bookMarkImg'", ImageView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.hideImg = Utils.findRequiredViewAsType(source, R.id.recomended_hide, "field 'hideImg'", ImageView.class);
    target.hide_text = Utils.findRequiredViewAsType(source, R.id.hide_text, "field 'hide_text'", RoboTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.book_mark_item_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFRecommendedJobsListAdapter.BookMarkViewHolder target = this.target;
    // The target is read and then cleared before any field is nulled, so a second call fails here
    // with "Bindings already cleared." rather than nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here as well; a field added above must be
    // added here too.
    target.mJobTitle = null;
    target.mCompany = null;
    target.mSallary = null;
    target.mPlace = null;
    target.jobPostDate = null;
    target.bookMarkImg = null;
    target.logoImg = null;
    target.hideImg = null;
    target.hide_text = null;
    target.container = null;
  }
}
