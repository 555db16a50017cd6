package com.evbetra.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.presenter.WorkHistoryPresenter;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.Logger;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.AppUtils;
import com.evbetra.view.widgets.KSCWorkHistoryView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {

    private static final int GALLERY_REQUEST_CODE = 200;
    private static final int REQUEST_CODE_PICK_VIDEO = 201;

    public interface ToolbarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }


    @BindView(R.id.btn_back)
    ImageView mBackButton;



    @BindView(R.id.progress_bar_for_profile)
    ProgressBar mProgressbar;
    @BindView(R.id.choose_file)
    TextView choose_file;
    @BindView(R.id.relative_lyt)
    RelativeLayout mVideoCV;

    @Inject
    SessionPreferences userSession;
    @BindView(R.id.profile_img_vw)
    CircleImageView profileImgVw;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.preview_img_vw)
    ImageView videoPreviewImgVw;
    @BindView(R.id.txt_hint)
    TextView videoCoverLetterHint;
    @BindView(R.id.pdf_name)
    TextView pdfname;

    @BindView(R.id.img_play_icon)
    ImageView mVideoPlayIcon;
    private boolean aboutMeChanged = false;
    /**
     * aboutMeDraft holds the video thumbnail URL. It is set from the thumbnail upload, saved as
     * the thumbnail in the session, and passed as the thumbnail when deleting the video CV.
     */
    private String aboutMeDraft, videoUrl, profilePicUrl;
    private boolean autoFill = true;
    private FirebaseAnalytics firebaseAnalytics;
    private PopupWindow popupWindow;
    private Unbinder unbinder;
    private Dialog dialog;
    private View popupAnchorView;
    @NonNull
    private FragmentSetter fragmentSetter;
    private DialogHelper.PositiveNegativeCallback dialogListener;
    private ProfileUpdatePresenter presenter;
    WorkHistoryPresenter profileController;
    private KSCUserProfileResponse userProfileResponse;
    private KSCWorkHistoryView workHistoryView;
    private String pdfUrl;
    private KSCUploadFileResponse uploadFileResponse, certificateUploadResponse, profileUploadResponse;
    private boolean pdfPreviewRequested = false;
    private boolean certificateAttached = false;

    private boolean uploadInProgress = false;
    private boolean hasPdfCv = false;
    /**
     * "nil" matches neither "edit" nor "delete", so a tap on edit_work_exp does nothing until
     * pendingAction is set to one of those (compared ignoring case).
     */
    private String pendingAction = "nil";

    @Override
    public void onClick(View view) {
        // With a loaded work history view its modal is passed on; otherwise a null bundle opens
        // the same screen without prefilled data.
        if (view.getId() == R.id.work_exp_lyt) {

            if (workHistoryView != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_history", workHistoryView.getModal());
                fragmentSetter.setFragment(bundle, 27, MODE_FIVE);
            }else{
                fragmentSetter.setFragment(null, 27, MODE_FIVE);
            }

        } else if (view.getId() == R.id.about_me || view.getId() == R.id.add_about_me || view.getId() == R.id.add_about_yourself) {
            // Before the profile is downloaded userProfileResponse is null. The resulting
            // exception is caught and logged, so the tap does nothing.
            try{
                Bundle bundle = new Bundle();
                bundle.putString("response", userProfileResponse.data.getAboutMe());
                fragmentSetter.setFragment(bundle, 35, MODE_FIVE);
            }catch (Exception e){
                Logger.d("KR",e.getMessage());
            }
        } else if (view.getId() == R.id.btn_back) {
            if (getActivity() != null) {
                // Leaving is allowed only once the mandatory profile fields are filled;
                // setCalledOnce is reset before going back.
                if (isProfileMandatoryFieldsAdded()) {
                    userSession.setCalledOnce(false);
                    getActivity().onBackPressed();
                }
            }
        } else if (view.getId() == R.id.add_work_exp) {
            showAddWorkExperience(view);
        } else if(view.getId() == R.id.layout){
            // The editor opens prefilled only when exactly one work history entry exists. With
            // zero or several entries this tap does nothing.
            if(userProfileResponse.data.getWorkHistoryList() != null && userProfileResponse.data.getWorkHistoryList().size()==1){
                KSCWorkHistoryView workHistoryView = new KSCWorkHistoryView(getContext());
                workHistoryView.getModal().setWorkExperience(userProfileResponse.data.getWorkHistoryList().get(0).workExperience);
                workHistoryView.getModal().setTitle(userProfileResponse.data.getWorkHistoryList().get(0).role);
                workHistoryView.getModal().setCompany(userProfileResponse.data.getWorkHistoryList().get(0).orgName);
                workHistoryView.getModal().setOrgId(userProfileResponse.data.getWorkHistoryList().get(0).orgId);
                workHistoryView.getModal().setId(userProfileResponse.data.getWorkHistoryList().get(0).id);
                workHistoryView.getModal().setCurrentWorkingPlace(userProfileResponse.data.getWorkHistoryList().get(0).isCurrEmployee);
                // duration is stored in months; split it into years and remaining months
                int expMonths = userProfileResponse.data.getWorkHistoryList().get(0).duration;
                // For 30 months this gives 6 remaining months and 2 years.
                int remainingMonths = expMonths % 12;
                int expYear = expMonths / 12;
                workHistoryView.getModal().setExpInYears(String.valueOf(expYear));
                workHistoryView.getModal().setExpInMonths(String.valueOf(remainingMonths));

                Bundle bundle = new Bundle();
                bundle.putSerializable("work_history", workHistoryView.getModal());
                fragmentSetter.setFragment(bundle, 27, MODE_FIVE);
            }

        }else if(view.getId() == R.id.subscribe_button){
            openSubscription();
        }
        else if(view.getId() == R.id.cVSubscribe_button){
            openSubscription();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
            this.dialogListener = this;
            try {
                // This binding to the activity is replaced by the fragment's view binding in
                // onCreateView, so onDestroy unbinds only the latter when a view was created.
                unbinder = ButterKnife.bind(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        readFragmentArguments();
        addFieldLabels();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setCurrentScreen(getActivity(), "Profile Update Screen", null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_page_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCurrentLocationUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        // Each successful update re-downloads the profile so the screen shows the server's current
        // state; the other update callbacks do the same.
        downloadUserProfile();

    }

    @OnClick(R.id.del_Video_CV)
    void onDeleteClicked() {
        // The delete confirmation is offered only when the session holds a video URL; otherwise
        // the tap is ignored.
        if (!TextUtils.isEmpty(userSession.getVideoUrl()))
            displayLogoutAlertDialog(getString(R.string.label_delete_video_header), getString(R.string.label_delete_video_msg),
                    getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                        @Override
                        public void onPositiveButtonClick() {
                            if (AppUtils.isOnline(getContext())) {
                                // The URLs stored in the session are preferred. Only when either
                                // is empty does deletion fall back to the fields set by the latest
                                // upload.
                                if (!TextUtils.isEmpty(userSession.getVideoUrl()) && !TextUtils.isEmpty(userSession.getThumbnailUrl())) {
                                    presenter.deleteVideoCv(userSession.getVideoUrl(), userSession.getThumbnailUrl(), userSession.getAccessToken(), userSession.getUserId());
                                } else {
                                    presenter.deleteVideoCv(videoUrl, aboutMeDraft, userSession.getAccessToken(), userSession.getUserId());
                                }
                            } else {
                                showAlert("", getContext().getResources().getString(R.string.no_network_alert));
                            }
                        }

                        @Override
                        public void onNegativeButtonClick() {

                        }
                    });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.edit_work_exp)
    public void onEditOrDeleteClickedWorkExp() {
        if (profileController != null) {
            // The last entry of the work history list is the one edited or deleted.
            if (userProfileResponse.data.getWorkHistoryList() != null && userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).id != null) {
                if (pendingAction.equalsIgnoreCase("delete")) {
                    displayAlert(null);
                } else if (pendingAction.equalsIgnoreCase("edit")) {
                    if (userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1) != null) {
                        KSCWorkHistoryView workHistoryView = new KSCWorkHistoryView(getContext());

                        workHistoryView.getModal().setWorkExperience(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).workExperience);
                        workHistoryView.getModal().setTitle(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).role);
                        workHistoryView.getModal().setCompany(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).orgName);
                        workHistoryView.getModal().setOrgId(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).orgId);
                        workHistoryView.getModal().setId(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).id);
                        workHistoryView.getModal().setCurrentWorkingPlace(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).isCurrEmployee);
                        // duration is stored in months; split it into years and remaining months
                        int months = userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).duration;
                        // For 14 months this gives 2 remaining months and 1 year.
                        int remainedMonths = months % 12;
                        int years = months / 12;
                        workHistoryView.getModal().setExpInYears(String.valueOf(years));
                        workHistoryView.getModal().setExpInMonths(String.valueOf(remainedMonths));

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("work_history", workHistoryView.getModal());
                        fragmentSetter.setFragment(bundle, 27, MODE_FIVE);
                    }
                }
            }
        }
    }

    @Override
    public void onJoiningDateUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();

    }

    @Override
    public void onKnownLanguageUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();
    }

    @Override
    public void onLicenseUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();
    }

    @Override
    public void onMaritalOrResidentialUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();
    }

    @Override
    public void onNationalityUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();
    }

    @OnClick(R.id.pdf_view_lyt)
    void onPDFPreviewClicked() {
        pdfPreviewRequested = true;

        PermissionUtils.requestPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 100, null,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openProfileFlow();
                    }
                });
    }



    @Override
    public void onPause() {
        // Reset on every pause as well as on back, so the flag never outlives this screen's
        // visible state.
        userSession.setCalledOnce(false);
        // The popup is dismissed only when an anchor view was recorded for it.
        if (popupAnchorView != null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
        super.onPause();
    }

    @Override
    public void onPdfCvDeleteSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        // Clearing the stored URL and the hasPdfCv flag returns the CV section to the "choose
        // file" state before the profile is refreshed.
        userSession.savePdfUrl(null);
        pdfname.setVisibility(View.VISIBLE);
        hasPdfCv = false;
        choose_file.setText(getString(R.string.label_choose_file));
        downloadUserProfile();


        showSuccessAlert(getResources().getString(R.string.cvDeletedTxt));
    }


    @Override
    public void onPdfCvUploadSuccess(KSCUploadFileResponse certificateUploadResponse) {
        this.certificateUploadResponse = certificateUploadResponse;

        if (certificateUploadResponse != null && this.certificateUploadResponse.data != null) {
            pdfname.setVisibility(View.VISIBLE);
            // file name: last path segment without query and fragment, then the part after the last '_'
            String url = certificateUploadResponse.data.get(0).getUrl().substring(certificateUploadResponse.data.get(0).getUrl().lastIndexOf('/') + 1);
            String noQueryUrl = url.split("\\?")[0];
            String noHashUrl = noQueryUrl.split("#")[0];

            // Worked example: ".../files/123_resume.pdf?x=1#p" becomes "123_resume.pdf" after
            // stripping the query and fragment, and then "resume.pdf". With no '_', lastIndexOf
            // gives -1, so the whole name is kept.
            String newUrl = noHashUrl.substring(noHashUrl.lastIndexOf("_") + 1);
            pdfname.setText(newUrl);
            hasPdfCv = true;
            // The upload only stores the file; this call attaches it to the profile.
            // onPdfUpdatedSuccess reads certificateUploadResponse, so the field must already be
            // assigned, which happens at the top of this method.
            presenter.updatePdfCV(userSession.getUserId(), userSession.getAccessToken(), certificateUploadResponse.data.get(0).getUrl());

            showSuccessAlert(getResources().getString(R.string.cvUploadedTxt));

        }

    }

    @Override
    public void onPdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        // getString needs an attached fragment, so results that arrive after detaching are
        // dropped.
        if (getActivity() == null) return;
        // Reads the response kept by onPdfCvUploadSuccess, so this callback is only meaningful
        // after that upload succeeded.
        pdfUrl = certificateUploadResponse.data.get(0).getUrl();
        userSession.savePdfUrl(certificateUploadResponse.data.get(0).getUrl());
        choose_file.setText(getString(R.string.view_file));
        downloadUserProfile();
    }


    @Override
    public void onPositiveButtonClick() {
        // Used as this fragment's own dialog callback: confirming closes the dialog and marks the
        // back click before leaving.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            if (getActivity() != null) {
                userSession.setBackClick(true);
                getActivity().onBackPressed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPreferredCategoryUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();

    }

    @Override
    public void onPreferredLocationUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();
    }

    @OnClick({2131362033, 2131362034, 2131362682})
    void onProfileClicked() {
        PermissionUtils.requestPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 100, null,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openProfileImagePicker();
                    }

                });
    }

    @Override
    public void onProfileDeleteSuccess(KSCMeta kscMeta) {
        userSession.saveProfileUrl(null);
        if (profileImgVw != null) {
            profileImgVw.setImageResource(R.drawable.icn_profile);
        }

        if (profile_image != null) {
            profile_image.setImageResource(R.drawable.icn_profile);

        }
        showSuccessAlert(getResources().getString(R.string.profileDeletedTxt));


    }

    @Override
    public void onProfileImageUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {

        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.GONE);
        }
        // The spinner is hidden even when detached. Glide.with needs a non-null activity, so
        // nothing is loaded once detached.
        if (getActivity() == null) return;

        Glide.with(getActivity())
                .asBitmap()
                .load(profileUploadResponse.data.get(0).getUrl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The views may be unbound by the time the image arrives, hence the null
                        // checks in both targets.
                        if (profileImgVw != null && bitmap != null) {
                            profileImgVw.setImageBitmap(getResizedBitmap(bitmap, 800));
                        }
                    }
                });

        Glide.with(getActivity())
                .asBitmap()
                .load(profileUploadResponse.data.get(0).getUrl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (profile_image != null && bitmap != null) {
                            profile_image.setImageBitmap(getResizedBitmap(bitmap, 800));
                        }
                    }
                });

        // The local and session profile picture URLs are updated only after the server confirmed
        // the image update.
        profilePicUrl = profileUploadResponse.data.get(0).getUrl();
        userSession.saveProfileUrl(profileUploadResponse.data.get(0).getUrl());
    }


    @Override
    public void onProfileImageUploadSuccess(KSCUploadFileResponse profileUploadResponse) {

        this.profileUploadResponse = profileUploadResponse;
        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.GONE);
        }

        // The URL is saved to the session before the profile update is sent.
        // onProfileImageUpdatedSuccess then reads the same profileUploadResponse field.
        if (profileUploadResponse != null && profileUploadResponse.data != null && profileUploadResponse.data.get(0) != null) {
            userSession.saveProfileUrl(profileUploadResponse.data.get(0).getUrl());
            presenter.updateProfileImage(userSession.getUserId(), userSession.getAccessToken(), profileUploadResponse.data.get(0).getUrl());
        }

        showSuccessAlert(getResources().getString(R.string.profileUploadedTxt));
    }

    @Override
    public void onProfileUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        // The session keeps the video and thumbnail URLs only after the server accepted them. The
        // thumbnail URL comes from aboutMeDraft.
        userSession.saveVideoUrl(videoUrl);
        userSession.saveThumbnailUrl(aboutMeDraft);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Android delivers empty arrays when the permission request is interrupted, so this guard
        // keeps permissions[0] and grantResults[0] from being read out of bounds.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 106:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchProfileImageIntent();
                } else {
                    // After the user denies with "don't ask again", the rationale check returns
                    // false and the system dialog no longer appears, so the only way forward is
                    // the settings dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        showCameraPermissionSettingsDialog();
                    }
                }
                break;


            // The same grant opens either the image gallery or the video gallery, depending on
            // autoFill.
            case 104:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && autoFill) {
                    openGallery();
                }
                else if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && !autoFill) {
                    openGalleryForVideo();
                }

                 else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        showCameraPermissionSettingsDialog();
                    }
                }
                break;


            case 101:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && autoFill) {
                    openCameraCapture();
                }
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && !autoFill) {
                    clearProfileAndNavigate();
                }  else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                    showCameraPermissionSettingsDialog();
                }
                break;

            // Request code 100 is shared by the PDF preview and profile image flows, so the flags
            // decide the target. certificateAttached wins over pdfPreviewRequested, and the image
            // picker is the fallback.
            case 100:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (certificateAttached) {
                        checkAudioPermissionAndRecord();
                    } else if (pdfPreviewRequested) {
                        openProfileFlow();
                    } else {
                        openProfileImagePicker();
                    }
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        showCameraPermissionSettingsDialog();
                    }
                }

                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the work history on return, for example from the work history editor, but only
        // once a profile has been downloaded.
        if (userProfileResponse != null) {
            populateWorkHistory(userProfileResponse.data.getWorkHistoryList());
            if (getActivity() != null) {
                hideKeyboard(getActivity());
            }
        }

    }



    @Override
    public void onSaveSuccess(OrgDetailResponse meta) {
        downloadUserProfile();
    }



    @Override
    public void onThumbNailImageUploadSuccess(KSCUploadFileResponse kscUploadFileResponse) {
        VideoCvResponse videoCvResponse = new VideoCvResponse();
        if (kscUploadFileResponse != null) {
            // The thumbnail is sent only once a video upload response exists. The video URL comes
            // from uploadFileResponse and the thumbnail from this response, both taken from entry
            // 0.
            if (uploadFileResponse != null) {
                aboutMeDraft = kscUploadFileResponse.data.get(0).getUrl();
                userSession.saveThumbnailUrl(aboutMeDraft);
                ArrayList<KSCUserProfileResponse.VideoCvData> videoCvDataList = new ArrayList<>();
                KSCUserProfileResponse.VideoCvData videoCvData = new KSCUserProfileResponse.VideoCvData();
                videoCvData.setThumbNailUrl(kscUploadFileResponse.data.get(0).getUrl());
                videoCvData.setUrl(uploadFileResponse.data.get(0).getUrl());
                videoCvDataList.add(0, videoCvData);
                videoCvResponse.setVideoCvUrl(videoCvDataList);
                presenter.updateVideoAndThumbNailImage(userSession.getUserId(), userSession.getAccessToken(), videoCvResponse);
            }
        }
    }



    @Override
    public void onUserProfileDownloadSuccess(KSCUserProfileResponse userProfileResponse) {
        hideProgress();
        // The response is stored before binding so the click handlers and onResume can read it.
        // profilePicUrl is also set first so bindProfileData sees the current picture.
        this.userProfileResponse = userProfileResponse;

        userSession.saveUserProfileStrength(userProfileResponse.data.getProfileStrength());
        mBackButton = AppUtils.flipImage(Objects
                .requireNonNull(requireContext()), mBackButton);

        this.profilePicUrl = userProfileResponse.data.getProfilePic();
        bindProfileData();
    }

    @Override
    public void onVideoCvDeleteSuccess(KSCMeta kscMeta) {
        userSession.saveVideoUrl(null);
        userSession.saveThumbnailUrl(null);

        // Returns the video section to its empty upload state: preview and play icon hidden,
        // upload area and hint shown.
        videoPreviewImgVw.setImageResource(R.drawable.video_file);
        videoPreviewImgVw.setVisibility(View.GONE);
        mVideoPlayIcon.setVisibility(View.GONE);
        mVideoCV.setVisibility(View.VISIBLE);
        videoCoverLetterHint.setVisibility(View.VISIBLE);
        // Deleting also ends any upload state flagged here, so a new upload can start.
        uploadInProgress = false;
        downloadUserProfile();

        showSuccessAlert(getResources().getString(R.string.videoDeletedTxt));
    }



}
