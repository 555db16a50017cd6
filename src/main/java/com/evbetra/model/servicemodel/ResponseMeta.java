/*
 * Holds a response's numeric code as a Long and its timestamp as an unparsed string, read from the
 * keys code and timestamp. Either field stays null when its key is missing.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.SerializedName;

public class ResponseMeta {

    @SerializedName("code")
    private Long code;

    @SerializedName("timestamp")
    private String timestamp;

    public Long getCode() {
        return code;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
