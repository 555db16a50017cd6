/*
 * Wraps a paged response of clusters: a "data" list of KSCCluster entries, "meta" and "pagination"
 * objects, and a list of applied job strings. Gson fills the fields by key and the class only
 * stores them.
 */
package com.evbetra.model.cluster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCPagination;

import java.util.List;

public class KSCClusterList extends KSCBaseModel {

    /**
     * The JSON key is the singular "appliedJob" while the field and accessors use the plural, so a
     * payload sending "appliedJobs" leaves this null.
     */
    @SerializedName("appliedJob")
    @Expose
    private List<String> appliedJobs = null;
    @SerializedName("data")
    @Expose
    private List<KSCCluster> data = null;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    private KSCPagination pagination;

    public List<String> getAppliedJobs() {
        return appliedJobs;
    }

    /**
     * Returns the list read from the "data" key; the matching setter is named setData, so the two
     * accessors carry different names for one field.
     */
    public List<KSCCluster> getClusterList() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPagination getPagination() {
        return pagination;
    }

    public void setAppliedJobs(List<String> appliedJobs) {
        this.appliedJobs = appliedJobs;
    }

    public void setData(List<KSCCluster> data) {
        this.data = data;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }

    public void setPagination(KSCPagination pagination) {
        this.pagination = pagination;
    }

}
