package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The home page layout: one section per row under "data".
 */
public class LayoutResponse extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<LayoutSection> data;

    public ArrayList<LayoutSection> getData() {
        return data;
    }
}
