/*
 * Wraps a country list reply: a meta object, a pagination object and a data list of Countries,
 * each bound to the JSON key of the same name.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesListResponse extends KSCBaseModel {

    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;
    /**
     * data has no setter and stays null when the reply has no "data" key, and getData then returns
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<Countries> data = null;


    public List<Countries> getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }

}
