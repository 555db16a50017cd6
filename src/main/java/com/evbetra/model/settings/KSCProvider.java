/*
 * Holds one provider account as Gson reads it from a JSON response, with a plain getter and setter
 * per field and no logic of its own. Gson fills the fields by reflection using the key in each
 * @SerializedName, so a Java field can be renamed freely, but changing an annotation string
 * changes which JSON key is read. Keys absent from the JSON leave their field null, including
 * every Integer, Boolean and List field, so callers must null-check before unboxing or iterating.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCOrganization;

import java.util.List;

/**
 * Extends KSCBaseModel, so Gson also reads and writes any fields declared there alongside these.
 */
public class KSCProvider extends KSCBaseModel {
    /**
     * The JSON key is "_id" rather than "id"; this annotation maps it onto the field, and editing
     * the annotation string breaks that mapping.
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

    /**
     * "subscription" here and "subcription" below are two distinct JSON keys, each filled
     * independently; a response carrying only one of them leaves the other field null.
     */
    @Expose
    @SerializedName("subscription")
    private String subscription;

    @Expose
    @SerializedName("subcription")
    private String subcription;

    /**
     * Integer rather than int, so a missing key stays null instead of becoming 0; assigning
     * getPosts() to an int throws NullPointerException in that case.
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

    /**
     * Boolean wrappers are null when the key is missing, so a test like if (p.getIsSubscribed())
     * throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
     */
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

    @Expose
    @SerializedName("isSuspended")
    private Boolean isSuspended;

    @Expose
    @SerializedName("isNotify")
    private Boolean isNotify;

    @Expose
    @SerializedName("isRedirection")
    private Boolean isRedirection;

    @Expose
    @SerializedName("lastNotifyView")
    private String lastNotifyView;

    /**
     * Code and expiry values are kept as the raw JSON strings; Gson does no date or number parsing
     * here, so any comparison with the current time needs the caller's own conversion.
     */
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

    /**
     * The explicit null matches the default; Gson leaves it null when the key is missing and
     * otherwise builds a list whose JSON numbers become Double values.
     */
    @Expose
    @SerializedName("location")
    private List<Double> location = null;

    /**
     * Parsed as a nested KSCOrganization object; if the JSON holds a plain string under
     * "organization", Gson throws a JsonSyntaxException. KSCProviderAcceptReject declares the same
     * key as a String instead.
     */
    @Expose
    @SerializedName("organization")
    private KSCOrganization organization;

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

    /**
     * Reads isRedirection even though the accessor name drops the "Is" prefix that the other
     * Boolean getters use; Gson binds by field, not by accessor, so this name has no effect on the
     * JSON key.
     */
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

    /**
     * Returns the field itself, not a copy, so changes made to the list through this reference are
     * seen by the model.
     */
    public List<Double> getLocation() {
        return location;
    }

    public KSCOrganization getOrganization() {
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

    public void setOrganization(KSCOrganization organization) {
        this.organization = organization;
    }

    /**
     * Stores the caller's list reference directly; later changes to that list show up in this
     * model and in anything Gson writes from it.
     */
    public void setSubUser(List<String> subUser) {
        this.subUser = subUser;
    }
}
