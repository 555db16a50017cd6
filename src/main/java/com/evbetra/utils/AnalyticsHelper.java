/*
 * Copies each map entry into a Firebase Analytics parameter Bundle under the same key, then logs
 * the event through the instance for the application context.
 */
package com.evbetra.utils;

import android.os.Bundle;

import com.evbetra.KSCApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Forwards app events to Firebase Analytics.
 */
public class AnalyticsHelper {

    /**
     * Numbers keep their type; other values are sent as text.
     */
    public static void postEvent(String eventName, Map<String, Object> attributes) {
        Bundle params = new Bundle();
        // A null map throws NullPointerException here; an empty map logs the event with no
        // parameters.
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            Object value = attribute.getValue();
            if (value instanceof Integer || value instanceof Long) {
                params.putLong(attribute.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                params.putDouble(attribute.getKey(), ((Number) value).doubleValue());
            } else {
                params.putString(attribute.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        FirebaseAnalytics.getInstance(KSCApplication.getContext())
                .logEvent(eventName, params);
    }
}
