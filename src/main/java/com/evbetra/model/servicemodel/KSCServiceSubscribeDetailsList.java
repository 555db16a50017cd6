/*
 * Describes one service: its price, benefits, flags and record-keeping fields, as found under the
 * service key of KSCDatumDetails. It shares most fields with KSCDatumDetails but adds createdAt,
 * updatedAt, isDeleted and the __v value. It does not have activeService, expiryDate or
 * jobCreditsRemaining. Gson fills every field from the key in its @SerializedName, all fields are
 * boxed or reference types so missing keys leave nulls, and each field has both a getter and a
 * setter. An instance holds the values of a single service, with no collection of services inside
 * it.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KSCServiceSubscribeDetailsList implements Serializable {

    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Starts as null; setBenefits and getBenefits pass the list reference through without copying
     * it.
     */
    @SerializedName("benefits")
    @Expose
    private List<String> benefits = null;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    /**
     * createdAt and updatedAt stay the raw strings from the JSON, and nothing in this class parses
     * or compares them.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("cvExperience")
    @Expose
    private KSCCvExperienceDetails cvExperience;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * Read from the JSON key _id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * The Boolean flags are wrappers, so a missing key gives null, and unboxing it, as in if
     * (getIsActive()), throws NullPointerException.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isCVReview")
    @Expose
    private Boolean isCVReview;
    /**
     * isDeleted exists in this class but not in KSCDatumDetails, so a deletion flag can only be
     * read through the nested service object.
     */
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("isFeaturedProfile")
    @Expose
    private Boolean isFeaturedProfile;
    @SerializedName("isInterview")
    @Expose
    private Boolean isInterview;
    @SerializedName("isNotify")
    @Expose
    private Boolean isNotify;
    @SerializedName("isRegistration")
    @Expose
    private Boolean isRegistration;
    @SerializedName("isTrial")
    @Expose
    private Boolean isTrial;
    @SerializedName("isVideoCVReview")
    @Expose
    private Boolean isVideoCVReview;
    @SerializedName("isVideoCVUpload")
    @Expose
    private Boolean isVideoCVUpload;
    /**
     * jobCredits here is an Integer with both a getter and a setter.
     */
    @SerializedName("jobCredits")
    @Expose
    private Integer jobCredits;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Read from the JSON key __v; v is only the Java field name used by getV and setV.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;

    public Integer getAmount() {
        return amount;
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public KSCCvExperienceDetails getCvExperience() {
        return cvExperience;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsCVReview() {
        return isCVReview;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsFeaturedProfile() {
        return isFeaturedProfile;
    }

    public Boolean getIsInterview() {
        return isInterview;
    }

    public Boolean getIsNotify() {
        return isNotify;
    }

    public Boolean getIsRegistration() {
        return isRegistration;
    }

    public Boolean getIsTrial() {
        return isTrial;
    }

    public Boolean getIsVideoCVReview() {
        return isVideoCVReview;
    }

    public Boolean getIsVideoCVUpload() {
        return isVideoCVUpload;
    }

    public Integer getJobCredits() {
        return jobCredits;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCvExperience(KSCCvExperienceDetails cvExperience) {
        this.cvExperience = cvExperience;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsCVReview(Boolean isCVReview) {
        this.isCVReview = isCVReview;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFeaturedProfile(Boolean isFeaturedProfile) {
        this.isFeaturedProfile = isFeaturedProfile;
    }

    public void setIsInterview(Boolean isInterview) {
        this.isInterview = isInterview;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    public void setIsRegistration(Boolean isRegistration) {
        this.isRegistration = isRegistration;
    }

    public void setIsTrial(Boolean isTrial) {
        this.isTrial = isTrial;
    }

    public void setIsVideoCVReview(Boolean isVideoCVReview) {
        this.isVideoCVReview = isVideoCVReview;
    }

    public void setIsVideoCVUpload(Boolean isVideoCVUpload) {
        this.isVideoCVUpload = isVideoCVUpload;
    }

    public void setJobCredits(Integer jobCredits) {
        this.jobCredits = jobCredits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
