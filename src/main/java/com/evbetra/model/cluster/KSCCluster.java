/*
 * Holds one cluster entry read from JSON by Gson: a location given as a list of numbers, a count
 * and the jobs in that cluster. The getters and setters only read and replace the fields, with no
 * copying or checks.
 */
package com.evbetra.model.cluster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCJob;

import java.util.List;

public class KSCCluster extends KSCBaseModel {

    @SerializedName("location")
    @Expose
    private List<Double> location = null;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("jobs")
    @Expose
    private List<KSCJob> jobs = null;

    public Integer getCount() {
        return count;
    }

    public List<KSCJob> getJobs() {
        return jobs;
    }

    public List<Double> getLocation() {
        return location;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setJobs(List<KSCJob> jobs) {
        this.jobs = jobs;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

}
