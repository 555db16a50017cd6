/*
 * Gson reply whose "data" array becomes a list of KSCMyApplicationData, each holding a job and its
 * application status.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's job applications under "data".
 */
public class KSCMyApplicationResponse extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<KSCMyApplicationData> data;

    public ArrayList<KSCMyApplicationData> getData() {
        // Null when the reply has no "data" key.
        return data;
    }
}
