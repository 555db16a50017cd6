/*
 * Maps the JSON envelope of an accept or decline call onto data, meta and pagination. Unlike
 * KSCApplyJobResponse, its data key is read as a KSCJobDetailDataAcceptReject, whose job field
 * carries the nested job record.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

public class KSCApplyJobResponseAcceptDecline extends KSCBaseModel {

    /**
     * Each of the three fields stays null when its key is missing from the JSON, so callers check
     * for null before use.
     */
    @SerializedName("data")
    @Expose
    private KSCJobDetailDataAcceptReject data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    public KSCJobDetailDataAcceptReject getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setData(KSCJobDetailDataAcceptReject data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }
}
