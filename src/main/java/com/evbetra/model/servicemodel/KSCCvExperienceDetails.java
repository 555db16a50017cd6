/*
 * Holds a min value, a max value and a KSCTextDetails text, mapped from the JSON keys min, max and
 * text. Both KSCDatumDetails and KSCServiceSubscribeDetailsList use it for their cvExperience
 * field.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCCvExperienceDetails implements Serializable {

    /**
     * Min and max are boxed Integers, so a missing bound stays null instead of 0, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("max")
    @Expose
    private Integer max;
    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("text")
    @Expose
    private KSCTextDetails text;

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return min;
    }

    public KSCTextDetails getText() {
        return text;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public void setText(KSCTextDetails text) {
        this.text = text;
    }
}
