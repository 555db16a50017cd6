/*
 * Handles taps on job markers in the map fragment and writes several of its fields:
 * selectedMarker, jobCountView, jobListAdapter, currentMarker and pendingMarker. A marker whose
 * cluster has more than one job opens a dialog listing jobs near that spot, fetched through the
 * fragment's job presenter. Picking a row loads that job and closes the dialog. Any other non-null
 * marker is highlighted, its cluster is selected and its info window is shown.
 */
package com.evbetra.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.utils.JobFilterHelper;
import com.evbetra.view.adapter.JobClusterAdapter;

import java.util.ArrayList;
import java.util.Objects;

class MapMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final KSFMapFragment fragment;

    MapMarkerClickListener(KSFMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (fragment.requireContext() != null) {
            fragment.selectedMarker = marker;
            KSCCluster cluster = fragment.markerClusters.get(marker);
            // A null cluster, or one with a single job, goes to the single-marker branch below as
            // long as the marker is not null.
            if (cluster != null && cluster.getJobs().size() > 1 && fragment.getActivity() != null) {
                // Several jobs share this marker: list them in a dialog
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(R.layout.job_list_dialog_fragment);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RecyclerView Joblist = dialog.findViewById(R.id.joblist);
                // The heading view is stored on the fragment, so fragment code outside this
                // listener can update it.
                fragment.jobCountView = dialog.findViewById(R.id.job_cluster_heading);
                RelativeLayout root = dialog.findViewById(R.id.root_view);

                String clusterJobCount = cluster.getCount() + " " + fragment.requireContext().getResources().getString(R.string.jobs);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext());
                Joblist.setLayoutManager(layoutManager);
                // The adapter starts with an empty job list. The tapped cluster's own jobs are not
                // passed in, so the rows come from whatever later fills the adapter.
                KSCCluster clusterClicked = new KSCCluster();
                clusterClicked.setJobs(new ArrayList<>());
                fragment.jobListAdapter = new JobClusterAdapter(fragment.requireContext(), clusterClicked, KSFMapFragment.clusterList, new ModelItemClickListener() {
                    @Override
                    public void onListItemClick(String position, KSCBaseModel args) {

                        // The clicked model is cast to KSCJob, so only job rows can be handled
                        // here. The dialog closes after the detail is loaded and the job is
                        // selected.
                        KSCJob job = (KSCJob) args;
                        fragment.loadJobDetail(job, true);
                        fragment.selectJobById(job.getId());
                        dialog.dismiss();
                    }
                });
                Joblist.setAdapter(fragment.jobListAdapter);
                // Location index 1 is used as latitude and index 0 as longitude. For example,
                // location [72.8, 19.0] gives lat=19.0&lng=72.8&radius=0&limit=100&skip=0.
                String paginationQuery = "lat=" + cluster.getLocation().get(1) + "&lng=" + cluster.getLocation().get(0) + "&radius=0" + "&limit=" + 100 + "&skip=" + 0;
                JobFilterHelper jobFilterHelper = new JobFilterHelper();
                // getPaginationQuery receives the session and this base query, and its result is
                // the query sent. The access token and selected language are also read from the
                // session.
                fragment.jobPresenter.getJobList(jobFilterHelper.getPaginationQuery(fragment.session, paginationQuery), fragment.session.getAccessToken(), fragment.session.getSelectedLanguage());
                Log.e("pagination query", jobFilterHelper.getPaginationQuery(fragment.session, paginationQuery));
                // The previous selection's styling is cleared and the bottom panel hidden before
                // the dialog appears.
                fragment.resetMarkerIcon();
                fragment.hideBottomDescriptor();

                fragment.currentMarker = marker;


                dialog.show();
            } else if (marker != null) {
                // If setting the icon throws OutOfMemoryError, the error is printed and the tap
                // does not crash the app. In that case selectCluster and showInfoWindow are
                // skipped.
                try {
                    fragment.setSelectedMarkerIcon(marker, cluster);
                    fragment.selectCluster(cluster);
                    marker.showInfoWindow();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }
            // A second click on the same marker clears the pending marker
            if (fragment.pendingMarker != null && fragment.pendingMarker.equals(marker)) {
                fragment.pendingMarker = null;
                return true;
            }
            // Otherwise the tapped marker becomes pending. Both paths return true, which tells the
            // map the tap was handled, so it skips its default camera move and info window.
            fragment.pendingMarker = marker;
            return true;
        }
        // Returning false lets the map apply its own default marker handling.
        return false;
    }
}
