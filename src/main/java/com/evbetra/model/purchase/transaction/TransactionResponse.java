/*
 * Envelope for a transaction call: a single TransactionRecord under "data" rather than a list,
 * plus KSCMeta and KSCPagination like the cluster and country wrappers. Gson fills the three
 * fields by key and the accessors only store and return them.
 */
package com.evbetra.model.purchase.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

public class TransactionResponse {

    @SerializedName("data")
    @Expose
    private TransactionRecord data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    public TransactionRecord getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setData(TransactionRecord data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }
}
