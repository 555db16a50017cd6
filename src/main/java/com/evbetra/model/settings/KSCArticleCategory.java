/*
 * Gson model for an article category, with an id from the "_id" key, a multilingual name and a
 * type string.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.io.Serializable;

public class KSCArticleCategory extends KSCBaseModel implements Serializable {

    /**
     * Mapped from "_id", not "id", so the getter name differs from the JSON key.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private KSCLMultiLangValue name;
    /**
     * Free-form type string; nothing here restricts its values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public KSCLMultiLangValue getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(KSCLMultiLangValue name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
