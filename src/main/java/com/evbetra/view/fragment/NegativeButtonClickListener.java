/*
 * Click handler for a dialog's negative button. It runs the callback's negative action first and
 * then dismisses the dialog. The callback must be non-null, since it is called without a check.
 * The owner fragment is stored but not read here.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.evbetra.utils.DialogHelper;

class NegativeButtonClickListener implements View.OnClickListener{
    final BaseFragment owner;
    final DialogHelper.PositiveNegativeCallback callback;
    final Dialog dialog;

    NegativeButtonClickListener(BaseFragment owner,DialogHelper.PositiveNegativeCallback callback,Dialog dialog)
    {
        this.owner=owner;
        this.callback=callback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onNegativeButtonClick();
        dialog.dismiss();
    }
}
