/*
 * Shows one full-screen interstitial ad and then closes itself. onCreate requests an ad for the
 * unit id from resources and sets a listener. That listener shows the ad once loading succeeds and
 * finishes the activity when the ad fails to load or is closed.
 */
package com.evbetra.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evbetra.i12wrkphone.R;

public class KSAFullScreenAdActivity extends AppCompatActivity {

    private String tag = KSAFullScreenAdActivity.class.getSimpleName();
    InterstitialAd interstitialAd;

    /**
     * The isLoaded check keeps show from being called before loading has completed.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_ad);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                finish();
            }

            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }
}
