/*
 * Connects the fragment's annotated fields and click handlers to views in an inflated layout. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it, and for the four clickable views installs a DebouncingOnClickListener that calls the
 * matching fragment method. It keeps those four views so unbind can detach their listeners; unbind
 * also nulls every bound field and may run only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFVideoCVFragment_ViewBinding implements Unbinder {
  private KSFVideoCVFragment target;

  private View flashView;

  private View startView;

  private View cameraView;

  private View backView;

  @UiThread
  public KSFVideoCVFragment_ViewBinding(KSFVideoCVFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout lacking any of these views stops binding.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FrameLayout.class);
    // Views with handlers are looked up and cast in two steps so the same view both fills the
    // field and receives a listener.
    view = Utils.findRequiredView(source, R.id.flash_img_vw, "field 'flashImgVw' and method 'onFlashImgClicked'");
    target.flashImgVw = Utils.castView(view, R.id.flash_img_vw, "field 'flashImgVw'", ImageView.class);
    flashView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // rapid burst of taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlashImgClicked();
      }
    });
    target.timeTxtVw = Utils.findRequiredViewAsType(source, R.id.time_txt_vw, "field 'timeTxtVw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onStartBtnClicked'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartBtnClicked();
      }
    });
    target.timeLeftTxtVw = Utils.findRequiredViewAsType(source, R.id.time_left_txt_vw, "field 'timeLeftTxtVw'", RoboTextView.class);
    view = Utils.findRequiredView(source, R.id.camera_img_vw, "field 'camImgVw' and method 'onCameraClicked'");
    target.camImgVw = Utils.castView(view, R.id.camera_img_vw, "field 'camImgVw'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCameraClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleText'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFVideoCVFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.flashImgVw = null;
    target.timeTxtVw = null;
    target.startBtn = null;
    target.timeLeftTxtVw = null;
    target.camImgVw = null;
    target.titleText = null;
    target.progressLayout = null;
    target.mBackBtn = null;

    // Listeners are removed as well as fields, since each anonymous listener holds a reference
    // back to the fragment.
    flashView.setOnClickListener(null);
    flashView = null;
    startView.setOnClickListener(null);
    startView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
