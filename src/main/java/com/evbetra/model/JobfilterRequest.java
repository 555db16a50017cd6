/*
 * Holds job filter choices as string lists keyed designation, industry, category, company,
 * workslot, jobtype and nationality. All seven lists start null. The setters for category,
 * company, designation and industry turn a null argument into a new empty list. The setters for
 * jobtype, nationality and workslot store the argument as given, null included. It implements
 * Serializable itself rather than extending KSCBaseModel.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobfilterRequest implements Serializable{

    /**
     * The fields are package-private, so code in com.evbetra.model can read or assign them
     * directly, bypassing the setters and their null handling.
     */
    @SerializedName("designation")
    @Expose
    ArrayList<String> designation = null;

    @SerializedName("industry")
    @Expose
    ArrayList<String> industry = null;

    @SerializedName("category")
    @Expose
    ArrayList<String> category = null;


    @SerializedName("company")
    @Expose
    ArrayList<String> company = null;

    @SerializedName("workslot")
    @Expose
    ArrayList<String> workslot = null;

    @SerializedName("jobtype")
    @Expose
    ArrayList<String> jobtype = null;

    @SerializedName("nationality")
    @Expose
    ArrayList<String> nationality = null;

    public ArrayList<String> getCategory() {
        return category;
    }

    public ArrayList<String> getCompany() {
        return company;
    }

    public ArrayList<String> getDesignation() {
        return designation;
    }

    public ArrayList<String> getIndustry() {
        return industry;
    }

    public ArrayList<String> getJobtype() {
        return jobtype;
    }

    public ArrayList<String> getNationality() {
        return nationality;
    }

    public ArrayList<String> getWorkslot() {
        return workslot;
    }

    public void setCategory(ArrayList<String> category) {
        // Example: after setCategory(null), getCategory() returns an empty list, while after
        // setJobtype(null), getJobtype() returns null.
        if(category == null){
            this.category = new ArrayList<String>();
        }else{
            this.category = category;
        }
    }

    public void setCompany(ArrayList<String> company) {
        if(company == null){
            this.company = new ArrayList<String>();
        }else {
            this.company = company;
        }
    }

    public void setDesignation(ArrayList<String> designation) {
        if(designation == null){
            this.designation = new ArrayList<String>();
        }else {
            this.designation = designation;
        }
    }

    public void setIndustry(ArrayList<String> industry) {
        if(industry == null){
            this.industry = new ArrayList<String>();
        }else {
            this.industry = industry;
        }
    }

    /**
     * No null check here; the stored value is exactly the argument.
     */
    public void setJobtype(ArrayList<String> jobtype) {
        this.jobtype = jobtype;
    }

    public void setNationality(ArrayList<String> nationality) {
        this.nationality = nationality;
    }


    public void setWorkslot(ArrayList<String> workslot) {
        this.workslot = workslot;
    }
}
