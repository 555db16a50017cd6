/*
 * Represents one entry of the data list in KSCServiceDetailList. Gson maps each JSON key named in
 * @SerializedName onto a field, including a nested KSCCvExperienceDetails and, under the key
 * service, a nested KSCServiceSubscribeDetailsList. Every field has a boxed or reference type, so
 * any key missing from the JSON leaves its field null. Code that unboxes a Boolean or Integer
 * getter must therefore check for null first. The class implements Serializable, and Java
 * serialization of an entry succeeds only if every object it refers to is serializable too.
 */
package com.evbetra.model.servicemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KSCDatumDetails implements Serializable {
    @SerializedName("activeService")
    @Expose
    private Boolean activeService;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Starts as null until Gson or setBenefits assigns a list; getBenefits returns that same
     * reference, not a copy.
     */
    @SerializedName("benefits")
    @Expose
    private List<String> benefits = null;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The country code is a number kept apart from the country name string.
     */
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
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
     * expiryDate stays the raw JSON string; nothing in this class parses it, and no setter is
     * declared for it.
     */
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    /**
     * Read from the JSON key _id, not id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * An unboxing test such as if (getIsActive()) throws NullPointerException when the key was
     * absent and the field is null; the same holds for every Boolean flag below.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isCVReview")
    @Expose
    private Boolean isCVReview;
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
     * jobCredits is an Integer while jobCreditsRemaining is a String, so the remaining value must
     * be parsed before the two can be compared numerically.
     */
    @SerializedName("jobCredits")
    @Expose
    private Integer jobCredits;
    /**
     * No setter is declared for jobCreditsRemaining.
     */
    @SerializedName("jobCreditsRemaining")
    @Expose
    private String jobCreditsRemaining;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Holds the nested service details; this class offers a getter for them but no setter.
     */
    @SerializedName("service")
    @Expose
    private KSCServiceSubscribeDetailsList service;
    @SerializedName("type")
    @Expose
    private String type;

    public Boolean getActiveService() {
        return activeService;
    }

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

    public String getCurrency() {
        return currency;
    }

    public KSCCvExperienceDetails getCvExperience() {
        return cvExperience;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getExpiryDate() {
        return expiryDate;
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

    public String getJobCreditsRemaining() {
        return jobCreditsRemaining;
    }

    public String getName() {
        return name;
    }

    public KSCServiceSubscribeDetailsList getService() {
        return service;
    }

    public String getType() {
        return type;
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

}
