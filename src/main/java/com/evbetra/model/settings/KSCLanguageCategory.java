/*
 * Gson model for a language option: display text, an id and a code from JSON, plus an in-memory
 * checked flag.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;

public class KSCLanguageCategory  extends KSCBaseModel implements Serializable {

    /**
     * Marked transient, so neither default Gson nor Java serialization keeps it, and it reads
     * false after parsing until setLangCategoryCheckStatus runs.
     */
    private transient boolean checkedStatus;
    /**
     * The JSON "text" value lands in name and is served by getName.
     */
    @SerializedName("text")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;

    public String getId() {
        return id;
    }

    public boolean getLangCategoryCheckedStatus() {
        return checkedStatus;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the "code" value despite the name getType; setType writes the same field.
     */
    public String getType() {
        return code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLangCategoryCheckStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String code) {
        this.code = code;
    }
}
