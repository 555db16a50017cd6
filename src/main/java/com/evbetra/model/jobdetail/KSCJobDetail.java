/*
 * Maps a job-detail response. Gson reads the data key into KSCJobDetailData, which carries the job
 * fields and media lists, and reads meta and pagination into their own types.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

public class KSCJobDetail extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private KSCJobDetailData data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    /**
     * transient keeps this flag out of Gson mapping and Java serialization, so it exists only in
     * memory and is false after parsing.
     */
    transient private boolean transientFlag;


    public KSCJobDetailData getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setData(KSCJobDetailData data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }
}
