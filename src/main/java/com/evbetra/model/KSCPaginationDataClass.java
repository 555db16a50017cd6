/*
 * Read-only paging block filled by Gson; there are no setters, so values come only from
 * deserialization.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCPaginationDataClass implements Serializable
{

    /**
     * Kept as a String while totalCount is an Integer; Gson's string adapter also accepts a JSON
     * number, so 20 arrives as "20".
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("skip")
    @Expose
    private String skip;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public String getLimit() {
        return limit;
    }

    public String getSkip() {
        return skip;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

}
