/*
 * Holds the fields of a reCAPTCHA verification reply read by Gson: challenge_ts, success and
 * apk_package_name, each readable only through its getter.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecaptchaResponse extends KSCBaseModel{

    @Expose
    @SerializedName("challenge_ts")
    private String challenge_ts;

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("apk_package_name")
    private String apk_package_name;

    public RecaptchaResponse() {

    }

    public String getApk_package_name() {
        return apk_package_name;
    }

    public String getChallenge_ts() {
        return challenge_ts;
    }

    /**
     * Boxed Boolean, so it is null when success is absent, and unboxing it directly would throw
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

}
