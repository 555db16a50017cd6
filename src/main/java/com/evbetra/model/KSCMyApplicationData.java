package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's job applications: the job and the application status.
 */
public class KSCMyApplicationData extends KSCBaseModel {

    @SerializedName("job")
    @Expose
    private KSCMyJob job;
    @SerializedName("status")
    @Expose
    private String status;

    public KSCMyJob getJob() {
        return job;
    }

    public String getStatus() {
        return status;
    }
}
