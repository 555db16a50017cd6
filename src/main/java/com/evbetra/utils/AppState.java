package com.evbetra.utils;

import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.settings.KSCSettingsModel;
import com.google.android.gms.maps.model.LatLng;

/**
 * In-memory cache shared by all screens for one process: the settings, countries and first job
 * clusters loaded on the splash screen, and the user's current country and position. Nothing here
 * is persisted; every value is null again after the process restarts.
 */
public class AppState {

    private static AppState instance;

    private KSCSettingsModel settingsModel;
    private KSCCountryModel countryModel;
    private KSCCountry currentCountry;
    private KSCClusterList kscClusterList;
    private LatLng userCurrentLatLng;

    private AppState() {
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public KSCSettingsModel getSettingsModel() {
        return settingsModel;
    }

    public void setSettingsModel(KSCSettingsModel settingsModel) {
        this.settingsModel = settingsModel;
    }

    public KSCCountryModel getCountryModel() {
        return countryModel;
    }

    public void setCountryModel(KSCCountryModel countryModel) {
        this.countryModel = countryModel;
    }

    public KSCCountry getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(KSCCountry currentCountry) {
        this.currentCountry = currentCountry;
    }

    public KSCClusterList getKscClusterList() {
        return kscClusterList;
    }

    public void setKscClusterList(KSCClusterList kscClusterList) {
        this.kscClusterList = kscClusterList;
    }

    public LatLng getUserCurrentLatLng() {
        return userCurrentLatLng;
    }

    public void setUserCurrentLatLng(LatLng userCurrentLatLng) {
        this.userCurrentLatLng = userCurrentLatLng;
    }
}
