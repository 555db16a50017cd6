package com.evbetra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission check. A permission already held runs the callback at once; otherwise the
 * system dialog is asked for from the context's activity, and the answer arrives in that
 * activity's onRequestPermissionsResult under the given request code (KSAMainActivity hands it on
 * to the fragment on screen).
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    /**
     * @param rationale not shown; every caller passes null
     */
    public static void requestPermission(Context context, String permission, int requestCode,
                                         String rationale, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
