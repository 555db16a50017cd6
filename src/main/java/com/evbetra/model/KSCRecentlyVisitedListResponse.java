/*
 * Models a list response of recently visited jobs: a data array, a meta block and a pagination
 * block whose type is taken from KSCBookMarkListResponse. Each data entry wraps a nested job
 * object, which in turn nests a small organization object; places and titles reuse
 * KSCBookMarkListResponse.KSCPlace. Several getters on the nested types turn a null string into an
 * empty string, so callers get "" for currency, salary text and logo URLs. Ids, names and nested
 * objects are still returned as they are.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KSCRecentlyVisitedListResponse implements Serializable {
    @SerializedName("data")
    @Expose
    public ArrayList<KSCRecentlyVisitedDataList> data;

    @SerializedName("meta")
    @Expose
    public KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    public KSCBookMarkListResponse.KSCBookMarkPagination pagination;

    public static class KSCRecentlyVisitedDataList implements Serializable {
        @SerializedName("_id")
        @Expose
        private String _id;
        @SerializedName("isDeleted")
        @Expose
        private Boolean isDeleted;
        /**
         * The lowercase jobid key holds a whole job object here, whereas the same key in
         * KSCRecentlyVisitedResponse holds a string id.
         */
        @SerializedName("jobid")
        @Expose
        private KSCRecentlyViewedJobId jobId;
        @SerializedName("user")
        @Expose
        private String user;

        /**
         * Returns the boxed value, which is null when isDeleted is absent.
         */
        public Boolean getDeleted() {
            return this.isDeleted;
        }

        public String getId() {
            return this._id;
        }

        public KSCRecentlyViewedJobId getJobId() {
            return this.jobId;
        }

        public String getUser() {
            return this.user;
        }
    }

    public class KSCRecentlyViewedJobId implements Serializable {
        @SerializedName("city")
        @Expose
        private KSCBookMarkListResponse.KSCPlace city;
        @SerializedName("country")
        @Expose
        private KSCBookMarkListResponse.KSCPlace country;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * _id fills id and the jobId key fills jobId, so getId and getJobId return different
         * fields.
         */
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
        /**
         * title reuses the place type, the same one used for city and country.
         */
        @SerializedName("title")
        @Expose
        private KSCBookMarkListResponse.KSCPlace title;

        public KSCBookMarkListResponse.KSCPlace getCity() {
            return this.city;
        }

        public KSCBookMarkListResponse.KSCPlace getCountry() {
            return this.country;
        }

        /**
         * Copies the field into a local before the null test and returns "" when it is null;
         * getSalaryPaidOn, getSalaryRange and the organization's getLogoUrl follow the same rule.
         */
        public String getCurrency() {
            String currency = this.currency;
            return currency == null ? "" : currency;
        }

        public String getId() {
            return this.id;
        }

        public String getJobId() {
            return this.jobId;
        }

        public KSCRecentlyViewedOrganization getOrganization() {
            return this.organization;
        }

        public String getSalaryPaidOn() {
            String salaryPaidOn = this.salaryPaidOn;
            return salaryPaidOn == null ? "" : salaryPaidOn;
        }

        public String getSalaryRange() {
            String salaryRange = this.salaryRange;
            return salaryRange == null ? "" : salaryRange;
        }

        public KSCBookMarkListResponse.KSCPlace getTitle() {
            return this.title;
        }
    }

    public class KSCRecentlyViewedOrganization implements Serializable {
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
            return this.id;
        }

        public String getLogoUrl() {
            String logoUrl = this.logoUrl;
            return logoUrl == null ? "" : logoUrl;
        }

        public String getName() {
            return this.name;
        }
    }
}
