/*
 * Shared keys, fixed notification ids and the preferences file name used by the messaging service
 * and the notification helper.
 */
package com.evbetra.fcm;

public class FcmConstants {
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final int BIG_TEXT_NOTIFICATION_ID = 100;
    public static final int BIG_PICTURE_NOTIFICATION_ID = 101;
    public static final String GLOBAL_TOPIC = "global";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String PREFERENCES_NAME = "ah_firebase";
}
