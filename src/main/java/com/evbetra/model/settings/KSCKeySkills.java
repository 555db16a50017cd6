/*
 * Gson model for a key skill, with an id from the "_id" key, a multilingual name and a type
 * string.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangKeySkillValue;

import java.io.Serializable;

public class KSCKeySkills extends KSCBaseModel implements Serializable {

    /**
     * Mapped from "_id", not "id", so the getter name differs from the JSON key.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Uses KSCLMultiLangKeySkillValue rather than the KSCLMultiLangValue that the sibling category
     * models use.
     */
    @SerializedName("name")
    @Expose
    private KSCLMultiLangKeySkillValue name;
    /**
     * Free-form type string; nothing here restricts its values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public KSCLMultiLangKeySkillValue getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(KSCLMultiLangKeySkillValue name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
