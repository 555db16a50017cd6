/*
 * Connects KSFBookMarkListFragment's @BindView fields to views in its inflated layout and sends
 * back-button clicks to backPressed; ButterKnife.bind in the fragment creates it. unbind clears
 * every field it set, so it must not run twice.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFBookMarkListFragment_ViewBinding implements Unbinder {
  private KSFBookMarkListFragment target;

  private View backButtonView;

  @UiThread
  public KSFBookMarkListFragment_ViewBinding(final KSFBookMarkListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so the layout must contain every
    // bound view.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    // Kept so unbind can remove the click listener.
    backButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive again too quickly, so one tap
    // triggers one backPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.noItem = Utils.findRequiredViewAsType(source, R.id.noItem, "field 'noItem'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_mark_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFBookMarkListFragment target = this.target;
    // A second unbind throws; the fragment avoids this by nulling its Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mToolBar = null;
    target.mProgressLyt = null;
    target.mBackBtn = null;
    target.noItem = null;
    target.mRecyclerView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
