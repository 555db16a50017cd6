package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.annotation.n0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.presenter.WorkHistoryPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.adapter.WorkHistoryAdapter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {

    public static final String CURRENT_KEY = "current";
    public static final String EXPECTED_KEY = "expected";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_RESPONSE = "response";
    private static final String ARG_OTHERS_SKILL = "othersSkill";
    private static final String ARG_IMAGES = "i12WrkImages";
    @Inject
    SessionPreferences userSession;
    WorkHistoryPresenter profileController;
    @l0
    private FragmentSetter fragmentSetter;
    private DialogHelper.PositiveNegativeCallback dialogListener;
    private boolean backPressAllowed;
    private ProfileUpdatePresenter presenter;
    private KSCUserProfileResponse userProfileResponse;
    private String nationality;
    @BindView(R.id.choose_cirtificate_file)
    TextView choose_cirtificate_file;
    private String pdfUrl;
    private KSCUploadFileResponse certificateUploadResponse;
    @BindView(R.id.progress_bar_for_work_exp)
    ProgressBar mProgressForWorkExp;
    @BindView(R.id.progress_bar_for_profile)
    ProgressBar mProgressbar;
    private String certificateUrl;
    @BindView(R.id.pdf_name_certificate)
    TextView pdfnameCertificate;
    @BindView(R.id.work_history_recycler_view)
    RecyclerView workHistoryRecyclerView;
    private StringBuilder aboutMeBuilder = null;
    private StringBuilder favLocationsText = null;
    private boolean mandatoryFieldsAlertShown = false;
    private boolean autoFill = true;
    private boolean pdfPreviewRequested = false;
    private boolean uploadInProgress = false;
    private boolean certificateUploaded = false;
    private String pendingAction = "nil";
    private String pendingActionId = "";
    private RequestOptions profileImageOptions = new RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.icn_profile)
            .error(R.drawable.icn_profile).diskCacheStrategy(com.bumptech.glide.load.engine.h.d);

    public interface ToolbarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }

    private void checkPdfPermission() {
        Log.i("Test", "checkForPDFPermissionCerticate");
        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openPdfPicker();
            }
        });
    }

    /**
     * Ignores a null country or nationality. The profile is rebound only when refresh is true.
     */
    private void setNationality(KSCBaseModel model, boolean refresh) {
        KSCCountry country = (KSCCountry) model;
        if (country != null && country.getNationality() != null) {
            nationality = country.getNationality().getLocalizedString(getActivity());
            if (refresh) {
                bindProfileData();
            }
        }
    }

    /**
     * Appends str and then ", " only while the iterator has a next element, so the last item gets
     * no separator.
     */
    private StringBuilder appendSeparated(String str, StringBuilder builder, ListIterator<?> iter) {
        builder.append(str);
        if (iter.hasNext()) {
            builder.append(",");
            builder.append(" ");
        }
        return builder;
    }

    /**
     * Names are joined with ", ", for example "Driver, Cook". The result replaces aboutMeBuilder
     * before the rebind.
     */
    private void setJobCategories(List<KSCJobCategory> response) {
        StringBuilder builder = new StringBuilder();
        ListIterator<KSCJobCategory> iterator = response.listIterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().getName().getLocalizedString(getActivity()));
            if (iterator.hasNext()) {
                builder.append(",");
                builder.append(" ");
            }
        }
        aboutMeBuilder = builder;
        bindProfileData();
    }

    private void deleteCertificate() {
        confirmDeleteCertificate();
    }

    /**
     * With a TextView the text is set directly. Without one it is kept in favLocationsText and the
     * whole profile is rebound.
     */
    private void setFavLocations(List<KSCFavLocations> response, TextView locationTxt) {
        StringBuilder builder = new StringBuilder();
        ListIterator<KSCFavLocations> iterator = response.listIterator();
        while (iterator.hasNext()) {
            KSCFavLocations location = iterator.next();
            if (location != null) {
                // Null entries are skipped. A separator is added whenever the iterator has more
                // items.
                builder = appendSeparated(location.getLocName().getLocalizedString(getActivity()), builder, iterator);
            }
        }
        if (locationTxt != null) {
            locationTxt.setText(builder);
        } else {
            favLocationsText = builder;
            bindProfileData();
        }
    }

    private void deletePdfCv() {
        // Sends an empty PDF array; the presenter call carries it as the CV deletion request.
        ArrayList<String> pdfUrls = new ArrayList<>(1);
        UpdatePdfArrayrequest request = new UpdatePdfArrayrequest();
        request.setPdfArray(pdfUrls);
        confirmDeletePdf(request);
    }

    private void showWorkHistory(ArrayList<KSCOrgDetailData> response, String jobSeekerLocation) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workHistoryRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is off so the list scrolls with the enclosing view rather than on its
        // own.
        workHistoryRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the list after reverseList, not the server order.
        WorkHistoryAdapter adapter = new WorkHistoryAdapter(getContext(), reverseList(response), jobSeekerLocation);
        workHistoryRecyclerView.setAdapter(adapter);
        setupWorkHistoryClickListener();
    }

    void confirmDeleteCertificate() {
        // Does nothing when no certificate URL is stored, so no dialog and no request.
        if (!TextUtils.isEmpty(userSession.getCertificatePdfUrl())) {
            displayLogoutAlertDialog(getResources().getString(R.string.deleteFile), getResources().getString(R.string.sureWantDeleteCertificate), getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                @Override
                public void onPositiveButtonClick() {
                    if (AppUtils.isOnline(getContext())) {
                        if (mProgressbar != null)
                            mProgressbar.setVisibility(View.VISIBLE);
                        // Deletes by the URL in the loaded profile, not by the one in the session.
                        presenter.deleteCertificate(userProfileResponse.data.getCertificateUrl(), userSession.getAccessToken(), userSession.getUserId());
                    } else {
                        showAlert("", getContext().getResources().getString(R.string.no_network_alert));
                    }
                }

                @Override
                public void onNegativeButtonClick() {
                }
            });
        }
    }

    void confirmDeletePdf(final UpdatePdfArrayrequest request) {
        // Does nothing when no CV URL is stored.
        if (!TextUtils.isEmpty(userSession.getPdfUrl())) {
            displayLogoutAlertDialog("Delete PDF file", getResources().getString(R.string.deletePdfFile),
                    getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                        @Override
                        public void onPositiveButtonClick() {
                            // The network check runs on confirm, not when the dialog opens.
                            // Offline shows an alert and sends nothing.
                            if (AppUtils.isOnline(getContext())) {
                                if (mProgressbar != null) mProgressbar.setVisibility(View.VISIBLE);
                                presenter.deletePdfCv(request, userSession.getAccessToken(), userSession.getUserId());
                            } else {
                                showAlert("", getContext().getResources().getString(R.string.no_network_alert));
                            }
                        }

                        @Override
                        public void onNegativeButtonClick() {
                        }
                    });
        }
    }

    @OnClick(2131362031)
    void addNewCV() {
        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                dispatchVideoIntent();
            }
        });
    }

    @OnClick(2131362032)
    void addNewCertificate() {
        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                dispatchCertificatePdfIntent();
            }
        });
    }

    public void displayAlert(String cbId) {
        displayLogoutAlertDialog("", getString(R.string.label_delete_work_history), getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
            @Override
            public void onPositiveButtonClick() {
                // A given id is deleted directly. Only a null id falls back to the last list
                // entry, and only if that entry and its id are non-null.
                if (cbId != null) {
                    if (mProgressForWorkExp != null) {
                        mProgressForWorkExp.setVisibility(View.VISIBLE);
                    }
                    profileController.onDeleteClicked(cbId, userSession.getAccessToken());
                } else if (userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1) != null && userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).id != null) {
                    // No id given: delete the last work history entry
                    if (mProgressForWorkExp != null) {
                        mProgressForWorkExp.setVisibility(View.VISIBLE);
                    }
                    profileController.onDeleteClicked(userProfileResponse.data.getWorkHistoryList().get(userProfileResponse.data.getWorkHistoryList().size() - 1).id, userSession.getAccessToken());
                }
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    public void downloadUserProfile() {
        presenter.getUserProfile(userSession.getAccessToken(), userSession.getUserId());
    }

    public Location getCuurentLocation() {
        Location deviceLastKnownLocation = LocationUtils.getDeviceLastKnownLocation(getContext());
        if (deviceLastKnownLocation != null) {
            // For example, latitude 12.5 and longitude 77.25 give "lat=12.5&lng=77.25". The
            // session query is left unchanged when there is no last known location.
            String placeQuery = "lat=" + deviceLastKnownLocation.getLatitude() + "&lng="
                    + deviceLastKnownLocation.getLongitude();
            userSession.setPlaceQuery(placeQuery);
        }
        return deviceLastKnownLocation;
    }

    /**
     * Reads the "_data" column of the first row. It returns null when the query gives no cursor or
     * anything throws, and then it also hides the progress bar.
     */
    public String getVideoPath(Uri uri) {
        try {
            String[] projection = {"_data"};
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    return cursor.getString(columnIndexOrThrow);
                } finally {
                    // Closed in finally so the cursor is released even when the column lookup or
                    // read throws.
                    cursor.close();
                }
            }
            return null;
        } catch (Exception e) {
            hideProgress();
            return null;
        }
    }

    @Override
    public void hideProgress() {
        try {
            // requireActivity throws when the fragment is detached. The empty catch turns that
            // into a no-op.
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    // Bails out only when the fragment is neither added nor visible. The inner
                    // check then requires it to be both before hiding the bar.
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (mProgressbar != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressbar.setVisibility(View.GONE));
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public boolean isBackPressAllowed() {
        return backPressAllowed;
    }

    // Returns true when all mandatory profile fields are filled; otherwise shows the missing ones once.
    public boolean isProfileMandatoryFieldsAdded() {
        KSCUserProfileResponse response;
        KSCUserProfileResponse.UserDetailData data;
        // Returns true only when both groups hold. The first passes if the alert was already
        // shown, if there is no profile or data yet, or if education is present, email and phone
        // are verified, and gender and residential status are set. The second always requires the
        // full field set: marital status, nationality, driving license, about me, location,
        // categories, skills, and either fresher or at least one work history entry. So
        // mandatoryFieldsAlertShown alone never returns true.
        if ((mandatoryFieldsAlertShown || (response = userProfileResponse) == null || (data = response.data) == null || data.getNewEducation() != null
                && userProfileResponse.data.getNewEducation().size() != 0 && userSession.isEmailVerified() && userSession.isPhoneVerified()
                && !TextUtils.isEmpty(userSession.getGender()) && !TextUtils.isEmpty(userSession.getResidentialStatus()))
                && (!TextUtils.isEmpty(userSession.getGender()) && !TextUtils.isEmpty(userSession.getResidentialStatus())
                && userProfileResponse.data.getMaritalStatus() != null && !TextUtils.isEmpty(userProfileResponse.data.getMaritalStatus())
                && userProfileResponse.data.getNationality() != null && userProfileResponse.data.getDrivingLicense() != null && userProfileResponse.data.getAboutMe() != null
                && !userProfileResponse.data.getAboutMe().equals("") && userProfileResponse.data.getLocationName() != null
                && !userProfileResponse.data.getLocationName().equals("") && userProfileResponse.data.getFavCategories() != null
                && !userProfileResponse.data.getFavCategories().equals("") && userProfileResponse.data.getOtherSkills() != null
                && userProfileResponse.data.getOtherSkills().size() != 0 && !TextUtils.isEmpty(userProfileResponse.data.getDrivingLicense())
                && (userProfileResponse.data.isFresher() || userProfileResponse.data.getWorkHistoryList().size() != 0))) {
            return true;
        }
        List<String> missingFields = new LinkedList<>();
        if (userProfileResponse.data.getNewEducation() == null || userProfileResponse.data.getNewEducation().size() == 0) {
            missingFields.add(getString(R.string.education));
        }
        if (TextUtils.isEmpty(userSession.getGender())) {
            missingFields.add(getString(R.string.label_gender));
        }
        if (TextUtils.isEmpty(userSession.getResidentialStatus())) {
            missingFields.add(getString(R.string.label_residential_status));
        }
        if (userProfileResponse.data.getMaritalStatus() == null || TextUtils.isEmpty(userProfileResponse.data.getMaritalStatus())) {
            missingFields.add(getString(R.string.label_marital_status));
        }
        KSCUserProfileResponse.UserDetailData nationalityData = userProfileResponse.data;
        if (nationalityData != null && nationalityData.getNationality() == null) {
            missingFields.add(getString(R.string.nationality));
        }
        KSCUserProfileResponse.UserDetailData licenseData = userProfileResponse.data;
        if (licenseData != null && (licenseData.getDrivingLicense() == null || TextUtils.isEmpty(userProfileResponse.data.getDrivingLicense()))) {
            missingFields.add(getString(R.string.label_driving_license));
            // A missing license stores a single space in the session, which TextUtils.isEmpty
            // treats as non-empty.
            userSession.saveDrivingLiscence(" ");
        }
        KSCUserProfileResponse.UserDetailData aboutMeData = userProfileResponse.data;
        if (aboutMeData != null && (aboutMeData.getAboutMe() == null || userProfileResponse.data.getAboutMe().equals(""))) {
            missingFields.add(getString(R.string.about_me_without_star));
        }
        KSCUserProfileResponse.UserDetailData locationData = userProfileResponse.data;
        if (locationData != null && (locationData.getLocationName() == null || userProfileResponse.data.getLocationName().equals(""))) {
            missingFields.add(getString(R.string.label_current_location));
        }
        // Any exception from the skills or category checks adds only the key skills label. A
        // preferred category check not yet reached is then not listed.
        try {
            if (userProfileResponse.data != null && (userProfileResponse.data.getOtherSkills().size() == 0 || userProfileResponse.data.getOtherSkills().equals(""))) {
                missingFields.add(getString(R.string.key_skills));
            }
            if (userProfileResponse.data != null && (userProfileResponse.data.getFavCategories().size() == 0 || userProfileResponse.data.getFavCategories().equals(""))) {
                missingFields.add(getString(R.string.preferred_category));
            }
        } catch (Exception e) {
            e.printStackTrace();
            missingFields.add(getString(R.string.key_skills));
        }
        KSCUserProfileResponse.UserDetailData workData = userProfileResponse.data;
        if (workData != null && !workData.isFresher() && userProfileResponse.data.getWorkHistoryList().size() == 0) {
            missingFields.add(getString(R.string.label_work_experience));
            // Also records in the session that there is no work experience. This is a side effect
            // of building the list.
            userSession.setHasWorkEXperience(false);
        }
        if (!userSession.isEmailVerified()) {
            missingFields.add(getString(R.string.verifyEmailTxt));
        }
        if (!userSession.isPhoneVerified()) {
            missingFields.add(getString(R.string.verifyMobileNumberTxt));
        }
        // For example, missing education and gender give "Education, Gender", in the order the
        // checks run.
        String missingText = TextUtils.join(", ", missingFields);
        showMandatoryFieldsDialog(getActivity(), getString(R.string.to_apply_lable), missingText, dialogListener);
        // Set after the dialog is shown so the dialog comes up once. Later calls still return
        // false unless the full field check passes.
        mandatoryFieldsAlertShown = true;
        return false;
    }

    public void loadImageCircle(ImageView view) {
        Glide.with(getContext()).load(userProfileResponse.data.getProfilePic()).apply(profileImageOptions).into(view);
    }

    @Override
    public void onActivityCreated(@n0 Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive after detach are dropped, and so is any result other than RESULT_OK.
        if (getActivity() == null) return;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                setImageFromGallery(intent);
            } else if (requestCode == 201) {
                // From Android Q on, the camera result goes through saveCapturedImage instead of
                // setImageFromCamera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveCapturedImage(intent);
                } else {
                    setImageFromCamera(intent);
                }
            } else if (requestCode == 204) {
                handleVideoResult(intent);
            } else if (requestCode == 205) {
                // A failure while handling the picked PDF is only logged. No progress or alert is
                // changed here.
                try {
                    uploadPickedPdf(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 206) {
                try {
                    handleCertificatePdfResult(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof KSFUserProfileFragment.ToolbarTitleListener) {
            ToolbarTitleListener toolbarTitleListener = (ToolbarTitleListener) context;
        }
        // The host must implement FragmentSetter or attaching fails with a RuntimeException.
        if (!(context instanceof FragmentSetter)) {
            throw new RuntimeException(context.toString() + " must implement listener");
        }
        fragmentSetter = (FragmentSetter) context;
    }

    @Override
    public void onBirthDateUpdatedSuccess(MetaOnlyWrapper response) {
        // Reloads the whole profile rather than patching the birth date locally.
        downloadUserProfile();
    }

    @Override
    public void onCertificateDeleteSuccess(KSCMeta delete) {
        // Clearing the session URL makes the next choose-file click open the picker instead of the
        // preview.
        userSession.saveCertificatePdfUrl(null);
        pdfnameCertificate.setVisibility(View.VISIBLE);
        certificateUploaded = false;
        choose_cirtificate_file.setText(getString(R.string.label_choose_file));
        downloadUserProfile();
        showSuccessAlert(getResources().getString(R.string.certificateDeleteTxt));
    }

    @OnClick(2131362617)
    void onCertificatePDFPreviewClicked() {
        pdfPreviewRequested = true;
        // Preview asks for write storage under request code 100. Picking files asks for read
        // storage under 104.
        PermissionUtils.requestPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", 100, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openCertificateFlow();
            }
        });
    }

    @Override
    public void onCertificatePdfUpdatedSuccess(MetaOnlyWrapper response) {
        if (getActivity() == null) return;
        // Depends on certificateUploadResponse from onCertificatePdfUploadSuccess, and on its
        // first entry holding the URL.
        pdfUrl = certificateUploadResponse.data.get(0).getUrl();
        Log.i("Test", "onCertificatePdfUpdatedSuccess");
        userSession.saveCertificatePdfUrl(certificateUploadResponse.data.get(0).getUrl());
        choose_cirtificate_file.setText(getString(R.string.view_file));
        downloadUserProfile();
    }

    @Override
    public void onCertificatePdfUploadSuccess(KSCUploadFileResponse response) {
        Log.i("Test", "onCertificatePdfUploadSuccess");
        // Stored before the null check, so a null or empty upload response still replaces the
        // previous one.
        this.certificateUploadResponse = response;
        if (response != null && response.data != null) {
            Log.i("Test", "onCertificatePdfUploadSuccess");
            pdfnameCertificate.setVisibility(View.VISIBLE);

            // File name from the URL: last path segment without query or fragment, after the last '_'
            String text = response.data.get(0).getUrl().substring(response.data.get(0).getUrl().lastIndexOf('/') + 1).split("\\?")[0]
                    .split("#")[0];
            String fileName = text.substring(text.lastIndexOf("_") + 1);
            pdfnameCertificate.setText(fileName);
            certificateUploaded = true;
            // Uploading only stores the file. This call links the URL to the profile, and
            // onCertificatePdfUpdatedSuccess follows.
            presenter.updateCertificatePdf(userSession.getUserId(), userSession.getAccessToken(), response.data.get(0).getUrl());
            showSuccessAlert(getResources().getString(R.string.certificateUploadedTxt));
        }
    }

    @OnClick(2131362028)
    void onChooseCirtificateFileClicked() {
        // pendingActionId is set before either branch, so it is already "certificate" when the
        // preview or picker flow starts.
        pendingActionId = "certificate";
        // An existing certificate URL means the click previews the file. Otherwise it asks for
        // read permission and opens the PDF picker.
        if (!TextUtils.isEmpty(userSession.getCertificatePdfUrl())) {
            onCertificatePDFPreviewClicked();
        } else {
            PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    dispatchCertificatePdfIntent();
                }
            });
        }
    }

    @OnClick(2131362029)
    void onChooseFileClicked() {
        pendingActionId = "cv";
        // Same rule as the certificate: an existing CV URL opens the preview, and otherwise the
        // picker opens after permission.
        if (!TextUtils.isEmpty(userSession.getPdfUrl())) {
            onPDFPreviewClicked();
        } else {
            PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    dispatchVideoIntent();
                }
            });
        }
    }
}
