/*
 * Wraps a paged list response. Gson fills data with KSCDatumDetails entries, meta with a
 * ResponseMeta code and timestamp, and pagination with a PaginationInfo total count. Because it
 * extends KSCBaseModel, it can be passed wherever that base type is expected.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.util.List;

public class KSCServiceDetailList extends KSCBaseModel {

    /**
     * The list starts as null, and a missing data key leaves it null, not empty, so callers must
     * check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<KSCDatumDetails> data = null;
    @SerializedName("meta")
    @Expose
    private ResponseMeta meta;
    @SerializedName("pagination")
    @Expose
    private PaginationInfo pagination;

    public List<KSCDatumDetails> getData() {
        return data;
    }

    public ResponseMeta getMeta() {
        return meta;
    }

    public PaginationInfo getPagination() {
        return pagination;
    }

    public void setData(List<KSCDatumDetails> data) {
        this.data = data;
    }

    public void setMeta(ResponseMeta meta) {
        this.meta = meta;
    }

    public void setPagination(PaginationInfo pagination) {
        this.pagination = pagination;
    }

}
