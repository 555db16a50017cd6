/*
 * Failure callback for a Play services task tied to RecaptchaFragment. It clears the fragment's
 * checkbox so the box does not stay ticked after a failed check.
 */
package com.evbetra.view.fragment;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class RecaptchaFailureListener implements OnFailureListener {
  final RecaptchaFragment recaptchaFragment;

  RecaptchaFailureListener(RecaptchaFragment recaptchaFragment) {
    this.recaptchaFragment = recaptchaFragment;
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    CheckBox checkBox = recaptchaFragment.checkBox;
    // The checkbox can be null, and in that case the reset is skipped.
    if (checkBox != null) {
      checkBox.setChecked(false);
    }
    if (e instanceof ApiException) {
      ((ApiException) e).getStatusCode();
    }
  }
}
