/*
 * Gson model pairing a currency code under "currency" with an amount under "value". The amount is
 * kept as a string, so parsing or formatting the number is left to the caller.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's current salary: a currency code and the amount as text.
 */
public class KSCCurrentSalaryModel extends KSCBaseModel {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Text such as "5000", not a number; nothing here checks that it parses.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getCurrency() {
        return currency;
    }

    public String getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
