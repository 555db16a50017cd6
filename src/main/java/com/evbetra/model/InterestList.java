/*
 * Gson writes the list as a JSON array under "interest", sending each string as given.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body with the user's hobbies and interests.
 */
public class InterestList extends KSCBaseModel {

    @SerializedName("interest")
    @Expose
    private ArrayList<String> interest;

    public ArrayList<String> getInterest() {
        return interest;
    }

    public void setInterest(ArrayList<String> interest) {
        // The caller's list is stored by reference, so later changes to it show up in the body.
        // With Gson's default settings a null list leaves the key out.
        this.interest = interest;
    }
}
