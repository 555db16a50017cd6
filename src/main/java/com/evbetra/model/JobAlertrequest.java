/*
 * Builds the body of a job alert request. Callers fill the title, category names, a location as a
 * list of doubles, the user id, the frequency and the experience through setters. The object is
 * then serialized under the listed JSON keys, and it has no getters.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobAlertrequest extends KSCBaseModel {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("category")
    @Expose
    private ArrayList<String> category;

    @SerializedName("location")
    @Expose
    private ArrayList<Double> location;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("frequency")
    @Expose
    private String frequency;

    /**
     * A primitive int, so experience is 0, not null, when setExperience is never called.
     */
    @SerializedName("experience")
    @Expose
    private int experience;


    public void setCategory(ArrayList<String> category) {
        this.category = category;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setLocation(ArrayList<Double> location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
