/*
 * Connects KSFRecentlyVisitedFragment to its layout. The constructor finds each required view by
 * id, assigns it to the matching field and routes back-button clicks to backPressed through a
 * debouncing listener. unbind nulls all six view fields and removes that one listener. It throws
 * if called twice, which the fragment avoids by nulling its unbinder after use.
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

public class KSFRecentlyVisitedFragment_ViewBinding implements Unbinder {
    private KSFRecentlyVisitedFragment target;

    private View backBtnView;

    @UiThread
    public KSFRecentlyVisitedFragment_ViewBinding(KSFRecentlyVisitedFragment target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the field when the id is missing
        // or of the wrong type.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", ProgressBar.class);
        View view;
        // Only the back button gets a click handler, so it alone is kept in backBtnView for unbind
        // to clear.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
        target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        target.noItem = Utils.findRequiredViewAsType(source, R.id.noItem, "field 'noItem'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recently_viewed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFRecentlyVisitedFragment target = this.target;
        // target is cleared before the fields, which marks this binding as used; a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleToolbar = null;
        target.mToolBar = null;
        target.mProgressLyt = null;
        target.mBackBtn = null;
        target.noItem = null;
        target.mRecyclerView = null;

        // Removing the listener stops a late tap from calling backPressed on a fragment whose
        // views are gone.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
