/*
 * Maps a change password reply into a UserSummary under "data" and a KSCMeta under "meta", each
 * with a getter and a setter.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSCChangePasswordResponse extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private UserSummary data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    public UserSummary getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public void setData(UserSummary data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }
}
