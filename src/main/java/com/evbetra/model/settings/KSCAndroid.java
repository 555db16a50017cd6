/*
 * Gson model for Android version settings, holding the latest and minimum version as strings.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

public class KSCAndroid extends KSCBaseModel {

    /**
     * Both versions stay raw strings; nothing here parses or compares them, so any version check
     * must parse them itself.
     */
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    @SerializedName("minimumVersion")
    @Expose
    private String minimumVersion;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }
}
