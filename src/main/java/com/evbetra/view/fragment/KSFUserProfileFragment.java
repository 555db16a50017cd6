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
import com.evbetra.api.ApiSubscriber;
import com.evbetra.base.FragmentSetter;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.io.File;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The legacy profile screen. KSFUserProfileFragmentRevamp has taken its place: FragmentTags opens
 * the revamp for both profile numbers (11 and 42). Each section of this screen hands over to the
 * revamp profile (42), which edits that section.
 */
public class KSFUserProfileFragment extends BaseFragment {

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
    TextView pdfname;
    TextView videoname;
    LinearLayout improveprofilelayout;
    RoboTextView mandatoryfieldforpdf;
    TextView fill_profile;
    TextView view_sample_video;
    ScrollView profile_scrollview;
    @Inject
    SessionPreferences preferenceUtils;
    private FragmentSetter fragmentSetter;

    private void openRevampProfile() {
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
     * Uploads the picked PDF and keeps its address with savePdfUrl.
     */
    public void uploadPdfCv(String pdfPath) {
        File pdf = new File(pdfPath);
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("file", pdf.getName(),
                RequestBody.create(MediaType.parse("application/pdf"), pdf));
        networkManager.uploadFile(preferenceUtils.getAccessToken(), new ApiSubscriber<KSCUploadFileResponse>() {
            @Override
            public void onSuccess(KSCUploadFileResponse response) {
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    preferenceUtils.savePdfUrl(response.data.get(0).getUrl());
                    if (pdfname != null) {
                        pdfname.setVisibility(View.VISIBLE);
                        pdfname.setText(pdf.getName());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showAlert("", e.getMessage());
            }

            @Override
            public void onFailure(String errorMessage) {
                showAlert("", errorMessage);
            }
        }, uploadFile);
    }

    /**
     * Shows a frame of the recorded video and its file name.
     */
    public void setThumbNailImage(String videoPath) {
        if (videoPreviewImgVw != null) {
            Glide.with(this).load(Uri.fromFile(new File(videoPath))).into(videoPreviewImgVw);
        }
        if (videoname != null) {
            videoname.setText(new File(videoPath).getName());
        }
    }

    /**
     * The host must implement FragmentSetter or attach fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentSetter = null;
    }
}
