/*
 * Carries a profile update holding favorite locations and favorite category strings; both are
 * public lists that start null and stay null unless set directly or read from JSON.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KSCUserProfileCurLocUpdate extends KSCBaseModel {
    @SerializedName("favLocation")
    @Expose
    public List<FavLocation> favLocation = null;

    @SerializedName("favCategory")
    @Expose
    public List<String> favCategory = null;

    public static class FavLocation implements Serializable {
        @SerializedName("countryName")
        @Expose
        private String countryName;
        @SerializedName("loc")
        @Expose
        private List<Double> loc;

        /**
         * Returns countryName; the getter is spelled getCountyrName, and the matching setter for
         * loc is setLocValue.
         */
        public String getCountyrName() {
            return this.countryName;
        }

        public List<Double> getLoc() {
            return this.loc;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        /**
         * Stores the given list itself, so later changes to that list show up here.
         */
        public void setLocValue(List<Double> loc) {
            this.loc = loc;
        }
    }
}
