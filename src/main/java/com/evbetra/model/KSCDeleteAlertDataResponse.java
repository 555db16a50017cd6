/*
 * Reads the "ok" and "nModified" integers of a delete alert reply into public fields; both are
 * null if absent.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCDeleteAlertDataResponse implements Serializable {

    @SerializedName("ok")
    @Expose
    public Integer ok;
    @SerializedName("nModified")
    @Expose
    public Integer nModified;
}
