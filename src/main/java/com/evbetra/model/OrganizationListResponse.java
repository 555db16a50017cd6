package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The organizations a work history entry can name, under "data".
 */
public class OrganizationListResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public ArrayList<Organization> data;

    /**
     * One organization of the list; same data as KSCOrganization.
     */
    public static class Organization extends KSCOrganization {
    }
}
