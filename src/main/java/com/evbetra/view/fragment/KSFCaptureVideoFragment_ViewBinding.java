/*
 * Connects the video capture fragment to its inflated layout. The constructor looks up each
 * required view, stores it into the fragment's fields, and routes clicks on the flash, start,
 * camera and back views to the fragment's handlers. unbind reverses that work. It must be called
 * at most once per binding, since a second call throws.
 */
package com.evbetra.view.fragment;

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
import com.evbetra.view.widgets.AutoFitTextureView;
import com.evbetra.view.widgets.RoboTextView;

public class KSFCaptureVideoFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private KSFCaptureVideoFragment target;

    /**
     * The clickable views are kept here, apart from the fragment fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewFlashImg;

    private View viewStartBtn;

    private View viewCamera;

    private View viewBack;

    @UiThread
    public KSFCaptureVideoFragment_ViewBinding(final KSFCaptureVideoFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is absent from source
        // or the view has another type. A layout mismatch therefore surfaces at bind time rather
        // than as a later null.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'textureView'", AutoFitTextureView.class);
        View flashView = Utils.findRequiredView(source, R.id.flash_img_vw, "field 'flashImgVw' and method 'onFlashImgClicked'");
        target.flashImgVw = Utils.castView(flashView, R.id.flash_img_vw, "field 'flashImgVw'", ImageView.class);
        viewFlashImg = flashView;
        // The debouncing listener suppresses quick repeat taps, so a burst of taps does not reach
        // onFlashImgClicked once per tap.
        viewFlashImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFlashImgClicked();
            }
        });
        target.timeTxtVw = Utils.findRequiredViewAsType(source, R.id.time_txt_vw, "field 'timeTxtVw'", TextView.class);
        View startView = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onStartBtnClicked'");
        target.startBtn = Utils.castView(startView, R.id.start_btn, "field 'startBtn'", Button.class);
        viewStartBtn = startView;
        viewStartBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartBtnClicked();
            }
        });
        target.timeLeftTxtVw = Utils.findRequiredViewAsType(source, R.id.time_left_txt_vw, "field 'timeLeftTxtVw'", RoboTextView.class);
        View cameraView = Utils.findRequiredView(source, R.id.camera_img_vw, "field 'camImgVw' and method 'onCameraClicked'");
        target.camImgVw = Utils.castView(cameraView, R.id.camera_img_vw, "field 'camImgVw'", ImageView.class);
        viewCamera = cameraView;
        viewCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCameraClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);

        // The back button has no fragment field; it is looked up only so the onBackClicked
        // listener can be attached.
        viewBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFCaptureVideoFragment target = this.target;
        // target is checked here and then cleared, so any second call to unbind ends in this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textureView = null;
        target.flashImgVw = null;
        target.timeTxtVw = null;
        target.startBtn = null;
        target.timeLeftTxtVw = null;
        target.camImgVw = null;
        target.titleText = null;
        target.progressLayout = null;

        // Removing the listeners drops their captured reference to the fragment, so views that
        // outlive this binding do not keep it reachable.
        viewFlashImg.setOnClickListener(null);
        viewFlashImg = null;
        viewStartBtn.setOnClickListener(null);
        viewStartBtn = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
