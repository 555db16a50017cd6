/*
 * Page of recommended jobs holding data, meta and pagination from one reply.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendedListResponse extends KSCBaseModel {

    /**
     * Starts as null, so getData returns null rather than an empty list when the data key is
     * absent. Of the three fields, only meta has a setter.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<RecommendedJob> data = null;

    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    @SerializedName("pagination")
    @Expose
    private KSCPaginationRecommendation pagination;

    public RecommendedListResponse() {

    }

    public ArrayList<RecommendedJob> getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPaginationRecommendation getPagination() {
        return pagination;
    }

    public void setMeta(KSCMeta meta) {
        this.meta = meta;
    }
}
