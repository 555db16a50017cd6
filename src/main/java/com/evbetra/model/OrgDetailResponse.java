package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to adding, updating or deleting a work history entry: the entry under "data" plus meta.
 */
public class OrgDetailResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public KSCOrgDetailData data;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
