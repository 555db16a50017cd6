/*
 * Binds the change-location fragment to its layout. The constructor fills the fragment's view
 * fields and wires the search text and back button to searchClicked and backPressed through
 * debouncing listeners. unbind clears those fields and listeners, and it throws if the binding was
 * already cleared.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFChangeLocationFragment_ViewBinding implements Unbinder {
    private KSFChangeLocationFragment target;
    /**
     * These two references exist so unbind can remove the click listeners set below.
     */
    private View viewBackBtn;
    private View viewSearchText;

    @UiThread
    public KSFChangeLocationFragment_ViewBinding(final KSFChangeLocationFragment target, View source) {
        this.target = target;
        // A missing id or a wrong view type makes each lookup throw with the quoted field name.
        // The fragment therefore never holds these fields as null while it is bound.
        target.currentLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'currentLocation'", RoboTextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", RelativeLayout.class);
        target.mJobList = Utils.findRequiredViewAsType(source, R.id.country_recycler_view, "field 'mJobList'", RecyclerView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
        // The search text is both a field and a click target. One lookup serves both, and castView
        // then checks the type for the field.
        View view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'searchClicked'");
        target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", RoboTextView.class);
        this.viewSearchText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchClicked();
            }
        });
        target.currentLocLayout = Utils.findRequiredViewAsType(source, R.id.current_loc_layout, "field 'currentLocLayout'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
        target.mBackBtn = Utils.castView(view2, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
        this.viewBackBtn = view2;
        // Debouncing suppresses quick repeat taps, so backPressed is not fired for every tap in a
        // burst.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFChangeLocationFragment target = this.target;
        // Only the first call takes this branch. It nulls target first, so a repeat call falls
        // through to the exception below.
        if (target != null) {
            this.target = null;
            target.currentLocation = null;
            target.searchView = null;
            target.mProgressLyt = null;
            target.mJobList = null;
            target.titleToolbar = null;
            target.searchText = null;
            target.currentLocLayout = null;
            target.mBackBtn = null;
            // Detaching the listeners releases the fragment reference they captured, which the
            // views would otherwise keep holding.
            this.viewSearchText.setOnClickListener(null);
            this.viewSearchText = null;
            this.viewBackBtn.setOnClickListener(null);
            this.viewBackBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
