/*
 * Carries the "meta" block of a subscription response: a numeric code and a timestamp kept as a
 * raw, unparsed string. The accessors only get and set.
 */
package com.evbetra.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseStatus {

    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
