/*
 * Builds the custom view Google Maps shows above a marker, using the fragment's markerClusters map
 * to find the marker's cluster. The view first takes the marker's own title and snippet. When the
 * cluster holds exactly one job, that job's localized title replaces the marker title.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final KSFMapFragment fragment;

    MapInfoWindowAdapter(KSFMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View view = null;
        // Without an attached activity there is no inflater, so null is returned. The map then
        // asks getInfoContents, and since that also returns null, it uses its default window.
        if (fragment.getActivity() != null) {
            KSCCluster cluster1 = fragment.markerClusters.get(marker);
            view = fragment.getActivity().getLayoutInflater().inflate(R.layout.custommarker, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(marker.getTitle());
            // A single-job cluster shows the job's own title
            if (cluster1 != null && cluster1.getJobs() != null && cluster1.getJobs().size() == 1) {
                KSCJob job = cluster1.getJobs().get(0);
                if (job != null) {
                    title.setText(job.getTitle().getLocalizedString(fragment.requireContext()));
                }
            }
            TextView snippet = (TextView) view.findViewById(R.id.snippet);
            snippet.setText(marker.getSnippet());

        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
