package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of jobs under "data" plus meta.
 */
public class KSCGetJobListModel implements Serializable {

    @SerializedName("data")
    @Expose
    public List<KSCJob> data;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
