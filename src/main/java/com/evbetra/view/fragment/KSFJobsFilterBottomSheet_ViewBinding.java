/*
 * Binds the filter sheet's list, done button and title view into KSFJobsFilterBottomSheet fields
 * by id, throwing with the quoted field name if any view is missing or mistyped, and nulls those
 * fields on unbind.
 */
package com.evbetra.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFJobsFilterBottomSheet_ViewBinding implements Unbinder {
  private KSFJobsFilterBottomSheet target;

  @UiThread
  public KSFJobsFilterBottomSheet_ViewBinding(KSFJobsFilterBottomSheet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_filter_bs, "field 'recyclerView'", RecyclerView.class);
    target.donetv = Utils.findRequiredViewAsType(source, R.id.done_bs, "field 'donetv'", RoboTextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_filter_bs, "field 'titleText'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFJobsFilterBottomSheet target = this.target;
    // A second unbind throws because the first one nulled target; no listeners are set in this
    // class, so clearing the three fields is all unbind has to do.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.donetv = null;
    target.titleText = null;
  }
}
