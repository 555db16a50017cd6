/*
 * Gson model for one education entry: the server's "_id" plus name, course type, specialization,
 * institution and description as plain strings. Every field except id has a setter, so an entry
 * built here with new keeps a null id unless it came from a reply. toString returns the name so
 * that a list of entries can be joined.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One education entry of the user's profile.
 */
public class KSCNewEducation extends KSCBaseModel {

    /**
     * Set only by Gson from "_id"; there is no setter for it.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("courseType")
    @Expose
    private String courseType;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    @SerializedName("institution")
    @Expose
    private String institution;
    @SerializedName("description")
    @Expose
    private String description;

    public String getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInstitution() {
        return institution;
    }

    public String getName() {
        return name;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    /**
     * The name, so a joined list of entries reads like "BSc,MBA".
     */
    @Override
    public String toString() {
        // Returns null when no name is set, and a join then shows "null" for that entry.
        return name;
    }
}
