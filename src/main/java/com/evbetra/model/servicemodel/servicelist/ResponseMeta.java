/*
 * Gson model for a response's meta block: a numeric status code and a timestamp.
 */
package com.evbetra.model.servicemodel.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMeta {

    /**
     * A boxed Integer, so a missing "code" key leaves null rather than 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stored as the raw JSON string; nothing here parses or validates its format.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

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
