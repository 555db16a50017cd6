/*
 * Holds a current location: the JSON "location" list of doubles is kept in loc, and the
 * multi-language "locationName" in locName.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KSCCurLocations extends KSCBaseModel {

    @SerializedName("location")
    @Expose
    private List<Double> loc = null;


    @SerializedName("locationName")
    @Expose
    private KSCLMultiLangValue locName ;

    public List<Double> getLoc() {
        return loc;
    }

    public KSCLMultiLangValue getLocName() {
        return locName;
    }

    public void setLocName(KSCLMultiLangValue locName) {
        this.locName = locName;
    }

    /**
     * The setter for loc is named setLocValue, not setLoc.
     */
    public void setLocValue(List<Double> loc) {
        this.loc = loc;
    }


}
