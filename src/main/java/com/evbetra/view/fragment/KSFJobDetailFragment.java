/*
 * Shows one job posting and lets a seeker apply to it, or accept or decline it. The job arrives as
 * a serialized KSCJobDetail under the "job_detail" argument and is read in onCreate. onCreateView
 * binds the views, injects the session and builds the presenter. onViewCreated then runs init,
 * which fills the text, info rows and gallery and picks the apply, accept/decline or message state
 * from the job and application status. Presenter callbacks (onApplyJob, onEditJobStatus,
 * showError) update the screen and write the new status back into jobDetailResponse. Navigation
 * goes through the host activity's FragmentSetter.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.ModelItemClickListener;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.JobListContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCMediaObject;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.jobdetail.KSCJobDetailData;
import com.evbetra.presenter.JobPresenterImpl;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.ImageLoader;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.activity.KSCVideoPlayerActivity;
import com.evbetra.view.adapter.GalleryAdapter;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class KSFJobDetailFragment extends BaseFragment implements ModelItemClickListener, JobListContract.View2, DialogHelper.PositiveNegativeCallback {

    @BindView(R.id.job_info_layout)
    LinearLayout mExtraInfoLayout;

    @BindView(R.id.job_desc)
    RoboTextView mDesc;

    @BindView(R.id.comany_details)
    LinearLayout mComanyDetailLayout;

    @BindView(R.id.job_title)
    RoboTextView mJobTitle;

    @BindView(R.id.job_small_desc)
    RoboTextView mSmallDesc;

    @BindView(R.id.profile_img_vw)
    CircleImageView mCompanyProfile;

    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.arrow_btn)
    ImageView mArrow;

    @BindView(R.id.job_info)
    RoboTextView mJobInfo;

    @BindView(R.id.accept_btn)
    RoboTextView mAcceptBtn;

    @BindView(R.id.decline_btn)
    RoboTextView mDeclineBtn;

    @BindView(R.id.apply_btn)
    RoboTextView mApplyBtn;

    @BindView(R.id.btn_layout)
    RelativeLayout mButtonLayout;

    @BindView(R.id.job_apply_message)
    RoboTextView mJobApplyMessage;

    @BindView(R.id.job_apply_time)
    RoboTextView mJobApplyTime;

    @BindView(R.id.two_btn_layout)
    LinearLayout mTwoBtnLayout;

    @BindView(R.id.one_btn_layout)
    LinearLayout mOneBtnLayout;

    @BindView(R.id.posted_on)
    RoboTextView mPostedOn;

    @BindView(R.id.work_gallery)
    RoboTextView mGalleryText;

    @BindView(R.id.gallery_strip)
    RecyclerView mGalleryView;

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;

    @BindView(R.id.brand_logo)
    ImageView mBrandLogoIcon;
    @BindView(R.id.adView)
    NativeExpressAdView mAdView;

    /**
     * Set only when the arguments carry a "from" key; the same check also turns backPressAllowed
     * off.
     */
    private String fromSource;
    private JobPresenterImpl jobDetailPresenter;
    /**
     * The job shown on screen, read from the "job_detail" argument in onCreate; init calls getData
     * on it directly, so it must be present. Status changes from the presenter callbacks are
     * written into its data, so the bundles later built for login, about-company and other screens
     * carry the latest application status.
     */
    private KSCJobDetail jobDetailResponse;
    private KSCJobDetail jobDetailArg;
    /**
     * Host activity captured in onAttach and cleared in onDetach; every navigation passes it a
     * bundle, a numeric screen id and a mode.
     */
    private FragmentSetter fragmentListener;

    @Inject
    SessionPreferences userSession;
    private KSCJobDetailData jobData;
    private Unbinder unbinder;
    /**
     * Turned off in onCreate when the arguments contain "from"; isBackPressAllowed exposes it.
     */
    private boolean backPressAllowed = true;
    /**
     * Status last sent by updateJobStatus, kept so onEditJobStatus knows whether to log an accept
     * or a decline event.
     */
    private String pendingJobStatus;
    /**
     * Sent as the "job_applied_type" analytics parameter in onApplyJob; starts as an empty string.
     */
    private String jobAppliedType = "";
    /**
     * Dialog created by showProfileIncompleteDialog; the dialog callbacks and onDestroyView
     * dismiss it through this reference.
     */
    private AlertDialog profileDialog;
    /**
     * Set to this fragment in onAttach and passed to the profile dialog, so its proceed and ignore
     * buttons end up in onPositiveButtonClick and onNegativeButtonClick.
     */
    private DialogHelper.PositiveNegativeCallback dialogListener;
    /**
     * Created in init and used by onApplyJob and onEditJobStatus, so those callbacks depend on
     * init having run first.
     */
    private FirebaseAnalytics analytics;

    /**
     * Loads the logo only while the fragment has an activity and the brand has a logo; otherwise
     * the image view keeps what the layout gave it.
     */
    private void loadBrandLogo(KSCJobDetailData jobData) {
        if(getActivity() != null && jobData.getBrand() != null && jobData.getBrand().getLogo() != null) {
            Glide.with(getActivity())
                    .load(jobData.getBrand().getLogo())
                    .into(mBrandLogoIcon);
        }
    }

    /**
     * Converts the dp value to pixels for the title's top margin. The cast assumes the title sits
     * inside a LinearLayout; any other parent would throw a ClassCastException here.
     */
    private void setTitleTopMargin(int dp) {
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)mJobTitle.getLayoutParams();
        params.topMargin= AppUtils.dpToPixel(getContext(),dp);
        mJobTitle.setLayoutParams(params);
    }

    private void adjustButtonLayout(int dp) {

    }

    /**
     * Called first in onViewCreated, before any job data is bound. The ad still gets pause, resume
     * and destroy calls from the lifecycle methods.
     */
    private void hideAdView()
    {
        mAdView.setVisibility(View.GONE);
    }


    /**
     * Runs on each onCreateView, so a view that is rebuilt (for example after returning from the
     * back stack) counts again. A stored value of 3 becomes 4, while a negative stored value is
     * left unchanged.
     */
    private void incrementVisitCount() {
        int count = userSession.getJobDetailVisitCount();
        if (count >= 0) {
            count++;
            userSession.setJobDetailVisitCount(count);
        }
    }

    private void setToolbarTitle() {
        titleToolbar.setText(getString(R.string.job_deatails));
    }

    /**
     * Builds and shows the non-cancelable dialog listing missing profile fields. It shows nothing
     * when the context is null, the activity is finishing, or title or description is empty. The
     * context is cast to Activity, so it must be one. The seek bar is disabled and only displays
     * the stored profile strength.
     */
    private void showProfileIncompleteDialog(Context context, String title, String description,
                                             DialogHelper.PositiveNegativeCallback dialogCallback) {
        if (context == null || ((Activity) context).isFinishing() || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return;
        }

        Button verifyButton;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_with_proceed, null);

        TextView dialogTitle = dialogView.findViewById(R.id.title);
        TextView dialogDescription = dialogView.findViewById(R.id.description);
        Button proceedButton = dialogView.findViewById(R.id.btn_proceed);
        Button ignoreButton = dialogView.findViewById(R.id.btn_ignore);
        SeekBar seekBar = dialogView.findViewById(R.id.progress_seekbar);
        seekBar.setEnabled(false);
        seekBar.setProgress(userSession.getUserProfileStrength());
        verifyButton= dialogView.findViewById(R.id.emailOrPhoneVeriftBtn);

        // Set the title
        dialogTitle.setText(title);
                // Phone verification takes priority over email. When both are verified, the button
                // keeps its layout text, and a click then only cancels the dialog because neither
                // label matches.
                if(!userSession.isPhoneVerified())
        {
            verifyButton.setText(getString(R.string.verifyMobileNumberTxt));
        }
        else if(!userSession.isEmailVerified())
        {
            verifyButton.setText(getString(R.string.verifyEmailTxt));
        }

        // The route is chosen by comparing the button's current label with the two verify strings,
        // so the label set above decides which verification screen opens.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileDialog.cancel();
                if(verifyButton.getText().equals(getString(R.string.verifyEmailTxt))) {
                    Bundle arguments =new Bundle();
                    arguments.putString("user_id", userSession.getUserId());
                    arguments.putBoolean("from_reg",false);
                    arguments.putString("from","verify_email_id");
                    fragmentListener.setFragment(arguments, 14, MODE_SIX);

                }
                else if(verifyButton.getText().equals(getString(R.string.verifyMobileNumberTxt))) {
                    Bundle arguments =new Bundle();
                    arguments.putString("user_id", userSession.getUserId());
                    arguments.putBoolean("from_reg",false);
                    arguments.putString("from","verify_phone");
                    fragmentListener.setFragment(arguments, 13, MODE_SIX);

                }
            }
        });

        // The description is the fixed start text, then the missing-field list in crimson, then
        // the fixed end text. For example, with "Education, Gender" only the middle part is
        // colored.
        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();
        SpannableString fixedPart = new SpannableString(getString(R.string.profile_mandatory_start).concat(" "));
        spannableDescription.append(fixedPart);
        SpannableString redPart = new SpannableString(description);
        redPart.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, redPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDescription.append(redPart);
        spannableDescription.append(" " + getString(R.string.profile_mandatory_end));

        dialogDescription.setText(spannableDescription, TextView.BufferType.SPANNABLE);

        // Set click listeners for the buttons
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCallback.onPositiveButtonClick();
            }
        });

        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCallback.onNegativeButtonClick();
            }
        });

        // Build the dialog

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);
                // Because the dialog is not cancelable, only the proceed, ignore or verify buttons
                // can close it.
                alertDialogBuilder.setCancelable(false);
        // show() returns the dialog, and it is stored here before any button can be pressed. The
        // click handlers rely on this reference being set.
        profileDialog=alertDialogBuilder.show();
    }

    /**
     * Shows the gallery header and a horizontal strip only when the job has at least one media
     * object. The adapter gets this fragment as its listener, so taps go to onListItemClick. With
     * no media only the header is hidden, and the strip stays as the layout left it.
     */
    private void setupGallery() {
        KSCJobDetailData job=jobDetailResponse.getData();
        if(job != null && job.getMediaObjects() != null && job.getMediaObjects().size() > 0) {
            mGalleryText.setVisibility(View.VISIBLE);
            GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), job.getMediaObjects(),this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mGalleryView.setLayoutManager(layoutManager);
            mGalleryView.setAdapter(galleryAdapter);
        }else {
            mGalleryText.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a successful apply. It asks logged-in users with no stored video URL to
     * strengthen their profile.
     */
    private void showProfileStrengthReminder(){
        if (userSession.isLoggedIn() && userSession.getVideoUrl()==null) {
            showAlert("",getString(R.string.profile_strength_remainder));
        }
    }

    /**
     * Requires jobDetailResponse from onCreate and userSession from onCreateView injection. When
     * data is present, description and title are assumed non-null. Info rows are appended to
     * mExtraInfoLayout in a fixed order: address, category, job type, nationality, work shift.
     * Because onCreateView inflates a fresh layout each time, rerunning init does not duplicate
     * the rows.
     */
    private void init() {
        analytics = FirebaseAnalytics.getInstance(getActivity());

        mArrow = AppUtils.flipImage(getActivity(), mArrow);
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        jobData = jobDetailResponse.getData();

        if (jobData != null ) {
            mDesc.setText( jobData.getDescription().getLocalizedString(getActivity()));
            mJobTitle.setText(jobData.getTitle().getLocalizedString(getActivity()));
            setSmallDescription(mSmallDesc, jobData);
            loadBrandLogo(jobData);

            SessionPreferences sessionPreferences=new SessionPreferences(getActivity());
            mPostedOn.setText(getContext().getString(R.string.posted_on) + " "
                    + DateHelper.getLocalisedDate(jobData.getPublishDate(), sessionPreferences.getSelectedLanguage()));
            // The company logo and the "organization - city" line are set only when the job has a
            // provider organization. A missing logo URL falls back to the placeholder drawable.
            if (jobData.getProvider() != null && jobData.getProvider().getOrganization() != null) {
                if (jobData.getProvider().getOrganization().getLogoUrl() != null) {
                    ImageLoader.setImageFromUrl(getContext(), jobData.getProvider().getOrganization().getLogoUrl(), mCompanyProfile);
                } else {
                    mCompanyProfile.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder));
                }
                setJobInfoText(mJobInfo, jobData);
            }
            setupGallery();
            addAddressInfo();
            addCategoryInfo();
            addJobTypeInfo();
            addNationalityInfo();
            addWorkShiftInfo();
        }

        // Logged-in users see a state driven by the job and application status. Guests and jobs
        // without data go to the else branch further down.
        if (jobData != null && userSession != null && userSession.isLoggedIn()) {
            // For open jobs, every action starts hidden, and the application status switch then
            // reveals only what fits that status.
            if (jobData.getStatus().equals("open")) {
                mOneBtnLayout.setVisibility(View.GONE);
                mTwoBtnLayout.setVisibility(View.GONE);
                mJobApplyMessage.setVisibility(View.GONE);

                if (jobData.getApplicationStatus() != null) {
                    // Only "shortlisted" shows the accept/decline pair and only "none" shows the
                    // apply button. "applied", "declined", "rejected" and "accepted" show a
                    // message. A null or unknown status leaves everything hidden.
                    switch (jobData.getApplicationStatus()) {
                        case "applied":
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            Resources res = getResources();
                            String applyTxt;
                            // With no applied-on date, the message template is filled with an
                            // empty string rather than a date.
                            if (TextUtils.isEmpty(jobData.getAppliedOn())) {
                                applyTxt = res.getString(R.string.job_applied_msg, "");
                            } else {
                                SessionPreferences sessionPreferences=new SessionPreferences(getActivity());
                                applyTxt = res.getString(R.string.job_applied_msg,
                                        DateHelper.getLocalisedDate(jobData.getAppliedOn(), sessionPreferences.getSelectedLanguage()));
                            }
                            mJobApplyMessage.setText(applyTxt);
                            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                            break;

                        case "shortlisted":
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mTwoBtnLayout.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.job_shortlisted_msg));
                            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                            break;

                        case "declined":
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.declined_msg));
                            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                            break;

                        case "rejected":
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            mJobApplyMessage.setText(getString(R.string.job_rejected_msg));
                            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                            break;

                        case "accepted": {
                            mJobApplyMessage.setVisibility(View.VISIBLE);
                            Resources res1 = getResources();
                            // Assumes the provider and its organization exist. With an
                            // organization email, the template that includes it is used; otherwise
                            // the generic accepted message is shown.
                            String acceptTxt = TextUtils.isEmpty(jobData.getProvider().getOrganization().getEmail())
                                    ? res1.getString(R.string.emp_job_accepted_msg)
                                    : res1.getString(R.string.job_accepted_msg,
                                    jobData.getProvider().getOrganization().getEmail());
                            mJobApplyMessage.setText(acceptTxt);
                            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                            break;
                        }

                        case "none":
                            setTitleTopMargin(45);
                            adjustButtonLayout(153);
                            mOneBtnLayout.setVisibility(View.VISIBLE);
                            break;

                        default:
                            break;
                    }
                }
            } else if (jobData.getStatus().equals("closed")) {
                mTwoBtnLayout.setVisibility(View.GONE);
                mOneBtnLayout.setVisibility(View.GONE);
                mJobApplyMessage.setVisibility(View.VISIBLE);
                mJobApplyMessage.setText(getString(R.string.closed));
                mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                setTitleTopMargin(45);
            }
        } else {
            // Guests, and logged-in users when no data is present, get everything hidden. The
            // apply button comes back only for open jobs; for a guest, tapping it leads to the
            // login route in the click handler.
            mTwoBtnLayout.setVisibility(View.GONE);
            mOneBtnLayout.setVisibility(View.GONE);
            mJobApplyMessage.setVisibility(View.GONE);
            setTitleTopMargin(45);
            if (jobData != null && jobData.getStatus().equals("open")) {
                adjustButtonLayout(153);
                mOneBtnLayout.setVisibility(View.VISIBLE);
            } else {
                setTitleTopMargin(45);
            }
        }
        // Checks run in a fixed order. A redirection URL opens externally, even for guests. Next,
        // a guest is sent to login with this job attached. A user with education, gender and
        // residential status set applies through the presenter. Anyone else gets the
        // missing-fields dialog.
        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(jobData.getRedirectionUrl())) {
                    String url=jobData.getRedirectionUrl();
                    Uri uri=Uri.parse(jobData.getRedirectionUrl());
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    uri=Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } else if (!userSession.isLoggedIn()) {
                    if (fragmentListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "jobDetail");
                        bundle.putSerializable("job_detail", jobDetailResponse);
                        fragmentListener.setFragment(bundle, 16, MODE_FIVE);
                    }
                }else if (!TextUtils.isEmpty(userSession.getNewEducation()) && !TextUtils.isEmpty(userSession.getGender())
                        && !TextUtils.isEmpty(userSession.getResidentialStatus())) {
                    postAnalyticsEvent("Apply", jobDetailResponse);

                    // The request is sent only when the job has a provider. Its result arrives in
                    // onApplyJob or in showError.
                    if (jobData != null && jobData.getProvider() != null) {
                        jobDetailPresenter.applyJob(userSession.getAccessToken(), jobData.getId(),
                                jobData.getProvider().getId(), userSession.getUserId());
                    }
                }
                else {
                    // The list follows a fixed order. For example, if gender and nationality are
                    // empty it joins to the localized "Gender, Nationality", which becomes the red
                    // part of the dialog text.
                    List<String> incompleteSectionList = new LinkedList<>();
                    if (TextUtils.isEmpty(userSession.getNewEducation())) {
                        incompleteSectionList.add(getString(R.string.education));
                    }
                    if (TextUtils.isEmpty(userSession.getGender())) {
                        incompleteSectionList.add(getString(R.string.label_gender));
                    }
                    if (TextUtils.isEmpty(userSession.getResidentialStatus())) {
                        incompleteSectionList.add(getString(R.string.label_residential_status));
                    }
                    if (TextUtils.isEmpty(userSession.getMaritalStatus())) {
                        incompleteSectionList.add(getString(R.string.label_marital_status));
                    }
                    if (TextUtils.isEmpty(userSession.getNationality())) {
                        incompleteSectionList.add(getString(R.string.nationality));
                    }
                    if (TextUtils.isEmpty(userSession.getDrivingLicense())) {
                        incompleteSectionList.add(getString(R.string.label_driving_license));
                    }
                    if (!userSession.getWorkExperiencePresent()) {
                        incompleteSectionList.add(getString(R.string.label_work_experience));
                    }
                    String missingFields = TextUtils.join(", ", incompleteSectionList);
                    showProfileIncompleteDialog(getContext(), getString(R.string.to_apply_lable), missingFields,dialogListener);

                }
            }
        });

        // Accept and decline are reachable only in the "shortlisted" state. Each logs an analytics
        // event and then sends the new status through updateJobStatus.
        mAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAnalyticsEvent("Accept", jobDetailResponse);
                updateJobStatus(jobData, "accepted");
            }
        });

        mDeclineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAnalyticsEvent("Decline", jobDetailResponse);
                updateJobStatus(jobData, "declined");
            }
        });

    }

    /**
     * Stores the job under "job_detail", the key onCreate reads. Since no "from" key is set, back
     * press stays allowed.
     */
    public static KSFJobDetailFragment newInstance(KSCJobDetail jobDetail) {
        KSFJobDetailFragment fragment = new KSFJobDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("job_detail", jobDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the "job sector" row only when settings are loaded and the category resolves to a
     * non-empty name against the configured job categories.
     */
    private void addCategoryInfo() {
        if (jobData != null && jobData.getCategory() != null && AppState.getInstance().getSettingsModel() != null &&
                AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
            String categoryName = AppUtils.getJobCategoryName(getContext(),jobData.getCategory(),
                    (ArrayList) AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCJobCategories());
            if(!TextUtils.isEmpty(categoryName)) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View infoView = inflater.inflate(R.layout.job_detail_info_layout, null);
                TextView title = (RoboTextView) infoView.findViewById(R.id.info_title);
                AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCJobCategories();
                title.setText(getString(R.string.job_sector));
                TextView info = (RoboTextView) infoView.findViewById(R.id.info_value);
                info.setText(categoryName);
                mExtraInfoLayout.addView(infoView);
            }
        }
    }

    /**
     * Resolves the job type against the job types from settings and adds a row only for a
     * non-empty name. Unlike the category row, it reads the settings chain without null checks.
     */
    private void addJobTypeInfo() {
        if (jobData != null && jobData.getType() != null) {
            String jobTypeName = AppUtils.getJobTypeName(getContext(),jobData.getType(),
                    (ArrayList) AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCSettings().getkSCJobTypes());
            if(!TextUtils.isEmpty(jobTypeName)) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View infoView = inflater.inflate(R.layout.job_detail_info_layout, null);
                TextView title = (RoboTextView) infoView.findViewById(R.id.info_title);
                AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCJobCategories();
                title.setText(getString(R.string.job_type));
                TextView info = (RoboTextView) infoView.findViewById(R.id.info_value);
                info.setText(jobTypeName);
                mExtraInfoLayout.addView(infoView);
            }
        }
    }

    /**
     * Adds a row whenever a nationality value exists. An empty value, or a country LocationUtils
     * cannot match, shows the localized "any" instead of a nationality.
     */
    private void addNationalityInfo() {
        if (jobData != null && jobData.getNationality() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View infoView = inflater.inflate(R.layout.job_detail_info_layout, null);
            TextView title = (RoboTextView) infoView.findViewById(R.id.info_title);
            AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCJobCategories();
            title.setText(getString(R.string.nationality_info));
            TextView info = (RoboTextView) infoView.findViewById(R.id.info_value);
            if (jobData != null && !TextUtils.isEmpty(jobData.getNationality())) {
                KSCCountry currentCountry = LocationUtils.getCurrentCountryModel(getContext(), jobData.getNationality(), AppState.getInstance().getCountryModel());
                if (currentCountry != null) {
                    info.setText(currentCountry.getNationality().getLocalizedString(getContext()));
                } else {
                    info.setText(getString(R.string.any));
                }
            } else {
                info.setText(getString(R.string.any));
            }
            mExtraInfoLayout.addView(infoView);
        }
    }

    /**
     * Resolves the work slot against the configured work slots and adds the working-hours row only
     * for a non-empty name.
     */
    private void addWorkShiftInfo() {
        if (jobData != null && jobData.getWorkSlot() != null) {
            String jobWorkShiftName = AppUtils.getJobWorkShiftName(getContext(),jobData.getWorkSlot(),
                    (ArrayList) AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCSettings().getWorkSlot());
            if(!TextUtils.isEmpty(jobWorkShiftName)) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View infoView = inflater.inflate(R.layout.job_detail_info_layout, null);
                TextView title = (RoboTextView) infoView.findViewById(R.id.info_title);
                AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCJobCategories();
                title.setText(getString(R.string.working_hours));
                TextView info = (RoboTextView) infoView.findViewById(R.id.info_value);
                info.setText(jobWorkShiftName);
                mExtraInfoLayout.addView(infoView);
            }
        }
    }

    /**
     * Adds the work-location row only when the address has non-empty localized text for the
     * current context.
     */
    private void addAddressInfo() {
        if (jobData != null && jobData.getAddress() != null && !TextUtils.isEmpty(jobData.getAddress().getLocalizedString(getContext()))) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View infoView = inflater.inflate(R.layout.job_detail_info_layout, null);
            TextView title = (RoboTextView) infoView.findViewById(R.id.info_title);
            title.setText(getString(R.string.work_location));
            TextView info = (RoboTextView) infoView.findViewById(R.id.info_value);
            info.setText(jobData.getAddress().getLocalizedString(getContext()));
            mExtraInfoLayout.addView(infoView);
        }
    }

    /**
     * Passes the current jobDetailResponse, including any status written back by the callbacks, to
     * the about-company screen.
     */
    private void openAboutCompany() {
        if (fragmentListener != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("job_detail", jobDetailResponse);
            fragmentListener.setFragment(bundle, 17, MODE_FIVE);
        }
    }

    /**
     * Records the requested status before the request so onEditJobStatus can log the matching
     * event. It sends the application's id and its current status along with the new one.
     */
    private void updateJobStatus(KSCJobDetailData item, String status) {
        pendingJobStatus = status;
        jobDetailPresenter.editJobStatus(status, userSession.getAccessToken(), item.getApplicationId(), item.getApplicationStatus());
    }

    // Set Job city and company name
    private void setJobInfoText(RoboTextView infoTv, KSCJobDetailData data) {
        String info = "";
        if (data.getProvider() != null && data.getProvider().getOrganization() != null) {
            info = data.getProvider().getOrganization().getName();
        }
        if (data.getCity() != null) {
            info += " - " + data.getCity().getLocalizedString(getActivity());
        }
        infoTv.setText(info);
    }

    // Set brand or company name and salary amount
    private void setSmallDescription(RoboTextView smalldescTv, KSCJobDetailData data) {
        SpannableStringBuilder smallDescription = new SpannableStringBuilder();

        if (data.getBrand() != null && data.getBrand().getBrandName() != null) {
            SpannableString categoryName = new SpannableString(data.getBrand().getBrandName());
            smallDescription.append(categoryName);
        }
        if(TextUtils.isEmpty(smallDescription) && data.getProvider() != null && data.getProvider().getOrganization() != null) {
            SpannableString shiftOffered = new SpannableString(data.getProvider().getOrganization().getName());
            smallDescription.append(shiftOffered);
        }

        if (data.getSalary() != null && data.getCurrency() != null) {
            SpannableString splitter = new SpannableString(" | ");
            smallDescription.append(splitter);
            String salary = " " + getResources().getString(R.string.salary) + " " + AppUtils.formatnumberWithComma(data.getSalary()) + " " + data.getCurrency() + " ";
            SpannableString salaryStr = new SpannableString(salary);
            salaryStr.setSpan(new BackgroundColorSpan(Color.GRAY), 0, salaryStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            smallDescription.append(salaryStr);
        }

        smalldescTv.setText(smallDescription, TextView.BufferType.SPANNABLE);
    }

    /**
     * Posts nothing when the job or its data is null. Missing job or application ids are sent as
     * empty strings, so both keys are always present.
     */
    private void postAnalyticsEvent(String name, KSCJobDetail jobDetail) {
        if (jobDetail != null && jobDetail.getData() != null) {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("jobID", TextUtils.isEmpty(jobDetail.getData().getId()) ? "" : jobDetail.getData().getId());
            attributes.put("applicationID", TextUtils.isEmpty(jobDetail.getData().getApplicationId()) ? "" : jobDetail.getData().getApplicationId());
            AnalyticsHelper.postEvent(name, attributes);
        }
    }

    /**
     * Does nothing for logged-out users. The flag is stored under the "from" key for the editor
     * screen.
     */
    private void openProfileEditor(boolean fromReg) {
        if (userSession.isLoggedIn()) {
            Bundle bundle=new Bundle();
            bundle.putBoolean("from",fromReg);
            fragmentListener.setFragment(bundle, 11, MODE_FIVE);
        }
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Returns false when the fragment was created with a "from" argument.
     */
    public boolean isBackPressAllowed() {
        return backPressAllowed;
    }

    @OnClick(R.id.comany_details)
    public void onAboutCompanyClicked() {
        openAboutCompany();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int message) {

    }

    /**
     * The state is checked twice: once before posting and again inside the runnable, because the
     * fragment can be detached or hidden before the UI thread runs it. A null or empty message
     * shows no alert.
     */
    @Override
    public void showError(String error) {
        if(getActivity() == null || (!isAdded() && !isVisible())) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if(error != null && !error.isEmpty() && isAdded() && isVisible()) {
                showAlert("", error);
            }
        });
    }

    /**
     * The Firebase event is logged before the isAdded check, so it is recorded even if the view is
     * gone. It reads the category detail's English name, which must be present. The status is then
     * stored locally as "applied", and the server's creation time is kept as appliedOn.
     */
    @Override
    public void onApplyJob(KSCApplyJobResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("device_type", "Android");
        bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
        bundle.putString("job_applied_type", jobAppliedType);
        analytics.logEvent("seeker_apply_job", bundle);
        if (!isAdded() || mOneBtnLayout == null) {
            return;
        }
        Toast.makeText(getActivity(), getResources().getString(R.string.job_applied), Toast.LENGTH_LONG).show();
        showProfileStrengthReminder();
        if (response != null && response.getData() != null) {
            response.getData().getStatus();
        }
        mOneBtnLayout.setVisibility(View.GONE);
        mJobApplyMessage.setVisibility(View.VISIBLE);
        mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
        if (jobDetailResponse != null && jobDetailResponse.getData() != null) {
            jobDetailResponse.getData().setApplicationStatus("applied");
            // The message is rebuilt only when the server returned a creation time. The date shown
            // is the current date from AppUtils, not that server value.
            if (response != null && response.getData() != null && response.getData().getCreatedAt() != null) {
                jobDetailResponse.getData().setAppliedOn(response.getData().getCreatedAt());
                Resources res = getResources();
                SessionPreferences sessionPreferences=new SessionPreferences(getActivity());
                String applyTxt = res.getString(R.string.job_applied_msg,
                        DateHelper.getLocalisedDate(AppUtils.getCurrentDate(), sessionPreferences.getSelectedLanguage()));
                mJobApplyMessage.setText(applyTxt);
            }
        }
    }

    /**
     * The host must implement FragmentSetter; any other host makes attaching throw a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
            dialogListener=this;
        } else {
            throw new RuntimeException(context.toString() + " must implement KSCFragmentInteractionListener");
        }
    }

    /**
     * The arguments are read here, before any view exists, so init can rely on jobDetailResponse
     * once the view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jobDetailResponse = (KSCJobDetail) getArguments().getSerializable("job_detail");
        }
        if (getArguments() != null && getArguments().containsKey("from")) {
            fromSource = getArguments().getString("from");
            backPressAllowed = false;
        }
        if (getArguments() != null && getArguments().containsKey("job_detail")) {
            jobDetailArg = (KSCJobDetail) getArguments().getSerializable("job_detail");
        }
    }

    /**
     * Injection must come before the presenter is built and before incrementVisitCount, because
     * both depend on injected members such as userSession.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ksfjob_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        jobDetailPresenter = new JobPresenterImpl(networkManager, this);
        incrementVisitCount();
        return view;
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dismissing a showing dialog here keeps it from outliving its window. The ad is destroyed
     * before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.dismiss();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    /**
     * Any pending status other than "accepted" logs the decline event. The UI then follows the
     * status returned by the server, compared in lower case, rather than the one requested. The
     * accept/decline and apply layouts are hidden either way.
     */
    @Override
    public void onEditJobStatus(KSCApplyJobResponseAcceptDecline jobStatus) {
        if (pendingJobStatus.equalsIgnoreCase("accepted")) {
            Bundle bundle = new Bundle();
            bundle.putString("device_type", "Android");
            bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
            analytics.logEvent("seeker_accept_job", bundle);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("device_type", "Android");
            bundle.putString("job_function", jobData.getCategoryDetail().getName().getEn());
            analytics.logEvent("seeker_decline_job", bundle);
        }

        if (jobStatus != null) {
            if (jobStatus.getData() != null) {
                jobStatus.getData().getJob().getStatus();
            }
            if (!isAdded() || mOneBtnLayout == null) {
                return;
            }
            mOneBtnLayout.setVisibility(View.GONE);
            mTwoBtnLayout.setVisibility(View.GONE);
            mJobApplyMessage.setVisibility(View.VISIBLE);
            mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
            // The model and message change only for a returned "accepted" or "declined". Any other
            // returned status leaves the message visible with its previous text.
            if (jobDetailResponse != null && jobDetailResponse.getData() != null && jobStatus.getData() != null) {
                if (jobStatus.getData().getJob().getStatus().toLowerCase().equals("accepted")) {
                    jobDetailResponse.getData().setApplicationStatus("accepted");
                    mJobApplyMessage.setVisibility(View.VISIBLE);
                    Resources res = getResources();
                    String acceptTxt = TextUtils.isEmpty(jobData.getProvider().getOrganization().getEmail())
                            ? res.getString(R.string.emp_job_accepted_msg)
                            : res.getString(R.string.job_accepted_msg,
                            jobData.getProvider().getOrganization().getEmail());
                    mJobApplyMessage.setText(acceptTxt);
                    mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                } else if (jobStatus.getData().getJob().getStatus().toLowerCase().equals("declined")) {
                    jobDetailResponse.getData().setApplicationStatus("declined");
                    mJobApplyMessage.setVisibility(View.VISIBLE);
                    mJobApplyMessage.setText(getString(R.string.job_declined_msg));
                    mJobApplyMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha_70));
                }
                if (jobStatus.getData().getCreatedAt() != null) {
                    jobDetailResponse.getData().setAppliedOn(jobStatus.getData().getCreatedAt());
                }
            }
        }
    }

    @Override
    public void onJobDetail(KSCJobDetail detail) {

    }

    @Override
    public void onJobList(KSCClusterList cluster) {

    }

    /**
     * Called by the gallery adapter; the item is assumed to be a media object. Videos open the
     * player activity and images open the image screen with the URL. Nothing happens at all while
     * fragmentListener is null, even for videos.
     */
    @Override
    public void onListItemClick(String event, KSCBaseModel item) {
        KSCMediaObject selectedItem = (KSCMediaObject) item;
        if (fragmentListener != null) {
            Bundle bundle = new Bundle();
            if (selectedItem.isVideo()) {
                Intent intent = new Intent(getActivity(), KSCVideoPlayerActivity.class);
                intent.putExtra("videoUrl", selectedItem.getUrl());
                startActivity(intent);
            } else {
                bundle.putString("image_url", selectedItem.getUrl());
                fragmentListener.setFragment(bundle, 18, MODE_FIVE);
            }
        }
    }

    /**
     * The ignore button only closes the dialog, leaving the job in its current state.
     */
    @Override
    public void onNegativeButtonClick() {
        profileDialog.dismiss();
    }

    @Override
    public void onNotificationList(KSCNotificationList notification) {

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Closes the dialog and opens the profile editor with false as the "from" flag.
     */
    @Override
    public void onPositiveButtonClick() {
        if (profileDialog!=null)
            profileDialog.dismiss();
        openProfileEditor(false);
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onUserDetail(KSCUserProfileResponse profileResponse) {

    }

    @Override
    public void onUserLocationJobs(KSCClusterList cluster) {

    }

    /**
     * The order matters: the ad is hidden and the title set before init binds the job data and
     * wires the buttons.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideAdView();
        setToolbarTitle();
        init();
    }
}
