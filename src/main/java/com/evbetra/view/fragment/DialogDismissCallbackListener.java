/*
 * Runs an OK callback whenever a dialog is dismissed, however the dismissal happens. A null
 * callback is allowed and makes dismissal do nothing here. The owner fragment is stored but not
 * read in this class.
 */
package com.evbetra.view.fragment;

import android.content.DialogInterface;

import com.evbetra.utils.DialogHelper;

class DialogDismissCallbackListener implements DialogInterface.OnDismissListener{

    final BaseFragment owner;
    final DialogHelper.OkCallback callback;

    DialogDismissCallbackListener(BaseFragment owner, DialogHelper.OkCallback callback){
        this.owner = owner;
        this.callback=callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(callback!=null)
            callback.onOkButtonClick();

    }
}
