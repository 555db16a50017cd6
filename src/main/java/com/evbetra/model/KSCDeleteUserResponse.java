/*
 * Reads only the "meta" object of a delete user reply, into a public field.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCDeleteUserResponse implements Serializable {

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

}
