package com.evbetra;

public class AppConstants {
    /**
     * Shared default id. It is zero, not null, because the field is a primitive int.
     */
    public static final int DEFAULT_ID = 0;
}
