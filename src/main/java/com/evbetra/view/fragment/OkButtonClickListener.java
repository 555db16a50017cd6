/*
 * Click handler for an OK button. A null callback is allowed and simply skipped, and the dialog is
 * dismissed either way, only after the callback returns. The owner reference is unused here.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.evbetra.utils.DialogHelper;

class OkButtonClickListener implements View.OnClickListener {
    final BaseFragment owner;
    final DialogHelper.OkCallback callback;
    final Dialog dialog;

    OkButtonClickListener(BaseFragment owner, DialogHelper.OkCallback callback, Dialog dialog) {
        this.owner=owner;
        this.callback=callback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if(callback!=null)
            callback.onOkButtonClick();

        dialog.dismiss();
    }
}
