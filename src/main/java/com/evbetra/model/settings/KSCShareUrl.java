/*
 * Holds two share link strings, one bound to the production key and one to the staging key;
 * nothing here chooses between them, so the caller picks the one for its environment.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;

public class KSCShareUrl extends KSCBaseModel implements Serializable {
    @SerializedName("production")
    @Expose
    private String productionUrl;

    @SerializedName("staging")
    @Expose
    private String stagingUrl;

    public String getProductionUrl() {
        return productionUrl;
    }

    public String getStagingUrl() {
        return stagingUrl;
    }

    public void setProductionUrl(String productionUrl) {
        this.productionUrl = productionUrl;
    }

    public void setStagingUrl(String stagingUrl) {
        this.stagingUrl = stagingUrl;
    }
}
