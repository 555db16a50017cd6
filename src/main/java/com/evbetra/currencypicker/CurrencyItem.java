package com.evbetra.currencypicker;

/**
 * One row of the currency picker: the currency code and the name shown beside it.
 */
public class CurrencyItem {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
