package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

/**
 * The application made by applying for a job: its own id, the job id, status and creation time.
 */
public class KSCApplyJob extends KSCBaseModel {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("job")
    @Expose
    private String job;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getStatus() {
        return status;
    }
}
