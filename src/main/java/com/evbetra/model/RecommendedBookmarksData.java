/*
 * One bookmark record attached to a recommended job, read from the keys isDeleted and jobid.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedBookmarksData extends KSCBaseModel {
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    @Expose
    @SerializedName("jobid")
    private String jobid;

    public RecommendedBookmarksData() {

    }

    /**
     * Boxed, so null when isDeleted is missing; setDeleted can replace the received value.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getJobid() {
        return jobid;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

}
