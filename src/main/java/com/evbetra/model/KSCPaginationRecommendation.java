/*
 * Paging block with limit, skip and totalCount all as boxed Integers. It is filled only by Gson,
 * since it has no setters, and each getter returns null when its key is absent.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSCPaginationRecommendation extends KSCBaseModel
{
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("skip")
    @Expose
    private Integer skip;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public Integer getLimit() {
        return limit;
    }


    public Integer getSkip() {
        return skip;
    }


    public Integer getTotalCount() {
        return totalCount;
    }

}
