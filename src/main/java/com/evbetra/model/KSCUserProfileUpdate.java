/*
 * Request body for updating a profile's favourite categories and locations, with helper types for
 * a current location and a list of known languages. favCategory is sent as plain strings, whereas
 * KSCUserProfileResponse reads favCategory back as KSCFavCategory objects. Gson writes each field
 * under its @SerializedName key.
 */
package com.evbetra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KSCUserProfileUpdate extends KSCBaseModel{
    @SerializedName("favCategory")
    @Expose
    public List<String> favCategory;

    @SerializedName("favLocation")
    @Expose
    public List<FavLocation> favLocation;

    /**
     * CurLocation sends its coordinates under the key location while FavLocation uses loc, so the
     * two cannot stand in for each other in a request.
     */
    public static class CurLocation implements Serializable{
        @SerializedName("location")
        @Expose
        private List<Double> loc;

        @SerializedName("locationName")
        @Expose
        public String locationName;

        public List<Double> getLoc() {
            return loc;
        }

        public void setLoc(List<Double> loc) {
            this.loc = loc;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }

    public static class FavLocation implements Serializable{
        @SerializedName("loc")
        @Expose
        private List<Double> loc;

        @SerializedName("countryName")
        @Expose
        private String countryName;


        public String getCountyrName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public List<Double> getLoc() {
            return loc;
        }

        /**
         * The only setter for loc in this class; getLoc returns the same list.
         */
        public void setLocValue(List<Double> loc) {
            this.loc = loc;
        }
    }

    /**
     * Wraps one list under languagesKnown, the same key the profile reply uses for its own
     * languagesKnown list.
     */
    public static class KnownLanguage implements Serializable{
        @SerializedName("languagesKnown")
        @Expose
        public List<String> languagesKnown;

        public List<String> getLanguagesKnown() {
            return languagesKnown;
        }

        public void setLanguagesKnown(List<String> languagesKnown) {
            this.languagesKnown = languagesKnown;
        }
    }


}
