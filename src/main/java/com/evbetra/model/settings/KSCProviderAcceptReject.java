/*
 * Holds a provider account with the same JSON keys and accessors as KSCProvider, except that
 * "organization" is read as a plain String instead of a nested object. Gson fills it by reflection
 * from the @SerializedName keys, and any key absent from the response leaves its field null. Use
 * it where the response sends the organization as a string value; an object under that key makes
 * Gson throw a JsonSyntaxException.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.util.List;

/**
 * Not a subclass of KSCProvider, so code handling both types can only share KSCBaseModel as a
 * reference type and must copy values field by field.
 */
public class KSCProviderAcceptReject extends KSCBaseModel {
    /**
     * Uses the same "_id" mapping as KSCProvider; a key change in either class is not mirrored in
     * the other, so the two have to be kept in step by hand.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("subscription")
    private String subscription;

    /**
     * Read separately from "subscription" above; when both keys are present, each field gets its
     * own value and neither overrides the other.
     */
    @Expose
    @SerializedName("subcription")
    private String subcription;

    /**
     * A missing "posts" key leaves this null; getPosts returns the Integer as it is, so unboxing
     * the result into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("posts")
    private Integer posts;

    @Expose
    @SerializedName("videos")
    private Integer videos;

    @Expose
    @SerializedName("images")
    private Integer images;

    @Expose
    @SerializedName("isSubscribed")
    private Boolean isSubscribed;

    @Expose
    @SerializedName("isVerified")
    private Boolean isVerified;

    @Expose
    @SerializedName("isPhoneVerified")
    private Boolean isPhoneVerified;

    @Expose
    @SerializedName("isEmailVerified")
    private Boolean isEmailVerified;

    /**
     * As with the other Boolean flags here, null means the key was absent, which is distinct from
     * false; compare with Boolean.TRUE.equals to treat absence as false.
     */
    @Expose
    @SerializedName("isSuspended")
    private Boolean isSuspended;

    @Expose
    @SerializedName("isNotify")
    private Boolean isNotify;

    /**
     * Exposed through getRedirection and setRedirection rather than names built on
     * "isRedirection"; Gson binds by field, so the JSON key stays "isRedirection".
     */
    @Expose
    @SerializedName("isRedirection")
    private Boolean isRedirection;

    @Expose
    @SerializedName("lastNotifyView")
    private String lastNotifyView;

    @Expose
    @SerializedName("verifyCode")
    private String verifyCode;

    @Expose
    @SerializedName("verifyExpiry")
    private String verifyExpiry;

    @Expose
    @SerializedName("phoneVerifyCode")
    private String phoneVerifyCode;

    @Expose
    @SerializedName("phoneVerifyExpiry")
    private String phoneVerifyExpiry;

    @Expose
    @SerializedName("emailVerifyCode")
    private String emailVerifyCode;

    @Expose
    @SerializedName("emailVerifyExpiry")
    private String emailVerifyExpiry;

    @Expose
    @SerializedName("location")
    private List<Double> location = null;

    /**
     * A String, so Gson accepts only a JSON string or null under "organization"; a nested object
     * there makes deserialization of the whole response fail.
     */
    @Expose
    @SerializedName("organization")
    private String organization;

    @Expose
    @SerializedName("subUser")
    private List<String> subUser = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubscription() {
        return subscription;
    }

    public String getSubcription() {
        return subcription;
    }

    public Integer getPosts() {
        return posts;
    }

    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public Boolean getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public Boolean getIsEmailVerified() {
        return isEmailVerified;
    }

    public Boolean getIsSuspended() {
        return isSuspended;
    }

    public Boolean getIsNotify() {
        return isNotify;
    }

    public Boolean getRedirection() {
        return isRedirection;
    }

    public String getLastNotifyView() {
        return lastNotifyView;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyExpiry() {
        return verifyExpiry;
    }

    public String getPhoneVerifyCode() {
        return phoneVerifyCode;
    }

    public String getPhoneVerifyExpiry() {
        return phoneVerifyExpiry;
    }

    public String getEmailVerifyCode() {
        return emailVerifyCode;
    }

    public String getEmailVerifyExpiry() {
        return emailVerifyExpiry;
    }

    public List<Double> getLocation() {
        return location;
    }

    /**
     * Returns whatever string Gson read, or null when the key was absent or set to JSON null.
     */
    public String getOrganization() {
        return organization;
    }

    public List<String> getSubUser() {
        return subUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public void setSubcription(String subcription) {
        this.subcription = subcription;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsPhoneVerified(Boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public void setIsEmailVerified(Boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsSuspended(Boolean isSuspended) {
        this.isSuspended = isSuspended;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field name, so nothing
     * is shadowed.
     */
    public void setRedirection(Boolean redirection) {
        isRedirection = redirection;
    }

    public void setLastNotifyView(String lastNotifyView) {
        this.lastNotifyView = lastNotifyView;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyExpiry(String verifyExpiry) {
        this.verifyExpiry = verifyExpiry;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        this.phoneVerifyCode = phoneVerifyCode;
    }

    public void setPhoneVerifyExpiry(String phoneVerifyExpiry) {
        this.phoneVerifyExpiry = phoneVerifyExpiry;
    }

    public void setEmailVerifyCode(String emailVerifyCode) {
        this.emailVerifyCode = emailVerifyCode;
    }

    public void setEmailVerifyExpiry(String emailVerifyExpiry) {
        this.emailVerifyExpiry = emailVerifyExpiry;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    /**
     * Stores the raw string; nothing here looks up or validates an organization record.
     */
    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSubUser(List<String> subUser) {
        this.subUser = subUser;
    }
}
