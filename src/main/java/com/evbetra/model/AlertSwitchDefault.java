/*
 * Carries one nullable isActive flag under the JSON key "isActive"; it has only a setter, so it
 * starts null.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertSwitchDefault extends KSCBaseModel {

    @SerializedName("isActive")
    @Expose
    private Boolean isActive = null;


    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

}
