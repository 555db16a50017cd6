/*
 * Holds the parsed body of a single-place details response. Gson fills result and status from the
 * JSON keys named in each @SerializedName. PlaceResult then holds lists of AddressComponent and
 * Photo, plus a Geometry that wraps a Location2. Callers reach the data through getPlace() and
 * then the PlaceResult getters, and getPhotoURL turns the first Photo into a request URL. The
 * nested classes are non-static inner classes, so each of their instances belongs to an enclosing
 * PlaceResponse instance.
 */
package com.evbetra.model.places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceResponse {
    @SerializedName("result")
    private PlaceResult result;
    @SerializedName("status")
    private String status;



    /**
     * Returns the result object as Gson set it, or null when the JSON had no result key.
     */
    public PlaceResult getPlace() {
        return result;
    }

    public class PlaceResult {
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("name")
        private String name;

        @SerializedName("address_components")
        private List<AddressComponent> addressComponents;
        @SerializedName("formatted_address")
        private String formattedAddress;
        @SerializedName("international_phone_number")
        private String  internationalPhoneNumber;
        @SerializedName("photos")
        private List<Photo> photos;
        @SerializedName("geometry")
        private Geometry geometry;
        @SerializedName("icon")
        private String icon;
        /**
         * Rating is a boxed Double with package access, so it stays null when the response has no
         * rating instead of defaulting to 0.0.
         */
        @SerializedName("rating")
        Double rating;
        @SerializedName("types")
        private String[] types;
        @SerializedName("url")
        private String  url;
        @SerializedName("vicinity")
        private String  vicinity;
        @SerializedName("website")
        private String  website;


        public String getAddress() {
            return formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public String getID() {
            return this.placeId;
        }

        public String getName() {
            return name;
        }

        /**
         * Builds the URL from the first entry of photos only, putting maxWidth in the maxwidth
         * query value and a constant string in the key parameter; for example, maxWidth 400 with
         * reference R gives a URL ending in maxwidth=400&photoreference=R&key= and the constant.
         * Returns null when photos is null or empty, so callers must check the result before using
         * it.
         */
        public String getPhotoURL(int maxWidth) {
            if (photos != null && !photos.isEmpty()) {
                String photoRef = photos.get(0).photoReference;
                return String.format(
                        "https://maps.googleapis.com/maps/api/place/photo?maxwidth=%d&photoreference=%s&key=%s",
                        maxWidth, photoRef, "YOUR_API_KEY");
            }
            return null;
        }

        public List<Photo> getPhotos() {
            return photos;
        }

        /**
         * Only the name appears in the string form, so two places with the same name print the
         * same way.
         */
        @Override
        public String toString() {
            return "Place{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }
    public class AddressComponent {
        @SerializedName("long_name")
        String longName;
        @SerializedName("short_name")
        String shortName;
        String[] types;
    }
    /**
     * Geometry only wraps Location2, whose lat and lng are boxed Doubles and stay null if the JSON
     * has no value for them.
     */
    public class Geometry {
        Location2 location;
        public Location2 getLocation() {
            return location;
        }

        public class Location2 {
            Double lat;
            Double lng;

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }
        }
    }

    public class Photo {
        int width;
        int height;
        @SerializedName("photo_reference")
        String photoReference;
    }


}
