/*
 * Gson model wrapping the provider access-rights list read from the "provider" key; the list stays
 * null when the key is absent.
 */
package com.evbetra.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.io.Serializable;
import java.util.List;

public class KSCAccessRights extends KSCBaseModel implements Serializable {

    /**
     * Holds KSCProvider entries, the same type KSCConfigs uses for its single provider object.
     */
    @SerializedName("provider")
    @Expose
    private List<KSCProvider> provider = null;

    public List<KSCProvider> getProvider() {
        return provider;
    }

    public void setProvider(List<KSCProvider> provider) {
        this.provider = provider;
    }

}
