/*
 * Holds a brand's logo string and name, read from "logo" and "name"; the name is exposed as
 * getBrandName.
 */
package com.evbetra.model;

import com.google.gson.annotations.SerializedName;

public class KSCBrand extends KSCBaseModel {
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }
}
