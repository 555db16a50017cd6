/*
 * Models a place-prediction response: Gson fills predictions and status from the JSON, and
 * getPlaces() returns the list of Prediction entries. Each Prediction carries a place id, a
 * description and a types array. Prediction is a static nested class, so it can be built through
 * its constructor without an enclosing PlaceSerializer, as well as by Gson.
 */
package com.evbetra.model.places;

import com.google.gson.annotations.SerializedName;
import com.evbetra.model.KSCBaseModel;

import java.util.List;

public class PlaceSerializer extends KSCBaseModel {
    @SerializedName("predictions")
    private List<Prediction> predictions;
    @SerializedName("status")
    private String status;
    public static class Prediction {
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("description")
        private String description;
        @SerializedName("types")
        private String[] types;

        /**
         * Stores the arguments as given; the types array is kept by reference, so later changes to
         * the caller's array show through getTypes().
         */
        public Prediction(String placeId, String description, String[] types) {
            this.placeId = placeId;
            this.description = description;
            this.types = types;
        }

        public String getDescription() {
            return description;
        }

        public String getPlaceID() {
            return placeId;
        }

        public String[] getTypes() {
            return types;
        }

        @Override
        public String toString() {
            return "Place{" +
                    "description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Returns the stored list itself, which is null if the JSON had no predictions key.
     */
    public List<Prediction> getPlaces() {
        return predictions;
    }


    public String getStatus() {
        return status;
    }
}
