/*
 * Assigns and clears the five view fields of a KSCMyAppsViewHolder. The constructor finds each id
 * inside the row view and casts it to the field's type. unbind nulls the same fields once and then
 * marks the binding as released.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

public class KSCMyAppsViewHolder_ViewBinding implements Unbinder {
  private KSCMyAppsViewHolder target;

  @UiThread
  public KSCMyAppsViewHolder_ViewBinding(KSCMyAppsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the field
    // name in the message.
    target.mLayOut = Utils.findRequiredViewAsType(source, R.id.bottom_desc_view, "field 'mLayOut'", ConstraintLayout.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.mJobInfo = Utils.findRequiredViewAsType(source, R.id.job_info, "field 'mJobInfo'", TextView.class);
    target.mJobStatus = Utils.findRequiredViewAsType(source, R.id.job_status, "field 'mJobStatus'", TextView.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'mCompanyLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCMyAppsViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayOut = null;
    target.mJobTitle = null;
    target.mJobInfo = null;
    target.mJobStatus = null;
    target.mCompanyLogo = null;
  }
}
