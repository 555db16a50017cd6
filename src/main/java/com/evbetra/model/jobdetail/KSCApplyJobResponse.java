/*
 * Maps the JSON envelope of an apply-job call. Gson fills data, meta and pagination from the keys
 * of the same names, and callers read them back through the getters; the setters let a response be
 * built or changed by hand.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

public class KSCApplyJobResponse extends KSCBaseModel {

    /**
     * Holds the KSCApplyJob payload; it stays null when the data key is absent from the JSON.
     */
    @SerializedName("data")
    @Expose
    private KSCApplyJob data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    public KSCApplyJob getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setData(KSCApplyJob data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }
}
