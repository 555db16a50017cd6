/*
 * Reads a single academy item reply: a data object typed as KSCGetAcademyResponse.KSCAcademyData
 * and a meta object, with getters only.
 */
package com.evbetra.model;

import com.google.gson.annotations.SerializedName;

public class KSCAcademyItem extends KSCBaseModel {

    @SerializedName("data")
    private KSCGetAcademyResponse.KSCAcademyData data;
    @SerializedName("meta")
    private KSCMeta meta;

    public KSCGetAcademyResponse.KSCAcademyData getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }
}
