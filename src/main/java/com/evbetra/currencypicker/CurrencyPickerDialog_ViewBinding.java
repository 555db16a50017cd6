/*
 * ButterKnife binding for CurrencyPickerDialog. The constructor finds the title TextView and the
 * ListView by id in the inflated view and writes them into the dialog's fields; unbind sets those
 * fields back to null. ButterKnife.bind creates it in the dialog's onCreateView.
 */
package com.evbetra.currencypicker;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;

/**
 * Binds the picker's title and list; the list's clicks are set by the dialog.
 */
public class CurrencyPickerDialog_ViewBinding implements Unbinder {
  private CurrencyPickerDialog target;

  @UiThread
  public CurrencyPickerDialog_ViewBinding(CurrencyPickerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.currency_picker_title, "field 'titleView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.currency_picker_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyPickerDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listView = null;
  }
}
