/*
 * One entry of a recommended-jobs list as Gson reads it, with its bookmark records and a bookmark
 * flag that belongs to this object only. Most fields are read-only after parsing; only
 * isBookMarked and the bookmark list have setters. Title, city and country are KSCLMultiLangValue
 * objects, while company, salary and currency stay plain strings.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendedJob extends KSCBaseModel{

    /**
     * _id is a string identifier, while jobId below is a separate Long read from its own key and
     * null when absent.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("company")
    @Expose
    private String company;

    @SerializedName("city")
    @Expose
    private KSCLMultiLangValue city;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("country")
    @Expose
    private KSCLMultiLangValue country;

    @SerializedName("jobId")
    @Expose
    private Long jobId;

    @SerializedName("orgdetails")
    @Expose
    private List<RecommendedJobOrgdetails> orgdetails;

    @SerializedName("orgimage")
    @Expose
    private String orgimage;

    @SerializedName("publishDate")
    @Expose
    private String publishDate;

    /**
     * Kept as the string from the JSON, unlike the profile's numeric favSalary; no rounding
     * happens here.
     */
    @SerializedName("salary")
    @Expose
    private String salary;

    @SerializedName("salaryPaidOn")
    @Expose
    private String salaryPaidOn;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("title")
    @Expose
    private KSCLMultiLangValue title;

    /**
     * Bookmark records arrive under the key bookmarks; setRecommendedBookmarksData replaces the
     * whole list.
     */
    @Expose
    @SerializedName("bookmarks")
    private ArrayList<RecommendedBookmarksData> recommendedBookmarksData;

    /**
     * Has no annotations: an expose-only Gson neither reads nor writes it, and a default Gson maps
     * it to the key isBookMarked. As a boxed Boolean it makes getIsBookMarked return null until
     * set.
     */
    private Boolean isBookMarked;

    public void setIsBookMarked(Boolean bookMarked) {
        isBookMarked = bookMarked;
    }

    public void setRecommendedBookmarksData(ArrayList<RecommendedBookmarksData> recommendedBookmarksData) {
        this.recommendedBookmarksData = recommendedBookmarksData;
    }

    public RecommendedJob() {

    }

    public KSCLMultiLangValue getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public KSCLMultiLangValue getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsBookMarked() {
        return isBookMarked;
    }

    public Long getJobId() {
        return jobId;
    }

    public List<RecommendedJobOrgdetails> getOrgdetails() {
        return orgdetails;
    }

    public String getOrgimage() {
        return orgimage;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public ArrayList<RecommendedBookmarksData> getRecommendedBookmarksData() {
        return recommendedBookmarksData;
    }

    public String getSalary() {
        return salary;
    }

    public String getSalaryPaidOn() {
        return salaryPaidOn;
    }

    public String getStatus() {
        return status;
    }

    public KSCLMultiLangValue getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }
}
