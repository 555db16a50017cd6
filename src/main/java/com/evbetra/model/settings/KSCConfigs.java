/*
 * Gson model that splits configuration into a seeker part and a provider part, read from the
 * "seeker" and "provider" keys.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;

public class KSCConfigs extends KSCBaseModel implements Serializable {

    @SerializedName("seeker")
    @Expose
    private KSCSeeker kSCSeeker;
    /**
     * Typed as KSCProvider, the same element type used in KSCAccessRights' provider list; either
     * part is null when its key is absent.
     */
    @SerializedName("provider")
    @Expose
    private KSCProvider kSCProvider;

    public KSCProvider getKSCProvider() {
        return kSCProvider;
    }

    public KSCSeeker getKSCSeeker() {
        return kSCSeeker;
    }

    public void setKSCProvider(KSCProvider kSCProvider) {
        this.kSCProvider = kSCProvider;
    }

    public void setKSCSeeker(KSCSeeker kSCSeeker) {
        this.kSCSeeker = kSCSeeker;
    }
}
