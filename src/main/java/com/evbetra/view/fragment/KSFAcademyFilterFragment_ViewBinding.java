/*
 * Connects KSFAcademyFilterFragment to its inflated layout. The constructor looks up four required
 * views by id and stores them in the fragment's fields. It also wires the back and search icons to
 * onBackClicked and onSearchClicked through debouncing click listeners. unbind() reverses this by
 * nulling those fields and detaching both listeners, and it may run only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;

public class KSFAcademyFilterFragment_ViewBinding implements Unbinder {
    private KSFAcademyFilterFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View backButtonView;

    private View searchButtonView;

    @UiThread
    public KSFAcademyFilterFragment_ViewBinding(final KSFAcademyFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string goes into the message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backImgVw' and method 'onBackClicked'");
        target.backImgVw = Utils.castView(view, R.id.btn_back, "field 'backImgVw'", ImageView.class);
        backButtonView = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession, so a
        // double tap does not run onBackClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // findRequiredViewAsType also throws if the view found is not of the given class.
        target.searchEdtTxt = Utils.findRequiredViewAsType(source, R.id.search_edt_txt, "field 'searchEdtTxt'", RoboEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_type_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_img_vw, "field 'searchImgVw' and method 'onSearchClicked'");
        target.searchImgVw = Utils.castView(view, R.id.search_img_vw, "field 'searchImgVw'", ImageView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFAcademyFilterFragment target = this.target;
        // Clearing target first makes a second unbind fail with an exception instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImgVw = null;
        target.searchEdtTxt = null;
        target.recyclerView = null;
        target.searchImgVw = null;

        // Removing the listeners drops their references to the fragment, so the view tree no
        // longer holds it.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
