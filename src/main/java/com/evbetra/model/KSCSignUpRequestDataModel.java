/*
 * Builds the body of a sign-up request for Gson to serialize; the values are fixed at
 * construction, since there are no setters or getters.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class KSCSignUpRequestDataModel extends KSCBaseModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("dob")
    @Expose
    private Date dob;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("favCategory")
    @Expose
    private List<String> favCategory;

    @SerializedName("experience")
    @Expose
    private Integer experience;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("cPassword")
    @Expose
    private String cPassword;

    @SerializedName("userType")
    @Expose
    private String userType;

    /**
     * Stores every argument as given, with no checks for nulls or for whether password and
     * cPassword match.
     */
    public KSCSignUpRequestDataModel(String name, Date dob, String email, List<String> favCategory, Integer experience, String password, String cPassword, String userType) {
        this.name = name;
        this.dob = dob;
        this.email = email;
        this.favCategory = favCategory;
        this.experience = experience;
        this.password = password;
        this.cPassword = cPassword;
        this.userType = userType;
    }

    /**
     * Sets only password, cPassword and userType; name, dob, email, favCategory and experience
     * stay null, and Gson's default settings leave null fields out of the JSON.
     */
    public KSCSignUpRequestDataModel(String password, String cPassword, String userType) {
        this.password = password;
        this.cPassword = cPassword;
        this.userType = userType;
    }
}
