/*
 * Maps the alert returned after creation into public fields, with no accessors.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KSCCreateAlertDataResponse implements Serializable {

    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Location arrives here as strings and frequency (below) as an Integer, while JobAlertrequest
     * sends doubles and a string for them.
     */
    @SerializedName("location")
    @Expose
    public ArrayList<String> location;
    @SerializedName("category")
    @Expose
    public ArrayList<String> category;

    @SerializedName("isActive")
    @Expose
    public Boolean isActive;

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("experience")
    @Expose
    public Integer experience;

    @SerializedName("frequency")
    @Expose
    public Integer frequency;


}
