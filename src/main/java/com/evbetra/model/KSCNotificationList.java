/*
 * Gson fills data with one KSCNotificationData per list entry, or leaves it null when the key is
 * missing; getData returns that list itself.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's notifications under "data".
 */
public class KSCNotificationList extends KSCBaseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<KSCNotificationData> data;

    public ArrayList<KSCNotificationData> getData() {
        return data;
    }
}
