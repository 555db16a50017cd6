/*
 * Connects the education edit fragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. It also attaches
 * click listeners that pass taps on the add text view and the back button to onAddClicked and
 * backPressed. unbind undoes this once: it nulls the target's view fields and detaches both
 * listeners. The two listened views are kept in their own fields so unbind can still reach them
 * after the target reference is dropped.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFEditAndAddEducationFragment_ViewBinding implements Unbinder {
    private KSFEditAndAddEducationFragment target;

    /**
     * Kept apart from target.addTxtVw so unbind can detach this view's listener after the target's
     * fields are nulled.
     */
    private View viewAddTxtVw;

    private View viewBtnBack;

    @UiThread
    public KSFEditAndAddEducationFragment_ViewBinding(final KSFEditAndAddEducationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.add_txt_vw, "field 'addTxtVw' and method 'onAddClicked'");
        target.addTxtVw = Utils.castView(view, R.id.add_txt_vw, "field 'addTxtVw'", TextView.class);
        viewAddTxtVw = view;
        // The debouncing listener ignores a click that follows too closely on the previous one, so
        // a fast double tap calls onAddClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });
        target.eduRecyclerView = Utils.findRequiredViewAsType(source, R.id.edu_recycler_view, "field 'eduRecyclerView'", RecyclerView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
        target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.header, "field 'title'", RoboTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFEditAndAddEducationFragment target = this.target;
        // A second call fails here, because the first call sets this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addTxtVw = null;
        target.eduRecyclerView = null;
        target.saveBtn = null;
        target.titleToolbar = null;
        target.progressLayout = null;
        target.mBackBtn = null;
        target.title = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment.
        viewAddTxtVw.setOnClickListener(null);
        viewAddTxtVw = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
