/*
 * Describes one salary band with a multilingual label, an id, and lower and upper bounds read from
 * JSON, plus a display string that is set separately.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCLMultiLangValue;

public class SalaryRange {
    @SerializedName("text")
    private KSCLMultiLangValue text;
    /**
     * Both bounds are typed as Object, so with Gson's default settings a JSON number arrives as a
     * Double and a JSON string as a String; callers must check the runtime type before using a
     * bound as a number.
     */
    @SerializedName("minSalary")
    private Object minSalary;
    @SerializedName("maxSalary")
    private Object maxSalary;
    @SerializedName("id")
    private String id;

    private String textSalaryRange;

    public String getId() {
        return id;
    }

    public Object getMaxSalary() {
        return maxSalary;
    }

    public Object getMinSalary() {
        return minSalary;
    }

    public KSCLMultiLangValue getText() {
        return text;
    }

    public String getTextSalaryRange() {
        return textSalaryRange;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxSalary(Object maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setMinSalary(Object minSalary) {
        this.minSalary = minSalary;
    }

    public void setText(KSCLMultiLangValue text) {
        this.text = text;
    }

    public void setTextSalaryRange(String textSalaryRange) {
        this.textSalaryRange = textSalaryRange;
    }
}
