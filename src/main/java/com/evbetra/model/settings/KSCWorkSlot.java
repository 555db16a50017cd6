/*
 * Pairs a string id with multilingual display text; KSCSettings uses it for gender, marital
 * status, residential status, education, driving license and work slot options.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.io.Serializable;

public class KSCWorkSlot extends KSCBaseModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("text")
    @Expose
    private KSCLMultiLangValue text;

    public String getId() {
        return id;
    }

    public KSCLMultiLangValue getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(KSCLMultiLangValue text) {
        this.text = text;
    }
}
