/*
 * Maps a bookmark list reply: a data list of bookmark entries, a meta object and this file's own
 * pagination type. Each UserBookMarkListData entry holds a deleted flag, a user string, its "_id"
 * and a nested KSCBookMarkJobId under "jobid". That job object holds KSCPlace values for title,
 * city and country, a KSCBookMarkOrganization, salary strings and two id strings. The nested types
 * are inner, not static, classes, so each instance belongs to an enclosing
 * KSCBookMarkListResponse. The top-level fields are public as well as having getters.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KSCBookMarkListResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public ArrayList<UserBookMarkListData> data = null;
    @SerializedName("meta")
    @Expose
    public KSCMeta meta;
    @SerializedName("pagination")
    @Expose
    public KSCBookMarkPagination pagination;

    public ArrayList<UserBookMarkListData> getData() {
        return data;
    }

    public KSCMeta getMeta() {
        return meta;
    }

    public KSCBookMarkPagination getPagination() {
        return pagination;
    }

    /**
     * Job summary attached to a bookmark. "_id" and "jobId" are separate strings, exposed as getId
     * and getJobId.
     */
    public class KSCBookMarkJobId implements Serializable {

        @SerializedName("title")
        @Expose
        private KSCPlace title;

        @SerializedName("organization")
        @Expose
        private KSCBookMarkOrganization organization;

        @SerializedName("city")
        @Expose
        private KSCPlace city;

        @SerializedName("country")
        @Expose
        private KSCPlace country;

        /**
         * Salary range, currency and pay period are kept as raw strings, with no parsing.
         */
        @SerializedName("salaryRange")
        @Expose
        private String salaryRange;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("salaryPaidOn")
        @Expose
        private String salaryPaidOn;
        @SerializedName("jobId")
        @Expose
        private String jobId;
        @SerializedName("_id")
        @Expose
        private String id;

        public KSCPlace getCity() {
            return city;
        }

        public KSCPlace getCountry() {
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

        public KSCBookMarkOrganization getOrganization() {
            return organization;
        }

        public String getSalaryPaidOn() {
            return salaryPaidOn;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public KSCPlace getTitle() {
            return title;
        }
    }

    /**
     * Paging for this reply: limit and skip arrive as strings, so any arithmetic on them needs
     * parsing first. totalCount is a boxed Integer and may be null.
     */
    public class KSCBookMarkPagination implements Serializable {
        @SerializedName("limit")
        @Expose
        private String limit;
        @SerializedName("skip")
        @Expose
        private String skip;
        @SerializedName("totalCount")
        @Expose
        private Integer totalCount;

        public String getLimit() {
            return limit;
        }

        public String getSkip() {
            return skip;
        }

        public Integer getTotalCount() {
            return totalCount;
        }
    }

    public class KSCBookMarkOrganization implements Serializable {
        @SerializedName("logoUrl")
        @Expose
        private String logoUrl;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("_id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One text value in two forms, read from the JSON keys "ar" and "en"; either may be null if
     * its key is missing.
     */
    public class KSCPlace implements Serializable {

        @SerializedName("ar")
        @Expose
        private String ar;
        @SerializedName("en")
        @Expose
        private String en;
        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }
    }

    public class UserBookMarkListData implements Serializable {

        @SerializedName("isDeleted")
        @Expose
        private Boolean isDeleted;
        /**
         * The lower-case key "jobid" holds a full job object here, unlike KSCBookMarkResponse,
         * where the same key is a plain string.
         */
        @SerializedName("jobid")
        @Expose
        private KSCBookMarkJobId jobid;
        @SerializedName("user")
        @Expose
        private String user;
        @SerializedName("_id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

        /**
         * Returns the boxed flag, so null when "isDeleted" is absent.
         */
        public Boolean getDeleted() {
            return isDeleted;
        }

        public KSCBookMarkJobId getJobid() {
            return jobid;
        }

        public String getUser() {
            return user;
        }
    }
}
