package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's job applications under "data" plus meta.
 */
public class KSCMyApplicationResponse extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<KSCMyApplicationData> data;
    @SerializedName("meta")
    @Expose
    private KSCMeta meta;

    public ArrayList<KSCMyApplicationData> getData() {
        return data;
    }
}
