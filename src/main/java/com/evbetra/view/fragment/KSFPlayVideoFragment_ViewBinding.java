/*
 * Connects KSFPlayVideoFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and assigns it. It also routes clicks on the add, retake and
 * back views to the fragment's handlers. unbind reverses all of this, leaving the fragment with
 * null view fields and no listeners after onDestroyView.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFPlayVideoFragment_ViewBinding implements Unbinder {
    private KSFPlayVideoFragment target;

    private View addBtnView;

    private View retakeBtnView;

    private View backBtnView;

    @UiThread
    public KSFPlayVideoFragment_ViewBinding(KSFPlayVideoFragment target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the field when the id is missing
        // or of the wrong type, so a layout mismatch fails at bind time.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.capture_video_view, "field 'videoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_video_btn, "field 'addBtn' and method 'onAddClicked'");
        target.addBtn = Utils.castView(view, R.id.add_video_btn, "field 'addBtn'", Button.class);
        // Clickable views are kept so unbind can remove their listeners.
        addBtnView = view;
        // ButterKnife's debouncing listener drops a click that arrives before clicks are
        // re-enabled on the main thread, so a quick double tap calls onAddClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retake_video_btn, "field 'retakeBtn' and method 'onRetakeVideoClicked'");
        target.retakeBtn = Utils.castView(view, R.id.retake_video_btn, "field 'retakeBtn'", Button.class);
        retakeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetakeVideoClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
        target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressViewLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
        backBtnView = view;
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
        KSFPlayVideoFragment target = this.target;
        // target is cleared first, which marks this binding as used; a second unbind throws
        // instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's views are null, which is the case onVideoCvUploadSuccess tests
        // through addBtn.
        target.videoView = null;
        target.addBtn = null;
        target.retakeBtn = null;
        target.titleText = null;
        target.progressViewLayout = null;
        target.backBtn = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;
        retakeBtnView.setOnClickListener(null);
        retakeBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
