/*
 * Binds the registered views of KSFRecommendedJobFragment and undoes that binding. The constructor
 * looks up each bound id in the inflated view; the Utils lookups throw when an id is absent or has
 * the wrong type. It also wires btn_back to backPressed through a debouncing click listener.
 * unbind nulls those fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFRecommendedJobFragment_ViewBinding implements Unbinder {
  private KSFRecommendedJobFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backButtonView;

  @UiThread
  public KSFRecommendedJobFragment_ViewBinding(final KSFRecommendedJobFragment target,
      View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so backPressed runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.noItem = Utils.findRequiredViewAsType(source, R.id.noItem, "field 'noItem'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommended_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFRecommendedJobFragment target = this.target;
    // Guards against double unbinding; the owner's onDestroyView calls this once per bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mToolBar = null;
    target.mProgressLyt = null;
    target.mBackBtn = null;
    target.noItem = null;
    target.mRecyclerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
