// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. A place's name and position as the server gave them.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

public class Place implements Freezable<Place> {

    private final CharSequence name;
    private final LatLng latLng;

    Place(CharSequence name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public Place freeze() {
        return new Place(name, latLng);
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
