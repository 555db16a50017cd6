package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One home page section. layoutType picks how it is drawn ("small_carousel", "big_carousel",
 * "text_decoration", "text_layout" or "button_decoration"); data holds its items and inline_text
 * the text of a text layout.
 */
public class LayoutSection extends KSCBaseModel {

    @SerializedName("layoutType")
    @Expose
    private String layoutType;
    @SerializedName("inline_text")
    @Expose
    private String inline_text;
    @SerializedName("data")
    @Expose
    private ArrayList<LayoutColorItem> data;

    public ArrayList<LayoutColorItem> getData() {
        return data;
    }

    public String getInline_text() {
        return inline_text;
    }

    public String getLayoutType() {
        return layoutType;
    }
}
