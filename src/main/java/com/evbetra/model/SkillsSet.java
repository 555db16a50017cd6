/*
 * Serialized request body holding only "otherSkills"; setOtherSkills keeps the caller's list
 * itself, so later changes to that list alter what is sent.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body with the user's key skills.
 */
public class SkillsSet extends KSCBaseModel {

    @SerializedName("otherSkills")
    @Expose
    private ArrayList<String> otherSkills;

    public void setOtherSkills(ArrayList<String> otherSkills) {
        this.otherSkills = otherSkills;
    }
}
