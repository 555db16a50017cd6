/*
 * Wraps a filter-settings reply: data maps to FilterSettingData, next to meta and pagination. The
 * Java field names differ from the keys, for example kSCSettingData for data, and the accessors
 * carry a KSC prefix, as in getKSCSettingData.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field has a getter and a setter that read or replace it directly, so a caller may swap
 * data, meta or pagination after parsing.
 */
public class SettingsModelForFilter extends KSCBaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private FilterSettingData kSCSettingData;

    @SerializedName("meta")
    @Expose
    private KSCMeta kSCMeta;

    @SerializedName("pagination")
    @Expose
    private KSCPagination kSCPagination;

    public KSCMeta getKSCMeta() {
        return kSCMeta;
    }

    public KSCPagination getKSCPagination() {
        return kSCPagination;
    }

    public FilterSettingData getKSCSettingData() {
        return kSCSettingData;
    }

    public void setKSCMeta(KSCMeta kSCMeta) {
        this.kSCMeta = kSCMeta;
    }

    public void setKSCPagination(KSCPagination kSCPagination) {
        this.kSCPagination = kSCPagination;
    }

    public void setKSCSettingData(FilterSettingData kSCSettingData) {
        this.kSCSettingData = kSCSettingData;
    }
}
