package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job function the user prefers: its category id and name.
 */
public class KSCFavCategory extends KSCBaseModel {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private KSCLMultiLangValue name;

    public String getCategoryId() {
        return categoryId;
    }

    public KSCLMultiLangValue getName() {
        return name;
    }
}
