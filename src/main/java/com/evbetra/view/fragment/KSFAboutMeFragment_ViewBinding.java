/*
 * Binds KSFAboutMeFragment to its inflated layout for ButterKnife. The constructor looks up each
 * required view, writes it into the fragment's package-visible fields, and attaches the text
 * watcher and click listeners that forward to the fragment's handler methods. unbind reverses this
 * by nulling the fragment fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.evbetra.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAboutMeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private KSFAboutMeFragment target;

    /**
     * These views and the watcher are kept so that unbind can detach exactly the listeners added
     * in the constructor.
     */
    private View aboutMeEditView;
    private TextWatcher aboutMeTextWatcher;
    private View updateView;
    private View backView;

    @UiThread
    public KSFAboutMeFragment_ViewBinding(final KSFAboutMeFragment target, View source) {
        this.target = target;

        View view;
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // missing view shows up at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.about_me_edt_txt, "field 'mAboutMeView' and method 'onAboutMeTextChanged'");
        target.mAboutMeView = Utils.castView(view, R.id.about_me_edt_txt, "field 'mAboutMeView'", RoboEditText.class);
        aboutMeEditView = view;
        // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback
        // the fragment declares.
        aboutMeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onAboutMeTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(aboutMeTextWatcher);
        target.mAboutMeCharCountView = Utils.findRequiredViewAsType(source, R.id.about_me_char_count, "field 'mAboutMeCharCountView'", RoboTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdateView' and method 'onUpdateClicked'");
        target.mUpdateView = Utils.castView(view, R.id.btn_update, "field 'mUpdateView'", Button.class);
        updateView = view;
        // DebouncingOnClickListener ignores a click that closely follows another, so a rapid
        // double tap on update calls onUpdateClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClicked();
            }
        });
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'mProgressLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFAboutMeFragment target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.mAboutMeView = null;
        target.mAboutMeCharCountView = null;
        target.mUpdateView = null;
        target.mProgressLayout = null;
        target.backBtn = null;

        ((TextView) aboutMeEditView).removeTextChangedListener(aboutMeTextWatcher);
        aboutMeTextWatcher = null;
        aboutMeEditView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
