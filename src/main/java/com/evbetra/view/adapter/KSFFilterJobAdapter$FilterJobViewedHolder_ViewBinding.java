/*
 * Connects the single checkbox of a filter row to a FilterJobViewedHolder and nulls it again on
 * unbind. A second unbind throws.
 */
package com.evbetra.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSFFilterJobAdapter$FilterJobViewedHolder_ViewBinding implements Unbinder {
  private KSFFilterJobAdapter.FilterJobViewedHolder target;

  @UiThread
  public KSFFilterJobAdapter$FilterJobViewedHolder_ViewBinding(KSFFilterJobAdapter.FilterJobViewedHolder target,
      View source) {
    this.target = target;

    // Throws if job_filter_check_box is absent under source or is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.job_filter_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFFilterJobAdapter.FilterJobViewedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
