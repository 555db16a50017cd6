// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. The places GeoDataClient.getPlaceById found.
package com.google.android.libraries.places.compat;

import java.util.List;

public class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
        places.clear();
    }
}
