/*
 * Acts as the ProfileEditView for a ProfileUpdatePresenter, but it reacts only to the PDF CV
 * upload result and to text errors; every tap handler forwards to the host's FragmentSetter. The
 * path for an upload runs from uploadPdfCv through the presenter to onPdfCvUploadSuccess, which
 * saves the returned URL in SessionPreferences and shows the picked file's name. onAttach must see
 * a host that implements FragmentSetter, and onCreate must run before any upload, because it
 * injects preferenceUtils and creates the presenter. setThumbNailImage is called from outside with
 * a local video path.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.io.File;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The legacy profile screen. KSFUserProfileFragmentRevamp has taken its place: FragmentTags opens
 * the revamp for both profile numbers (11 and 42). Each section of this screen hands over to the
 * revamp profile (42), which edits that section.
 */
public class KSFUserProfileFragment extends BaseFragment implements ProfileEditContract.ProfileEditView {

    CircleImageView profileImgVw;
    ImageView uploadImgVw;
    RoboTextView nameTxtVw;
    RoboTextView mobTxtVw;
    RoboTextView emailTxtVw;
    RoboTextView eduTxtVw;
    ImageView editEduImgVw;
    SeekBar progress_seekbar;
    RoboTextView profStrengthTxtVw;
    ImageView videoPreviewImgVw;
    ImageView delImgVw;
    RoboTextView joiningDateTxtVw;
    RoboTextView DOBTxtVw;
    LinearLayout joincalLayout;
    ImageView calendarImgVw;
    RoboTextView addWorkHistoryTxtVw;
    RecyclerView workHistoryRecyclerView;
    RoboTextView titleToolbar;
    LinearLayout progressLayout;
    ImageView backBtn;
    RoboTextView mNationalitytext;
    RoboTextView mPreferredLocText;
    RoboTextView mPreferredCategoryText;
    RoboTextView mAboutMeLabel;
    RoboTextView mAboutMeDescription;
    RoboTextView mHobbiesView;
    Spinner mMaritalStatusSpinner;
    Spinner mResidentialStatusSpinner;
    RoboTextView mGenderLabel;
    RoboTextView mCurLocLabel;
    RoboTextView mResidenceLabel;
    RoboTextView mWorkHistoryLabel;
    Spinner mGenderSpinner;
    Spinner mLicenseSpinner;
    LinearLayout dobcalLayout;
    RoboTextView mKnownLanguageText;
    RoboTextView mCurrentLocationtext;
    ImageView pdfPreviewImgVw;
    ImageView delImgPdf;
    /**
     * pdfname, videoname and videoPreviewImgVw are null-checked before each write, so a callback
     * that arrives while they are unset changes nothing.
     */
    TextView pdfname;
    TextView videoname;
    LinearLayout improveprofilelayout;
    RoboTextView mandatoryfieldforpdf;
    TextView fill_profile;
    TextView view_sample_video;
    ScrollView profile_scrollview;
    /**
     * Filled by the inject call in onCreate; it supplies the access token for uploads and stores
     * the uploaded PDF's URL.
     */
    @Inject
    SessionPreferences preferenceUtils;
    /**
     * Set in onAttach and cleared in onDetach, so every tap handler must run while the fragment is
     * attached.
     */
    private FragmentSetter fragmentSetter;
    private ProfileUpdatePresenter presenter;
    /**
     * Kept so the success callback, which only receives the server response, can still show the
     * local file name; a second upload started before the first answer overwrites it.
     */
    private String pdfPath;

    private void openRevampProfile() {
        // Every click handler below ends here, so changing the target profile number or mode here
        // changes all of them at once.
        fragmentSetter.setFragment(null, 42, MODE_FIVE);
    }

    public void backPressed() {
        getActivity().onBackPressed();
    }

    public void onProfileClicked() {
        openRevampProfile();
    }

    public void onUploadClicked() {
        openRevampProfile();
    }

    public void onEditClicked() {
        openRevampProfile();
    }

    public void onVideoPreviewClicked() {
        openRevampProfile();
    }

    public void onDeleteClicked() {
        openRevampProfile();
    }

    public void onJoinCalendarClicked() {
        openRevampProfile();
    }

    public void onAddWorkHistoryClicked() {
        openRevampProfile();
    }

    public void onDobCalendarClicked() {
        openRevampProfile();
    }

    public void onPDFPreviewClicked() {
        openRevampProfile();
    }

    public void onDeletePdfClicked() {
        openRevampProfile();
    }

    public void onViewSampleVideoClicked() {
        openRevampProfile();
    }

    public void onNationalityClicked() {
        openRevampProfile();
    }

    public void onPreferredLocationClicked() {
        openRevampProfile();
    }

    public void onPreferredCategoryClicked() {
        openRevampProfile();
    }

    public void onCurrentLocationClicked() {
        openRevampProfile();
    }

    public void onLanguageCategoryClicked() {
        openRevampProfile();
    }

    public void onAboutMeClicked() {
        openRevampProfile();
    }

    public void onAddHobbiesClicked() {
        openRevampProfile();
    }

    /**
     * Uploads the picked PDF; onPdfCvUploadSuccess keeps its address with savePdfUrl.
     */
    public void uploadPdfCv(String pdfPath) {
        this.pdfPath = pdfPath;
        // Needs presenter and preferenceUtils, which onCreate sets up, so calling this before
        // onCreate has run fails.
        presenter.uploadPdfCv(pdfPath, preferenceUtils.getAccessToken());
    }

    @Override
    public void onPdfCvUploadSuccess(KSCUploadFileResponse response) {
        // A null response, null data or an empty list skips both the save and the label update;
        // otherwise only the first entry's URL is stored.
        if (response != null && response.data != null && !response.data.isEmpty()) {
            preferenceUtils.savePdfUrl(response.data.get(0).getUrl());
            if (pdfname != null) {
                pdfname.setVisibility(View.VISIBLE);
                // Shows only the last path segment, so "/storage/cv/resume.pdf" is shown as
                // "resume.pdf".
                pdfname.setText(new File(pdfPath).getName());
            }
        }
    }

    @Override
    public void showError(String message) {
        // The alert has an empty title; the server or presenter message is its whole body.
        showAlert("", message);
    }

    // This screen starts only the PDF upload, which shows no progress; the other results never arrive.
    @Override
    public void showError(int messageResId) {
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }
    @Override
    public void onProfileImageUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onKnownLanguageUpdate(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onPreferredLocationUpdate(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onCurrentLocationUpdate(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onJoiningDateUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onBirthDateUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onProfileUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onProfileDeleteSuccess(KSCMeta kscMeta) {
    }
    @Override
    public void onUserProfileDownloadSuccess(KSCUserProfileResponse userProfileResponse) {
    }
    @Override
    public void onProfileImageUploadSuccess(KSCUploadFileResponse uploadFileResponse) {
    }
    @Override
    public void onThumbNailImageUploadSuccess(KSCUploadFileResponse uploadFileResponse) {
    }
    @Override
    public void onVideoCvUploadSuccess(KSCUploadFileResponse uploadFileResponse) {
    }
    @Override
    public void onVideoCvUploadSuccessFromGallery(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onCertificatePdfUploadSuccess(KSCUploadFileResponse uploadFileResponse) {
    }
    @Override
    public void onVideoCvDeleteSuccess(KSCMeta kscMeta) {
    }
    @Override
    public void onPdfCvDeleteSuccess(MetaOnlyWrapper uploadFileResponse) {
    }
    @Override
    public void onCertificateDeleteSuccess(KSCMeta kscMeta) {
    }
    @Override
    public void onPdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onPreferredCategoryUpdate(MetaOnlyWrapper uploadFileResponse) {
    }
    @Override
    public void onCertificatePdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onLicenseUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onMaritalOrResidentialUpdate(MetaOnlyWrapper metaOnlyWrapper) {
    }
    @Override
    public void onNationalityUpdate(MetaOnlyWrapper metaOnlyWrapper) {
    }

    /**
     * Shows a frame of the recorded video and its file name.
     */
    public void setThumbNailImage(String videoPath) {
        if (videoPreviewImgVw != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so a load still running
            // when the fragment stops is cancelled instead of writing into a dead view.
            Glide.with(this).load(Uri.fromFile(new File(videoPath))).into(videoPreviewImgVw);
        }
        if (videoname != null) {
            // Same last-segment rule as the PDF name: "/movies/intro.mp4" shows as "intro.mp4".
            videoname.setText(new File(videoPath).getName());
        }
    }

    /**
     * The host must implement FragmentSetter or attach fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement FragmentSetter throws at once rather than
        // failing later on the first tap.
        if (context instanceof FragmentSetter) {
            fragmentSetter = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentSetter");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext())
                .getRSAppComponent().inject(this);
        // Created after the inject call, so by the end of onCreate both objects an upload needs
        // are ready.
        presenter = new ProfileUpdatePresenter(networkManager, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference here stops the fragment from holding its activity after
        // detach.
        fragmentSetter = null;
    }
}
