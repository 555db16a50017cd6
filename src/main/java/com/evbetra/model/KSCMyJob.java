package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The job an application was made for, with its city and organization.
 */
public class KSCMyJob extends KSCJob {

    @SerializedName("city")
    @Expose
    private KSCLMultiLangValue city;
    @SerializedName("organization")
    @Expose
    private KSCOrganizationData organization;

    public KSCLMultiLangValue getCity() {
        return city;
    }

    public KSCOrganizationData getOrganization() {
        return organization;
    }
}
