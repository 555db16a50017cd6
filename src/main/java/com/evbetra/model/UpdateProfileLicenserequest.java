/*
 * Request body with one boolean under drivingLicense, although the profile reply stores
 * drivingLicense as a String. When the flag is never set, false is sent.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileLicenserequest extends KSCBaseModel {
    @Expose
    @SerializedName("drivingLicense")
    private boolean drivingLicense;

    public boolean getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(boolean drivingLicense) {
        this.drivingLicense = drivingLicense;
    }
}
