/*
 * Shows a looping Lottie splash while it fetches app settings, the country list and map clusters,
 * then opens the intro screen on first launch or the main screen otherwise. Navigation waits on
 * three flags: animationRepeated, clusterLoaded and settingsLoaded. The animation's repeat
 * listener and the settings and cluster callbacks set these flags and then call openMainWhenReady,
 * so whichever finishes last starts the next activity. Settings replies pass through a version
 * check that can show an update dialog and hold settingsLoaded false. Clusters load only after the
 * location dialog or permission request, using the device location or a fixed default, and results
 * are shared through the AppState singleton and SessionPreferences.
 */
package com.evbetra.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.JobDetailContract;
import com.evbetra.contract.ProfileSettingsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.settings.KSCAndroid;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.presenter.AppDataPresenter;
import com.evbetra.presenter.JobPresenterImpl2;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.KSFLoginWithMobileFragment;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSCSplashVideoActivity extends KSABaseActivity implements ProfileSettingsContract.ProfileSettingsView, JobDetailContract.View2, FragmentSetter, KSFLoginWithEmailFragment.OnLoginSuccessListener, KSFLoginWithMobileFragment.LoginSuccessListener {

    /**
     * Dialog shown on the first location prompt, held in a field so both button handlers can
     * dismiss it.
     */
    private Dialog permissionDialog = null;
    @Inject
    SessionPreferences preferenceUtils;

    public static final String SETTINGS_EXTRA = "settings";
    public static final String COUNTRIES_EXTRA = "countries";
    public static final String EXTRA_USER_PROFILE_DATA = "extra_user_profile_data";

    private AppState sessionHolder;
    private Intent nextIntent;
    private LottieAnimationView animationView;
    private Animator.AnimatorListener animatorListener;
    private AppDataPresenter settingsPresenter;
    private JobPresenterImpl2 clusterPresenter;
    private boolean countriesFetched;
    private boolean animationRepeated;
    private boolean clusterLoaded;
    /**
     * Starts true so that dismissing the location dialog without pressing yes still loads
     * clusters; the yes button sets it false before dismissing, leaving cluster loading to the
     * permission result.
     */
    private Boolean locationDialogAccepted = true;
    /**
     * Set by the settings callbacks and cleared while an update dialog is pending, which keeps
     * openMainWhenReady from leaving the splash.
     */
    boolean settingsLoaded;

    /**
     * Fallback map position written to the shared AppState whenever no device location is used.
     */
    private void setDefaultLatLng() {
        sessionHolder.setUserCurrentLatLng(new LatLng(25.2048, 55.2708));
    }

    /**
     * Sets the shared country by comparing each saved country's English name with the name
     * geocoded from the last known location; the first match wins. Without a saved country list
     * only the coordinates are stored, and without a location nothing changes.
     */
    private void resolveCountryFromLocation() {
        Location location = LocationUtils.getDeviceLastKnownLocation(this);

        if (location != null) {
            String countryName = LocationUtils.getCountryName(this, location.getLatitude(), location.getLongitude());

            if (preferenceUtils.getCountryData() != null) {
                for (KSCCountry country : preferenceUtils.getCountryData().getData())
                    if (country.getName().getEn().equals(countryName)) {
                        sessionHolder.setCurrentCountry(country);
                        break;
                    }
            }
            sessionHolder.setUserCurrentLatLng(new LatLng(location.getLatitude(), (location.getLongitude())));
        }
    }

    /**
     * Posts the retry dialog on the UI thread so callers off that thread can use it; the message
     * text comes from the given string resource.
     */
    private void showNetworkError(final int resource) {
        runOnUiThread(() -> DialogHelper.showDialog(KSCSplashVideoActivity.this,
                "Network Error!", getResources().getString(resource), "Cancel", "Retry", new
                        SplashVideoNoOpListener(this), false));
    }


    /**
     * Marks settings as handled, then skips the version check when the server's minimum and latest
     * versions equal the ones saved last time: saved 10 and 12 with server values 10 and 12 go
     * straight to openMainWhenReady. A missing level of the settings tree or a non-numeric version
     * string also falls through to openMainWhenReady.
     */
    private void handleVersionSettings(KSCSettingsModel data) {
        settingsLoaded = true;

        if ((data != null) && (data.getKSCSettingData() != null) && (data.getKSCSettingData().getkSCSettings() != null) && (data.getKSCSettingData().getkSCSettings().getVersionSettings() != null) && (data.getKSCSettingData().getkSCSettings().getVersionSettings().getAndroid() != null)) {
            KSCAndroid androidSettings = data.getKSCSettingData().getkSCSettings().getVersionSettings().getAndroid();

            try {
                int latestVersion = Integer.parseInt(androidSettings.getLatestVersion());
                int minimumVersion = Integer.parseInt(androidSettings.getMinimumVersion());
                int currentVersion = Integer.parseInt(AppUtils.getVersionCode(this));

                if ((preferenceUtils.getMinimumVersion() == minimumVersion) && (preferenceUtils.getLatestVersion() == latestVersion)) {
                    openMainWhenReady();
                } else {
                    checkForceUpdate(latestVersion, minimumVersion, currentVersion);
                }


            } catch (Exception e) {
                openMainWhenReady();
            }

        } else {
            openMainWhenReady();
        }
    }

    /**
     * Both presenters report back to this activity and must exist before initData and
     * callCountryApi call into them.
     */
    private void init() {
        Log.d("Push","init in  " );
        settingsPresenter = new AppDataPresenter(injectedDependency, this);
        clusterPresenter = new JobPresenterImpl2(injectedDependency, this);
    }

    /**
     * On the very first run shows an explanation dialog and records that it was shown; on later
     * runs it asks for the permission directly. Does nothing once the activity is finishing.
     */
    private void showLocationPermissionDialog() {
        if (!isFinishing()) {
            if (!preferenceUtils.getLOCATIONFIRST()) {

                this.permissionDialog = new Dialog(this);

                LayoutInflater inflate = getLayoutInflater();
                View dialogView = inflate.inflate(R.layout.camera_permision_first_time, null);

                Button yesBtn = dialogView.findViewById(R.id.yes_button);
                Button dismissBtn = dialogView.findViewById(R.id.dismiss_button);

                AppCompatImageView imageId = dialogView.findViewById(R.id.image_id);
                imageId.setImageDrawable(getDrawable(R.drawable.icn_jobpinnormal));
                imageId.setVisibility(View.VISIBLE);
                RoboTextView title = dialogView.findViewById(R.id.title);
                title.setText(getString(R.string.location_text_for_permision));

                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared before dismiss so the dismiss listener below does not load
                        // clusters; the permission result does that instead.
                        locationDialogAccepted = false;
                        requestLocationPermission();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });

                dismissBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });

                // Runs on every dismissal, including the cancel gesture allowed by
                // setCancelable(true).
                this.permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (locationDialogAccepted) {
                            loadClusters();
                        }
                    }
                });
                this.permissionDialog.setContentView(dialogView);
                this.permissionDialog.setCancelable(true);
                this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.permissionDialog.show();
                preferenceUtils.setLOCATIONFIRST(true);
            } else {
                requestLocationPermission();
            }
        }
    }

    /**
     * Requests the country list when online and not yet fetched; offline it shows the no-network
     * alert instead.
     */
    private void callCountryApi() {
        if (AppUtils.isOnline(this)) {
            Log.d("Push","callCountryApi in  " );
            if (!countriesFetched) {
                settingsPresenter.getCountries();
            } else {
                countriesFetched = true;
            }
        } else {
            showAlert(getString(R.string.no_network), getString(R.string.no_network_alert));
        }
    }

    /**
     * Request code 107 must match the check in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        PermissionUtils.requestPermission(KSCSplashVideoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, 107, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                loadClusters();
            }
        });
    }

    /**
     * Saves both versions, then picks one of three cases. With minimum 10 and latest 12, current 9
     * shows the force-update dialog, and current 11 shows the optional update dialog only if it
     * has not been asked before. Current 12 continues. While either dialog is up settingsLoaded is
     * false, so the splash does not leave.
     */
    private void checkForceUpdate(int latestVersion, int minVersion, int currentVersion) {
        Log.d("Push","checkForForceUpdate in  " );
        preferenceUtils.setMinimumVersion(minVersion);
        preferenceUtils.setLatestVersion(latestVersion);
        if (currentVersion < minVersion) {
            settingsLoaded = false;

            runOnUiThread(() -> DialogHelper.showDialog(KSCSplashVideoActivity.this,
                    "", getString(R.string.force_update_text), getString(R.string.update), getString(R.string.not_now), new
                            SplashVideoForceUpdateListener(this), false));
        } else if (currentVersion < latestVersion) {
            if (preferenceUtils.isNewUpdateAsked()) {
                openMainWhenReady();
            } else {
                settingsLoaded = false;

                runOnUiThread(() -> DialogHelper.showDialog(KSCSplashVideoActivity.this,
                        "", getString(R.string.update_text), getString(R.string.update), getString(R.string.not_now), new
                                SplashVideoRateListener(this), false));

                // Recorded after showing, so the optional prompt appears once; later runs on an
                // older version take the openMainWhenReady branch.
                preferenceUtils.setNewUpdateAsked(true
                );
            }
        } else {
            openMainWhenReady();
        }
        Log.d("Push","checkForForceUpdate end  " );
    }

    /**
     * Builds the cluster query from the last known device location and also resolves the country
     * from it: latitude 1.5 and longitude 2.5 give lat=1.5&lng=2.5. With location services off or
     * no known location, it uses the default query and default position.
     */
    private void loadClusters() {
        String query;

        if (LocationUtils.isLocationServiceEnabled()) {
            Location location = LocationUtils.getDeviceLastKnownLocation(this);

            if (location != null) {
                query = "lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
                resolveCountryFromLocation();
            } else {
                query = LocationUtils.getDeafultLocationQuery();
                setDefaultLatLng();
            }
        } else {
            query = LocationUtils.getDeafultLocationQuery();
            setDefaultLatLng();
        }

        // The reply arrives in onSuccess(KSCClusterList) or onFinishApiCallCluster, and both set
        // clusterLoaded.
        clusterPresenter.getCluster(query, preferenceUtils.getAccessToken(), preferenceUtils.getSelectedLanguage());
    }

    /**
     * Only the repeat event matters. The first completed loop sets animationRepeated, so the
     * splash shows at least one full loop, and every later loop retries navigation.
     */
    private void initAnimation() {
        Log.d("Push","initAnimation in  " );
        animationView = findViewById(R.id.animation_view);
        animationView.enableMergePathsForKitKatAndAbove(true);
        // Kept in a field so onDestroy can remove it.
        animationView.addAnimatorListener(animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d("dd","ff");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("dd","ff");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.d("dd","ff");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animationRepeated = true;
                openMainWhenReady();
            }
        });
    }

    /**
     * Starts the settings, countries and location flows together when online; offline nothing is
     * requested and only the alert is shown.
     */
    private void initData() {
        if (AppUtils.isOnline(this)) {
            Log.d("Push","initData in  " );
            settingsPresenter.getSettingsData();
            callCountryApi();

            showLocationPermissionDialog();


        } else {
            showAlert(getString(R.string.no_network), getString(R.string.no_network_alert));
        }
    }

    // Leaves the splash only once the animation, the clusters and the settings are all ready.
    final void openMainWhenReady() {
        // Prevents a second startActivity after finish(), since several callbacks call this
        // method.
        if (!isFinishing()) {
            if (animationRepeated
                    && clusterLoaded && settingsLoaded) {
                startActivity(nextIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        }

    }


    @Override
    public void onAccessTokenExpired() {
        // Only refreshes when online; offline it shows the alert and schedules no retry.
        if (AppUtils.isOnline(this)) {
            settingsPresenter.getNewAccessToken(preferenceUtils.getUserId(), preferenceUtils.getRefreshToken());
        } else {
            showAlert(getString(R.string.no_network), getString(R.string.no_network_alert));
        }
    }

    @Override
    public void onApiCallFinishedCountries() {

    }

    /**
     * Marks settings done and retries navigation without looking at version data.
     */
    @Override
    public void onApiCallFinishedSettings() {
        settingsLoaded = true;
        openMainWhenReady();
    }

    @Override
    public void onApplyJob(KSCApplyJobResponse response) {

    }

    /**
     * Passes the countries to the next screen, saves them for resolveCountryFromLocation and
     * shares them in AppState; this callback does not gate navigation.
     */
    @Override
    public void onCountriesData(KSCCountryModel data) {
        Log.d("Push","onCountriesData success  " );
        nextIntent.putExtra(COUNTRIES_EXTRA, data);
        preferenceUtils.saveCountryData(data);
        sessionHolder.setCountryModel(data);
    }

    /**
     * Injection has to run before preferenceUtils is read. The first launch goes to the intro
     * screen and later launches go to the main screen; the first-launch flag is cleared either
     * way. The push extras jobid and pushType are forwarded unchanged, even when null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((KSCApplication) this.getApplicationContext()).getRSAppComponent().inject(this);
        if (preferenceUtils.isFirstLaunch()) {
            nextIntent = new Intent(this, KSCIntroVideoActivity.class);
            preferenceUtils.setFirstLaunch(false);

        } else {
            preferenceUtils.setFirstLaunch(false);
            nextIntent = new Intent(this, KSAMainActivity.class);

        }


        Intent intent = getIntent();

        String jobID = intent.getStringExtra("jobid");
        String jobTypePush = intent.getStringExtra("pushType");

        nextIntent.putExtra("jobid", jobID);
        nextIntent.putExtra("pushType", jobTypePush);
        nextIntent.putExtra("from", "splash_video");
        // setFlags replaces any earlier flags, so the two addFlags calls must follow it.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Log.d("Push",
         "jobId" + jobID + "job type:" + jobTypePush + "class:SplashVideo");

        sessionHolder = com.evbetra.utils.AppState.getInstance();
        // Order matters: init creates the presenters that initData uses, and initAnimation
        // attaches the repeat listener before navigation can be triggered.
        init();

        initAnimation();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops later animation repeats from calling openMainWhenReady on
        // this destroyed activity.
        if ((animationView != null) && (animatorListener != null)) {
            animationView.removeAnimatorListener(animatorListener);
            animationView = null;
            animatorListener = null;
        }

        super.onDestroy();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onFinishApiCallCluster() {
        // Second path that marks clusters done; either this or onSuccess(KSCClusterList) unblocks
        // navigation.
        clusterLoaded = true;
        openMainWhenReady();
    }

    @Override
    public void onJobDetail(KSCJobDetail detail) {
    }

    @Override
    public void onJobDetailFromPush(KSCJobDetail detail) {

    }

    @Override
    public void onLoginSuccessWithEmail(String userId, KSCJobDetail jobdetail, boolean fromQuickApply, String inviteCode) {
        // After a login from the splash, resumes the location and cluster flow; offline it does
        // nothing.
        if (AppUtils.isOnline(this)) {

            showLocationPermissionDialog();

        }
    }

    @Override
    public void onLoginSuccessWithMobile(String userId, KSCJobDetail jobdetail, boolean fromQuickApply, String inviteCode) {
        if (AppUtils.isOnline(this)) {

            showLocationPermissionDialog();

        }
    }

    @Override
    public void onRefreshTokenExpired() {

        // Clears the stored session, then asks the user to log in. Cancel continues into the
        // location flow without a login. OK hides the animation and shows the login fragment in
        // the container, unless one is already there.
        preferenceUtils.setLoggedIn(false);
        preferenceUtils.clear();


        DialogHelper.showDialog(this, "", getString(R.string.label_login_prompt), getString(R.string.ok), getString(R.string.cancel), new DialogHelper.PositiveNegativeCallback() {
            @Override
            public void onNegativeButtonClick() {
                showLocationPermissionDialog();
            }

            @Override
            public void onPositiveButtonClick() {
                animationView.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("from", "splash_video");
                if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                    setCurrentFragment(bundle, 16, 5, R.id.container);
                }
            }
        }, false);


    }

    @Override
    public void onRefreshTokenReceived(LoginResponse response) {
        // Saves both new tokens; no request is retried here.
        preferenceUtils.saveAccessToken(response.data.getAccessToken());
        preferenceUtils.saveRefreshToken(response.data.getRefreshToken());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request code used by requestLocationPermission is handled. A grant loads
        // clusters at once. A denial waits 500 ms and still loads them, and loadClusters then uses
        // the default query when no location is known.
        if (requestCode == 107) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                loadClusters();
            } else {
                (new Handler()).postDelayed(() -> {

                    if ((permissions != null) && (permissions.length > 0)) {
                        ActivityCompat.shouldShowRequestPermissionRationale(KSCSplashVideoActivity.this, permissions[0]);
                    }

                    loadClusters();

                }, 500);
            }
        }
    }

    @Override
    public void onSettingsData(KSCSettingsModel data) {
        Log.d("Push","onSettingsData in recived  " );
        // Persists each settings section when the model and its data are present and resets the
        // saved map camera position. The model, even when null, is then stored in AppState and
        // passed to the version check.
        if ((data != null) && (data.getKSCSettingData() != null)) {
            preferenceUtils.setCalledOnce(false);
            preferenceUtils.saveSuggestedSearchAcademyData(data.getKSCSettingData().getkSCArticleCategories());
            preferenceUtils.saveTrendingSearchAcademyData(data.getKSCSettingData().getkSCTrendingCategories());
            preferenceUtils.saveSuspendListData(data.getKSCSettingData().getkSCSettings().getSuspendDetailsList());
            preferenceUtils.saveTermsAndConditionsUrl(data.getKSCSettingData().getkSCSettings().getTermsUrl().getLocalizedString(this));
            preferenceUtils.savePrivacyUrl(data.getKSCSettingData().getkSCSettings().getPrivacyPolicyUrl().getLocalizedString(this));
            preferenceUtils.saveProfileStrength(data.getKSCSettingData().getkSCSettings().getProfileStrength());
            preferenceUtils.saveSuggestedHobbies(data.getKSCSettingData().getKSCHobbies());
            preferenceUtils.saveSuggestedKeySkills(data.getKSCSettingData().getKscKeySkills());
            preferenceUtils.setCameraPositionLat(null);
            preferenceUtils.setCameraPositionLong(null);
            preferenceUtils.setJobPost(data.getKSCSettingData().getkSCSettings().getJobPost());
            preferenceUtils.saveHomePageBanner(data.getKSCSettingData().getHomepagebanner());

        }
        sessionHolder.setSettingsModel(data);
        handleVersionSettings(data);
    }

    @Override
    public void onSuccess(KSCUserProfileResponse data) {
        // Attaches the profile to the next screen's intent and requests settings again; that reply
        // goes through onSettingsData.
        nextIntent.putExtra(EXTRA_USER_PROFILE_DATA, data);
        settingsPresenter.getSettingsData();
    }

    @Override
    public void onSuccessfullChangeLanguage(MetaOnlyWrapper data) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setFragment(Bundle bundle, int fragment, int action) {
        setCurrentFragment(bundle, fragment, action, R.id.container);
    }

    @Override
    public void showError(int error) {
        // Shows the retry dialog and marks the user logged out.
        showNetworkError(error);
        preferenceUtils.setLoggedIn(false);
    }

    @Override
    public void onSuccess(KSCClusterList clusterData) {
        // Shares the clusters through AppState before marking them loaded.
        sessionHolder.setKscClusterList(clusterData);
        clusterLoaded = true;
        openMainWhenReady();
    }

    @Override
    public void showError(String error) {
        // Shows only non-empty messages, on the UI thread.
        runOnUiThread((() -> {
            if (error != null && !error.isEmpty() && error != null) {
                showAlert("", error);
            }
        }));
    }
}
