/*
 * Dialog callback for KSCSplashVideoActivity in which both buttons do nothing, for dialogs that
 * need no follow-up; it stores the activity but never uses it.
 */
package com.evbetra.view.activity;

import com.evbetra.utils.DialogHelper;

class SplashVideoNoOpListener implements DialogHelper.PositiveNegativeCallback {
    final KSCSplashVideoActivity activity;

    SplashVideoNoOpListener(KSCSplashVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {}

    @Override
    public void onNegativeButtonClick() {}
}
