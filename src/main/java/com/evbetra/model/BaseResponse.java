package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to dismissing a recommended job; only its meta block is read.
 */
public class BaseResponse implements Serializable {

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
