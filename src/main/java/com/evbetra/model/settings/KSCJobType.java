/*
 * Gson model for a job type: an identifier plus multilingual display text.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.io.Serializable;

public class KSCJobType  extends KSCBaseModel implements Serializable {

    /**
     * The field is named name but reads the JSON "id" key, so getName returns that identifier, not
     * display text; the display text lives in text.
     */
    @SerializedName("id")
    @Expose
    private String name;
    @SerializedName("text")
    @Expose
    private KSCLMultiLangValue text;

    public String getName() {
        return name;
    }

    public KSCLMultiLangValue getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(KSCLMultiLangValue text) {
        this.text = text;
    }
}
