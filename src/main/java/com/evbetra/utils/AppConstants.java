package com.evbetra.utils;

public class AppConstants {
    /**
     * Shared default id. It is zero, not null, because the field is a primitive int.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Last device position, written whenever a screen reads the device location and read when a
     * payment is started. Both stay 0 until a location has been read in this process.
     */
    public static double USER_LATITUDE;
    public static double USER_LONGITUDE;
}
