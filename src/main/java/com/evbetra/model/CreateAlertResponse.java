package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to creating, editing or defaulting a job alert: the alert under "data" plus meta.
 */
public class CreateAlertResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public KSCCreateAlertDataResponse data;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
