/*
 * Connects a key-skills fragment's fields to the views of its inflated layout and clears those
 * connections again. The constructor finds each view in `source` by resource ID, stores it in a
 * field of `target`, and attaches click listeners to the close view and the done button.
 * `unbind()` later nulls every field and detaches both listeners. The `target`, `closeView` and
 * `doneView` fields are kept between the two calls so `unbind()` can reach everything the
 * constructor touched. The binding must be built once and unbound at most once; a second
 * `unbind()` throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFJobsFilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. `unbind()` sets this to null, and that null is the
   * only marker that the bindings were already cleared.
   */
  private KSFJobsFilterFragment target;

  /**
   * Kept so `unbind()` can remove the close listener without looking the view up again. It is
   * never null after the constructor, because the close view is a required lookup.
   */
  private View closeView;

  /**
   * Stays null when the layout has no done button, because that lookup is optional.
   */
  private View doneView;

  /**
   * Every required ID must exist in `source`, otherwise the Butter Knife lookup throws an
   * `IllegalStateException` naming the quoted field. The typed lookups also fail when the found
   * view is not of the requested class.
   */
  @UiThread
  public KSFJobsFilterFragment_ViewBinding(final KSFJobsFilterFragment target, View source) {
    this.target = target;

    // Holds views that, beyond being assigned to a field, also receive a listener or need to be
    // remembered for `unbind()`.
    View view;
    target.placesSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_filter_place, "field 'placesSearchView'", SearchView.class);
    target.sectorSearchView = Utils.findRequiredViewAsType(source, R.id.search_view2, "field 'sectorSearchView'", SearchView.class);
    target.companySearchView = Utils.findRequiredViewAsType(source, R.id.search_company, "field 'companySearchView'", SearchView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.companyOrDesignationTitle = Utils.findRequiredViewAsType(source, R.id.title_company_designation, "field 'companyOrDesignationTitle'", RoboTextView.class);
    target.sectorText = Utils.findRequiredViewAsType(source, R.id.sector_search_text, "field 'sectorText'", RoboTextView.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", RelativeLayout.class);
    target.mJobList = Utils.findRequiredViewAsType(source, R.id.suggested_job_list, "field 'mJobList'", RecyclerView.class);
    target.suggested_job_list_designation = Utils.findRequiredViewAsType(source, R.id.suggested_job_list_designation, "field 'suggested_job_list_designation'", RecyclerView.class);
    target.suggested_job_list_company = Utils.findRequiredViewAsType(source, R.id.suggested_job_list_company, "field 'suggested_job_list_company'", RecyclerView.class);
    target.mLanguageList = Utils.findRequiredViewAsType(source, R.id.langauge_list, "field 'mLanguageList'", RecyclerView.class);
    target.mSalaryRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGrid, "field 'mSalaryRadioGroup'", RadioGroup.class);
    target.separator_view3 = Utils.findRequiredView(source, R.id.separator_view3, "field 'separator_view3'");
    target.freshness_view2 = Utils.findRequiredView(source, R.id.freshness_view2, "field 'freshness_view2'");
    target.seeker_experience_view2 = Utils.findRequiredView(source, R.id.seeker_experience_view2, "field 'seeker_experience_view2'");
    target.maritalStatus_view2 = Utils.findRequiredView(source, R.id.maritalStatus_view2, "field 'maritalStatus_view2'");
    target.gender_view2 = Utils.findRequiredView(source, R.id.gender_view2, "field 'gender_view2'");
    target.driving_license_view2 = Utils.findRequiredView(source, R.id.driving_license_view2, "field 'driving_license_view2'");
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'mTvSalary'", RoboTextView.class);
    target.mSectorSearch = Utils.findRequiredView(source, R.id.sector_search, "field 'mSectorSearch'");
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both uses.
    view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'backPressed'");
    target.mCloseView = view;
    closeView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls `backPressed()` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.mSeperatorFunction = Utils.findRequiredView(source, R.id.separator_function, "field 'mSeperatorFunction'");
    target.mCompanyLyt = Utils.findRequiredViewAsType(source, R.id.rl_company_designation, "field 'mCompanyLyt'", RelativeLayout.class);
    target.mSalaryLyt = Utils.findRequiredViewAsType(source, R.id.salary_txt_search, "field 'mSalaryLyt'", LinearLayout.class);
    target.mDoneLyt = Utils.findRequiredViewAsType(source, R.id.done_lyt, "field 'mDoneLyt'", ConstraintLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", ConstraintLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    target.mMainLyt = Utils.findRequiredViewAsType(source, R.id.main_lyt, "field 'mMainLyt'", ConstraintLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.search_option, "field 'mCardView'", CardView.class);
    target.radiusText = Utils.findRequiredViewAsType(source, R.id.radius_text, "field 'radiusText'", RoboTextView.class);
    target.mradiusRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGrid_radius, "field 'mradiusRadioGroup'", RadioGroup.class);
    target.designationTitle = Utils.findRequiredViewAsType(source, R.id.designation_title, "field 'designationTitle'", RoboTextView.class);
    target.searchDesignation = Utils.findRequiredViewAsType(source, R.id.search_designation, "field 'searchDesignation'", SearchView.class);
    target.suggestedDesignation = Utils.findRequiredViewAsType(source, R.id.suggested_designation, "field 'suggestedDesignation'", RecyclerView.class);
    target.freshnessText = Utils.findRequiredViewAsType(source, R.id.freshness_text, "field 'freshnessText'", RoboTextView.class);
    target.freshnessRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGrid_freshness, "field 'freshnessRadioGroup'", RadioGroup.class);
    target.seekerExperience = Utils.findRequiredViewAsType(source, R.id.seeker_experience_text, "field 'seekerExperience'", RoboTextView.class);
    target.seekerExperienceRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGrid_seeker_experience, "field 'seekerExperienceRadioGroup'", RadioGroup.class);
    target.drivingLicenseText = Utils.findRequiredViewAsType(source, R.id.driving_license_text, "field 'drivingLicenseText'", RoboTextView.class);
    target.drivingLicenseRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGrid_driving_license, "field 'drivingLicenseRadioGroup'", RadioGroup.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", RoboTextView.class);
    target.radioGridGender = Utils.findRequiredViewAsType(source, R.id.radioGrid_gender_license, "field 'radioGridGender'", RadioGroup.class);
    target.maritalStatusText = Utils.findRequiredViewAsType(source, R.id.maritalStatus_text, "field 'maritalStatusText'", RoboTextView.class);
    target.maritalStatusGridGender = Utils.findRequiredViewAsType(source, R.id.radioGrid_maritalStatus, "field 'maritalStatusGridGender'", RadioGroup.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.jobFunctionText = Utils.findRequiredViewAsType(source, R.id.job_category_text, "field 'jobFunctionText'", RoboTextView.class);
    target.jobcategoryText = Utils.findRequiredViewAsType(source, R.id.filter_category_text, "field 'jobcategoryText'", RoboTextView.class);
    target.workSlotText = Utils.findRequiredViewAsType(source, R.id.work_Slot_text, "field 'workSlotText'", RoboTextView.class);
    target.jobTypeText = Utils.findRequiredViewAsType(source, R.id.job_type_text, "field 'jobTypeText'", RoboTextView.class);
    target.nationalListText = Utils.findRequiredViewAsType(source, R.id.national_list_text, "field 'nationalListText'", RoboTextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", RoboTextView.class);
    target.radiusContainer = Utils.findRequiredViewAsType(source, R.id.radius_container, "field 'radiusContainer'", LinearLayout.class);
    target.expand_img_view = Utils.findRequiredViewAsType(source, R.id.img_exp, "field 'expand_img_view'", ImageView.class);
    target.bottom_filter_const = Utils.findRequiredViewAsType(source, R.id.bottom_filter_const, "field 'bottom_filter_const'", ConstraintLayout.class);
    // Uses plain `findViewById` rather than a required lookup, so a layout without `btn_done` is
    // accepted and `doneView` simply stays null.
    view = source.findViewById(R.id.btn_done);
    if (view != null) {
      doneView = view;
      // The done tap is forwarded to `onPreferredCategoriesSelected()` on the fragment, with the
      // same double-tap suppression as the close view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onPreferredCategoriesSelected();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFJobsFilterFragment target = this.target;
    // Guards against a repeated call, which would otherwise null fields of a fragment that may
    // already hold a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a call that later fails cannot run twice.
    this.target = null;

    // Drops the fragment's references to views of a layout that is being destroyed, so the
    // fragment no longer keeps that view tree alive.
    target.placesSearchView = null;
    target.sectorSearchView = null;
    target.companySearchView = null;
    target.titleToolbar = null;
    target.companyOrDesignationTitle = null;
    target.sectorText = null;
    target.mProgressLyt = null;
    target.mJobList = null;
    target.suggested_job_list_designation = null;
    target.suggested_job_list_company = null;
    target.mLanguageList = null;
    target.mSalaryRadioGroup = null;
    target.separator_view3 = null;
    target.freshness_view2 = null;
    target.seeker_experience_view2 = null;
    target.maritalStatus_view2 = null;
    target.gender_view2 = null;
    target.driving_license_view2 = null;
    target.mTvSalary = null;
    target.mSectorSearch = null;
    target.mCloseView = null;
    target.mSeperatorFunction = null;
    target.mCompanyLyt = null;
    target.mSalaryLyt = null;
    target.mDoneLyt = null;
    target.mMainContainer = null;
    target.mToolBar = null;
    target.mMainLyt = null;
    target.mCardView = null;
    target.radiusText = null;
    target.mradiusRadioGroup = null;
    target.designationTitle = null;
    target.searchDesignation = null;
    target.suggestedDesignation = null;
    target.freshnessText = null;
    target.freshnessRadioGroup = null;
    target.seekerExperience = null;
    target.seekerExperienceRadioGroup = null;
    target.drivingLicenseText = null;
    target.drivingLicenseRadioGroup = null;
    target.genderText = null;
    target.radioGridGender = null;
    target.maritalStatusText = null;
    target.maritalStatusGridGender = null;
    target.scrollContainer = null;
    target.jobFunctionText = null;
    target.jobcategoryText = null;
    target.workSlotText = null;
    target.jobTypeText = null;
    target.nationalListText = null;
    target.clearBtn = null;
    target.radiusContainer = null;
    target.expand_img_view = null;
    target.bottom_filter_const = null;

    // No null check is needed here, since the constructor always set `closeView`. Removing the
    // listener also drops the view's reference to `target` held by the anonymous listener.
    closeView.setOnClickListener(null);
    closeView = null;
    // Needed because the done button is optional and `doneView` may never have been set.
    if (doneView != null) {
      doneView.setOnClickListener(null);
      doneView = null;
    }
  }
}
