/*
 * Top-level envelope for a subscription call: one Subscription under "data", the status under
 * "meta", and "pagination" read into the field-less PageInfo. Unlike the other wrappers, it uses
 * ResponseStatus and PageInfo instead of KSCMeta and KSCPagination.
 */
package com.evbetra.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {

    @SerializedName("data")
    @Expose
    private Subscription data;
    @SerializedName("meta")
    @Expose
    private ResponseStatus meta;
    @SerializedName("pagination")
    @Expose
    private PageInfo pagination;

    public Subscription getData() {
        return data;
    }

    public void setData(Subscription data) {
        this.data = data;
    }

    public ResponseStatus getMeta() {
        return meta;
    }

    public void setMeta(ResponseStatus meta) {
        this.meta = meta;
    }

    public PageInfo getPagination() {
        return pagination;
    }

    public void setPagination(PageInfo pagination) {
        this.pagination = pagination;
    }

}
