/*
 * Plain mutable holder with no Gson annotations: callers fill it through setters and read it
 * through getters. Nothing in it checks or links values, so each field holds exactly what was last
 * set, null included.
 */
package com.evbetra.model;

/**
 * A work history entry as edited on the profile: filled from a KSCOrgDetailData row or from the
 * edit form, and passed between screens as a Serializable. Experience and duration are integer
 * strings (years, months, total months).
 */
public class KSCWorkHistory extends KSCBaseModel {

    /**
     * Kept apart from workHistoryId; setting one never changes the other.
     */
    private String id;
    private String workHistoryId;
    private String title;
    private String company;
    private String orgId;
    private boolean others;
    private String location;
    /**
     * A separate string from the years/months pair below; updating one does not touch the other.
     */
    private String workExperience;
    /**
     * Defaults to false, so an entry built without setCurrentWorkingPlace reports
     * isCurrentWorkingPlace as false.
     */
    private boolean currentWorkingPlace;
    /**
     * The date strings and the month/year pieces below are independent fields; setting fromMonth
     * and fromYear does not fill fromDate, nor do toMonth and toYear fill toDate.
     */
    private String fromDate;
    private String toDate;
    private String fromMonth;
    private String fromYear;
    private String toMonth;
    private String toYear;
    /**
     * Years, months and total months are set separately and never derived here: for 2 years and 3
     * months a caller must also set duration to "27" (2 × 12 + 3) itself.
     */
    private String expInYears;
    private String expInMonths;
    private String duration;

    public String getCompany() {
        return company;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpInMonths() {
        return expInMonths;
    }

    public String getExpInYears() {
        return expInYears;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public String getToDate() {
        return toDate;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public String getWorkHistoryId() {
        return workHistoryId;
    }

    public boolean isCurrentWorkingPlace() {
        return currentWorkingPlace;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCurrentWorkingPlace(boolean currentWorkingPlace) {
        this.currentWorkingPlace = currentWorkingPlace;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpInMonths(String expInMonths) {
        this.expInMonths = expInMonths;
    }

    public void setExpInYears(String expInYears) {
        this.expInYears = expInYears;
    }

    public void setFromMonth(String fromMonth) {
        this.fromMonth = fromMonth;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOthers(boolean others) {
        this.others = others;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public void setWorkHistoryId(String workHistoryId) {
        this.workHistoryId = workHistoryId;
    }
}
