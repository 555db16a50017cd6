package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to deleting a job alert: the update result under "data" plus meta.
 */
public class DeleteAlertResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public KSCDeleteAlertDataResponse data;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
