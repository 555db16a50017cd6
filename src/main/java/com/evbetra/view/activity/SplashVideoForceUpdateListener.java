package com.evbetra.view.activity;

import android.content.Intent;
import android.net.Uri;

import com.evbetra.utils.DialogHelper;

/**
 * Buttons of the forced-update dialog. settingsLoaded stays false, so the splash never moves on:
 * update opens the store page and closes the app, not now only closes it.
 */
class SplashVideoForceUpdateListener implements DialogHelper.PositiveNegativeCallback {
    final KSCSplashVideoActivity activity;

    SplashVideoForceUpdateListener(KSCSplashVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.finish();
    }

    @Override
    public void onNegativeButtonClick() {
        activity.finish();
    }

}
