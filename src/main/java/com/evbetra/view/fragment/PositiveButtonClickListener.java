/*
 * Click handler for a dialog's positive button. It calls the callback's positive action, then
 * dismisses the dialog. The callback is invoked without a null check, so it must be supplied. The
 * owner fragment is stored but not read.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.evbetra.utils.DialogHelper;

class PositiveButtonClickListener implements View.OnClickListener{
    final BaseFragment owner;
    final DialogHelper.PositiveNegativeCallback callback;
    final Dialog dialog;

    PositiveButtonClickListener(BaseFragment owner,DialogHelper.PositiveNegativeCallback callback,Dialog dialog)
    {
        this.owner=owner;
        this.callback=callback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onPositiveButtonClick();
        dialog.dismiss();
    }
}
