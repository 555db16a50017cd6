/*
 * Top-level Gson model for a list response. It bundles the entry list, the meta block and the
 * pagination block, and callers deserialize into it and then read each part through its getters.
 */
package com.evbetra.model.servicemodel.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceListResponse {
    /**
     * Starts null and stays null when the JSON has no "data" key, so callers must null-check
     * before iterating instead of expecting an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<KSCDatumList> data = null;
    @SerializedName("meta")
    @Expose
    private ResponseMeta meta;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<KSCDatumList> getData() {
        return data;
    }

    public ResponseMeta getMeta() {
        return meta;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setData(List<KSCDatumList> data) {
        this.data = data;
    }

    public void setMeta(ResponseMeta meta) {
        this.meta = meta;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
