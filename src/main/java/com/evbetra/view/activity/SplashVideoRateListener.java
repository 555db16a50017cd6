/*
 * Rating-prompt callback for KSCSplashVideoActivity: both buttons set the activity's
 * settingsLoaded flag. The positive button then opens the store listing and the negative button
 * continues toward the main screen.
 */
package com.evbetra.view.activity;

import android.content.Intent;
import android.net.Uri;

import com.evbetra.utils.DialogHelper;

class SplashVideoRateListener implements DialogHelper.PositiveNegativeCallback {
    final KSCSplashVideoActivity activity;

    SplashVideoRateListener(KSCSplashVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        activity.settingsLoaded = true;
        // Builds a market details URI from the app's own package name; on this path the activity
        // is not asked to open the main screen.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Override
    public void onNegativeButtonClick() {
        activity.settingsLoaded = true;
        activity.openMainWhenReady();
    }

}
