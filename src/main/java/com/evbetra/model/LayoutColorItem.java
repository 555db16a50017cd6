package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a home page section: its name and a colour code such as "#FF0000".
 */
public class LayoutColorItem extends KSCBaseModel {

    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("color_code")
    @Expose
    private String color_code;

    public String getColor_code() {
        return color_code;
    }

    public String getmName() {
        return mName;
    }
}
