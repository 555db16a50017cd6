/*
 * Wraps a settings response as three nested objects that Gson reads from the data, pagination and
 * meta keys, each with plain get and set access.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

import java.io.Serializable;

public class KSCSettingsModel extends KSCBaseModel implements Serializable {

    /**
     * Each of the three fields stays null when its key is absent, so callers check before reaching
     * into the settings data.
     */
    @SerializedName("data")
    @Expose
    private KSCSettingData kSCSettingData;

    @SerializedName("pagination")
    @Expose
    private KSCPagination kSCPagination;

    @SerializedName("meta")
    @Expose
    private KSCMeta kSCMeta;

    public KSCMeta getKSCMeta() {
        return kSCMeta;
    }

    public KSCPagination getKSCPagination() {
        return kSCPagination;
    }

    public KSCSettingData getKSCSettingData() {
        return kSCSettingData;
    }

    public void setKSCMeta(KSCMeta kSCMeta) {
        this.kSCMeta = kSCMeta;
    }

    public void setKSCPagination(KSCPagination kSCPagination) {
        this.kSCPagination = kSCPagination;
    }

    public void setKSCSettingData(KSCSettingData kSCSettingData) {
        this.kSCSettingData = kSCSettingData;
    }
}
