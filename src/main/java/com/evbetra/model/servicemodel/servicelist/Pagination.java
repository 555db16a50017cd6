/*
 * Gson model holding "totalCount" from a response's pagination block. The value stays null when
 * the key is absent, so callers that unbox it must check first.
 */
package com.evbetra.model.servicemodel.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
