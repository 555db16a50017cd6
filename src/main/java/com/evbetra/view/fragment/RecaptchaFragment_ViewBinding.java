/*
 * Binds RecaptchaFragment's check box field to the view with that id and clears it again on
 * unbind; a missing or mistyped view stops binding with the quoted field name, and a second unbind
 * throws.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class RecaptchaFragment_ViewBinding implements Unbinder {
  private RecaptchaFragment target;

  @UiThread
  public RecaptchaFragment_ViewBinding(RecaptchaFragment target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.recaptcha_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecaptchaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
