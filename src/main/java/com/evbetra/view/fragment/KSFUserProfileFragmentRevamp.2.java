package com.evbetra.view.fragment;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.KSCChooseDialogFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Profile screen that shows and edits work history, documents, video CV, photo and personal
 * details. It forwards changes to ProfileUpdatePresenter using the session's user id and access
 * token.
 */
public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {

    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.experience_in_years)
    TextView mExperience;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.edit_delete_icn)
    ImageView mEditOrDeleteIcon;
    @BindView(R.id.work_exp_role)
    TextView mWorkExpRole;
    @BindView(R.id.exp_description)
    TextView mExpDEscription;
    @BindView(R.id.work_exp_header_small)
    TextView mWorkExpHeader;
    @BindView(R.id.view_more_button)
    Button mViewMoreButton;
    @BindView(R.id.work_history_recycler_view)
    RecyclerView workHistoryRecyclerView;
    @BindView(R.id.total_exp_count)
    TextView mTotalWorkExpCount;
    @BindView(R.id.progress_bar_for_video_cv)
    ProgressBar mProgressVideoCV;

    private static final int REQUEST_CODE_EDIT_WORK_HISTORY = 206;
    private static final int REQUEST_CODE_EDIT_SKILLS = 207;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_OTHERS_SKILL = "othersSkill";
    private static final String ARG_IMAGES = "i12WrkImages";

    @Inject
    SessionPreferences userSession;

    @l0
    private FragmentSetter fragmentSetter = null;
    private List<String> currentSkills;
    private ProfileUpdatePresenter presenter;
    private File certificateFile;
    private KSCUserProfileResponse userProfileResponse;
    private boolean autoFill = true;
    private boolean pdfPreviewRequested = false;
    private View popupAnchorView;
    private PopupWindow popupWindow;
    private boolean isEditing = false;
    private boolean certificateAttached = false;
    private boolean uploadInProgress = false;
    /**
     * Holds the last choice from the work experience popup ("edit" or "delete"); "nil" until one
     * is made. It is never reset here, so a later refresh reuses the previous choice.
     */
    private String pendingAction = "nil";
    private String pendingActionId = "";

    public interface ToolBarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }

    private void showWorkExperienceOptions(View view) {
        popupAnchorView = LayoutInflater.from(getContext()).inflate(R.layout.work_experience_options, null);
        popupWindow = new PopupWindow(popupAnchorView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Elevation is only available from API 21, so older devices show the popup flat.
        if(Build.VERSION.SDK_INT >= 21){
            popupWindow.setElevation(3f);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A background drawable is set alongside outside-touchable so that taps outside the popup
        // dismiss it; the width is a fixed 200 px.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, 10, 0, Gravity.END);

        TextView add = popupAnchorView.findViewById(R.id.add);
        TextView edit = popupAnchorView.findViewById(R.id.edit);
        TextView delete = popupAnchorView.findViewById(R.id.delete);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              popupWindow.dismiss();
              fragmentSetter.setFragment(null, 27, MODE_FIVE);

            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pendingAction = "edit";
                // Two or more entries open the full list in edit mode. Exactly one only shows the
                // edit icon on the single card. With no list, only pendingAction changes.
                if(null!=userProfileResponse&&null!=userProfileResponse.data
                        && null!= userProfileResponse.data.getWorkHistoryList() &&
                        userProfileResponse.data.getWorkHistoryList().size()>1)
                {
                    isEditing = true;
                    mWorkExpHeader.setVisibility(View.GONE);
                    mViewMoreButton.setText(getString(R.string.view_less));
                    workHistoryRecyclerView.setVisibility(View.VISIBLE);
                    mCompanyName.setVisibility(View.GONE);
                    mWorkExpRole.setVisibility(View.GONE);
                    mExpDEscription.setVisibility(View.GONE);
                    mExperience.setVisibility(View.GONE);
                    showWorkHistory(userProfileResponse.data.getWorkHistoryList(),"edit");
                }
                else if(null!=userProfileResponse&&null!=userProfileResponse.data
                        && null!= userProfileResponse.data.getWorkHistoryList() &&
                        userProfileResponse.data.getWorkHistoryList().size()==1)
                {
                    mEditOrDeleteIcon.setVisibility(View.VISIBLE);
                    mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pendingAction = "delete";

                // Same split as edit: the list for two or more entries, the delete icon for
                // exactly one.
                if(null!=userProfileResponse&&null!=userProfileResponse.data
                        && null!= userProfileResponse.data.getWorkHistoryList() &&
                        userProfileResponse.data.getWorkHistoryList().size()>1)
                {
                    isEditing = true;
                    mWorkExpHeader.setVisibility(View.GONE);
                    mViewMoreButton.setText(getString(R.string.view_less));
                    workHistoryRecyclerView.setVisibility(View.VISIBLE);
                    mCompanyName.setVisibility(View.GONE);
                    mWorkExpRole.setVisibility(View.GONE);
                    mExpDEscription.setVisibility(View.GONE);
                    mExperience.setVisibility(View.GONE);
                    showWorkHistory(userProfileResponse.data.getWorkHistoryList(),"delete");
                } else if(null!=userProfileResponse&&null!=userProfileResponse.data
                        && null!= userProfileResponse.data.getWorkHistoryList() &&
                        userProfileResponse.data.getWorkHistoryList().size()==1)
                {
                    mEditOrDeleteIcon.setVisibility(View.VISIBLE);
                    mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.delete_icn));
                }
            }
        });
    }

    private String getCurrentLocationName() {
        String currentLocation;
        // Falls back to the default location name when location services are off or the device has
        // no last known fix.
        if (LocationUtils.isLocationServiceEnabled()) {
            Location currentLocationobj = LocationUtils.getDeviceLastKnownLocation(getContext());
            if (currentLocationobj != null) {
                currentLocation = LocationUtils.getLocationName(getContext(), currentLocationobj.getLatitude(),
                        currentLocationobj.getLongitude());
            } else {
                currentLocation = LocationUtils.getDefaultLocationyName(getContext());
            }
        } else {
            currentLocation = LocationUtils.getDefaultLocationyName(getContext());
        }
        return currentLocation;
    }

    private void updateWorkHistoryDisplay(ArrayList<KSCOrgDetailData> orgDetailData) {
        // Requires userProfileResponse and its data to be non-null. When not editing,
        // orgDetailData must hold at least one entry, since the summary card always reads its last
        // element and an empty list throws.
        if (userProfileResponse.data.getWorkHistoryList() != null&&userProfileResponse.data.getWorkHistoryList().size()>0) {

            // Edit mode survives a refresh only while more than one entry remains; dropping to a
            // single entry returns to the summary card.
            if(isEditing&&userProfileResponse.data.getWorkHistoryList().size()>1){
                isEditing = true;
            }
            else{
                isEditing = false;
            }

            if (isEditing) {
                mWorkExpHeader.setVisibility(View.GONE);
                mViewMoreButton.setText(getString(R.string.view_less));
                workHistoryRecyclerView.setVisibility(View.VISIBLE);
                mCompanyName.setVisibility(View.GONE);
                mWorkExpRole.setVisibility(View.GONE);
                mExpDEscription.setVisibility(View.GONE);
                mExperience.setVisibility(View.GONE);
                // Reuses the edit or delete choice from the options popup so the list reopens in
                // the same mode after the update.
                showWorkHistory(userProfileResponse.data.getWorkHistoryList(),pendingAction);
            } else {
                workHistoryRecyclerView.setVisibility(View.GONE);
                // View more is offered only when there is something beyond the single card.
                if(userProfileResponse.data.getWorkHistoryList().size()>1)
                    mViewMoreButton.setVisibility(View.VISIBLE);
                else
                    mViewMoreButton.setVisibility(View.GONE);
                mViewMoreButton.setText(getString(R.string.view_more));
                if (orgDetailData.get(orgDetailData.size() - 1) != null && !TextUtils.isEmpty(orgDetailData.get(orgDetailData.size() - 1).orgName)) {
                    mCompanyName.setVisibility(View.VISIBLE);
                    mCompanyName.setText(orgDetailData.get(orgDetailData.size() - 1).orgName);
                }

                if (orgDetailData.get(orgDetailData.size() - 1) != null && !TextUtils.isEmpty(orgDetailData.get(orgDetailData.size() - 1).getRole())) {
                    mWorkExpRole.setVisibility(View.VISIBLE);
                    mWorkExpRole.setText(orgDetailData.get(orgDetailData.size() - 1).getRole());
                }

                if (orgDetailData.get(orgDetailData.size() - 1) != null && !TextUtils.isEmpty(orgDetailData.get(orgDetailData.size() - 1).getWorkExperience())) {
                    mWorkExpHeader.setVisibility(View.VISIBLE);
                    mExpDEscription.setVisibility(View.VISIBLE);
                    mExpDEscription.setText(orgDetailData.get(orgDetailData.size() - 1).getWorkExperience());
                } else {
                    mWorkExpHeader.setVisibility(View.GONE);
                    mExpDEscription.setVisibility(View.GONE);
                }


                String experienceDurataion = null;
                if (orgDetailData.get(orgDetailData.size() - 1) != null) {
                    KSCOrgDetailData kscOrgDetailData = orgDetailData.get(orgDetailData.size() - 1);
                    // With both dates present, formatting is left to AppUtils. Otherwise the
                    // duration is treated as months, e.g. 13 gives "1 year 1 month", 12 gives "1
                    // year", 24 gives "2 years" and 5 gives "5 months".
                    if (null != kscOrgDetailData.getFromDate() && null != kscOrgDetailData.getToDate()) {
                        experienceDurataion = AppUtils.getFormattedMonths(getActivity(), kscOrgDetailData.getDuration());
                    } else {
                        if (kscOrgDetailData.getDuration() >= 12) {
                            int years = kscOrgDetailData.getDuration() / 12;
                            int months = kscOrgDetailData.getDuration() % 12;
                            if (years == 1 && months == 1) {
                                experienceDurataion = (years + " " + getString(R.string.year) + " " + months + " " + getString(R.string.month));
                            } else if (years == 0 && months == 1) {
                                experienceDurataion = (months + " " + getString(R.string.month));

                            } else if (months == 0 && years == 1) {
                                experienceDurataion = (years + " " + getString(R.string.year));
                            } else if (years > 1 && months == 0) {
                                experienceDurataion = (years + " " + getString(R.string.years));
                            } else if (months > 1 && years == 0) {
                                experienceDurataion = (months + " " + getString(R.string.months));
                            } else {
                                experienceDurataion = (years + " " + getString(R.string.years) + " " + months + " " + getString(R.string.months));
                            }
                        } else if (kscOrgDetailData.getDuration() < 12) {
                            experienceDurataion = (kscOrgDetailData.getDuration() + " " + getString(R.string.months));
                        }
                    }
                    mExperience.setVisibility(View.VISIBLE);
                    mExperience.setText(experienceDurataion);
                }

            }
        }
    }


    /**
     * Images go to an evbeTraImages folder under the public Downloads directory. Returns null if
     * that folder neither exists nor can be created. Names follow IMG_yyyyMMdd_HHmmss.jpg, so two
     * calls in the same second produce the same path.
     */
    private static File createImageFile() {
        File file =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),ARG_IMAGES);

        if(file.exists()){
            //Do not create if already exists.
        }
        else if(file.mkdirs()){
            //Directories created.
        }
        else{
            return null;
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";

        return (new File(file.getPath() + File.separator + imageFileName));
    }

    /**
     * Sorts the given list in place and returns that same instance, latest start date first.
     */
    private ArrayList<KSCOrgDetailData> sortWorkHistoryByFromDate(ArrayList<KSCOrgDetailData> orgDetailDataArrayList) {
        Collections.sort(orgDetailDataArrayList, new Comparator<KSCOrgDetailData>() {
            public int compare(KSCOrgDetailData obj1, KSCOrgDetailData obj2) {
                // Latest start date first
                return AppUtils.getDateObject(obj2.getFromDate()).compareTo(AppUtils.getDateObject(obj1.getFromDate()));
            }
        });
        return orgDetailDataArrayList;
    }

    private void trackVideoCvUpload() {
        AnalyticsHelper.postEvent("Upload Video CV", new HashMap<>());
    }

    /**
     * certificateFile is overwritten on every call and stays null if the folder could not be
     * created. Any failure is only logged, and the stream is closed whenever it was opened.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        try {
            certificateFile = createImageFile();
            if (certificateFile != null) {
                fileOutputStream = new FileOutputStream(certificateFile);
            }
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateDrivingLicense(int argPosition) {
        // Only an option equal to the yes label, ignoring case, counts as having a licence; any
        // other value sends false.
        boolean status = currentSkills.get(argPosition).equalsIgnoreCase(getString(R.string.label_yes));
        HashMap<String, Object> userDetails = new HashMap<>();
        userDetails.put("drivingLicense", status);
        UpdateProfileLicenserequest profileLicenserequest = new UpdateProfileLicenserequest();
        profileLicenserequest.setDrivingLicense(status);
        presenter.updateLicense(userSession.getUserId(), userSession.getAccessToken(), profileLicenserequest);
    }

    private void updateGender(int genderKey) {
        // The gender is stored in the session before the server request, so it is kept locally
        // even if the request fails.
        userSession.saveGender(genderOptions.get(genderKey));
        HashMap userDetails = new HashMap<>();
        userDetails.put("gender", genderOptions.get(genderKey));
        presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
    }

    private List<String> genderOptions;

    private void updateMaritalStatus(int maritalStatusKey) {
        // An out-of-range key is caught and logged, and no request is sent.
        try {
            HashMap userDetails = new HashMap<>();
            userDetails.put("maritalStatus", maritalStatusOptions.get(maritalStatusKey));
            presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    private List<String> maritalStatusOptions;

    private void updateResidentialStatus(int residentialKey) {
        HashMap userDetails = new HashMap<>();
        userDetails.put("residentialStatus", residentialStatusOptions.get(residentialKey));
        presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
    }

    private List<String> residentialStatusOptions;

    /**
     * Position 0 marks the user as a fresher and zeroes the shown total while staying on this
     * screen. Any other position clears the flag and moves on to another fragment.
     */
    private void updateWorkExperiencePresence(int argPosition) {
        if (argPosition == 0) {
            HashMap<String, Object> userDetails = new HashMap<>();
            userDetails.put("isFresher", true);
            userSession.setHasWorkEXperience(true);
            mTotalWorkExpCount.setText("0");
            presenter.updateWorkExpPresent(userSession.getUserId(), userSession.getAccessToken(), userDetails);
        } else {
            HashMap<String, Object> userDetails = new HashMap<>();
            userDetails.put("isFresher", false);
            presenter.updateWorkExpPresent(userSession.getUserId(), userSession.getAccessToken(), userDetails);
            navigateToFragment();
        }
    }

    private void uploadThumbnail(File imageFile) {
        presenter.uploadThumbNailImage(imageFile, userSession.getAccessToken());
    }

    /**
     * The option list depends on whether a certificate is already stored; "pdfNotAdded" marks the
     * shorter list. Only items 0 (pick a file) and 2 (remove) are handled.
     */
    private void showCertificateOptions() {
        KSCChooseDialogFragment chooseDialog;
        if(!TextUtils.isEmpty(userProfileResponse.data.getCertificateUrl())){
            chooseDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items_for_pdf),null);
        }
        else{
            chooseDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items_for_pdf_not_added),"pdfNotAdded");
        }
        // If the dialog cannot be shown, for example after the state is saved, the method returns
        // without attaching a listener.
        try {
            chooseDialog.show(getActivity().getSupportFragmentManager(), chooseDialog.getTag());
        } catch (IllegalStateException ignored) {
            return;
        }
        chooseDialog.setItemClickListener(new KSCChooseDialogFragment.ItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                switch (which) {
                    case 0:
                    {
                        pdfPreviewRequested = false;
                        checkPdfPermission();
                        break;
                    }
                    case 2: //remove certificate
                    {
                        // Removal is requested only when a certificate URL exists, so the shorter
                        // list cannot trigger a delete.
                        if (!TextUtils.isEmpty(userProfileResponse.data.getCertificateUrl())) {
                            deleteCertificate2();
                        }
                    }
                }
            }
        });
    }

    private void uploadVideoCvUrl(String videoLink) {
        trackVideoCvUpload();
        presenter.uploadVideoCv(videoLink, userSession.getAccessToken());
    }

    /**
     * Same flow as the certificate options, but keyed on the PDF CV URL.
     */
    private void showPdfOptions() {
        KSCChooseDialogFragment chooseDialog;
        if(!TextUtils.isEmpty(userProfileResponse.data.getPdfUrl())){
            chooseDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items_for_pdf),null);
        }
        else{
            chooseDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items_for_pdf_not_added),"pdfNotAdded");
        }
        try {
            chooseDialog.show(getActivity().getSupportFragmentManager(), chooseDialog.getTag());
        } catch (IllegalStateException ignored) {
            return;
        }
        chooseDialog.setItemClickListener(new KSCChooseDialogFragment.ItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                switch (which) {
                    case 0:
                    {
                        pdfPreviewRequested = false;
                        checkForPDFPermission();
                        break;
                    }
                    case 2: //remove pdf
                    {
                        // Removal is requested only when a PDF URL exists.
                        if (!TextUtils.isEmpty(userProfileResponse.data.getPdfUrl())) {
                            deletePdfCv2();
                        }
                    }
                }
            }
        });
    }

    private void uploadVideoCvFile(File videoFile) {
        // The progress bar may not be bound yet, so it is checked before being shown.
        if (mProgressVideoCV != null)
            mProgressVideoCV.setVisibility(View.VISIBLE);
        presenter.uploadVideoCv(videoFile, userSession.getAccessToken());
    }

    /**
     * Unlike the profile photo flow, autoFill is cleared here before choosing a source.
     */
    private void showVideoOptions() {
        KSCChooseDialogFragment chooseDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items_for_video),null);
        try {
            chooseDialog.show(getActivity().getSupportFragmentManager(), chooseDialog.getTag());
        } catch (IllegalStateException ignored) {
            return;
        }
        chooseDialog.setItemClickListener(new KSCChooseDialogFragment.ItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                switch (which) {
                    case 0: {
                        autoFill = false;
                        checkForGalleryPermission(false);
                        break;
                    }
                    case 1: {
                        autoFill = false;
                        requestCameraPermission();
                        break;
                    }
                    case 2:
                        removeProfileImage();
                        break;
                }
            }
        });
    }

    /**
     * Method to show the Dialog box for request of storage Permission
     */
    private void requestStoragePermission() {
        // The flag is set before the permission result, so it stays true even if the request is
        // denied. On grant the flow continues to the audio permission check and recording.
        certificateAttached = true;
        PermissionUtils.requestPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                100, null, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        checkAudioPermissionAndRecord();
                    }
                });
    }

    /**
     * Method to call the Image Chooser Dialog Fragment
     */
    private void showProfilePhotoOptions() {

        /**
         * instantiating Dialog fragment
         * */
        KSCChooseDialogFragment chooseImageDialog = KSCChooseDialogFragment.newInstance(getResources().getStringArray(R.array.choose_dialog_items), null);

        /**
         * setting the dialog fragment click listener
         * */

        chooseImageDialog.setItemClickListener(new KSCChooseDialogFragment.ItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                switch (which) {
                    case 0: {
                        // autoFill marks this as the profile photo flow.
                        autoFill = true;
                        checkForGalleryPermission(true);
                        break;
                    }
                    case 1: {
                        autoFill = true;
                        requestCameraPermission();
                        break;
                    }
                    case 2:  // for remove profile image
                        removeProfileImage();
                        break;
                }

            }
        });

        /**
         * try, catch block for opening the dialog fragment
         * */
        try {
            // A failure to show the dialog, such as after state is saved, is only logged, and the
            // dialog is not shown.
            chooseImageDialog.show(Objects.requireNonNull(requireActivity()).getSupportFragmentManager(), chooseImageDialog.getTag());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
