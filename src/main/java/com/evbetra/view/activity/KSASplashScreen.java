/*
 * Entry activity that enables Crashlytics collection and injects its fields. When Google Play
 * services are available, it forwards to KSCSplashVideoActivity after a short delay. The jobid and
 * pushType extras of the launching intent are copied only when present and non-empty. If Play
 * services are unavailable, no navigation happens and this activity stays on screen.
 */
package com.evbetra.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evbetra.KSCApplication;
import com.evbetra.utils.AppUtils;

public class KSASplashScreen extends KSABaseActivity {

    private Intent nextIntent;


    @Override
    protected void onCreate(@NonNull final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        ((KSCApplication) getApplicationContext()).getRSAppComponent().inject(this);

        checkPlayServicesAndProceed();

        Log.i("TestSlow", "KSASplashScreen");
    }

    private void checkPlayServicesAndProceed() {
        if (AppUtils.googlePlayServiceAvailable(this)) {
            Intent localIntent = getIntent();
            // An exception while building the intent is printed, and the delayed launch is then
            // skipped.
            try {
                nextIntent = new Intent(getBaseContext(), KSCSplashVideoActivity.class);
                if (localIntent.hasExtra("jobid")) {
                    String jobId = localIntent.getStringExtra("jobid");
                    if (!TextUtils.isEmpty(jobId)) {
                        nextIntent.putExtra("jobid", jobId);

                    }
                    Log.d("Push", "jobId" + jobId + "class:SplashScreen");
                }

                if (localIntent.hasExtra("pushType")) {
                    String pushType = localIntent.getStringExtra("pushType");
                    if (!TextUtils.isEmpty(pushType)) {
                        nextIntent.putExtra("pushType", pushType);

                    }
                    Log.d("Push", "pushtype" + pushType + "class:SplaScreen");
                }

                launchNextActivityDelayed();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void launchNextActivityDelayed() {
        // The Handler uses this thread's looper. After 500 ms the next activity starts with a
        // fade, and this one finishes so it is removed from the task.
        new Handler().postDelayed(() -> {
            startActivity(nextIntent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }, 500);
    }
}
