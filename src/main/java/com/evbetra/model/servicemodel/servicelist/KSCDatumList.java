/*
 * Gson model for one entry of a list response, pairing a text object read from "text" with a raw
 * string from "value". The setters let code build entries by hand.
 */
package com.evbetra.model.servicemodel.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCDatumList implements Serializable {

    @SerializedName("text")
    @Expose
    private KSCTextList text;
    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public KSCTextList getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setText(KSCTextList text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
