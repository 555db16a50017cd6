/*
 * Connects KSFAcademyListFragment to its layout. The constructor resolves the list, progress
 * frame, filter button, title and back button by id into the fragment's fields. It gives the
 * filter and back buttons debouncing click listeners that call onFilterButtonClicked and
 * onBackClicked. unbind() nulls those five fields and detaches the two listeners, and it may be
 * called only once per binding.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAcademyListFragment_ViewBinding implements Unbinder {
    private KSFAcademyListFragment target;

    private View backButtonView;

    /**
     * Held so unbind can detach the listener installed on the filter button.
     */
    private View filterButtonView;

    /**
     * Must run on the UI thread, since it reads the view tree and sets click listeners.
     */
    @UiThread
    public KSFAcademyListFragment_ViewBinding(final KSFAcademyListFragment target, View source) {
        this.target = target;

        View view;
        // These lookups throw when an id is missing or its view has a different class, so renaming
        // or retyping one of these layout views fails here at bind time.
        target.academyListRecView = Utils.findRequiredViewAsType(source, R.id.academy_list_recycler_view, "field 'academyListRecView'", RecyclerView.class);
        target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressFrame'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'filterImgVw' and method 'onFilterButtonClicked'");
        target.filterImgVw = Utils.castView(view, R.id.btn_filter, "field 'filterImgVw'", ImageView.class);
        filterButtonView = view;
        // Debouncing keeps a quick double tap from opening the next screen twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterButtonClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backImgVw' and method 'onBackClicked'");
        target.backImgVw = Utils.castView(view, R.id.btn_back, "field 'backImgVw'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFAcademyListFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the fragment's view fields are null; its hideProgress checks
        // progressFrame for null before using it.
        target.academyListRecView = null;
        target.progressFrame = null;
        target.filterImgVw = null;
        target.titleText = null;
        target.backImgVw = null;

        // Detaching the listeners keeps late taps from reaching a fragment whose view fields are
        // now null.
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
