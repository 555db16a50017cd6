/*
 * Wraps one KSCCurrentSalaryModel under the "salary" key, with a getter and a setter.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSCCurrentSallaryBody extends KSCBaseModel implements Serializable{

    @SerializedName("salary")
    @Expose
    private KSCCurrentSalaryModel salary;

    public KSCCurrentSalaryModel getSalary() {
        return salary;
    }

    public void setSalary(KSCCurrentSalaryModel salary) {
        this.salary = salary;
    }
}
