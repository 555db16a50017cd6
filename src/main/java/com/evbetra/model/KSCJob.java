/*
 * Gson model for one job in a map cluster: its id from "_id", a title in English and Arabic, a
 * status string and the publish date as unparsed text.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job of a map cluster.
 */
public class KSCJob extends KSCBaseModel {

    /**
     * The server's key is "_id"; the annotation maps it to this field.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private KSCLMultiLangValue title;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("publishDate")
    @Expose
    private String publishDate;

    public String getId() {
        return id;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Read it through getLocalizedString or getLocalizedStringEn to get the text for the selected
     * language.
     */
    public KSCLMultiLangValue getTitle() {
        return title;
    }
}
