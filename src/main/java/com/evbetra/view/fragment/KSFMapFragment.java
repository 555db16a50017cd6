/*
 * Shows job clusters as markers on a Google map, fetches jobs for the map center through
 * JobPresenterImpl, and drives a selected job's summary and apply flow. Data arrives through the
 * JobListContract.View2 callbacks and the public onJobChanged, onJobFiltered and onUpdateLocation
 * entry points. It lands in the static clusterList, is narrowed by statusFilter through
 * JobFilterHelper, and is drawn by refreshMap, which also keeps a marker-to-cluster map for
 * selection. Camera listeners refetch after a user pan, and onPause stores the camera center in
 * SessionPreferences for refreshMap to restore. The session must be injected in onCreateView
 * before anything reads it, and onMapReady must have stored googleMap before markers can be drawn.
 */
package com.evbetra.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.JobListContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.model.KSCJob;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.jobdetail.KSCJobDetailData;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.JobFilterHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.adapter.JobClusterAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the map, camera and location listeners itself and is both the presenter's view and
 * its own dialog callback, so every event path funnels into the same fields. The package-private
 * final methods can be reached by MapMarkerClickListener and MapInfoWindowAdapter, which are both
 * built with this fragment.
 */
public class KSFMapFragment extends
        BaseFragment implements OnMapReadyCallback, LocationListener, JobListContract.View2, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, DialogHelper.PositiveNegativeCallback {

    /**
     * Static, so one cluster list is shared by every instance and by updateJObList. Each data
     * callback replaces it wholesale and applyStatusFilter filters it in place. onDestroy and
     * clearMap set it to null, so a new fragment pulls fresh data from KSAMainActivity.
     */
    static KSCClusterList clusterList;
    /**
     * currentMarker is the marker that last got the selected icon, so resetMarkerIcon can restore
     * its cluster icon before another is highlighted. selectedMarker is the one whose title and
     * snippet updateMarkerInfo fills.
     */
    Marker currentMarker, selectedMarker, pendingMarker;
    /**
     * Rebuilt on each refreshMap pass. It maps every drawn marker back to its cluster, so
     * selection, icon reset and bounds work without searching clusterList.
     */
    Map<Marker, KSCCluster> markerClusters;
    /**
     * Read by onJobList, and only when it has been set.
     */
    JobClusterAdapter jobListAdapter;
    /**
     * Created in onCreateView; every method that sends a request expects it to be set.
     */
    JobPresenterImpl jobPresenter;

    /**
     * Written by updateJobCount, and only when it is non-null.
     */
    RoboTextView jobCountView;

    @BindView(R.id.clearAll)
    RoboTextView mTvClearALl;

    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.current_location_btn)
    Button mCurrentLocationBtn;
    @BindView(R.id.user_location_btn)
    Button mUserLocationBtn;
    @BindView(R.id.iv_info)
    ImageView mInfoBtn;

    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.bottom_job_descriptor)
    View mBottomDescView;
    @BindView(R.id.apply_btn)
    RoboTextView mApplyButton;
    @BindView(R.id.job_title)
    RoboTextView mJobTitle;
    @BindView(R.id.job_info)
    RoboTextView mJobInfo;
    @BindView(R.id.job_apply_time)
    RoboTextView mApplyTime;
    @BindView(R.id.job_status)
    RoboTextView mJobStatus;
    @Inject
    SessionPreferences session;
    View contentView;

    private GoogleMap googleMap;
    private AppState appState;
    /**
     * filterActive mirrors the filter button's state. openDetailOnLoad keeps the flag passed to
     * loadJobDetail until onJobDetail arrives.
     */
    private boolean filterActive, openDetailOnLoad;
    private AlertDialog alertDialog;
    private PopupWindow popupWindow;
    private BubbleLayout bubbleLayout;
    /**
     * Set only for moves that start with a gesture, and cleared after onCameraIdle has refetched,
     * so programmatic camera moves never trigger a reload.
     */
    private boolean cameraMovedByUser = false;
    private CameraPosition lastCameraPosition;
    private double lastLatitude;
    private double lastLongitude;
    /**
     * Zoom used when centering the map. onCreateView overwrites it with calculateZoomForCount,
     * then each move start overwrites it with the camera zoom, which onCameraIdle compares against
     * to tell a pan from a zoom.
     */
    private float zoomLevel = 6f;
    private DialogHelper.PositiveNegativeCallback dialogCallback;
    /**
     * Marks a location request made from the user-location button. A permission grant that lands
     * in onRequestPermissionsResult then also fetches the position, instead of only enabling the
     * my-location layer.
     */
    private boolean locationRequested = false;
    /**
     * Empty until applyStatusFilter derives it from the session. onViewCreated then sets it to
     * "all", and the filter button toggles it between "all" and "new". "new" is sent as status
     * open plus the new-job flag.
     */
    private String statusFilter = "";
    /**
     * Set true when onPause writes the camera center to the session, and false when onDestroy
     * wipes it.
     */
    private boolean cameraRestored = false;
    private Unbinder unbinder;
    private FragmentSetter navigator;
    private LatLng currentLatLng;
    private KSCJobDetail jobDetail;
    /**
     * Stays null unless the host activity implements ToolbarCallback, as checked in onAttach.
     */
    private ToolbarCallback toolbarCallback = null;

    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_container)
    ConstraintLayout titleToolbar;

    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    @BindView(R.id.serch_icon)
    ImageView serch_icon;

    /**
     * Lets the host activity install this fragment's toolbar and take it down again. setupToolbar
     * calls the first method and onDestroyView the second.
     */
    public interface ToolbarCallback {
        void setToolBarr(Toolbar toolbar);

        void closeToolBarr();
    }

    /**
     * Redraws everything from the static clusterList on the UI thread: it clears the map,
     * positions the camera, adds one marker per cluster and rebuilds markerClusters. The camera
     * prefers the center stored by onPause, then currentLatLng, then a fixed fallback point, all
     * at the current zoomLevel. Nothing happens if onMapReady has not yet stored googleMap.
     */
    private void refreshMap() {
        getActivity().runOnUiThread(() -> {
            if (googleMap != null) {
                googleMap.clear();

                // Restore map position from last saved position
                if (session.getCameraPositionLat() != null && session.getCameraPositionLong() != null) {
                    // A stored value that is not a number throws here and is only logged, leaving
                    // the camera where it was.
                    try {
                        double lat = Double.parseDouble(session.getCameraPositionLat());
                        double lon = Double.parseDouble(session.getCameraPositionLong());
                        LatLng latLng = new LatLng(lat, lon);
                        // Clearing the stored longitude is enough to make the check above fail on
                        // later refreshes, which then follow currentLatLng.
                        session.setCameraPositionLong(null);
                        session.setCameraPositionLong(null);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentLatLng != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel));
                } else {
                    // Fixed fallback center. It is also written to currentLatLng so later camera
                    // moves and fetches reuse it.
                    currentLatLng = new LatLng(25.2048, 55.2708);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel));
                }
                if (clusterList != null && clusterList.getClusterList() != null && clusterList.getClusterList().size() > 0) {
                    // A fresh map on each pass, because googleMap.clear() above removed every old
                    // marker and old keys would no longer match.
                    markerClusters = new HashMap<>();

                    // Limit the number of markers
                    int cnt = clusterList.getClusterList().size() > 200
                            ? 200
                            : clusterList.getClusterList().size();

                    // At most the first 200 clusters are drawn: with 350 clusters cnt is 200, with
                    // 40 it is 40. Clusters beyond the cap get no marker and cannot be selected.
                    for (int i = 0; i < cnt; i++) {
                        KSCCluster cluster = clusterList.getClusterList().get(i);

                        if (cluster != null) {
                            try {
                                // Cluster locations are stored longitude first, so [10.0, 20.0]
                                // becomes LatLng(20.0, 10.0). A location with fewer than two
                                // entries throws, and the catch below skips only that cluster.
                                LatLng location = new LatLng(cluster.getLocation().get(1), cluster.getLocation().get(0));

                                final MarkerOptions markerOptions = new MarkerOptions()
                                        .position(location);

                                // Create the icon
                                Bitmap markerBitmap = createClusterIcon(cluster);

                                // Without a bitmap the marker keeps the default Maps pin.
                                if (getContext() != null && markerBitmap != null) {
                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                                }

                                // Add the marker to the map
                                Marker marker = googleMap.addMarker(markerOptions);
                                markerClusters.put(marker, cluster);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }


                }
                if (googleMap != null) {
                    // Inside this lambda this is still the fragment, so both helpers get the
                    // fragment and can call its package-private selection methods.
                    googleMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
                    googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
                }
            }
        });

    }


    /**
     * Ignores count. It starts from the screen width in pixels times a fixed factor and halves
     * that value, adding one zoom step each time, until it is no larger than visibleScale (100000
     * by default, otherwise the settings radius times 10000). A 1080-pixel screen gives
     * 169,066,422.75; eleven halvings bring it to about 82,552, so the result is 12. With no
     * context the width is 0, the loop never runs and the result is 1.
     */
    private int calculateZoomForCount(Integer count) {
        int zoomLevel = 1;
        DisplayMetrics metrics = new DisplayMetrics();
        if (getContext() != null) {
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int screenWidth = metrics.widthPixels;
        double minZoomLevel = screenWidth * 156542.984375;
        int visibleScale = 100000;
        if (appState != null && appState.getSettingsModel() != null
                && appState.getSettingsModel().getKSCSettingData() != null
                && appState.getSettingsModel().getKSCSettingData().getKSCSettings() != null) {
            // A settings radius of 5 gives 50000, which needs one more halving than the default
            // and so yields one zoom step higher (13 on a 1080-pixel screen).
            visibleScale = appState.getSettingsModel().getKSCSettingData().getkSCSettings().getRadius().intValue() * 10000;

        }

        while (minZoomLevel > visibleScale) {
            minZoomLevel /= 2;
            zoomLevel += 1;
        }
        return zoomLevel;
    }

    /**
     * Runs the same halving loop as calculateZoomForCount, with radius times 10000 as the target.
     * onJobFiltered passes radius/1.1: for radius 15 that is about 13.64, a target of about
     * 136,364. A 1080-pixel screen then needs eleven halvings, giving 12 before onJobFiltered's
     * own adjustment.
     */
    private int calculateZoomForRadius(Double radius) {
        int zoomLevel = 1;

        DisplayMetrics metrics = new DisplayMetrics();
        if (getContext() != null) {
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int screenWidth = metrics.widthPixels;
        double minZoomLevel = screenWidth * 156542.984375;
        double visibleScale = radius * 10000;

        while (minZoomLevel > visibleScale) {
            minZoomLevel /= 2;
            zoomLevel += 1;
        }

        return zoomLevel;
    }

    /**
     * Attaches the click that opens the full detail screen to the bottom summary, but only while
     * that view is visible. When it is hidden, any earlier listener is left in place.
     */
    private void setJobDetailClick(final KSCJobDetail detail) {
        if (getView() != null) {
            if (mBottomDescView != null) {
                if (mBottomDescView.getVisibility() == View.VISIBLE) {
                    mBottomDescView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openJobDetailFragment(detail);
                        }
                    });
                }
            }
        }
    }

    /**
     * First restores the previously selected marker to its cluster icon. It then gives m a
     * selected-state resource chosen from the cluster's first job, checked in this order: closed,
     * applied by a logged-in user, posted recently according to the list's meta timestamp, open. A
     * job matching none keeps m's current icon. m becomes currentMarker even when the cluster has
     * no job data, so the next call resets it.
     */
    final void setSelectedMarkerIcon(Marker m, KSCCluster cluster) {
        resetMarkerIcon();
        if (cluster != null && cluster.getJobs() != null && cluster.getJobs().get(0) != null && cluster.getJobs().get(0).getStatus() != null) {
            KSCJob job = cluster.getJobs().get(0);
            if (job.getStatus().equals("closed")) {
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_jobpingreen));
            } else if (session.isLoggedIn() && isJobApplied(job)) {
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_jobpinnormal));
            } else if (clusterList != null && clusterList.getMeta() != null && DateHelper.isJobPostedRecently(job.getPublishDate(), clusterList.getMeta().getTimestamp())) {
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pattern_red));
            } else if (job.getStatus().equals("open")) {
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_jobpinfeatured));
            }

        }

        currentMarker = m;
    }

    /**
     * Rebuilds the normal cluster bitmap for currentMarker from markerClusters, so the icon
     * reflects the current statusFilter and applied list rather than the state when it was first
     * drawn.
     */
    final void resetMarkerIcon() {
        if (currentMarker != null) {

            KSCCluster cluster = markerClusters.get(currentMarker);
            if (cluster != null) {
                Bitmap markerBitmap = createClusterIcon(cluster);
                if (getContext() != null && markerBitmap != null) {
                    currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                }
            }

        }
    }

    /**
     * Turns on the map's my-location layer only when location services are on. The googleMap field
     * is used, not the parameter.
     */
    private void enableMyLocation(GoogleMap map) {
        if (LocationUtils.isLocationServiceEnabled()) {
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Records the position in the field and in AppState and pushes a non-empty statusFilter into
     * the session. It then asks the presenter for jobs using a query that JobFilterHelper builds
     * from the session; the answer comes back in onUserLocationJobs. The current country is set
     * afterwards from the session's country list.
     */
    private void updateUserLocation(double lat, double lon) {
        currentLatLng = new LatLng(lat, lon);
        appState.setUserCurrentLatLng(currentLatLng);
        if (TextUtils.isEmpty(statusFilter)) {
        } else {
            saveStatusFilter();
        }
        JobFilterHelper jobFilterHelper = new JobFilterHelper();
        String query = jobFilterHelper.getQuery(session);
        jobPresenter.getUserLocationJobs(query, session.getAccessToken(), session.getSelectedLanguage());

        appState.setCurrentCountry(LocationUtils.getCurrentCountryModel(getContext(), lat, lon, session.getCountryData()));
    }

    /**
     * Writes the non-empty status filter to the session: "new" as status "open" with the new-job
     * flag set, any other status as itself with the flag cleared.
     */
    private void saveStatusFilter() {
        if (statusFilter.equalsIgnoreCase("new")) {
            session.setIsNewJobSelected(true);
            session.setSTATUS("open");
        } else {
            session.setIsNewJobSelected(false);
            session.setSTATUS(statusFilter);
        }
    }

    /**
     * Delegates to JobFilterHelper with the current statusFilter. The result feeds
     * applyStatusFilter, onUserLocationJobs and onJobList.
     */
    private List<KSCCluster> filterClusters(KSCClusterList clusters) {
        JobFilterHelper jobFilterHelper = new JobFilterHelper();
        return jobFilterHelper.getFilteredList(clusters, statusFilter);
    }

    /**
     * Called from onCreateView before onViewCreated, so statusFilter is still empty here and
     * applyStatusFilter takes it from the session. clusterList is filled from
     * KSAMainActivity.getData() only when no list is held yet. When a "job_detail" argument is
     * present, bindJobDetailView also navigates to the detail screen.
     */
    private void initFromArguments() {
        final View view = getView();
        Bundle arguments = getArguments();
        if (clusterList == null) {
            KSAMainActivity parent = (KSAMainActivity) getActivity();
            if (parent != null) {
                clusterList = parent.getData();
            }
        }

        applyStatusFilter();


        if (arguments != null && arguments.containsKey("from")) {
            String fromAction = arguments.getString("from");

            if (view != null) {
                // The "from" values "phone" and "email" confirm a completed contact update; any
                // other value shows nothing.
                if (fromAction != null && fromAction.equals("phone")) {
                    Snackbar.make(view, getString(R.string.label_success_update_phone_message), Snackbar.LENGTH_LONG).show();
                } else if (fromAction != null && fromAction.equals("email")) {
                    Snackbar.make(view, getString(R.string.label_success_update_email_message), Snackbar.LENGTH_LONG).show();
                }
            }

        }
        if (getArguments() != null) {
            if (getArguments().containsKey("job_detail")) {
                jobDetail = (KSCJobDetail) getArguments().getSerializable("job_detail");
                if (jobDetail != null) {
                    bindJobDetailView(jobDetail);
                }
            }
        }
        if (getArguments() != null) {
            // The login-click flag is removed from the arguments only while email or phone is
            // still unverified.
            if (getArguments().getBoolean("extra_from_login_click") && needsVerification()) {
                getArguments().remove("extra_from_login_click");
            }
        }
    }


    /**
     * Builds "organization - city | salary-label amount currency", skipping each part whose data
     * is missing. With organization "A", city "B", salary 12000 and currency "C", the text is "A -
     * B | ", then the salary label, a space, 12000 as formatted by AppUtils, and " C". Without an
     * organization the text starts with " - ".
     */
    private void bindJobInfo(RoboTextView jobInfoView, KSCJobDetailData jobDetailData) {

        String info = "";
        if (jobDetailData.getProvider() != null && jobDetailData.getProvider().getOrganization() != null) {
            info = jobDetailData.getProvider().getOrganization().getName();
        }

        if (jobDetailData.getCity() != null) {
            info = info + " - " + jobDetailData.getCity().getLocalizedString(requireContext());
        }

        if (jobDetailData.getSalary() != null && jobDetailData.getCurrency() != null) {
            info = info + " | " + getResources().getString(R.string.salary) + " " + AppUtils.formatnumberWithComma(jobDetailData.getSalary().intValue()) + " " + jobDetailData.getCurrency();
        }
        jobInfoView.setText(info);
    }


    /**
     * Picks a 100x100 marker bitmap. A cluster whose job list size and count both exceed one is
     * red. For a single job under the "new" filter, the icon is blue if a logged-in user applied,
     * patterned if posted recently, and red otherwise. Under any other filter, open jobs are blue
     * when applied, patterned when recent and red otherwise, and non-open jobs are green. Any
     * exception, such as a cluster with no jobs, is logged and the last assigned bitmap is
     * returned.
     */
    private Bitmap createClusterIcon(final KSCCluster cluster) {
        Bitmap markerBitmap = null;
        try {
            markerBitmap = createBitmapFromResource(R.drawable.icn_redjob_bg);

            if (markerBitmap != null) {
                List<KSCJob> jobs = cluster.getJobs();
                KSCJob job = jobs.get(0);
                if (cluster.getJobs().size() > 1 && cluster.getCount() > 1) {
                    markerBitmap = createBitmapFromResource(R.drawable.icn_redjob_bg);
                } else {

                    // Matches the exact string "new"; any other spelling falls to the default
                    // branch.
                    switch (statusFilter) {
                        case "new":
                            if (clusterList != null
                                    && clusterList.getMeta() != null
                                    && DateHelper.isJobPostedRecently(job.getPublishDate(), clusterList.getMeta().getTimestamp())) {
                                if (session.isLoggedIn() && isJobApplied(job)) {
                                    markerBitmap = createBitmapFromResource(R.drawable.icn_bluejob_bg);
                                } else {
                                    markerBitmap = createBitmapFromResource(R.drawable.icn_patterned_small);
                                }
                            }
                            // A job not posted recently under "new" keeps the red background
                            // assigned first.
                            break;
                        default:
                            if (job.getStatus().equals("open")) {
                                if (session.isLoggedIn() && isJobApplied(job)) {
                                    markerBitmap = createBitmapFromResource(R.drawable.icn_bluejob_bg);
                                } else if (clusterList != null
                                        && clusterList.getMeta() != null
                                        && DateHelper.isJobPostedRecently(job.getPublishDate(), clusterList.getMeta().getTimestamp())) {
                                    markerBitmap = createBitmapFromResource(R.drawable.icn_patterned_small);
                                } else {
                                    markerBitmap = createBitmapFromResource(R.drawable.icn_redjob_bg);
                                }
                            } else {
                                markerBitmap = createBitmapFromResource(R.drawable.icn_greenjob);
                            }
                            break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return markerBitmap;
    }

    /**
     * Waits for the bubble to be laid out, since its width is 0 before that. It then places the
     * popup below the anchor so the bubble's right edge sits 20 pixels past the anchor's right
     * edge, with the arrow 80 pixels from the bubble's right end. Example: a bubble 400 wide and
     * an anchor 48 wide at x 1000 give an offset of 400 - 68 = 332, a popup x of 668 and the arrow
     * at 320. The listener removes itself, so it runs once per call.
     */
    private void showInfoPopup(final View anchor) {
        bubbleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredWidth = bubbleLayout.getWidth();
                int arrowPosition = bubbleLayout.getWidth();
                measuredWidth = (measuredWidth - (anchor.getWidth() + 20));
                mInfoBtn.setImageResource(R.drawable.icn_filter_active);
                int[] anchorLoc = new int[2];
                anchor.getLocationInWindow(anchorLoc);

                bubbleLayout.setArrowDirection(ArrowDirection.TOP);
                bubbleLayout.setArrowPosition(arrowPosition - 80);
                // Dismissed first, so the popup is shown fresh at the newly computed position.
                popupWindow.dismiss();

                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc[0] - measuredWidth, anchorLoc[1] + anchor.getHeight());
                bubbleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The result arrives asynchronously in onJobDetail. openDetailOnLoad holds openOnLoad until
     * then, and a second call before the answer overwrites it.
     */
    final void loadJobDetail(KSCJob job, boolean openOnLoad) {
        openDetailOnLoad = openOnLoad;
        jobPresenter.getJobDetail(job.getId(), session.getAccessToken(), session.getSelectedLanguage());
    }

    /**
     * Empty ids are sent as empty strings, so both keys are always present in the "Apply" event.
     */
    private void postApplyEvent(KSCJobDetail jobDetail) {
        if (jobDetail != null && jobDetail.getData() != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("jobID", TextUtils.isEmpty(jobDetail.getData().getId()) ? "" : jobDetail.getData().getId());
            data.put("applicationID", TextUtils.isEmpty(jobDetail.getData().getApplicationId()) ? "" : jobDetail.getData().getApplicationId());
            AnalyticsHelper.postEvent("Apply", data);
        }
    }

    final void logOpenJobsEvent(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jobID", id);
        AnalyticsHelper.postEvent("Open Jobs", params);
    }

    /**
     * Hides the filter button and button row after a filter result; showFilterButton makes them
     * visible again.
     */
    private void hideInfoButtons() {
        mInfoBtn.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
    }

    final void hideBottomDescriptor() {
        if (mBottomDescView != null) {
            mBottomDescView.setVisibility(View.GONE);
        }
    }

    /**
     * The filter button toggles between "new" (active icon, Clear All shown) and "all". Each press
     * refetches through refreshJobs with the new statusFilter.
     */
    private void setupInfoButton() {
        mInfoBtn.setOnClickListener(view -> {
            if (filterActive) {
                filterActive = false;
                mInfoBtn.setImageResource(R.drawable.icn_filter_inactive);
                mTvClearALl.setVisibility(View.GONE);
                statusFilter = "all";
                refreshJobs();

            } else {
                filterActive = true;

                mInfoBtn.setImageResource(R.drawable.ic_filter_apply);
                mTvClearALl.setVisibility(View.VISIBLE);
                statusFilter = "new";
                refreshJobs();
            }
        });
    }

    /**
     * Linear search of the ids in clusterList's applied list; returns false when there is no list.
     */
    private boolean isJobApplied(KSCJob job) {
        if (clusterList != null && clusterList.getAppliedJobs() != null) {
            for (String appliedJob : clusterList.getAppliedJobs()) {
                if (TextUtils.equals(job.getId(), appliedJob)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only for a logged-in session: it resets the called-once flag and navigates to screen 11
     * with the boolean stored under "from".
     */
    private void openLoginFragment(boolean fromSignUp) {

        if (session.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from", fromSignUp);
            session.setCalledOnce(false);
            navigator.setFragment(bundle, 11, MODE_FIVE);
        }

    }

    /**
     * Has three outcomes. A job with a redirection URL opens in a browser. A guest goes to screen
     * 16 carrying the job, so initFromArguments can show it on return. A logged-in user applies
     * only when education, gender, residential and marital status, nationality, driving licence
     * and work experience are all set, and otherwise gets a dialog naming the missing items.
     */
    private void applyJob2(KSCJobDetailData jobDetailData, KSCJobDetail jobDetail) {
        if (!TextUtils.isEmpty(jobDetailData.getRedirectionUrl())) {
            String url = jobDetailData.getRedirectionUrl();
            Uri webpage = Uri.parse(jobDetailData.getRedirectionUrl());
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                webpage = Uri.parse("http://" + url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } else {
            if (!session.isLoggedIn()) {
                if (navigator != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "map");
                    bundle.putSerializable("job_detail", jobDetail);
                    navigator.setFragment(bundle, 16, MODE_FIVE);
                }
            } else if (!TextUtils.isEmpty(session.getNewEducation()) &&
                    !TextUtils.isEmpty(session.getGender())
                    && !TextUtils.isEmpty(session.getResidentialStatus())
                    && !TextUtils.isEmpty(session.getGender())
                    && !TextUtils.isEmpty(session.getResidentialStatus())
                    && !TextUtils.isEmpty(session.getMaritalStatus())
                    && !TextUtils.isEmpty(session.getNationality())
                    && !TextUtils.isEmpty(session.getDrivingLicense())
                    && session.getWorkExperiencePresent()
            ) {
                postApplyEvent(jobDetail);
                // The presenter answers in onApplyJob.
                if (jobDetailData != null && jobDetailData.getProvider() != null) {
                    jobPresenter.applyJob(session.getAccessToken(), jobDetailData.getId(), jobDetailData.getProvider().getId(), session.getUserId());
                }
            } else {
                // Missing items are collected in the fixed order below and joined with ", ". A
                // profile missing only gender and nationality yields those two localized labels,
                // such as "Gender, Nationality".
                List<String> missingValues = new LinkedList<>();
                if (TextUtils.isEmpty(session.getNewEducation())) {
                    missingValues.add(getString(R.string.education));
                }
                if (TextUtils.isEmpty(session.getGender())) {
                    missingValues.add(getString(R.string.label_gender));
                }
                if (TextUtils.isEmpty(session.getResidentialStatus())) {
                    missingValues.add(getString(R.string.label_residential_status));
                }
                if (TextUtils.isEmpty(session.getMaritalStatus())) {
                    missingValues.add(getString(R.string.label_marital_status));
                }
                if (TextUtils.isEmpty(session.getNationality())) {
                    missingValues.add(getString(R.string.nationality));
                }
                if (TextUtils.isEmpty(session.getDrivingLicense())) {
                    missingValues.add(getString(R.string.label_driving_license));
                }
                if (!session.getWorkExperiencePresent()) {
                    missingValues.add(getString(R.string.label_work_experience));
                }
                String joinedString = TextUtils.join(", ", missingValues);
                showProfileIncompleteDialog(getContext(), getString(R.string.app_name), joinedString, dialogCallback);

                // The job summary is hidden while the profile dialog is up.
                mBottomDescView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Navigates to screen 19, passing the job and from "jobDetail". It needs the navigator set in
     * onAttach.
     */
    private void openJobDetailFragment(KSCJobDetail jobDetail){
        Bundle bundle = new Bundle();
        bundle.putSerializable("job_detail", jobDetail);
        bundle.putSerializable("from","jobDetail");
        navigator.setFragment(bundle, 19, MODE_SIX);

    }
    /**
     * Does nothing before injection or presenter creation. With a map, the camera center goes into
     * the session's place query and a non-empty filter into the session, and JobFilterHelper then
     * builds the request query from the session, replacing the local string built alongside. A
     * second request follows either way, carrying only the status: "new" becomes "&status=open",
     * anything else "&status=" plus the filter.
     */
    private void refreshJobs() {
        if (session == null || jobPresenter == null) {
            return;
        }
        if (googleMap != null) {
            LatLng center = googleMap.getCameraPosition().target;
            Log.i("centerLat", "" + center.latitude);
            Log.i("centerLong", "" + center.longitude);
            if (center != null) {
                String query = "";
                query += "lat=" + center.latitude + "&lng=" + center.longitude;
                session.setPlaceQuery(query);

                if (TextUtils.isEmpty(statusFilter)) {
                } else {
                    saveStatusFilter();
                    query += "&status=" + statusFilter;
                }
                JobFilterHelper jobFilterHelper = new JobFilterHelper();
                query = jobFilterHelper.getQuery(session);
                jobPresenter.getUserLocationJobs(query, session.getAccessToken(), session.getSelectedLanguage());
            }
        }
        String query = "";

        query = statusFilter.equalsIgnoreCase("new") ? "&status=open" : "&status=" + statusFilter;
        jobPresenter.getUserLocationJobs(query, session.getAccessToken(), session.getSelectedLanguage());
    }

    /**
     * Returns a new list in source order, minus every job whose id is in the applied list. With no
     * list nothing is removed. Cost grows as jobs times applied ids.
     */
    private ArrayList<KSCJob> filterAppliedJobs(ArrayList<KSCJob> source, KSCClusterList clusterList) {
        ArrayList<KSCJob> filtered = new ArrayList<>();
        boolean skip;
        for (KSCJob job : source) {
            skip = false;
            if (clusterList != null && clusterList.getAppliedJobs() != null) {
                for (String appliedJob : clusterList.getAppliedJobs()) {
                    if (TextUtils.equals(job.getId(), appliedJob)) {
                        skip = true;
                        break;
                    }
                }
            }
            if (!skip) {
                filtered.add(job);
            }
        }
        return filtered;
    }

    /**
     * Clear All is hidden when no status is stored. It is also hidden when the status is "all"
     * with no category, minimum salary, location, sector or brand and the new-job flag off. Any
     * other stored filter shows it.
     */
    private void updateClearAllVisibility() {
        if (TextUtils.isEmpty(session.getSTATUS())) {
            mTvClearALl.setVisibility(View.GONE);
        } else if (session.getSTATUS().equals("all") && TextUtils.isEmpty(session.getCATEGORY())
                && TextUtils.isEmpty(session.getMinSalary())
                && TextUtils.isEmpty(session.getLOCATION()) && !session.getIsNewJobSelected()
                && TextUtils.isEmpty(session.getSECTOR())
                && TextUtils.isEmpty(session.getAnyBRAND())) {
            mTvClearALl.setVisibility(View.GONE);
        } else {
            mTvClearALl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse-geocodes currentLatLng to a country name and keeps the first country in the session
     * list whose English name matches exactly. With no match, AppState keeps its previous country.
     * Returns early only when the fragment is neither added nor visible.
     */
    private void updateCurrentCountry() {
        if (requireActivity() == null || !isAdded() && !isVisible()) {
            return;
        }
        if (requireContext() != null && session.getCountryData() != null) {
            KSCCountryModel countryModel = session.getCountryData();

            String countryName = LocationUtils.getCountryName(requireContext(), currentLatLng.latitude, currentLatLng.longitude);
            for (KSCCountry country : countryModel.getData()) {
                if (country.getName().getEn().equals(countryName)) {
                    appState.setCurrentCountry(country);
                    break;
                }
            }
        }
    }

    /**
     * Shows the count followed by the localized jobs word; for example, 5 gives "5 " plus that
     * word.
     */
    private void updateJobCount(int count) {
        if (requireContext() != null) {
            String text = count + " "
                    + requireContext().getResources().getString(R.string.jobs);
            if (jobCountView != null)
                jobCountView.setText(text);
        }
    }

    /**
     * Acts only when the static list has clusters. An empty statusFilter is first taken from the
     * session: "new" when the new-job flag is set, otherwise the stored status. A non-empty filter
     * then replaces the list's data with the filtered clusters. The shared list changes in place,
     * so every reader of clusterList sees the filtered data.
     */
    private void applyStatusFilter() {
        KSCClusterList clusterList = KSFMapFragment.clusterList;
        if (clusterList != null && clusterList.getClusterList() != null) {
            if (TextUtils.isEmpty(statusFilter)) {
                if (session.getIsNewJobSelected()) {
                    statusFilter = "new";
                } else if (session.getSTATUS() != null) {
                    statusFilter = session.getSTATUS();
                }
            }

            if (!TextUtils.isEmpty(statusFilter)) {
                clusterList.setData(filterClusters(clusterList));
            }
        }

    }

    /**
     * Needs at least one entry in markerClusters, because LatLngBounds.Builder.build throws when
     * no point was included. The update is applied only after the next layout pass, since
     * newLatLngBounds with padding needs the map view to have a size. The padding is 75 pixels.
     */
    private void zoomToFitMarkers() {
        // Find the markers bounds and animate camera to those bounds
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker m : markerClusters.keySet()) {
            builder.include(m.getPosition());
        }

        final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 75);

        // animate the camera to the calculated bounds via the CameraUpdate once the layout is ready.
        if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the listener once we have the bounds
                    if (mapView != null) {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    if (googleMap != null) {
                        googleMap.animateCamera(update);
                    }
                }
            });
        }
    }

    /**
     * The banner shows only when the settings' seeker config sets enableBannerAd to 1; any other
     * value hides it. With no settings, its visibility is left as laid out. The listener is
     * attached in every case.
     */
    private void setupAds() {
        if (appState.getSettingsModel() != null
                && appState.getSettingsModel().getKSCSettingData() != null
                && appState.getSettingsModel().getKSCSettingData().getKSCSettings() != null
                && appState.getSettingsModel().getKSCSettingData().getKSCSettings().getKSCConfigs() != null) {

            int adVisibility = appState.getSettingsModel().getKSCSettingData().getKSCSettings()
                    .getKSCConfigs().getKSCSeeker().getEnableBannerAd();
            if (adVisibility == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setVisibility(View.VISIBLE);
                mAdView.loadAd(adRequest);
            } else {
                mAdView.setVisibility(View.GONE);
            }
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hide the banner when no ad could be loaded
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Called from onMapReady. Request code 107 is the only one onRequestPermissionsResult accepts.
     * refreshMap runs right away without waiting for the permission answer, so markers appear
     * either way.
     */
    private void requestLocationPermission() {
        if (LocationUtils.isLocationServiceEnabled()) {
            if (getActivity() != null) {
                PermissionUtils.requestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, 107, null, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (googleMap != null) {
                            enableMyLocation(googleMap);
                        }
                    }
                });
            }
        }
        refreshMap();
    }

    /**
     * Hands the toolbar to the host activity. The search container and the search icon both open
     * screen 10 with this fragment's own arguments bundle.
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            toolbarCallback.setToolBarr(toolbar);
            toolbar.setTitle(getContext().getResources().getString(R.string.search));

            titleToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (navigator != null) {
                        Bundle bundle = getArguments();
                        navigator.setFragment(bundle, 10, MODE_SIX);
                    }
                }
            });

            serch_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (navigator != null) {
                        Bundle bundle = getArguments();
                        navigator.setFragment(bundle, 10, MODE_SIX);
                    }
                }
            });
        }
    }


    /**
     * Builds a non-cancelable dialog with a disabled seek bar showing profile strength. The
     * description is the start text, then the missing fields in crimson, then the end text. The
     * verify button is labelled for phone first, then email. Proceed and ignore go to the
     * callback, which for this fragment is itself, as set in onCreate. Nothing is shown for a null
     * or finishing activity, or for an empty title or description.
     */
    private void showProfileIncompleteDialog(Context context, String title, String descr, DialogHelper.PositiveNegativeCallback callback) {

        if (context != null) {
            if (!((Activity) context).isFinishing()) {
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(descr)) {
                    final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    final View dialogLayout = inflater.inflate(R.layout.alert_dialog_with_proceed, null);
                    final TextView titleTV = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView descrTV = (TextView) dialogLayout.findViewById(R.id.description);
                    final Button proceed = (Button) dialogLayout.findViewById(R.id.btn_proceed);
                    final Button ignore = (Button) dialogLayout.findViewById(R.id.btn_ignore);
                    final SeekBar mProgress = (SeekBar) dialogLayout.findViewById(R.id.progress_seekbar);
                    mProgress.setEnabled(false);
                    mProgress.setProgress(session.getUserProfileStrength());
                    final Button verifyButton = (Button) dialogLayout.findViewById(R.id.emailOrPhoneVeriftBtn);


                    titleTV.setText(title);

                    if (!session.isPhoneVerified()) {
                        verifyButton.setText(getString(R.string.verifyMobileNumberTxt));
                    } else if (!session.isEmailVerified()) {
                        verifyButton.setText(getString(R.string.verifyEmailTxt));
                    }

                    verifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                            // The branch is chosen from the button's label. When both email and
                            // phone are verified, the label is not set here and the click only
                            // closes the dialog.
                            if (verifyButton.getText().equals(getString(R.string.verifyEmailTxt))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", session.getUserId());
                                bundle.putBoolean("from_reg", false);
                                bundle.putString("from", "verify_email_id");
                                navigator.setFragment(bundle, 14, MODE_SIX);
                            } else if (verifyButton.getText().equals(getString(R.string.verifyMobileNumberTxt))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", session.getUserId());
                                bundle.putBoolean("from_reg", false);
                                bundle.putString("from", "verify_phone");
                                navigator.setFragment(bundle, 13, MODE_SIX);
                            }
                        }
                    });

                    final SpannableStringBuilder sb = new SpannableStringBuilder();
                    final SpannableString mandatoryStart = new SpannableString(getString(R.string.profile_mandatory_start).concat(" "));
                    sb.append(mandatoryStart);
                    final SpannableString missingFields = new SpannableString(descr);
                    missingFields.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, missingFields.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(missingFields);
                    sb.append(" ").append(getString(R.string.profile_mandatory_end));
                    descrTV.setText(sb, TextView.BufferType.SPANNABLE);

                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onPositiveButtonClick();
                        }
                    });

                    ignore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onNegativeButtonClick();
                        }
                    });

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(dialogLayout);
                    builder.setCancelable(false);
                    // Kept in a field so onPositiveButtonClick, onNegativeButtonClick and the
                    // verify button can close it.
                    alertDialog = builder.show();
                }
            }
        }

    }

    /**
     * Message-only dialog with a single OK button; the title and negative label are empty.
     */
    private void showVerifyEmailDialog() {
        String title = "";
        String message = getString(R.string.verify_email_id);
        String positive = "OK";
        String negative = "";
        DialogHelper.showDialog(requireContext(), title, message, positive, negative, null, true);
    }

    /**
     * Same single-OK dialog as showVerifyEmailDialog, with the mobile-verification message.
     */
    private void showVerifyMobileDialog() {
        String title = "";
        String message = getString(R.string.verify_mobile_no);
        String positive = "OK";
        String negative = "";
        DialogHelper.showDialog(requireContext(), title, message, positive, negative, null, true);
    }

    /**
     * Reminds a logged-in user about profile strength only when no video URL is stored; called
     * after a successful application.
     */
    private void showProfileStrengthReminder() {
        if (session.isLoggedIn()) {
            if (session.getVideoUrl() == null) {
                showAlert("", getString(R.string.profile_strength_remainder));
            }
        }
    }

    /**
     * Only the cluster's first job is loaded and logged. loadJobDetail is told not to open on
     * load, and onJobDetail then binds the summary.
     */
    final void selectCluster(KSCCluster cluster) {
        if (cluster != null && cluster.getJobs() != null && cluster.getJobs().size() > 0) {
            loadJobDetail(cluster.getJobs().get(0), false);

            KSCJob job = cluster.getJobs().get(0);
            if (job != null && job.getId() != null) {
                logOpenJobsEvent(job.getId());
            }

        }
    }

    /**
     * A job picked from a cluster's list: the marker whose cluster holds it gets the selected
     * icon, and the open is logged as selectCluster does.
     */
    final void selectJobById(String jobId) {
        // Stops at the first match. markerClusters is a HashMap, so if two clusters held the same
        // id, which marker gets highlighted is not defined.
        if (markerClusters != null) {
            for (Map.Entry<Marker, KSCCluster> entry : markerClusters.entrySet()) {
                List<KSCJob> jobs = entry.getValue().getJobs();
                for (int i = 0; jobs != null && i < jobs.size(); i++) {
                    if (jobs.get(i) != null && TextUtils.equals(jobs.get(i).getId(), jobId)) {
                        setSelectedMarkerIcon(entry.getKey(), entry.getValue());
                        logOpenJobsEvent(jobId);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Static, so other screens can record a new application; later icon choices and
     * filterAppliedJobs then treat that job as applied.
     */
    public static void updateJObList(String newValue) {
        if (clusterList != null) {
            clusterList.getAppliedJobs().add(newValue);

        }
    }

    /**
     * True while either the email or the phone is unverified.
     */
    private boolean needsVerification() {
        return !session.isEmailVerified() || !session.isPhoneVerified();
    }

    /**
     * Fills the bottom summary with the title, the info line, and the description in the
     * apply-time view. For a logged-in user, an open job shows its application status, with the
     * apply button only for status "none", and a closed job shows "closed" in light green. Any
     * other status leaves both views as they were. A guest sees the apply button for open jobs and
     * "closed" in jungle green otherwise. Each call ends by navigating to the detail screen.
     */
    private void bindJobDetailView(KSCJobDetail jobDetail) {
        KSCJobDetailData job = jobDetail.getData();
        mJobTitle.setText(job.getTitle().getLocalizedString(requireContext()));
        if (job != null) {
            bindJobInfo(mJobInfo, job);
            mApplyTime.setText(job.getDescription().getLocalizedString(requireContext()));

            if (session.isLoggedIn()) {
                if (job.getStatus().equals("open")) {
                    // Open job: show the application status, the apply button only when not applied yet
                    mApplyButton.setVisibility(View.GONE);
                    mJobStatus.setVisibility(View.VISIBLE);
                    if (job.getApplicationStatus() != null) {

                        AppUtils.setJobStatus(getContext(), job.getApplicationStatus(), mJobStatus);
                        if (job.getApplicationStatus().equals("none")) {
                            mApplyButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (job.getStatus().equals("closed")) {
                    // Closed job: show the closed status
                    mApplyButton.setVisibility(View.GONE);
                    mJobStatus.setVisibility(View.VISIBLE);
                    mJobStatus.setText(R.string.closed);
                    if (requireContext() != null) {
                        mJobStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_green));
                    }
                }
            } else {
                if (job.getStatus().equals("open")) {
                    // Open job for a guest: show the apply button
                    mApplyButton.setVisibility(View.VISIBLE);
                    mJobStatus.setVisibility(View.GONE);
                } else {
                    mApplyButton.setVisibility(View.GONE);
                    mJobStatus.setVisibility(View.VISIBLE);
                    // Closed job: show the closed status
                    mJobStatus.setText(R.string.closed);
                    if (requireContext() != null) {
                        mJobStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.jungle_green));
                    }
                }

            }
            openJobDetailFragment(jobDetail);
        }
    }

    /**
     * Sets the selected marker's title to the localized job title and its snippet to the
     * organization when known, then opens its info window.
     */
    private void updateMarkerInfo(KSCJobDetail jobDetail) {
        if (selectedMarker != null) {
            if (jobDetail != null) {
                selectedMarker.setTitle(jobDetail.getData().getTitle().getLocalizedString(getContext()));
                KSCJobDetailData jobData = jobDetail.getData();
                if (jobData != null && jobData.getProvider() != null && jobData.getProvider().getOrganization() != null) {
                    selectedMarker.setSnippet(jobData.getProvider().getOrganization().getName());
                }
                selectedMarker.showInfoWindow();

            }
        }


    }

    /**
     * Draws the decoded resource at the top-left of a fixed 100x100 ARGB canvas, so a larger
     * drawable is cropped and a smaller one leaves transparent space at the right and bottom. Only
     * OutOfMemoryError is caught; if creating the canvas bitmap fails, null is returned.
     */
    private Bitmap createBitmapFromResource(int resId) {
        Bitmap myBitmap = null;
        try {

            myBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(myBitmap);
            Bitmap b =
                    BitmapFactory.decodeResource(getResources(), resId);
            mCanvas.drawBitmap(b, 0, 0, null);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return myBitmap;
    }


    /**
     * Opens screen 12 with this fragment's arguments to pick another location.
     */
    @OnClick(R.id.current_location_btn)
    void changeLocation() {
        if (navigator != null) {
            Bundle bundle = getArguments();

            navigator.setFragment(bundle, 12, MODE_SIX);
        }
    }

    /**
     * Drops the shared list and all markers, then animates to AppState's user location at the
     * count-based zoom. currentLatLng is kept as it was when AppState has no location.
     */
    public void clearMap(KSCClusterList clusterListFromLocations) {
        clusterList = null;
        if (googleMap != null) {
            googleMap.clear();
        }
        LatLng current = AppState.getInstance().getUserCurrentLatLng();
        if (current != null) {
            currentLatLng = new LatLng(current.latitude, current.longitude);
        }

        CameraUpdate cameraupdate = CameraUpdateFactory.newLatLngZoom(currentLatLng
                , calculateZoomForCount(null)
        );
        if (googleMap != null) {
            googleMap.animateCamera(cameraupdate);
        }
    }

    /**
     * Uses the device's last known fix, not a fresh one. When a fix exists, the place query is
     * written as "lat=..&lng=.." (10.5 and 20.25 give "lat=10.5&lng=20.25") and currentLatLng
     * moves there. Returns null when no fix is known, leaving both untouched.
     */
    public Location getCuurentLocation() {
        Location location = LocationUtils.getDeviceLastKnownLocation(getActivity());
        if (location != null) {
            String query = "";
            query += "lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
            session.setPlaceQuery(query);
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return location;
    }

    /**
     * With location services on, asks for fine location under code 107 and, once granted, fetches
     * jobs around the last known fix. locationRequested makes a grant delivered through
     * onRequestPermissionsResult do the same. With services off, an alert is shown.
     */
    @OnClick(R.id.user_location_btn)
    void getUserLocation() {
        if (LocationUtils.isLocationServiceEnabled()) {
            if (getActivity() != null) {
                PermissionUtils.requestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, 107, null, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        locationRequested = true;
                        Location location = getCuurentLocation();
                        if (location != null) {
                            updateUserLocation(location.getLatitude(), location.getLongitude());
                        }
                    }
                });
            }
        } else {
            showAlert("", getString(R.string.enable_location_msg));
        }
    }


    /**
     * Hides the progress frame on the UI thread if the fragment is still added and visible.
     * requireActivity throws once the fragment is detached, and that exception is swallowed, so a
     * late callback is dropped.
     */
    @Override
    public void hideProgress() {
        try {
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (progressLayout != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * The presenter's answer to applyJob. It confirms with a toast, swaps the apply button for the
     * returned status, and marks the held detail as applied with the server's creation time. The
     * job id is added to the shared applied list, so icons and filters treat it as applied.
     */
    @Override
    public void onApplyJob(KSCApplyJobResponse response) {
        Toast.makeText(getActivity(), getResources().getString(R.string.job_applied), Toast.LENGTH_LONG).show();
        showProfileStrengthReminder();
        mApplyButton.setVisibility(View.GONE);
        mJobStatus.setVisibility(View.VISIBLE);
        if (response != null) {
            AppUtils.setJobStatus(getContext(), response.getData().getStatus(), mJobStatus);
        }
        if (jobDetail != null && jobDetail.getData() != null) {
            jobDetail.getData().setApplicationStatus("applied");
            if (session.isLoggedIn() && response != null) {
                clusterList.getAppliedJobs()
                        .add(response.getData().getJob());
            }
            if (response != null && response.getData() != null && response.getData().getCreatedAt() != null) {
                jobDetail.getData().setAppliedOn((response.getData().getCreatedAt()));
            }
        }
    }

    /**
     * The host activity becomes navigator and toolbarCallback only when it implements those
     * interfaces; currentLatLng starts from AppState.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        currentLatLng = AppState.getInstance().getUserCurrentLatLng();
        try {
            if (context instanceof FragmentSetter) {
                navigator = (FragmentSetter) context;
            }
            if (context instanceof ToolbarCallback) {
                toolbarCallback = (ToolbarCallback) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always records the new center in currentLatLng and the session place query, and updates the
     * current country. Jobs are refetched only for a pan: the move began with a gesture and the
     * zoom is unchanged since that start. From zoom 12, a pinch to 13 refetches nothing, while a
     * drag at 12 does.
     */
    @Override
    public void onCameraIdle() {
        if (googleMap != null) {
            LatLng center = googleMap.getCameraPosition().target;
            Log.i("centerLat", "" + center.latitude);
            Log.i("centerLong", "" + center.longitude);

            if (center != null) {
                currentLatLng = center;
                String query = "";
                query += "lat=" + center.latitude + "&lng=" + center.longitude;
                session.setPlaceQuery(query);
                float newZoomLevel = googleMap.getCameraPosition().zoom;
                updateCurrentCountry();

                if (cameraMovedByUser && newZoomLevel == zoomLevel) {
                    if (TextUtils.isEmpty(statusFilter)) {
                    } else {
                        if (statusFilter.equalsIgnoreCase("new")) {
                            session.setIsNewJobSelected(true);
                            session.setSTATUS("open");
                            query += "&status=open";
                        } else {
                            session.setIsNewJobSelected(false);
                            session.setSTATUS(statusFilter);
                            query += "&status=" + statusFilter;
                        }
                    }
                    // The request query comes from JobFilterHelper reading the session and
                    // replaces the string built here; only the session writes above can reach it.
                    JobFilterHelper jobFilterHelper = new JobFilterHelper();
                    query = jobFilterHelper.getQuery(session);
                    jobPresenter.getUserLocationJobs(query, session.getAccessToken(), session.getSelectedLanguage());

                    cameraMovedByUser = false;
                }
            }
        }
    }

    /**
     * Stores the zoom at the start of every move for onCameraIdle's pan check. Only REASON_GESTURE
     * marks the move as the user's.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        if (googleMap != null) {
            zoomLevel = googleMap.getCameraPosition().zoom;
            switch (reason) {
                case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE:
                    // The user gestured on the map.
                    cameraMovedByUser = true;
                    break;
                case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
                    // The user tapped something on the map.
                    cameraMovedByUser = false;
                    break;
                case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION:
                    // The app moved the camera.
                    cameraMovedByUser = false;
                    break;
            }
        }
    }

    /**
     * The fragment is its own callback for the profile-incomplete dialog.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogCallback = this;
    }

    /**
     * Order matters: views are bound before anything touches them, the session is injected before
     * initFromArguments reads it, and appState is assigned before setupAds. calculateZoomForCount
     * runs before appState is assigned in this method, so on a first creation it uses the default
     * scale. The map itself arrives later, in onMapReady.
     */
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragent_map, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (getActivity() != null) {
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        }
        zoomLevel = calculateZoomForCount(null);

        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        jobPresenter = new JobPresenterImpl(networkManager, this);

        appState = AppState.getInstance();

        currentLatLng = appState.getUserCurrentLatLng();

        initFromArguments();
        setupAds();
        setupToolbar();
        setupInfoButton();
        return v;
    }

    /**
     * When a map was loaded, wipes the saved camera center so a new fragment starts from
     * currentLatLng. Clears the static cluster list so the next instance reloads from
     * KSAMainActivity.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
            if (googleMap != null) {
                lastCameraPosition = null;
                lastLatitude = 0.0;
                lastLongitude = 0.0;
                session.setCameraPositionLat(null);
                session.setCameraPositionLong(null);
                cameraRestored = false;
                googleMap.clear();
            }
        }

        if (navigator != null) {
            this.navigator = null;
        }
        if (jobListAdapter != null) {
            this.jobListAdapter = null;
        }
        if (clusterList != null) {
            clusterList = null;
        }
        if (toolbar != null) {
            this.toolbar = null;
        }
        if (markerClusters != null) {
            markerClusters = null;
        }

        if (toolbarCallback != null) {
            this.toolbarCallback = null;
        }

        super.onDestroy();

    }

    /**
     * Takes the toolbar back from the host and releases the ad and map views before ButterKnife
     * unbinds the fields.
     */
    @Override
    public void onDestroyView() {
        if (toolbarCallback != null) {
            toolbarCallback.closeToolBarr();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Takes a new list and filters it. When AppState has a user location, re-centers on it and
     * refetches jobs there through updateUserLocation.
     */
    public void onJobChanged(KSCClusterList clusterList, String status) {
        KSFMapFragment.clusterList = clusterList;
        applyStatusFilter();
        LatLng current = AppState.getInstance().getUserCurrentLatLng();
        if (current != null) {
            String query = "";
            query += "lat=" + current.latitude + "&lng=" + current.longitude;
            session.setPlaceQuery(query);
            currentLatLng = new LatLng(current.latitude, current.longitude);
            updateUserLocation(current.latitude, current.longitude);
        }
    }

    /**
     * Holds the detail for onApplyJob and binds the summary, which also navigates to the detail
     * screen. Then wires the summary click and updates the selected marker.
     */
    @Override
    public void onJobDetail(KSCJobDetail jobDetail) {
        this.jobDetail = jobDetail;
        if (openDetailOnLoad) {
            bindJobDetailView(jobDetail);
        } else {
            bindJobDetailView(jobDetail);
        }
        setJobDetailClick(this.jobDetail);
        updateMarkerInfo(jobDetail);
    }

    /**
     * Without a location filter, the map centers on the first cluster, whose location lists
     * longitude first. Otherwise, or with no usable first cluster, it centers on AppState's user
     * location. A positive radius sets the zoom from radius/1.1; otherwise the count-based zoom is
     * used. The buttons stay hidden until showFilterButton.
     */
    public void onJobFiltered(KSCClusterList clusterList, String status, Integer radius, boolean hasLocationFilter) {
        List<Double> coordinates = new ArrayList<>();
        if (clusterList.getClusterList() != null && !clusterList.getClusterList().isEmpty()) {
            coordinates.addAll(clusterList.getClusterList().get(0).getLocation());
        }

        LatLng current = AppState.getInstance().getUserCurrentLatLng();
        if (!hasLocationFilter && coordinates.size() > 1 && coordinates.get(0) != null && coordinates.get(1) != null) {
            currentLatLng = new LatLng(coordinates.get(1), coordinates.get(0));
        } else if (current != null) {
            currentLatLng = new LatLng(current.latitude, current.longitude);
        }
        KSFMapFragment.clusterList = clusterList;
        applyStatusFilter();
        if (mBottomDescView.getVisibility() == View.VISIBLE) {
            mBottomDescView.setVisibility(View.GONE);
        }

        refreshMap();
        hideInfoButtons();
        int zoomLevel = 1;

        if (radius > 0) {
            zoomLevel = calculateZoomForRadius((double) radius / 1.1);
            // Radius 15 on a 1080-pixel screen gets 12 from calculateZoomForRadius and ends at 11.
            if (radius == 15) {
                zoomLevel--;
            }
        } else {
            zoomLevel = calculateZoomForCount(null);
        }
        CameraUpdate cameraupdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel);
        if (googleMap != null)
            googleMap.animateCamera(cameraupdate);
    }


    /**
     * Only updates the list adapter: the first filtered cluster's jobs, minus applied ones, become
     * its items and set the count. An empty filtered result throws on get(0), and the catch leaves
     * the adapter as it was.
     */
    @Override
    public void onJobList(KSCClusterList clusterList) {
        if (clusterList != null && clusterList.getClusterList() != null) {
            if (jobListAdapter != null) {
                try {
                    ArrayList<KSCJob> filteredJobs = filterAppliedJobs((ArrayList) filterClusters(clusterList).get(0).getJobs(),
                            KSFMapFragment.clusterList);
                    jobListAdapter.setNewItems(filteredJobs);
                    jobListAdapter.notifyDataSetChanged();
                    updateJobCount(filteredJobs.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Stores the map, registers this fragment for camera start and idle events, and hides the
     * built-in zoom and map toolbar. It then requests location, which also draws the first
     * markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setOnCameraMoveStartedListener(this);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        requestLocationPermission();
    }

    @Override
    public void onNegativeButtonClick() {
        alertDialog.dismiss();
    }

    /**
     * Saves the camera center to the session as strings, and refreshMap restores it on the next
     * redraw. The map view is paused only when a map exists.
     */
    @Override
    public void onPause() {
        if (googleMap != null) {
            // Save last known position
            lastCameraPosition = googleMap.getCameraPosition();
            lastLatitude = lastCameraPosition.target.latitude;
            lastLongitude = lastCameraPosition.target.longitude;
            session.setCameraPositionLat(String.valueOf(lastLatitude));
            session.setCameraPositionLong(String.valueOf(lastLongitude));
            cameraRestored = true;
            mapView.onPause();

        }
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }

    /**
     * The profile dialog's positive button closes it and calls openLoginFragment(false).
     */
    @Override
    public void onPositiveButtonClick() {
        alertDialog.dismiss();
        openLoginFragment(false);
    }

    /**
     * Ignores empty results and any code other than 107. A grant after the location button fetches
     * jobs at the last known fix and clears the flag; any other grant only enables the my-location
     * layer. A denial changes nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0 || grantResults.length == 0)
            return;
        if (requestCode != 107)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (locationRequested) {
                Location location = getCuurentLocation();
                if (location != null) {
                    updateUserLocation(location.getLatitude(), location.getLongitude());
                }
                locationRequested = false;
            } else {
                if (googleMap != null) {
                    enableMyLocation(googleMap);
                }
            }
        } else if (getActivity() != null) {
            // Permission denied
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]);

        }
    }

    /**
     * Forwards resume to the ad and map views, pairing with the pause calls in onPause.
     */
    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mapView != null) {
            mapView.onResume();

        }
        super.onResume();
    }

    /**
     * Forwards state so mapView.onCreate can restore it on recreation.
     */
    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Same steps as onJobChanged: store, filter, and refetch around AppState's user location when
     * one is known.
     */
    public void onUpdateLocation(KSCClusterList clusterList) {
        KSFMapFragment.clusterList = clusterList;
        applyStatusFilter();
        LatLng current = AppState.getInstance().getUserCurrentLatLng();
        if (current != null) {
            String query = "";
            query += "lat=" + current.latitude + "&lng=" + current.longitude;
            session.setPlaceQuery(query);
            currentLatLng = new LatLng(current.latitude, current.longitude);
            updateUserLocation(current.latitude, current.longitude);
        }
    }

    /**
     * Receives the result of every location fetch. It clears markers, animates to currentLatLng at
     * zoomLevel, stores the list, filters it when statusFilter is set, hides the summary and
     * redraws through refreshMap, which repositions the camera again.
     */
    @Override
    public void onUserLocationJobs(KSCClusterList clusterListLocation) {
        if (googleMap != null) {
            googleMap.clear();
        }
        CameraUpdate cameraupdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel);
        if (googleMap != null) {
            googleMap.animateCamera(cameraupdate);
        }
        KSFMapFragment.clusterList = clusterListLocation;
        if (!TextUtils.isEmpty(statusFilter)) {
            if (KSFMapFragment.clusterList != null && KSFMapFragment.clusterList.getClusterList() != null) {
                if (!TextUtils.isEmpty(statusFilter)) {
                    KSFMapFragment.clusterList.setData(filterClusters(clusterListLocation));
                }
            }
        }

        if (mBottomDescView.getVisibility() == View.VISIBLE) {
            mBottomDescView.setVisibility(View.GONE);
        }
        refreshMap();

    }

    /**
     * Runs after onCreateView, so the filter taken from the session there is overridden:
     * statusFilter is always "all" after view creation, and the session status defaults to "all"
     * when empty.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(session.getSTATUS())) {
            session.setSTATUS("all");
        }
        statusFilter = "all";
    }

    /**
     * Shows non-empty messages as an alert on the UI thread while the fragment is added and
     * visible; null or empty messages are dropped.
     */
    @Override
    public void showError(String error) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {


                if (error != null && !error.isEmpty() && isAdded() && isVisible()) {
                    if (error != null) {
                        showAlert("", error);
                    }
                }
            });
        }

    }

    /**
     * Restores the buttons hidden by hideInfoButtons, clears markers and refetches with only the
     * status: "new" sends "&status=open" and "all" sends "&status=all".
     */
    public void showFilterButton() {
        mInfoBtn.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);

        googleMap.clear();
        String query = "";

        query = statusFilter.equalsIgnoreCase("new") ? "&status=open" : "&status=" + statusFilter;
        jobPresenter.getUserLocationJobs(query, session.getAccessToken(), session.getSelectedLanguage());
    }

    /**
     * Shows the progress frame on the UI thread; it expects the fragment to be attached to an
     * activity.
     */
    @Override
    public void showProgress() {
        if (progressLayout != null) {
            getActivity().runOnUiThread(() -> progressLayout.setVisibility(View.VISIBLE));
        }
    }


    /**
     * Resource-id errors are not shown.
     */
    @Override
    public void showError(int message) {

    }

    @Override
    public void onUserDetail(KSCUserProfileResponse response) {

    }

    /**
     * The LocationListener callbacks do nothing; positions come from getCuurentLocation and
     * AppState.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onNotificationList(KSCNotificationList response) {

    }

    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline response) {

    }

}
