/*
 * Holds one map point for marker clustering, with an optional title and snippet that the
 * clustering library reads through the ClusterItem getters.
 */
package com.evbetra.utils.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ClusterMarker implements ClusterItem {

    private String title;
    private String snippet;
    private LatLng position;

    /**
     * Title and snippet stay null with this constructor.
     */
    public ClusterMarker(double latitude, double longitude) {
        this.position = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public ClusterMarker(double latitude, double longitude, String title, String snippet) {
        this.position = new LatLng(latitude, longitude);
        this.title = title;
        this.snippet = snippet;
    }

}
