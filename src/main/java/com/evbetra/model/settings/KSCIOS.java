package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

/**
 * Package-private, so only classes in com.evbetra.model.settings can name it. The versions stay
 * strings, as in KSCAndroid.
 */
class KSCIOS extends KSCBaseModel {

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
