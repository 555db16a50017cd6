/*
 * Gson model for a job category: an id, multilingual name, order and type from JSON, plus a
 * checked flag that callers toggle. The flag lives only in memory and is never read from or
 * written to JSON.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCLMultiLangValue;

import java.io.Serializable;

public class KSCJobCategory extends KSCBaseModel implements Serializable {

    /**
     * Marked transient, so both Gson's default settings and Java serialization skip it; after
     * parsing or deserializing it is false until setJobCategoryCheckStatus runs.
     */
    private transient boolean checkedStatus;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private KSCLMultiLangValue name;
    /**
     * A boxed order value that is null when absent; nothing here sorts by it.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("type")
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public boolean getJobCategoryCheckedStatus() {
        return checkedStatus;
    }

    public KSCLMultiLangValue getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setter name uses "CheckStatus" while the getter uses "CheckedStatus"; both act on
     * checkedStatus.
     */
    public void setJobCategoryCheckStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public void setName(KSCLMultiLangValue name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }
}
