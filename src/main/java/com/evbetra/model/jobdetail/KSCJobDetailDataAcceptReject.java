/*
 * Maps one accept or decline result. Gson fills status, provider, _id and createdAt, and reads the
 * job key into a nested KSCJobDetailDataAcceptDecline. KSCApplyJobResponseAcceptDecline exposes
 * this object as its data.
 */
package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.settings.KSCProviderAcceptReject;

public class KSCJobDetailDataAcceptReject extends KSCBaseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Read as a KSCProviderAcceptReject object, while the nested job reads its provider key as a
     * string.
     */
    @SerializedName("provider")
    @Expose
    private KSCProviderAcceptReject provider;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("job")
    @Expose
    private KSCJobDetailDataAcceptDecline job;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public KSCJobDetailDataAcceptDecline getJob() {
        return job;
    }

    public KSCProviderAcceptReject getProvider() {
        return provider;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob(KSCJobDetailDataAcceptDecline job) {
        this.job = job;
    }

    public void setProvider(KSCProviderAcceptReject provider) {
        this.provider = provider;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
