/*
 * Models a similar-jobs reply: a public data array of job entries, a meta block and a pagination
 * block of type KSCPaginationDataClass, each also exposed through a getter that returns the same
 * reference. Each entry holds place, title and organization objects of the KSCPlaceData and
 * KSCOrganizationData types, plus plain strings for currency and salary text, all returned
 * unchanged.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KSCSimilarJobResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public ArrayList<UserSimilarJobData> data;

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

    @SerializedName("pagination")
    @Expose
    public KSCPaginationDataClass pagination;

    /**
     * Returns the list itself, so changes a caller makes show up in this response; it is null when
     * data is absent.
     */
    public ArrayList<UserSimilarJobData> getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCPaginationDataClass getPagination() {
        return pagination;
    }

    /**
     * The job getters pass nulls through, so callers must handle an absent currency or salaryRange
     * themselves.
     */
    public class UserSimilarJobData implements Serializable
    {
        @SerializedName("city")
        @Expose
        private KSCPlaceData city;
        @SerializedName("country")
        @Expose
        private KSCPlaceData country;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("jobId")
        @Expose
        private String jobId;
        @SerializedName("organization")
        @Expose
        private KSCOrganizationData organization;
        @SerializedName("salaryPaidOn")
        @Expose
        private String salaryPaidOn;
        @SerializedName("salaryRange")
        @Expose
        private String salaryRange;
        /**
         * title shares the place data type used for city and country.
         */
        @SerializedName("title")
        @Expose
        private KSCPlaceData title;

        public KSCPlaceData getCity() {
            return city;
        }

        public KSCPlaceData getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public String getJobId() {
            return jobId;
        }

        public KSCOrganizationData getOrganization() {
            return organization;
        }

        public String getSalaryPaidOn() {
            return salaryPaidOn;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public KSCPlaceData getTitle() {
            return title;
        }
    }
}
