package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A trending article category; it names the category only by id.
 */
public class KSCArticleTrendingCategory extends KSCBaseModel {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }
}
