/*
 * Wraps a response holding a list of countries under "data", with "meta" and "pagination" objects,
 * in the same shape as the cluster list wrapper minus the applied jobs. Gson fills the fields by
 * key; the accessors just store and return them.
 */
package com.evbetra.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

import java.util.List;

public class KSCCountryModel extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private List<KSCCountry> data = null;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    public List<KSCCountry> getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setData(List<KSCCountry> data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }
}
