/*
 * Holds one country entry read from JSON: an iso string and a KSCLMultiLangValue nationality, both
 * null until filled and reached through getters only.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Countries extends KSCBaseModel {

    @SerializedName("iso")
    @Expose
    private String iso = null;


    @SerializedName("nationality")
    @Expose
    private KSCLMultiLangValue nationality = null;

    public String getIso() {
        return iso;
    }

    public KSCLMultiLangValue getNationality() {
        return nationality;
    }

}
