/*
 * Gson fills every field from the reply by the key in its SerializedName. The class has getters
 * only, so an instance is a read-only snapshot of one reply. Missing keys leave objects and lists
 * null, and leave primitive flags and numbers at false or zero.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user as returned by login and sign-up, with the tokens issued for the session.
 */
public class UserDetail extends KSCBaseModel {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Both tokens come in the same object as the profile; with no setters, new tokens mean a newly
     * parsed UserDetail, such as the one a refresh reply wraps.
     */
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("profilePic")
    @Expose
    private String profilePicUrl;
    @SerializedName("aboutMe")
    @Expose
    private String aboutMe;
    /**
     * Boxed Boolean, unlike the other flags: a missing "sendMail" key gives null rather than
     * false, so unboxing getSendMail directly would throw NullPointerException.
     */
    @SerializedName("sendMail")
    @Expose
    private Boolean sendMail;
    /**
     * The JSON key is "isFresher" while the field and getter drop the prefix; Gson matches the
     * SerializedName value, so renaming the field is harmless but changing the annotation breaks
     * parsing.
     */
    @SerializedName("isFresher")
    @Expose
    private boolean fresher;
    @SerializedName("drivingLicense")
    @Expose
    private boolean drivingLicense;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("residentialStatus")
    @Expose
    private String residentialStatus;
    /**
     * A missing key leaves 0; the value is read through getprofStrength, spelled with a lowercase
     * p.
     */
    @SerializedName("profStrength")
    @Expose
    private int profStrength;
    @SerializedName("isEmailVerified")
    @Expose
    private boolean emailVerified;
    @SerializedName("isPhoneVerified")
    @Expose
    private boolean phoneVerified;
    /**
     * Raw entries from the reply; KSCWorkHistory is the editable form filled from one of these
     * rows. Null, not empty, when the key is absent.
     */
    @SerializedName("workHistory")
    @Expose
    private ArrayList<KSCOrgDetailData> workHistory;
    @SerializedName("newEducation")
    @Expose
    private ArrayList<KSCNewEducation> newEducation;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public ArrayList<KSCNewEducation> getNewEducation() {
        return newEducation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getResidentialStatus() {
        return residentialStatus;
    }

    public Boolean getSendMail() {
        return sendMail;
    }

    public ArrayList<KSCOrgDetailData> getWorkHistory() {
        return workHistory;
    }

    public int getprofStrength() {
        return profStrength;
    }

    public boolean isDrivingLicense() {
        return drivingLicense;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isFresher() {
        return fresher;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }
}
