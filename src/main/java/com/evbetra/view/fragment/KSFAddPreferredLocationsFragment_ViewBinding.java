/*
 * Binds the location fragment's views from an inflated layout and sends three clicks to it: back
 * to backPressed, the search placeholder to searchClicked and done to onSaveClicked. The
 * constructor finds each view by id and fails when one is missing or has the wrong type. Each
 * click goes through a DebouncingOnClickListener. unbind clears every bound field and click
 * listener, and it may run only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAddPreferredLocationsFragment_ViewBinding implements Unbinder {
  private KSFAddPreferredLocationsFragment target;

  /**
   * This and the next two fields keep the views that have click listeners, so unbind can detach
   * those listeners.
   */
  private View backButtonView;

  private View searchTextView;

  private View doneButtonView;

  @UiThread
  public KSFAddPreferredLocationsFragment_ViewBinding(final KSFAddPreferredLocationsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // string names the field in that error.
    target.eduRecyclerView = Utils.findRequiredViewAsType(source, R.id.edu_recycler_view, "field 'eduRecyclerView'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    // The back button is both a field and a click target, so it is found once, cast into the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.addLocationsView = Utils.findRequiredView(source, R.id.add_location_view, "field 'addLocationsView'");
    target.placesSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'placesSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'serachTExt' and method 'searchClicked'");
    target.serachTExt = Utils.castView(view, R.id.search_text, "field 'serachTExt'", RoboTextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClicked();
      }
    });
    target.mJobList = Utils.findRequiredViewAsType(source, R.id.suggested_job_list, "field 'mJobList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'actionSave' and method 'onSaveClicked'");
    target.actionSave = Utils.castView(view, R.id.btn_done, "field 'actionSave'", RoboTextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFAddPreferredLocationsFragment target = this.target;
    // target is null after the first unbind, so a second call throws. Callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eduRecyclerView = null;
    target.saveBtn = null;
    target.titleToolbar = null;
    target.progressLayout = null;
    target.mBackBtn = null;
    target.addLocationsView = null;
    target.placesSearchView = null;
    target.serachTExt = null;
    target.mJobList = null;
    target.actionSave = null;

    // Removing the listeners means the views no longer reach the fragment through them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
