/*
 * Links a KSCSpinnerAdapter to the text view of the row it was just given, and clears that field
 * on unbind. The adapter rebinds it for each new row, and a second unbind on one binding throws.
 */
package com.evbetra.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCSpinnerAdapter_ViewBinding implements Unbinder {
  private KSCSpinnerAdapter target;

  @UiThread
  public KSCSpinnerAdapter_ViewBinding(KSCSpinnerAdapter target, View source) {
    this.target = target;

    // Throws if the row lacks the id or the view there is not a RoboTextView.
    target.mSpinnerItem = Utils.findRequiredViewAsType(source, R.id.spinner_item, "field 'mSpinnerItem'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCSpinnerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeat unbind fails at the check above.
    this.target = null;

    target.mSpinnerItem = null;
  }
}
