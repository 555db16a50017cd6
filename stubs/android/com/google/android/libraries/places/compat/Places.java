// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. Its GeoDataClient asks an HTTP server shaped like the Places web API
// (autocomplete/json, details/json) whose base URL is the system property "places.base.url"
// (default: the Places web API base the app's own REST calls use); on this machine the property
// points at the stand-in backend.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    static final String BASE_URL_PROPERTY = "places.base.url";
    static final String DEFAULT_BASE_URL = "https://maps.googleapis.com/maps/api/place/";

    private Places() {
    }

    /**
     * The app passes null for options.
     */
    public static GeoDataClient getGeoDataClient(Context context, Object options) {
        return new GeoDataClient(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }
}
