/*
 * Looks up the pager title text view by id in the inflated root and assigns it to the fragment's
 * mPagerTitle; unbind nulls it again and throws if the binding was already cleared.
 */
package com.evbetra.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFPagerFragment_ViewBinding implements Unbinder {
  private KSFPagerFragment target;

  @UiThread
  public KSFPagerFragment_ViewBinding(KSFPagerFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view is not a
    // RoboTextView.
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", RoboTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTitle = null;
  }
}
