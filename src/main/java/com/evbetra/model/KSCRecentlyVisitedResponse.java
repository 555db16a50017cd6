/*
 * Models a single recently visited response whose data is one flat record rather than a list,
 * alongside a meta block and a pagination block taken from KSCBookMarkListResponse. It also
 * declares job and organization classes with the same fields as those in
 * KSCRecentlyVisitedListResponse. Their getters hand back the fields unchanged, so a missing
 * currency, salary or logo reads as null here, not as an empty string.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCRecentlyVisitedResponse implements Serializable {

    /**
     * Typed as a single object, so the data key must hold a JSON object rather than an array.
     */
    @SerializedName("data")
    @Expose
    public KSCRecentlyVisitedData data;

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;

    @SerializedName("pagination")
    @Expose
    public KSCBookMarkListResponse.KSCBookMarkPagination pagination;

    public static class KSCRecentlyVisitedData implements Serializable {

        /**
         * These boxed Booleans stay null when their keys are absent, instead of defaulting to
         * false.
         */
        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("isDeleted")
        @Expose
        private Boolean isDeleted;
        /**
         * Here jobid holds only a string id, not the nested job object used by the list response.
         */
        @SerializedName("jobid")
        @Expose
        private String jobId;
        @SerializedName("user")
        @Expose
        private String user;
    }

    public class KSCRecentlyViewedJobId implements Serializable{

        @SerializedName("city")
        @Expose
        private KSCBookMarkListResponse.KSCPlace city;
        @SerializedName("country")
        @Expose
        private KSCBookMarkListResponse.KSCPlace country;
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
        private KSCRecentlyViewedOrganization organization;
        @SerializedName("salaryPaidOn")
        @Expose
        private String salaryPaidOn;
        @SerializedName("salaryRange")
        @Expose
        private String salaryRange;
        @SerializedName("title")
        @Expose
        private KSCBookMarkListResponse.KSCPlace title;

        public KSCBookMarkListResponse.KSCPlace getCity() {
            return city;
        }

        public KSCBookMarkListResponse.KSCPlace getCountry() {
            return country;
        }

        /**
         * Returns the raw field, so null comes through when currency is absent; the list
         * response's getter maps that case to an empty string.
         */
        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public String getJobId() {
            return jobId;
        }

        public KSCRecentlyViewedOrganization getOrganization() {
            return organization;
        }

        public String getSalaryPaidOn() {
            return salaryPaidOn;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public KSCBookMarkListResponse.KSCPlace getTitle() {
            return title;
        }
    }

    public class KSCRecentlyViewedOrganization implements Serializable{
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("logoUrl")
        @Expose
        private String logoUrl;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        /**
         * Returns null for an absent logoUrl, whereas the list response's organization getter
         * returns an empty string.
         */
        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }
    }
}
