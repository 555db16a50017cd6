/*
 * Fills five view fields of a KSFServiceListFragment from its layout by id and sends back-button
 * taps to onBackBtnClicked. unbind nulls those fields and removes the listener, and throws if it
 * is called a second time.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFServiceListFragment_ViewBinding implements Unbinder {
  private KSFServiceListFragment target;

  /**
   * The fragment has no field for the back button, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View backButton;

  @UiThread
  public KSFServiceListFragment_ViewBinding(final KSFServiceListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTxtVw = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxtVw'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noItem = Utils.findRequiredViewAsType(source, R.id.noItem, "field 'noItem'", RelativeLayout.class);
    target.btn_info = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btn_info'", ImageView.class);
    // Only a lookup with no cast, because the view needs a click listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtVw = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.noItem = null;
    target.btn_info = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
