package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to an OTP resend; only its meta block is read.
 */
public class MetaWrapper implements Serializable {

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
