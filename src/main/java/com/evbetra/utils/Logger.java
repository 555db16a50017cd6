package com.evbetra.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log for debug lines and caught exceptions.
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * Exception messages may be null; Log rejects a null message, so it is logged as "null".
     */
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
