package com.evbetra.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's part that Robolectric lacks for the user's country: a location fix in Dubai, and a
 * geocoder service that places points inside the United Arab Emirates there (none elsewhere).
 */
@Implements(Geocoder.class)
public class DeviceInDubai {

    /** Gives the device its location fix in Dubai. */
    public static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (latitude > 22.5 && latitude < 26.1 && longitude > 51.5 && longitude < 56.4) {
            Address address = new Address(Locale.ENGLISH);
            address.setCountryName("United Arab Emirates");
            address.setCountryCode("AE");
            address.setLocality("Dubai");
            address.setAdminArea("Dubai");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            found.add(address);
        }
        return found;
    }
}
