/*
 * Groups per-platform version entries that Gson reads from the iOS and android keys of a
 * versionSettings object.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;

public class KSCVersionSettings extends KSCBaseModel implements Serializable {

    /**
     * Gson matches the key exactly, so the JSON must spell it iOS; any other casing leaves this
     * field null.
     */
    @SerializedName("iOS")
    @Expose
    private KSCIOS iOS;

    @SerializedName("android")
    @Expose
    private KSCAndroid android;

    public KSCAndroid getAndroid() {
        return android;
    }

    public KSCIOS getIOS() {
        return iOS;
    }

    public void setAndroid(KSCAndroid android) {
        this.android = android;
    }

    public void setIOS(KSCIOS iOS) {
        this.iOS = iOS;
    }
}
