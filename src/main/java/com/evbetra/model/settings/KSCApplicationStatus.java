/*
 * Gson model holding two lists of application-status entries, one read from "seeker" and one from
 * "provider"; each list is null when its key is absent.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;
import java.util.List;

public class KSCApplicationStatus extends KSCBaseModel implements Serializable {

    @SerializedName("seeker")
    @Expose
    private List<KSCApplicationStatusData> seeker = null;
    /**
     * Same element type as seeker, so both lists share KSCApplicationStatusData's id, text and
     * selectedPos fields.
     */
    @SerializedName("provider")
    @Expose
    private List<KSCApplicationStatusData> provider = null;

    public List<KSCApplicationStatusData> getProvider() {
        return provider;
    }

    public List<KSCApplicationStatusData> getSeeker() {
        return seeker;
    }

    public void setProvider(List<KSCApplicationStatusData> provider) {
        this.provider = provider;
    }

    public void setSeeker(List<KSCApplicationStatusData> seeker) {
        this.seeker = seeker;
    }
}
