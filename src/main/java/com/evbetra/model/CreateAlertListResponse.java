/*
 * Gson fills data from the reply's "data" array; the class is declared Serializable so the whole
 * reply can be put in a Bundle or Intent.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's job alerts under "data".
 */
public class CreateAlertListResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<KSCCreateAlertDataResponse> data;

    public ArrayList<KSCCreateAlertDataResponse> getData() {
        // Null, not empty, when the reply has no "data" key, because Gson leaves missing fields
        // unset.
        return data;
    }
}
