// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. Its GeoDataClient asks an HTTP server shaped like the Places web API
// (autocomplete/json, details/json): the Places web API base the app's own REST calls use, on the
// server that the app's one setting, the system property "evbetra.backend.url", names when it is set
// (the stand-in backend on this machine).
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    static final String BACKEND_URL_PROPERTY = "evbetra.backend.url";
    static final String DEFAULT_BASE_URL = "https://maps.googleapis.com/maps/api/place/";

    private Places() {
    }

    /**
     * The app passes null for options.
     */
    public static GeoDataClient getGeoDataClient(Context context, Object options) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        return new GeoDataClient(backend == null ? DEFAULT_BASE_URL
                : DEFAULT_BASE_URL.replaceFirst("^https?://[^/]+", backend));
    }
}
