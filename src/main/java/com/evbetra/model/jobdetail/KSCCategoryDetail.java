package com.evbetra.model.jobdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

/**
 * The job function of a job, with its English and Arabic name.
 */
public class KSCCategoryDetail extends KSCBaseModel {

    @SerializedName("name")
    @Expose
    private KSCCategoryName name;

    public KSCCategoryName getName() {
        return name;
    }
}
