/*
 * Binds the contact-us layout's views into the fragment's fields and wires the back button to
 * backPressed through a debounced click listener. The constructor looks up each required view by
 * id in the root and checks its type. It keeps only the back button view, so unbind can detach
 * that listener. The send button and bottom layout are bound here but get their click handlers
 * from the fragment's own init. unbind nulls every field and throws if it is called a second time.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFContactUsFragment_ViewBinding implements Unbinder {
  private KSFContactUsFragment target;

  /**
   * Kept so unbind can clear the listener after target.mBackBtn is nulled.
   */
  private View backBtnView;

  @UiThread
  public KSFContactUsFragment_ViewBinding(final KSFContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBottLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_lyt, "field 'mBottLinearLayout'", LinearLayout.class);
    target.mProgressLyt = Utils.findRequiredViewAsType(source, R.id.progress_lyt, "field 'mProgressLyt'", RelativeLayout.class);
    target.mSubjectBox = Utils.findRequiredViewAsType(source, R.id.subject_box, "field 'mSubjectBox'", EditText.class);
    target.mMessageBox = Utils.findRequiredViewAsType(source, R.id.message_box, "field 'mMessageBox'", EditText.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.contact_us_send, "field 'mSendBtn'", RoboTextView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version_value, "field 'mAppVersion'", RoboTextView.class);
    target.mDeviceModel = Utils.findRequiredViewAsType(source, R.id.device_model_value, "field 'mDeviceModel'", RoboTextView.class);
    target.mDEviceOSVersion = Utils.findRequiredViewAsType(source, R.id.device_os_version, "field 'mDEviceOSVersion'", RoboTextView.class);
    // The description names both the field and the method, so a missing btn_back view produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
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
    KSFContactUsFragment target = this.target;
    // Clearing target first makes any later unbind call fail with this exception instead of
    // running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mToolBar = null;
    target.mBottLinearLayout = null;
    target.mProgressLyt = null;
    target.mSubjectBox = null;
    target.mMessageBox = null;
    target.mSendBtn = null;
    target.mAppVersion = null;
    target.mDeviceModel = null;
    target.mDEviceOSVersion = null;
    target.mBackBtn = null;

    // Only btn_back had a listener set here, so it is the only one cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
