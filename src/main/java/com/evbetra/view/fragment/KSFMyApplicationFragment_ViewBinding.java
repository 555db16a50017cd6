/*
 * Binds the my-application fragment's toolbar, title, progress overlay, list, filter button,
 * empty-state layout and back button by looking up each id in the given root view and storing it
 * in the fragment's field. The constructor must run on the UI thread after the layout is inflated.
 * Back button clicks go to the fragment's backPressed through a listener that filters rapid repeat
 * taps. unbind reverses this by nulling the fields and detaching the listener, and may be called
 * only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class KSFMyApplicationFragment_ViewBinding implements Unbinder {
  private KSFMyApplicationFragment target;

  private View backBtnView;

  @UiThread
  public KSFMyApplicationFragment_ViewBinding(final KSFMyApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the inflated
    // layout or the view has a different type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", RelativeLayout.class);
    target.mMyApplicationListView = Utils.findRequiredViewAsType(source, R.id.my_app_recycler_view, "field 'mMyApplicationListView'", RecyclerView.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFilterBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    // Kept so unbind can remove the click listener, whose anonymous class holds the fragment.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.noItem = Utils.findRequiredViewAsType(source, R.id.noItem, "field 'noItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFMyApplicationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mToolBar = null;
    target.mProgressLyt = null;
    target.mMyApplicationListView = null;
    target.mFilterBtn = null;
    target.mBackBtn = null;
    target.noItem = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
