/*
 * Fills and clears the three view fields of a KSCCountryListViewHolder. The constructor finds each
 * id inside the source view and assigns the view to the holder. unbind then nulls the same fields,
 * and the target field records whether the bindings are still live.
 */
package com.evbetra.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboCheckedTextview;

public class KSCCountryListViewHolder_ViewBinding implements Unbinder {
  private KSCCountryListViewHolder target;

  @UiThread
  public KSCCountryListViewHolder_ViewBinding(KSCCountryListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.textView_countryName, "field 'mCountryName'", RoboCheckedTextview.class);
    target.mCountryItemLayout = Utils.findRequiredViewAsType(source, R.id.country_item_layout, "field 'mCountryItemLayout'", RelativeLayout.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'mFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCCountryListViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryName = null;
    target.mCountryItemLayout = null;
    target.mFlag = null;
  }
}
