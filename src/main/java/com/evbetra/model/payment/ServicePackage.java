/*
 * Describes one purchasable service package as read from JSON: identity, name, price and duration,
 * the country it applies to, a set of feature flags, a benefit list and a nested CV experience
 * block. Subscription embeds one under its "service" key. Gson fills the fields by key, and every
 * getter and setter only returns or replaces a field, with no validation or defaults.
 */
package com.evbetra.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.servicemodel.KSCCvExperienceDetails;

import java.util.List;

public class ServicePackage {

    /**
     * Read from the "_id" key, not "id".
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * A whole Integer with the currency held in a separate field; no unit or scale is applied
     * here.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Kept as an Integer next to the separate "country" string; no code in this class ties one to
     * the other.
     */
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Nested object that Gson parses into KSCCvExperienceDetails; stays null when the key is
     * absent.
     */
    @SerializedName("cvExperience")
    @Expose
    private KSCCvExperienceDetails cvExperience;
    /**
     * Each flag from here through isActive is a Boolean wrapper, so it has three states: true,
     * false, or null when the key is missing. Writing if (getIsTrial()) throws
     * NullPointerException on null, while Boolean.TRUE.equals(getIsTrial()) treats null as false.
     */
    @SerializedName("isNotify")
    @Expose
    private Boolean isNotify;
    @SerializedName("isInterview")
    @Expose
    private Boolean isInterview;
    @SerializedName("isRegistration")
    @Expose
    private Boolean isRegistration;
    @SerializedName("isVideoCVReview")
    @Expose
    private Boolean isVideoCVReview;
    @SerializedName("isCVReview")
    @Expose
    private Boolean isCVReview;
    @SerializedName("isVideoCVUpload")
    @Expose
    private Boolean isVideoCVUpload;
    @SerializedName("isFeaturedProfile")
    @Expose
    private Boolean isFeaturedProfile;
    @SerializedName("isTrial")
    @Expose
    private Boolean isTrial;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * A free-form string; this class checks it against no set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Null rather than empty when the key is missing.
     */
    @SerializedName("benefits")
    @Expose
    private List<String> benefits = null;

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

    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
