/*
 * Carries a list of reason strings and a free-text comment under the reason and comment keys.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.util.ArrayList;

/**
 * Only setters exist, so the values are read back only by reflection, such as Gson writing the
 * object to JSON.
 */
public class SeekerJobdismiss extends KSCBaseModel {
    @SerializedName("reason")
    @Expose
    private ArrayList<String> reason;

    @SerializedName("comment")
    @Expose
    private String comment;


    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReason(ArrayList<String> reason) {
        this.reason = reason;
    }
}
