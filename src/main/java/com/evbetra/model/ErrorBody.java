/*
 * Reads only the "meta" object of an error reply, and gives direct get and set access to that one
 * KSCMeta.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorBody extends KSCBaseModel {

    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    public KSCMeta getMeta() {
        return meta;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

}
