/*
 * Click listener that only dismisses the dialog it was built with. The owner fragment is kept but
 * not read here.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener{

    final BaseFragment owner;
    final Dialog dialog;

    DialogDismissClickListener(BaseFragment owner,Dialog dialog)
    {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
dialog.dismiss();
    }
}
