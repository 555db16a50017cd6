/*
 * Carries one work-experience entry as Gson-mapped fields, each public and also reachable through
 * a getter and setter that read or write that same field. The organization and the user are kept
 * as string ids (orgId, userId), next to a separate organization name, and dates are kept as raw
 * strings. The int and boolean fields are primitives, so a key missing from the JSON leaves them
 * at 0 or false rather than null.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCOrgDetailData implements Serializable {

    @SerializedName("city")
    @Expose
    public String city;

    /**
     * Primitive int, so a response without duration deserializes to 0, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("duration")
    @Expose
    public int duration;

    @SerializedName("expMonths")
    @Expose
    public int expMonths;

    @SerializedName("expYears")
    @Expose
    public int expYears;

    @SerializedName("fromDate")
    @Expose
    public String fromDate;

    @SerializedName("_id")
    @Expose
    public String id;

    /**
     * The organization key holds an id string, so it lands in orgId, while the display name comes
     * from organizationName.
     */
    @SerializedName("organization")
    @Expose
    public String orgId;

    @SerializedName("organizationName")
    @Expose
    public String orgName;

    @SerializedName("role")
    @Expose
    public String role;

    /**
     * Bound to isCurEmp; read it through isCurrEmployee() and write it through setCurrEmployee,
     * whose name drops the is prefix.
     */
    @SerializedName("isCurEmp")
    @Expose
    public boolean isCurrEmployee;

    @SerializedName("toDate")
    @Expose
    public String toDate;

    @SerializedName("user")
    @Expose
    public String userId;

    @SerializedName("workExperience")
    @Expose
    public String workExperience;

    /**
     * A primitive boolean, so an entry whose JSON omits isRated reads as false.
     */
    @SerializedName("isRated")
    @Expose
    public boolean isRated;

    public String getCity() {
        return city;
    }

    public int getDuration() {
        return duration;
    }

    public int getExpMonths() {
        return expMonths;
    }

    public int getExpYears() {
        return expYears;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRole() {
        return role;
    }

    public String getToDate() {
        return toDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public boolean isCurrEmployee() {
        return isCurrEmployee;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Assigns the field directly; the parameter has a different name, so no this qualifier is
     * needed.
     */
    public void setCurrEmployee(boolean currEmployee) {
        isCurrEmployee = currEmployee;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExpMonths(int expMonths) {
        this.expMonths = expMonths;
    }

    public void setExpYears(int expYears) {
        this.expYears = expYears;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRated(boolean rated) {
        isRated = rated;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }
}
