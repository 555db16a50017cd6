/*
 * Holds the total item count of a paged response as a Long, read from the key totalCount; it stays
 * null when that key is missing.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.SerializedName;

public class PaginationInfo {

    @SerializedName("totalCount")
    private Long totalCount;

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

}
