/*
 * Binds the job alert layout's views into the fields of a KSFJobAlertFragment and routes
 * back-button clicks to it, then undoes both on unbind. The constructor looks up each id under the
 * given root view and assigns the view to the matching field. A lookup throws, with the quoted
 * field description in its message, if the id is missing or the view has another type. unbind
 * clears every assigned field and the back button's listener, and it can succeed only once,
 * because it nulls the target reference as a guard.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFJobAlertFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KSFJobAlertFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View backButtonView;

  @UiThread
  public KSFJobAlertFragment_ViewBinding(final KSFJobAlertFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.functionArea = Utils.findRequiredViewAsType(source, R.id.alert_text_functional_area_value, "field 'functionArea'", RoboTextView.class);
    target.alertTextFrequencey = Utils.findRequiredViewAsType(source, R.id.alert_text_frequencey_value, "field 'alertTextFrequencey'", RoboTextView.class);
    target.createButton = Utils.findRequiredViewAsType(source, R.id.alert_create_layout, "field 'createButton'", ConstraintLayout.class);
    target.createButton_ = Utils.findRequiredViewAsType(source, R.id.alert_create_layout_, "field 'createButton_'", ConstraintLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_job_alert, "field 'mToolBar'", Toolbar.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", ProgressBar.class);
    // The back button is fetched as a plain View because it serves as both a field and a click
    // source; the description names both uses, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a rapid double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.job_alert_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.alert_constraint_parent = Utils.findRequiredViewAsType(source, R.id.alert_constraint_parent, "field 'alert_constraint_parent'", ConstraintLayout.class);
    target.keyWordSearch = Utils.findRequiredViewAsType(source, R.id.search_view_filter_keyords, "field 'keyWordSearch'", SearchView.class);
    target.PlaceSearch = Utils.findRequiredViewAsType(source, R.id.search_view_filter_place, "field 'PlaceSearch'", SearchView.class);
    target.placeRecyclerView = Utils.findRequiredViewAsType(source, R.id.places_recycler_view, "field 'placeRecyclerView'", RecyclerView.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.year_spinner, "field 'yearSpinner'", Spinner.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.month_spinner, "field 'monthSpinner'", Spinner.class);
    target.done_alert = Utils.findRequiredViewAsType(source, R.id.done_alert, "field 'done_alert'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFJobAlertFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and a repeated call
    // throws here instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.functionArea = null;
    target.alertTextFrequencey = null;
    target.createButton = null;
    target.createButton_ = null;
    target.mToolBar = null;
    target.mProgressLyt = null;
    target.mBackBtn = null;
    target.mRecyclerView = null;
    target.alert_constraint_parent = null;
    target.keyWordSearch = null;
    target.PlaceSearch = null;
    target.placeRecyclerView = null;
    target.yearSpinner = null;
    target.monthSpinner = null;
    target.done_alert = null;

    // The anonymous listener holds the fragment, so detaching it keeps a view that outlives the
    // fragment from keeping the fragment reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
