package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the expected salary: amount, currency and pay period, under the same keys the
 * profile reply uses.
 */
public class KSCExpectedSalaryModel extends KSCBaseModel {

    @SerializedName("favSalary")
    @Expose
    private Integer favSalary;
    @SerializedName("favSalaryCurrency")
    @Expose
    private String favSalaryCurrency;
    @SerializedName("favSalaryPaidOn")
    @Expose
    private String favSalaryPaidOn;

    public void setFavSalary(Integer favSalary) {
        this.favSalary = favSalary;
    }

    public void setFavSalaryCurrency(String favSalaryCurrency) {
        this.favSalaryCurrency = favSalaryCurrency;
    }

    public void setFavSalaryPaidOn(String favSalaryPaidOn) {
        this.favSalaryPaidOn = favSalaryPaidOn;
    }
}
