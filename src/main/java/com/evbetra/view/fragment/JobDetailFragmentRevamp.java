/*
 * Shows one job passed in as a KSCJobDetail and handles what the seeker can do with it: apply,
 * accept or decline an offer, bookmark, share, and open gallery media. onCreate reads the job from
 * the arguments, onCreateView binds views and builds JobPresenterImpl and RecentlyVisitedPresenter
 * with this fragment as their view, and onViewCreated runs init, which fills the screen, picks the
 * action controls from the job and application status, and starts the network requests. Server
 * results come back through the contract callbacks (onApplyJob, onEditJobStatus, onUpdateBookMark,
 * onSimilarJobs, onUserDetail, onJobDetail), which update the views and the shared jobDetail data.
 * The fragment is also its own dialog callback, and those callbacks lead into applyForJob or into
 * navigation through the FragmentSetter host captured in onAttach.
 */
package com.evbetra.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobListContract;
import com.evbetra.contract.RecentlyVisitedContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCMediaObject;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCOrganization;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.model.KSCRecentlyVisitedResponse;
import com.evbetra.model.KSCSimilarJobResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.jobdetail.KSCJobDetailData;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.presenter.RecentlyVisitedPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.ImageLoader;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.activity.KSCVideoPlayerActivity;
import com.evbetra.view.adapter.GalleryAdapter;
import com.evbetra.view.adapter.KSFSimilarJobAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows job detail for selected job.
 */
public class JobDetailFragmentRevamp extends BaseFragment implements
        ModelItemClickListener,
        JobListContract.View2,
        DialogHelper.PositiveNegativeCallback,
        DialogHelper.RateDialogCallback,
        DialogHelper.FeaturedCallback,
        DialogHelper.YesNoCallback,
        BookmarkContract.View2,
        RecentlyVisitedContract.View2,
        JobListContract.SimilarJobsListener, KSFSimilarJobAdapter.OnSimilarJobClickListener {

    /**
     * Stores the job under "job_detail", the key onCreate reads back. No "from" key is added, so a
     * fragment built here keeps backPressAllowed true.
     */
    public static JobDetailFragmentRevamp newInstance(KSCJobDetail jobDetail) {
        JobDetailFragmentRevamp jobDetailFragment = new JobDetailFragmentRevamp();
        Bundle args = new Bundle();
        args.putSerializable("job_detail", jobDetail);
        jobDetailFragment.setArguments(args);
        return jobDetailFragment;
    }

    /**
     * ButterKnife assigns these view fields in onCreateView and unbinder.unbind releases them in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.img_company_logo)
    ImageView mCompanyProfile;

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.txt_designation)
    TextView mJobTitle;

    @BindView(R.id.txt_job_desc_text)
    TextView mDesc;

    @BindView(R.id.txt_nationality)
    TextView mNationality;

    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.img_expand)
    ImageView mExpandAboutCompany;

    @BindView(R.id.arrow_btn)
    ImageView mCollapseAboutCompany;

    @BindView(R.id.job_apply_message)
    TextView mJobApplyMessage;

    @BindView(R.id.gallery_strip)
    RecyclerView mGalleryView;

    @BindView(R.id.txt_apply)
    TextView mApplyBtn;

    @BindView(R.id.txt_job_posted_date)
    TextView mPostedOn;

    @BindView(R.id.job_detail_pb)
    ProgressBar progress;

    @BindView(R.id.txt_work_location)
    TextView mAddress;

    @BindView(R.id.txt_company_name)
    TextView mCompanyName;

    @BindView(R.id.txt_gallery_heading)
    TextView mGalleryText;

    @BindView(R.id.txt_salary)
    TextView mSalary;

    @BindView(R.id.about_company_desc)
    TextView mCompanyDescription;
    @BindView(R.id.txt_website)
    TextView mWebsiteName;

    @BindView(R.id.txt_work_slot)
    TextView mWorkSlot;

    @BindView(R.id.seperator_one)
    View seperatorAboveGallery;
    @BindView(R.id.seperator_about_company)
    View aboutCompanySeperatorLine;
    @BindView(R.id.about_company_layout)
    LinearLayout mAboutCompanyLayout;
    /**
     * Its tag, "true" or "false", holds the bookmark state: "true" means the next tap adds a
     * bookmark and "false" means it removes one. updateMark sets both the icon and the tag.
     */
    @BindView(R.id.img_book_mark)
    ImageView bookMark;

    @BindView(R.id.txt_job_sector)
    TextView mJobSector;

    @BindView(R.id.txt_job_sector_heading)
            TextView mJobSectorHeading;
    @BindView(R.id.txt_job_type)
    TextView mJobType;

    @BindView(R.id.txt_job_type_heading)
            TextView mJobTypeHeading;

    /**
     * Holds the accept and decline buttons; init shows it only when the application status is
     * "shortlisted".
     */
    @BindView(R.id.two_btn_layout)
    LinearLayout mTwoBtnLayout;


    @BindView(R.id.txt_accept)
    TextView mAcceptBtn;

    @BindView(R.id.txt_decline)
    TextView mDeclineBtn;

    @BindView(R.id.shareOptions)
    ImageView share;

    @BindView(R.id.txt_heading_website)
            TextView mWebsite;

    @BindView(R.id.lyt_work_gallery)
            CardView mWorkGalleryLayout;

    @BindView(R.id.work_gallery_strip)
            RecyclerView mWorkGallery;

    @BindView(R.id.similar_jobs)
            ConstraintLayout similarjobs;

    @BindView(R.id.similar_jobs_rv)
            RecyclerView simliarJobsRv;

    /**
     * Filled by the component's inject call in onCreateView and then assigned again from a new
     * SessionPreferences built on the activity; the second assignment is the one the rest of the
     * code uses.
     */
    @Inject
    SessionPreferences session;

    /**
     * The host activity, set in onAttach and cleared in onDetach. Navigation calls go through its
     * setFragment with a numeric code and a mode.
     */
    private FragmentSetter listener;
    private Unbinder unbinder;
    /**
     * One presenter sends the job, apply, status, bookmark and similar-job requests; onCreateView
     * registers this fragment as its view, bookmark listener and similar-job listener.
     */
    private JobPresenterImpl jobDetailApi;
    private RecentlyVisitedPresenter recentlyVisitedApi;
    /**
     * The data part of jobDetail, taken in init; most population and apply code reads it rather
     * than jobDetail.
     */
    private KSCJobDetailData jobData;
    private KSCJobDetail jobDetail;
    /**
     * False when the arguments contain a "from" key, true otherwise; exposed through
     * isBackPressAllowed.
     */
    private boolean backPressAllowed = true;
    /**
     * The profile-update dialog made by showProfileUpdateDialog. The verify button cancels it, and
     * onNegativeButtonClick and onPositiveButtonClick dismiss it.
     */
    private Dialog alertDialog;
    /**
     * These four callback fields all point at this fragment once onAttach has run, and are passed
     * to the DialogHelper and profile dialogs.
     */
    private DialogHelper.PositiveNegativeCallback proceedListener;
    private DialogHelper.RateDialogCallback rateAppListener;
    private DialogHelper.FeaturedCallback featuredJobListener;

    private FirebaseAnalytics analytics;
    
    private DialogHelper.YesNoCallback featuredPlanListener;
    /**
     * Copied from the user-detail response in onUserDetail; when it is false, a successful apply
     * in onApplyJob also shows the rate-app dialog.
     */
    private boolean hasApplied;
    /**
     * "featured" or "normal", set right after applyForJob sends the request, and logged as
     * job_applied_type when onApplyJob runs.
     */
    private String applyType="";

    /**
     * Starts true so that the call to handleAboutCompanyVisibility in init collapses the section
     * and flips this to false; the screen therefore opens with the company section closed.
     */
    private boolean aboutCompanyExpanded = true;
    /**
     * Last device position recorded by getCuurentLocation.
     */
    private LatLng currentLatLng;

    /**
     * The status asked for by the latest editJobStatus2 call. onEditJobStatus logs an accept event
     * when it equals "accepted" ignoring case, and a decline event for anything else.
     */
    private String pendingStatus;

    /**
     * Does nothing for a guest. For a logged-in user it passes the flag under "from" and asks the
     * host for code 11 in MODE_FIVE; onPositiveButtonClick calls it with false.
     */
    private void openProfile(boolean applyForJob) {
        if (session.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from", applyForJob);
            listener.setFragment(bundle, 11, MODE_FIVE);
        }
    }

    /**
     * Shown by onUserDetail when the user has a featured profile. The callback's
     * onFeaturedButtonClick applies as featured and onNormalButtonClick applies as normal.
     */
    private void showFeaturedJobAlert() {
        DialogHelper.showCustomAlertFeaturedJob(R.layout.alert_dialog_no_data_display, getContext(),
                getResources().getString(R.string.isfeaturedProfile),
                getResources().getString(R.string.applyAsfeatured),
                getResources().getString(R.string.applyAsNormal),
                featuredJobListener, true);
    }

    /**
     * Uses featuredPlanListener, a YesNoCallback: onYesButtonClick goes on to
     * requestCurrentCountry and onNoButtonClick applies as normal.
     */
    private void showFeaturedPlanAlert() {
        DialogHelper.showCustomAlertFeaturedPlan(R.layout.alert_dialouge_for_featured_plan, getContext(),
                getResources().getString(R.string.paidPlans),
                getResources().getString(R.string.featuredCandidate),
                getResources().getString(R.string.viewPlan),
                getResources().getString(R.string.skipToApply),
                featuredPlanListener, true);
    }

    /**
     * Increments only when the stored count is zero or more, so a negative stored value is left as
     * it is. Example: a stored 3 becomes 4. onViewCreated calls it once per view creation.
     */
    private void incrementJobDetailVisitCount() {
        int visitCount = session.getJobDetailVisitCount();

        if (visitCount >= 0) {
            session.setJobDetailVisitCount(++visitCount);
        }
    }

    private void setToolbarTitle() {
        titleToolbar.setText(getString(R.string.job_deatails));
    }


    /**
     * The context is cast to Activity, so it has to be one. Nothing is shown when the activity is
     * finishing or when the title or description is empty. isMandatory decides whether the Proceed
     * button appears, and the verify button offers phone verification first, then email, and is
     * hidden once both are verified.
     */
    private void showProfileUpdateDialog(Context context, String title, String description, final DialogHelper.PositiveNegativeCallback callback, boolean isMandatory) {
        if (context != null) {
            Activity activity = (Activity) context;

            if (!activity.isFinishing() && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
                LayoutInflater li = activity.getLayoutInflater();
                View promptsView = li.inflate(R.layout.alert_dialog_with_proceed, null);

                TextView headermessage = promptsView.findViewById(butterknife.R.id.title);
                TextView bodymessage = promptsView.findViewById(R.id.description);
                Button btn_Proceed = promptsView.findViewById(R.id.btn_proceed);
                Button btn_Ignore = promptsView.findViewById(R.id.btn_ignore);

                // The seek bar is disabled so it only displays the stored profile strength and the
                // user cannot drag it.
                SeekBar profileStrengthSeekBar=promptsView.findViewById(R.id.progress_seekbar);
                profileStrengthSeekBar.setEnabled(false);
                profileStrengthSeekBar.setProgress(session.getUserProfileStrength());
                Button verifyButton=promptsView.findViewById(R.id.emailOrPhoneVeriftBtn);
                if(isMandatory){
                    btn_Proceed.setVisibility(View.VISIBLE);
                }else{
                    btn_Proceed.setVisibility(View.GONE);
                }
                if(!session.isPhoneVerified()) {
                    verifyButton.setText(getString(R.string.verifyMobileNumberTxt));
                }else if(!session.isEmailVerified()){
                    verifyButton.setText(getString(R.string.verifyEmailTxt));
                }else{
                    verifyButton.setVisibility(View.GONE);
                }
                // Cancels the dialog first, then picks the route by comparing the button's current
                // label: email verification goes to code 14, phone verification to code 13, both
                // in MODE_SIX with the user id and from_reg false. A label matching neither string
                // does nothing after the cancel.
                verifyButton.setOnClickListener(v -> {
                    alertDialog.cancel();
                    if(verifyButton.getText().equals(getString(R.string.verifyEmailTxt))){

                        Bundle args=new Bundle();
                        args.putString("user_id", session.getUserId());
                        args.putBoolean("from_reg", false);
                        args.putString("from","verify_email_id");
                        listener.setFragment(args, 14,MODE_SIX);

                    }else if(verifyButton.getText().equals(getString(R.string.verifyMobileNumberTxt))){
                        Bundle args=new Bundle();
                        args.putString("user_id", session.getUserId());
                        args.putBoolean("from_reg", false);
                        args.putString("from","verify_phone");
                        listener.setFragment(args, 13,MODE_SIX);
                    }

                });

                headermessage.setText(title);
                // The fixed "update profile" text and the joined list of missing items are set
                // together, with a space between them, as spannable text.
                bodymessage.setText(getString(R.string.pls_update_profile) + " " + description, TextView.BufferType.SPANNABLE);

                // Proceed and Ignore forward to the callback passed in; from the apply flow that
                // is this fragment, so they reach onPositiveButtonClick and onNegativeButtonClick.
                btn_Proceed.setOnClickListener(v -> callback.onPositiveButtonClick());

                btn_Ignore.setOnClickListener(v -> callback.onNegativeButtonClick());

                // The dialog is kept in alertDialog so the button callbacks can close it later.
                // Its window background is made transparent so only the inflated layout's own
                // background is visible.
                alertDialog = new Dialog(requireContext());
                alertDialog.setContentView(promptsView);
                alertDialog.setCancelable(true);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alertDialog.show();
            }
        }
    }

    /**
     * Shows the gallery heading, separator and a horizontal strip only when the organization has
     * at least one media object; otherwise only the heading and separator are hidden. Items tapped
     * in the strip reach onListItemClick.
     */
    private void setupCompanyGallery() {

        if (jobData != null && jobData.getProvider() != null
                && jobData.getProvider().getOrganization() != null
                && jobData.getProvider().getOrganization().getMediaObjects().size() > 0) {

            mGalleryText.setVisibility(View.VISIBLE);
            seperatorAboveGallery.setVisibility(View.VISIBLE);

            GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), jobData.getProvider().getOrganization().getMediaObjects(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mGalleryView.setLayoutManager(layoutManager);
            mGalleryView.setAdapter(galleryAdapter);

        } else {
            mGalleryText.setVisibility(View.GONE);
            seperatorAboveGallery.setVisibility(View.GONE);
        }
    }

    /**
     * Reminds only a logged-in user whose session has no video URL.
     */
    private void showProfileStrengthReminder() {
        if (session.isLoggedIn() && session.getVideoUrl() == null) {
            showAlert("", getString(R.string.profile_strength_remainder));
        }
    }
    /**
     * Fills the work-gallery strip when the job has at least one work media object, and hides the
     * whole work-gallery card when the list is null or empty.
     */
    private void setupWorkGallery() {

        if (jobData != null && jobData.getWorkGalleryMediaObjects()!=null && jobData.getWorkGalleryMediaObjects().size() > 0) {

            GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), jobData.getWorkGalleryMediaObjects(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mWorkGallery.setLayoutManager(layoutManager);
            mWorkGallery.setAdapter(galleryAdapter);

        } else {
            mWorkGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With location services on, asks for fine location with request code 107 and passes a lambda
     * to PermissionUtils. The lambda reads the last known location; when one exists it resolves
     * the country, stores the position in the static AppConstants fields and sends the country ISO
     * code to the host under code 44. A null location leads to no navigation. With services off,
     * the user only gets an alert.
     */
    private void requestCurrentCountry() {
        if (LocationUtils.isLocationServiceEnabled()) {
            PermissionUtils.requestPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, 107, null, () -> {
                Location location = getCuurentLocation();

                if (location != null) {
                    KSCCountry selectedCountry = LocationUtils.getCurrentCountryIsoCode(getContext(), location.getLatitude(), location.getLongitude(),
                            session.getCountryData(), session.getSelectedLanguage());
                    AppConstants.USER_LATITUDE = location.getLatitude();
                    AppConstants.USER_LONGITUDE = location.getLongitude();
                    Bundle bundle = new Bundle();
                    bundle.putString("CountryIso", selectedCountry.getIso());
                    listener.setFragment(bundle, 44, MODE_SIX);
                }
            });
        } else {
            showAlert("",getString(R.string.enable_location_msg));
        }
    }

    /**
     * The OK callback is empty, so the screen is left unchanged after the alert.
     */
    private void showAppliedSuccessAlert(String message) {
        DialogHelper.showCustomAlertForpayment(R.layout.alert_dialog_for_job_applied_success, getContext(), getResources().getString(R.string.successTxt),
                message, new DialogHelper.OkCallback() {
                    @Override
                    public void onOkButtonClick() {

                    }
                }, false);
    }

    /**
     * Called from onViewCreated after views are bound and presenters exist. It fills the screen,
     * decides which action controls are visible, wires the apply, accept and decline buttons, sets
     * the first bookmark state, and starts the similar-job, bookmark-list and recently-visited
     * requests.
     */
    private void init() {

        // Runs the back button through AppUtils.flipImage and keeps the view it returns.
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);

        jobData = jobDetail.getData();
        // The similar-jobs request is keyed by the job's category; its result arrives in
        // onSimilarJobs.
        getSimilarJob(jobData.getCategory());
        if (jobData != null) {
            populateOrganizationInfo();
            populateJobDetails();
            setupWorkGallery();
            // Since aboutCompanyExpanded starts true, this first call collapses the about-company
            // section.
            handleAboutCompanyVisibility();
        }

        // For a logged-in user an "open" job starts with all three controls hidden and the
        // application status picks what to show; "none" brings back only the apply button, and a
        // status matching no case leaves all three hidden. A "closed" job shows only the closed
        // message. A job status that is neither leaves the layout's default visibility.
        if (session != null && session.isLoggedIn()) {
            if (jobData.getStatus().equals("open")) {
                mApplyBtn.setVisibility(View.GONE);
                mTwoBtnLayout.setVisibility(View.GONE);
                mJobApplyMessage.setVisibility(View.GONE);
                if(jobData.getApplicationStatus()!=null) {
                    switch (jobData.getApplicationStatus()) {
                        case "applied": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);

                            String  msg;
                            // With no applied date the message is formatted with an empty string
                            // in place of the date.
                            if (TextUtils.isEmpty(jobData.getAppliedOn())) {
                                msg = getResources().getString(R.string.job_applied_msg, "");
                            } else {
                                msg = getResources().getString(R.string.job_applied_msg,DateHelper.getLocalisedDate(jobData.getAppliedOn(),session.getSelectedLanguage()));
                            }
                            mJobApplyMessage.setText(msg);

                            break;
                        }
                        case "rejected": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.job_rejected_msg));
                            break;
                        }
                        case "declined": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.declined_msg));
                            break;
                        }
                        // Only a shortlisted application shows the accept and decline buttons,
                        // together with the shortlisted message.
                        case "shortlisted": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mTwoBtnLayout.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.job_shortlisted_msg));
                            break;
                        }
                        case "accepted": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            String msg;
                            // Puts the organization's email into the message when one exists;
                            // otherwise a generic accepted message is used. onEditJobStatus builds
                            // the same message after an accept.
                            if (jobData.getProvider().getOrganization() != null) {
                                if (!TextUtils.isEmpty(jobData.getProvider().getOrganization().getEmail())) {
                                    msg = getResources().getString(R.string.job_accepted_msg, jobData.getProvider().getOrganization().getEmail());
                                } else{
                                    msg = getResources().getString(R.string.emp_job_accepted_msg);
                                }
                            } else {
                                msg = getResources().getString(R.string.emp_job_accepted_msg);
                            }
                            mJobApplyMessage.setText(msg);
                            break;
                        }
                        case "none": {
                            mApplyBtn.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            } else if (jobData.getStatus().equals("closed")) {
                mTwoBtnLayout.setVisibility(View.GONE);
                mApplyBtn.setVisibility(View.GONE);
                mJobApplyMessage.setVisibility(View.VISIBLE);
                mJobApplyMessage.setText(getString(R.string.closed));
            }
        } else {
            // A guest sees the apply button only on an "open" job; tapping it sends them to sign
            // in rather than applying.
            mTwoBtnLayout.setVisibility(View.GONE);
            mApplyBtn.setVisibility(View.GONE);
            mJobApplyMessage.setVisibility(View.GONE);
            if (jobData.getStatus().equals("open")) {
                mApplyBtn.setVisibility(View.VISIBLE);
            }
        }

        // Every tap logs apply_for_job first. A guest is sent to host code 16 in MODE_FIVE with
        // from "jobDetail" and the current job. A logged-in user with a complete profile triggers
        // a user-detail request, and onUserDetail decides how to apply; otherwise the missing
        // items are listed in the profile-update dialog.
        mApplyBtn.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString("button_name", "Apply");
            analytics.logEvent("apply_for_job", bundle);

            if (!session.isLoggedIn()) {
                if (listener != null) {
                    Bundle args = new Bundle();
                    args.putString("from", "jobDetail");
                    args.putSerializable("job_detail", jobDetail);
                    listener.setFragment(args, 16, MODE_FIVE);
                }
            } else {

                if ( !TextUtils.isEmpty(session.getNewEducation()) && session.isPhoneVerified() && session.isEmailVerified()
                        && !TextUtils.isEmpty(session.getGender()) && !TextUtils.isEmpty(session.getResidentialStatus()) && !TextUtils.isEmpty(session.getGender())
                        && !TextUtils.isEmpty(session.getResidentialStatus()) && !TextUtils.isEmpty(session.getMaritalStatus()) && !TextUtils.isEmpty(session.getNationality())
                        && !TextUtils.isEmpty(session.getDrivingLicense()) && !TextUtils.isEmpty(session.getKeySkills()) && !TextUtils.isEmpty(session.getLocationChoose())
                        && !TextUtils.isEmpty(session.getPreferedFunction())
                        && session.getWorkExperiencePresent()
                        && !TextUtils.isEmpty(session.getAboutMyself())) {
                    // The user-detail request is sent only when the job has a provider, so without
                    // one the tap does nothing further.
                    if (jobData != null) {
                        if (jobData.getProvider() != null) {
                            jobDetailApi.getUserDetail(session.getAccessToken(),
                                    session.getUserId());
                        }
                    }
                } else {
                    // Collects labels for every missing profile field, checking the same fields as
                    // the condition above. Example: a user missing only gender and with an
                    // unverified phone gets the gender label then the verify-phone label, joined
                    // with ", ".
                    List<String> incompleteFields = new LinkedList<>();
                    boolean isProfileEssential=false;
                    if (TextUtils.isEmpty(session.getNewEducation())) {
                        incompleteFields.add(getString(R.string.education));
                    }

                    // An exception from any of these four lookups is printed, and the checks below
                    // still run, but the labels not yet added in this block are skipped.
                    try{
                        if (TextUtils.isEmpty(session.getLocationChoose())) {
                            incompleteFields.add(getString(R.string.label_current_location));
                        }
                        if (TextUtils.isEmpty(session.getPreferedFunction())) {
                            incompleteFields.add(getString(R.string.preferred_category));
                        }
                        if (TextUtils.isEmpty(session.getKeySkills())) {
                            incompleteFields.add(getString(R.string.key_skills));
                        }

                        if (TextUtils.isEmpty(session.getAboutMyself())) {
                            incompleteFields.add(getString(R.string.about_me_without_star));
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }


                    if(TextUtils.isEmpty(session.getGender())) {
                        incompleteFields.add(getString(R.string.label_gender));
                    }

                    if (TextUtils.isEmpty(session.getResidentialStatus())) {
                        incompleteFields.add(getString(R.string.label_residential_status));
                    }

                    if (TextUtils.isEmpty(session.getMaritalStatus())) {
                        incompleteFields.add(getString(R.string.label_marital_status));
                    }

                    if (TextUtils.isEmpty(session.getNationality())) {
                        incompleteFields.add(getString(R.string.nationality));
                    }

                    if (TextUtils.isEmpty(session.getDrivingLicense())) {
                        incompleteFields.add(getString(R.string.label_driving_license));
                    }

                    if (!session.getWorkExperiencePresent()) {
                        incompleteFields.add(getString(R.string.label_work_experience));
                    }
                    // isProfileEssential is worked out before the verification items are appended,
                    // so a user whose only gaps are email or phone verification gets false and the
                    // dialog hides its Proceed button.
                    if(incompleteFields.size()>=1){
                        isProfileEssential=true;
                    }

                    if(!session.isEmailVerified()){
                        incompleteFields.add(getString(R.string.verifyEmailTxt));
                    }
                    if(!session.isPhoneVerified()){
                        incompleteFields.add(getString(R.string.verifyMobileNumberTxt));
                    }
                    String incompleteList = TextUtils.join(", ", incompleteFields);
                    // incompleteList is passed as the description and shown after the fixed body
                    // text. An empty list means no dialog appears at all.
                    showProfileUpdateDialog(getContext(), getString(R.string.to_apply_lable), incompleteList, proceedListener, isProfileEssential);
                }
            }
        });

        // Accept and decline both log an analytics event and then ask the server to move the
        // application to the new status; the reply arrives in onEditJobStatus.
        mAcceptBtn.setOnClickListener(view -> {
            postJobEvent("Accept", jobDetail);
            editJobStatus2(jobData, "accepted");
        });

        mDeclineBtn.setOnClickListener(view -> {
            postJobEvent("Decline", jobDetail);
            editJobStatus2(jobData, "declined");
        });

        // A job already bookmarked gets tag "false", so the first tap removes it. A null or false
        // bookmark flag, or missing job data, gives tag "true", so the first tap adds it.
        if (jobDetail != null){
            if (jobDetail.getData() != null) {
                if (jobDetail.getData().getBookMark() != null) {
                    if (jobDetail.getData().getBookMark()) {
                        updateMark("false");
                    } else {
                        updateMark("true");
                    }
                } else {
                    updateMark("true");
                }

            } else {
                updateMark("true");
            }
        } else {
            updateMark("true");
        }

        // Only a logged-in user triggers the first bookmark-list page (offset 0, limit 7) and a
        // recently-visited record for this job.
        if(session.isLoggedIn()){
            loadBookMarks(jobData.getId(), 0, 7);
            recentlyVisitedApi.recentlyvisited(session.getUserId(), jobData.getId(), false);
        }
    }

    /**
     * apply to job
     */
    private void applyForJob(boolean isFeatured) {
        // The Apply event is logged even when no request is sent; the request needs both job data
        // and a provider, and its reply goes to onApplyJob.
        postJobEvent("Apply", jobDetail);
        if (jobData != null) {
            if (jobData.getProvider() != null) {
                jobDetailApi.applyJob(session.getAccessToken(), jobData.getId(),
                        jobData.getProvider().getId(),
                        session.getUserId(),isFeatured);
            }
        }
    }

    /**
     * The request uses the session's user id, the given offset and limit, and Boolean.FALSE as its
     * last flag.
     */
    private void loadBookMarks(String user, Integer currentLoadMore, Integer limit) {
        jobDetailApi.getBookMarkList(session.getUserId(), currentLoadMore, limit,
        Boolean.FALSE);

    }

    /**
     * Builds a fresh text/html send intent whose text is a fixed line followed by a link made from
     * the job id. shareExludingApp calls it once per target app so each target gets its own
     * intent.
     */
    private Intent buildShareIntent() {
        final String msg = "http://dev.jobportal.example/seeker/jobViewFull/" + jobDetail.getData().getId();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        String subject = "Check out this job posted";

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.concat("Please click on the below link to view the job posted" + "\n",
                msg).toString());

        return intent;
    }

    /**
     * The applyType parameter here is the requested application status, not the applyType field.
     * It is saved in pendingStatus before the request so onEditJobStatus can tell which action is
     * being answered; the request also carries the application id and its current status.
     */
    private void editJobStatus2(KSCJobDetailData jobData, String applyType) {
        pendingStatus = applyType;
        jobDetailApi.editJobStatus(applyType, session.getAccessToken(), jobData.getApplicationId(), jobData.getApplicationStatus());
    }

    /**
     * Skips logging when the job or its data is null. A null or empty job or application id is
     * sent as an empty string, so the map always holds both keys.
     */
    private void postJobEvent(String eventName, KSCJobDetail jobDetail) {
        if (jobDetail != null && jobDetail.getData() != null) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("jobID", TextUtils.isEmpty(jobDetail.getData().getId()) ? "" : jobDetail.getData().getId());
            map.put("applicationID", TextUtils.isEmpty(jobDetail.getData().getApplicationId()) ? "" : jobDetail.getData().getApplicationId());
            AnalyticsHelper.postEvent(eventName, map);
        }
    }

    /**
     * Runs only when the job has a provider with an organization. The job title is set inside that
     * check too, so a job without an organization keeps the layout's default title text.
     */
    private void populateOrganizationInfo() {
        KSCJobDetailData detailData = jobDetail.getData();
        if (detailData != null
                && detailData.getProvider() != null
                && detailData.getProvider().getOrganization() != null) {
            KSCOrganization organization = detailData.getProvider().getOrganization();
            mJobTitle.setText(detailData.getTitle().getLocalizedString(getActivity()));
            if (organization != null) {
                if (organization.getLogoUrl() != null) {
                    // A null logo URL shows the placeholder drawable; any other URL is passed to
                    // ImageLoader.
                    ImageLoader.setImageFromUrl(getContext(), organization.getLogoUrl(), mCompanyProfile);
                } else {
                    mCompanyProfile.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder));
                }
                if (detailData.getProvider() != null && detailData.getProvider().getOrganization() != null
                        && !TextUtils.isEmpty(detailData.getProvider().getOrganization().getAbout())) {
                    mCompanyDescription.setText(detailData.getProvider().getOrganization().getAbout());
                } else {
                    mCompanyDescription.setVisibility(View.GONE);
                }
                // With a website, both the heading and the link are shown and a tap opens the
                // address through AppUtils.openExternalLink; without one, both are hidden.
                if (!TextUtils.isEmpty(organization.getWebsite())) {
                    mWebsiteName.setVisibility(View.VISIBLE);
                    mWebsite.setVisibility(View.VISIBLE);
                    mWebsiteName.setText(organization.getWebsite());
                    mWebsiteName.setOnClickListener(view -> AppUtils.openExternalLink(getContext(),organization.getWebsite()));
                } else {
                    mWebsite.setVisibility(View.GONE);
                    mWebsiteName.setVisibility(View.GONE);
                }
                setupCompanyGallery();
            }
        }
    }

    /**
     * Fills the body of the card from jobData field by field. Most fields hide their views or keep
     * layout defaults when missing, and lookups for sector, job type and work slot depend on the
     * settings held by AppState.
     */
    private void populateJobDetails(){
        if (jobData == null)
            return;

        if(jobData.getDescription() !=null ){
            mDesc.setText(jobData.getDescription().getLocalizedString(getActivity()));
        }

        // The salary range is used first; the plain salary only when no range exists. The currency
        // is added after a range unless the range is exactly "Negotiable". Example: range
        // "500-800" with currency "USD" gives "<salary label>: 500-800 USD", while "Negotiable"
        // gives "<salary label>: Negotiable".
        if(jobData.getSalaryRange() !=null ){
            String salary = getString(R.string.salary) + ": " + jobData.getSalaryRange();
            if(!jobData.getSalaryRange().equals("Negotiable")) {
                if (jobData.getCurrency() != null) {
                    salary = salary + " " + jobData.getCurrency();
                }
            }
            mSalary.setText(salary);

        }else if(jobData.getSalary() !=null){
            String salary = getString(R.string.salary) +": "+jobData.getSalary();
            if(jobData.getCurrency() !=null){
                salary = salary + " " + jobData.getCurrency();
            }
            mSalary.setText(salary);

        }

        // The company line is set only when the organization has a non-empty name; otherwise the
        // view keeps its layout text.
        if (jobData.getProvider() != null && jobData.getProvider().getOrganization() != null) {
            String company;
            if (!TextUtils.isEmpty(jobData.getProvider().getOrganization().getName())) {
                String companyStr = getContext().getResources().getString(R.string.company);
                company = companyStr + ": " + jobData.getProvider().getOrganization().getName();
                mCompanyName.setText(company);
            }
        }

        // The string is the posted-on label, a space and the localised publish date, so the check
        // below always finds it non-empty and the text is always set.
        String createdOn = getContext().getString(R.string.posted_on) + " " + DateHelper.getLocalisedDate(jobData.getPublishDate(),session.getSelectedLanguage());
        if (createdOn != null && !createdOn.isEmpty()) {
            mPostedOn.setText(createdOn);
        } else {
            mPostedOn.setVisibility(View.GONE);
        }

        if(jobData.getAddress() !=null){
            mAddress.setText(jobData.getAddress().getLocalizedString(getActivity()));
        }
        // The sector is shown only when the job has a category and the settings model is loaded.
        // An "ar" language selection takes the Arabic category name and any other language the
        // English one; an empty name hides the sector and its heading.
        if (jobData.getCategory() != null) {
            if (AppState.getInstance().getSettingsModel() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
                String sector;
                if(session.getSelectedLanguage().equals("ar"))
                    sector = jobData.getCategoryDetail().getName().getAr();
                else
                    sector = jobData.getCategoryDetail().getName().getEn();

                if (!TextUtils.isEmpty(sector)) {
                    mJobSector.setText(sector);
                } else {
                    mJobSector.setVisibility(View.GONE);
                    mJobSectorHeading.setVisibility(View.GONE);
                }
            } else {
                mJobSector.setVisibility(View.GONE);
                mJobSectorHeading.setVisibility(View.GONE);
            }
        } else {
            mJobSector.setVisibility(View.GONE);
            mJobSectorHeading.setVisibility(View.GONE);
        }

        // The job type code is resolved through the settings' job-type list. If the settings are
        // not loaded or the name is empty, the view keeps its layout text; only a null type hides
        // the field and its heading.
        if (jobData.getType() != null) {
            String jobTypeStr = null;
            if (AppState.getInstance().getSettingsModel() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
                jobTypeStr = AppUtils.getJobTypeName(getContext(), jobData.getType(), (ArrayList) AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCSettings().getkSCJobTypes());
            }

            if (!TextUtils.isEmpty(jobTypeStr)) {
                mJobType.setText(jobTypeStr);
            }
        } else {
            mJobType.setVisibility(View.GONE);
            mJobTypeHeading.setVisibility(View.GONE);
        }

        // The nationality code is looked up in AppState's country model; an empty code or no match
        // shows the "any" string.
        if (jobData != null && !TextUtils.isEmpty(jobData.getNationality())) {
            KSCCountry country = LocationUtils.getCurrentCountryModel(getContext(), jobData.getNationality(), AppState.getInstance().getCountryModel());
            if (country != null) {
                String nationalityStr = country.getNationality().getLocalizedString(getContext());
                mNationality.setText(nationalityStr);
            } else {
                mNationality.setText(getString(R.string.any));
            }
        } else {
            mNationality.setText(getString(R.string.any));
        }

        // The work slot is resolved through the settings' work-slot list; when settings are
        // missing, the name is empty, or the job has no slot, the view keeps its layout text and
        // stays visible.
        if (jobData.getWorkSlot() != null) {
            String workSlot = null;
            if (AppState.getInstance().getSettingsModel() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
                workSlot = AppUtils.getJobWorkShiftName(getContext(), jobData.getWorkSlot(),
                        (ArrayList) AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCSettings().getWorkSlot());
            }

            if (!TextUtils.isEmpty(workSlot)) {
                mWorkSlot.setText(workSlot);
            }
        }
    }

    /**
     * updateMark is called with the icon's own tag, so the icon and tag stay as they are; the flip
     * happens in onUpdateBookMark after the server replies.
     */
    @OnClick(R.id.img_book_mark)
    public void bookMark() {
        String string = String.valueOf(bookMark.getTag());
        updateMark(string);
        // Tag "true" adds the bookmark and "false" removes it (the request's flag is isDelete), and
        // onUpdateBookMark reads the same tag to pick its message. String.valueOf turns a missing
        // tag into "null", which matches neither case, so nothing is sent.
        switch (string) {
            case "true":
                bookMarkApi(false);
                break;
            case "false":
                bookMarkApi(true);
                break;
        }
    }

    /**
     * Sends the add or remove request for this job and the session user; the reply reaches
     * onUpdateBookMark.
     */
    public void bookMarkApi(Boolean isDelete) {
        jobDetailApi.editBookMark(session.getAccessToken(), jobDetail.getData().getId(), session.getUserId(), isDelete);
    }

    /**
     * Uses the device's last known location. When there is one, a query string is stored in the
     * session and currentLatLng is updated; for example 29.37, 47.98 gives "lat=29.37&lng=47.98".
     * A null location is returned as it is.
     */
    public Location getCuurentLocation() {
        Location location = LocationUtils.getDeviceLastKnownLocation(getContext());
        if (location != null) {
            String query = "lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
            session.setPlaceQuery(query);
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return location;
    }

    /**
     * Asks the presenter for jobs in the same category; the result is delivered to onSimilarJobs.
     */
    public void getSimilarJob(String category) {
        jobDetailApi.getSimilarjobs(category);
    }

    /**
     * Shared by the expand and arrow buttons and by init. When expanded it hides the arrow, layout
     * and separator and shows the expand icon; when collapsed it does the reverse. The flag is
     * flipped only at the end, after the views match the new state.
     */
    @OnClick({R.id.img_expand, R.id.arrow_btn})
    void handleAboutCompanyVisibility() {
        if (aboutCompanyExpanded) {
            mCollapseAboutCompany.setVisibility(View.GONE);
            mExpandAboutCompany.setVisibility(View.VISIBLE);
            if(mAboutCompanyLayout!=null) {
                mAboutCompanyLayout.setVisibility(View.GONE);
            }
            if(aboutCompanySeperatorLine!=null){
                aboutCompanySeperatorLine.setVisibility(View.GONE);
            }
        } else {
            if(mAboutCompanyLayout!=null) {
                mAboutCompanyLayout.setVisibility(View.VISIBLE);
            }
            mExpandAboutCompany.setVisibility(View.GONE);
            mCollapseAboutCompany.setVisibility(View.VISIBLE);
            aboutCompanySeperatorLine.setVisibility(View.VISIBLE);
        }

        aboutCompanyExpanded = !aboutCompanyExpanded;
    }

    /**
     * May be called by the presenter on any thread, so the hide is posted to the UI thread. It
     * acts only while the fragment is added and visible and the progress view is bound.
     * requireActivity throws when the fragment is detached, and the catch prints that exception.
     */
    @Override
    public void hideProgress() {
        try {
            if (requireActivity() == null) return;
            requireActivity().runOnUiThread(()->{
                if (isAdded() || isVisible()) {
                    if (progress != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progress.setVisibility(View.GONE));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isBackPressAllowed() {
        return backPressAllowed;
    }

    /**
     * Reads the asset "samp.json" into a buffer sized from available() and decodes it as UTF-8; an
     * IOException is printed and gives null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("samp.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Logs seeker_apply_job with the English category name and the applyType recorded when the
     * request was sent, then shows the success alert, the profile-strength reminder if it applies,
     * and the applied message in place of the apply button.
     */
    @Override
    public void onApplyJob(KSCApplyJobResponse kscApplyJobResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("device_type", "Android");
        bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
        bundle.putString("job_applied_type", applyType );
        analytics.logEvent("seeker_apply_job", bundle);
        
        showAppliedSuccessAlert(getResources().getString(R.string.appliedJobSuccess));
        showProfileStrengthReminder();
        mApplyBtn.setVisibility(View.GONE);
        mJobApplyMessage.setVisibility(View.VISIBLE);

        // The local copy is marked "applied". When the response carries a creation time, that time
        // is stored as the applied date, the message uses today's date, the new application id
        // goes to KSFMapFragment.updateJObList, and the rate dialog appears if the user had not
        // applied before.
        if (jobDetail != null && jobDetail.getData() != null) {
            jobDetail.getData().setApplicationStatus("applied");
            if (kscApplyJobResponse != null && kscApplyJobResponse.getData() != null) {
                if (kscApplyJobResponse.getData().getCreatedAt() != null) {
                    jobDetail.getData().setAppliedOn(kscApplyJobResponse.getData().getCreatedAt());

                    String msg = getResources().getString(R.string.job_applied_msg,DateHelper.getLocalisedDate(AppUtils.getCurrentDate(),session.getSelectedLanguage()));
                    mJobApplyMessage.setText(msg);

                    KSFMapFragment.updateJObList(kscApplyJobResponse.getData().getId());

                    if (!hasApplied) {
                        DialogHelper.showCustomAlert(R.layout.alert_dialog_for_rate_app, getContext(),
                                getResources().getString(R.string.enjoyRateTxtdescription),
                                getResources().getString(R.string.takeMeToPlayStore),
                                getResources().getString(R.string.notNow),
                                rateAppListener, false);
                    }
                }

            }
        }

        if (!TextUtils.isEmpty(jobData.getRedirectionUrl())) {
            try {
                String url = jobData.getRedirectionUrl();
                Uri uri = Uri.parse(jobData.getRedirectionUrl());
                if(!url.startsWith("http://") && !url.startsWith("https://"))
                    uri = Uri.parse("http://" + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The host has to implement FragmentSetter, otherwise attaching throws a RuntimeException. The
     * dialog callback fields are set here rather than at their declarations, and all point at this
     * fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            listener = (FragmentSetter) context;

            proceedListener = this;
            rateAppListener = this;
            featuredJobListener = this;
            featuredPlanListener=this;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement KSCFragmentInteractionListener");
        }
    }

    /**
     * Hands the tap to the activity's back handling when the fragment is still attached.
     */
    @OnClick(R.id.btn_back)
    public void onBackPress() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * The job is read back from "job_detail". The value under "from" is fetched but not kept; only
     * the key's presence matters and it turns backPressAllowed off. The analytics screen name is
     * set here for this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jobDetail = (KSCJobDetail) getArguments().getSerializable("job_detail");
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                getArguments().getString("from");
                backPressAllowed = false;
            } else {
                backPressAllowed = true;
            }
        }
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), "Job Details Screen", null);
    }

    /**
     * Order matters: views are bound first, then the component inject, then the presenters, which
     * get the networkManager field and this fragment as their view. The session is then replaced
     * with a new SessionPreferences before init reads it in onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        jobDetailApi = new JobPresenterImpl(networkManager, this);
        recentlyVisitedApi = new RecentlyVisitedPresenter(networkManager, this);
        jobDetailApi.setBookMarkListner(this);
        jobDetailApi.setSimilarJobListner(this);
        session = new SessionPreferences(getActivity());
        share.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host means later navigation attempts that check for null quietly do
        // nothing.
        listener = null;
    }

    /**
     * Logs seeker_accept_job or seeker_decline_job based on pendingStatus. Only a non-null
     * response then hides both apply controls and shows the message. The status from the server,
     * lowercased, picks the accepted or declined text and updates the local status; any other
     * status leaves the message text unchanged.
     */
    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline kscApplyJobResponse) {
        if(pendingStatus.equalsIgnoreCase("accepted")) {
            Bundle bundle = new Bundle();
            bundle.putString("device_type", "Android");
            bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
            analytics.logEvent("seeker_accept_job", bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("device_type", "Android");
            bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
            analytics.logEvent("seeker_decline_job", bundle);
        }
        if (kscApplyJobResponse != null) {
            mApplyBtn.setVisibility(View.GONE);
            mTwoBtnLayout.setVisibility(View.GONE);
            mJobApplyMessage.setVisibility(View.VISIBLE);

            if (jobDetail != null && jobDetail.getData() !=null && kscApplyJobResponse.getData()!=null) {
                if (kscApplyJobResponse.getData().getStatus().toLowerCase().equals("accepted")) {
                    jobDetail.getData().setApplicationStatus("accepted");
                    mJobApplyMessage.setVisibility(View.VISIBLE);
                    String msg;
                    if (jobData.getProvider().getOrganization() != null) {
                        if (!TextUtils.isEmpty(jobData.getProvider().getOrganization().getEmail())) {
                            msg = getResources().getString(R.string.job_accepted_msg, jobData.getProvider().getOrganization().getEmail());
                        } else{
                            msg = getResources().getString(R.string.emp_job_accepted_msg);
                        }
                    } else {
                        msg = getResources().getString(R.string.emp_job_accepted_msg);
                    }
                    mJobApplyMessage.setText(msg);
                } else if (kscApplyJobResponse.getData().getStatus().toLowerCase().equals("declined")) {
                    jobDetail.getData().setApplicationStatus("declined");
                    mJobApplyMessage.setVisibility(View.VISIBLE);
                    mJobApplyMessage.setText(getString(R.string.job_declined_msg));
                }

                // The response's creation time, when present, replaces the stored applied date.
                if (kscApplyJobResponse.getData().getCreatedAt() != null) {
                    jobDetail.getData().setAppliedOn(kscApplyJobResponse.getData().getCreatedAt());
                }
            }

        }
    }


    /**
     * The featured choice from showFeaturedJobAlert sends a featured application and records
     * "featured" for onApplyJob's analytics.
     */
    @Override
    public void onFeaturedButtonClick() {
        applyForJob(true);
        applyType="featured";
    }



    /**
     * Receives the detail requested from a similar-job tap and asks the host for code 19 in
     * MODE_SIX with the job and from "similarjobs". Without a host nothing happens.
     */
    @Override
    public void onJobDetail(KSCJobDetail jobDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("job_detail", jobDetail);
        bundle.putString("from", "similarjobs");
        if (listener != null) {
            listener.setFragment(bundle, 19, MODE_SIX);
        }
    }


    /**
     * Called by both gallery adapters. Every item is cast to KSCMediaObject; a video opens
     * KSCVideoPlayerActivity with its URL, and an image goes to host code 18 with "image_url".
     * With no host, neither happens.
     */
    @Override
    public void onListItemClick(String type, KSCBaseModel object) {
        KSCMediaObject clickedObject = (KSCMediaObject) object;
        if (listener != null) {
            Bundle bundle = new Bundle();
            if (clickedObject.isVideo()) {
                Intent launchIntent = new Intent(getActivity(), KSCVideoPlayerActivity.class);
                launchIntent.putExtra("videoUrl", clickedObject.getUrl());
                startActivity(launchIntent);
            }
            else {
                bundle.putString("image_url", clickedObject.getUrl());
                listener.setFragment(bundle, 18, MODE_FIVE);
            }
        }
    }

    /**
     * The Ignore button of the profile-update dialog only closes it.
     */
    @Override
    public void onNegativeButtonClick() {
        alertDialog.dismiss();
    }

    /**
     * The "no" answer of the featured-plan dialog and the normal choice of the featured-job dialog
     * both send an ordinary application.
     */
    @Override
    public void onNoButtonClick() {
        applyForJob(false);
        applyType="normal";
    }

    @Override
    public void onNormalButtonClick() {
        applyForJob(false);
        applyType="normal";
    }

    /**
     * Proceed closes the dialog and opens the profile; openProfile does nothing for a guest.
     */
    @Override
    public void onPositiveButtonClick() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        openProfile(false);
    }


    /**
     * Opens the store listing for this app's own package name.
     */
    @Override
    public void onRateNowButtonClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception ex) {
            // No store app: open the store page in a browser instead
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * Shows a horizontal strip of similar jobs when the list is non-empty. The PagerSnapHelper
     * makes scrolling settle on one item at a time, and taps come back through onListItemClick
     * with the job data. A null or empty list hides the section.
     */
    @Override
    public void onSimilarJobs(KSCSimilarJobResponse kscSimilarJobResponse) {
        if (kscSimilarJobResponse.getData() != null && !kscSimilarJobResponse.getData().isEmpty()) {
            KSFSimilarJobAdapter similarJobAdapter = new KSFSimilarJobAdapter(kscSimilarJobResponse.getData(), kscSimilarJobResponse.getPagination(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            simliarJobsRv.setLayoutManager(layoutManager);
            simliarJobsRv.setAdapter(similarJobAdapter);
            similarjobs.setVisibility(View.VISIBLE);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(simliarJobsRv);
        } else {
            similarjobs.setVisibility(View.GONE);
        }


    }

    @Override
    public void onUpdateBookMark(KSCBookMarkResponse kscBookMarkResponse) {
        // The tag is read when the response arrives, not when the tap happened. Whatever value it
        // holds now decides between the "added" and "removed" message, and is then turned over so
        // the next tap does the opposite. Any value other than "true" or "false" shows nothing.
        String string = String.valueOf(bookMark.getTag());
        switch (string) {
            case "true":
                showAlert("", getResources().getString(R.string.bookmark_added));
                updateMark("false");
                break;
            case "false":
                showAlert("", getResources().getString(R.string.bookmark_removed));
                updateMark("true");
                break;
        }

    }


    /**
     * Records whether the user has applied before, which controls the rate dialog later. A
     * featured profile gets the choice dialog; any other profile applies as normal straight away.
     */
    @Override
    public void onUserDetail(KSCUserProfileResponse response) {
        hasApplied = response.data.isHasApplied();
        if (response != null && response.data.getIsFeaturedProfile()) {
            showFeaturedJobAlert();
        } else {
            applyForJob(false);
            applyType="normal";
        }

    }

    /**
     * Runs after onCreateView, so init finds the bound views, the session and the presenters
     * ready; the visit count goes up after the screen is filled.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        init();
        incrementJobDetailVisitCount();

    }

    /**
     * The featured-plan "yes" answer goes on to the country lookup only while a host is attached,
     * since that flow ends with host navigation.
     */
    @Override
    public void onYesButtonClick() {
        if (listener != null) {
            requestCurrentCountry();
        }

    }

    /**
     * Shares the server-provided share URL as plain text under the app-name subject, through a
     * system chooser titled "Share via".
     */
    @OnClick(R.id.shareOptions)
    public void share() {
        String url = jobData.getShareUrl();

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        String subject = getString(R.string.evbetra);
        String body = getString(R.string.share_subject);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.concat(body + "\n", url).toString());

        startActivity(Intent.createChooser(emailIntent, "Share via"));

    }

    /**
     * Builds one send intent per app that can handle the share, leaving out any whose package
     * matches appToExlude ignoring case. The first remaining intent becomes the chooser's main
     * target and the rest are offered as initial intents. Nothing is started when no app resolves
     * or every one was excluded.
     */
    public void shareExludingApp(Context context, String appToExlude) {
        final List<Intent> shareIntents = new ArrayList<>();
        final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(buildShareIntent(), 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                Intent intent = buildShareIntent();
                if (!info.activityInfo.packageName.equalsIgnoreCase(appToExlude)) {
                    intent.setPackage(info.activityInfo.packageName);
                    shareIntents.add(intent);
                }
            }
            if (shareIntents.isEmpty()) return;
            // Create the share Intent:
            Intent chooser = Intent.createChooser(shareIntents.remove(0), "Select app to share");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));
            // Start the chooser Activity:
            context.startActivity(chooser);
        }
    }

    /**
     * Shows a non-empty message as an alert on the UI thread, but only while the fragment is added
     * and visible; the checks are repeated inside the posted block because the state can change
     * before it runs.
     */
    @Override
    public void showError(String message) {
        try {
            if (requireActivity() == null) return;
            if (isAdded() || isVisible()) {
                requireActivity().runOnUiThread(() -> {
                    if (message != null && !message.isEmpty() && isAdded() && isVisible()) {
                        if (message != null) {
                            showAlert("", message);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Numeric error codes show nothing on this screen; only the string overload raises an alert.
     */
    @Override
    public void showError(int code) {
    }

    /**
     * Posts the spinner show to the UI thread, and only while the fragment is added and visible
     * and the view is bound.
     */
    @Override
    public void showProgress() {
        try {
            if (progress != null && getActivity() != null && isAdded() && isVisible()) {
                getActivity().runOnUiThread(() -> progress.setVisibility(View.VISIBLE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "true" sets the yellow bookmark icon and "false" the outlined one, each with the matching
     * tag that bookMark and onUpdateBookMark read back. Any other string leaves both icon and tag
     * unchanged.
     */
    public void updateMark(String string) {
        switch (string) {
            case "true":
                bookMark.setImageResource(R.drawable.ic_baseline_bookmark_24_yellow);
                bookMark.setTag("true");
                break;
            case "false":
                bookMark.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
                bookMark.setTag("false");
                break;
        }
    }

    /**
     * The implemented interfaces require these callbacks; on this screen they take no action.
     */
    @Override
    public void onBillingButtonClick() {

    }

    @Override
    public void onJobList(KSCClusterList response) {
    }

    @Override
    public void onNoThanksButtonClick() {

    }

    @Override
    public void onNotificationList(KSCNotificationList clusterListResponse) {
    }

    @Override
    public void onUpdateBookMarkList(KSCBookMarkListResponse response) {
    }

    @Override
    public void onUpdateBookMarkLoadMore(KSCBookMarkListResponse response) {
    }

    @Override
    public void onUpdateRecetlyVisited(KSCRecentlyVisitedListResponse response) {
    }

    @Override
    public void onUpdateRecetlyVisited(KSCRecentlyVisitedResponse response) {
    }

    @Override
    public void onUserLocationJobs(KSCClusterList clusterResponse) {
    }

    /**
     * A tap on a similar job requests that job's full detail in the selected language; the result
     * returns through onJobDetail, which hands it to the host.
     */
    @Override
    public void onListItemClick(KSCSimilarJobResponse.UserSimilarJobData userSimilarJobData, Integer page, Integer pageSize) {
        jobDetailApi.getJobDetail(userSimilarJobData.getId(), session.getAccessToken(), session.getSelectedLanguage());
    }
}
