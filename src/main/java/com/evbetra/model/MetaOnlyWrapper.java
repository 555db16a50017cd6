package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply that carries only its meta block.
 */
public class MetaOnlyWrapper implements Serializable {

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
