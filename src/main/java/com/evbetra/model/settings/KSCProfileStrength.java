/*
 * Gson model for one profile-strength band: min and max bounds plus multilingual text.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.io.Serializable;

public class KSCProfileStrength  extends KSCBaseModel implements Serializable {

    /**
     * Both bounds are boxed and unchecked: either can be null, and nothing here enforces min <=
     * max or says whether the ends are inclusive.
     */
    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("max")
    @Expose
    private Integer max;
    @SerializedName("text")
    @Expose
    private KSCLMultiLangValue text;

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return min;
    }

    public KSCLMultiLangValue getText() {
        return text;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public void setText(KSCLMultiLangValue text) {
        this.text = text;
    }
}
