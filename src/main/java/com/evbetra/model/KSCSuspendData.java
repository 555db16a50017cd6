/*
 * Pairs a display text, taken from the text key, with an int taken from the value key; the type is
 * both a KSCBaseModel and Serializable.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCSuspendData extends KSCBaseModel implements Serializable {

    @SerializedName("text")
    @Expose
    private KSCLMultiLangValue dispText;
    /**
     * Primitive int, so an absent value key leaves it at 0.
     */
    @SerializedName("value")
    @Expose
    private int value;

    public KSCLMultiLangValue getDispText() {
        return dispText;
    }

    public void setDispText(KSCLMultiLangValue dispText) {
        this.dispText = dispText;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
