// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served
// here. No analytics server is contacted: each event and screen the app reports is written to the
// log under the tag "FirebaseAnalytics".
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    /**
     * The app passes null as the last argument; one screen passes a null Bundle.
     */
    public void setCurrentScreen(Activity activity, String screenName, Bundle params) {
        Log.i(TAG, "screen " + screenName + " in " + (activity == null ? null : activity.getClass().getName()));
    }
}
