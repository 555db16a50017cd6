/*
 * Dialog callback for KSAMainActivity whose positive button opens the system settings screen; its
 * negative button does nothing.
 */
package com.evbetra.view.activity;

import android.content.Intent;
import android.provider.Settings;

import com.evbetra.utils.DialogHelper;

class SettingsDialogListener implements DialogHelper.PositiveNegativeCallback {
    final KSAMainActivity activity;

    SettingsDialogListener(KSAMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        // Started for a result with request code 601, so KSAMainActivity receives that code when
        // the user returns.
        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 601);
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
