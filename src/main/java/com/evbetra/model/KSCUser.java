/*
 * Wraps a user reply as a UserDetail under data and a KSCMeta under meta, each with a getter and
 * setter that store and return the same reference.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSCUser extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private UserDetail data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    public UserDetail getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public void setData(UserDetail data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }
}
