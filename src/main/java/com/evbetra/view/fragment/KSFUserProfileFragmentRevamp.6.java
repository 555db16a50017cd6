package com.evbetra.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCFavCategory;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.model.settings.KSCProfileStrength;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.FileUtils;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.KSFProfileListListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class KSFUserProfileFragmentRevamp extends KSFBaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback,
        View.OnClickListener, WorkHistoryContract.View2 {

    private static final String ARG_PARAM1 = "param1";
    @Inject
    SessionPreferences userSession;

    private boolean isEditing = false;
    private ProfileUpdatePresenter presenter;
    private List<String> maritalStatusOptions;
    private List<String> genderOptions;
    private List<String> currentSkills;
    private List<String> residentialStatusOptions;
    private KSCUserProfileResponse userProfileResponse;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.work_exp_header_small)
    TextView mWorkExpHeader;
    @BindView(R.id.work_exp_role)
    TextView mWorkExpRole;
    @BindView(R.id.experience_in_years)
    TextView mExperience;
    @BindView(R.id.exp_description)
    TextView mExpDEscription;
    @BindView(R.id.work_history_recycler_view)
    RecyclerView workHistoryRecyclerView;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.view_more_button)
    Button mViewMoreButton;
    @BindView(R.id.profile_img_vw)
    CircleImageView profileImgVw;
    @BindView(R.id.prof_strength_txt_vw)
    TextView profStrengthTxtVw;
    @BindView(R.id.progress_bar_for_profile)
    ProgressBar mProgressbar;
    @BindView(R.id.edit_delete_icn)
    ImageView mEditOrDeleteIcon;
    private boolean autoFill = true;
    private boolean uploadInProgress = false;
    /**
     * "nil" is the default. Only "edit" and "delete" show an icon on the collapsed work entry.
     */
    private String pendingAction = "nil";
    private String pendingActionId = "";
    private String videoUrl;
    private File certificateFile;
    private KSCUploadFileResponse uploadFileResponse;
    @l0
    private FragmentSetter fragmentSetter;
    private Dialog dialog;
    private StringBuilder languagesBuilder = null;
    /**
     * One option set is shared by the profile image loads. The same icon serves as both
     * placeholder and error image, so a failed load looks the same as no photo.
     */
    private RequestOptions imageOptions = new RequestOptions().centerCrop().circleCrop()
            .placeholder(R.drawable.icn_profile)
            .error(R.drawable.icn_profile).diskCacheStrategy(com.bumptech.glide.load.engine.h.d);

    private void setupViewMoreButton(final ArrayList<KSCOrgDetailData> orgDetails) {

        populateWorkHistory(orgDetails);
        mViewMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // isEditing is true while the full history list is expanded. Each click flips
                // between the list and the single-entry summary.
                if (!isEditing) {
                    isEditing = true;
                    mWorkExpHeader.setVisibility(View.GONE);
                    mViewMoreButton.setText(getString(R.string.view_less));
                    workHistoryRecyclerView.setVisibility(View.VISIBLE);
                    mCompanyName.setVisibility(View.GONE);
                    mWorkExpRole.setVisibility(View.GONE);
                    mExpDEscription.setVisibility(View.GONE);
                    mExperience.setVisibility(View.GONE);
                    mEditOrDeleteIcon.setVisibility(View.GONE);
                    showWorkHistory(orgDetails, pendingAction);

                } else {
                    isEditing = false;
                    workHistoryRecyclerView.setVisibility(View.GONE);
                    mViewMoreButton.setText(getString(R.string.view_more));
                    mWorkExpHeader.setVisibility(View.VISIBLE);
                    String formattedMonths = null;
                    // Collapsing shows only the last entry of orgDetails. The list must hold at
                    // least one element by the time the button is clicked.
                    if (orgDetails.get(orgDetails.size() - 1) != null) {
                        if (!TextUtils.isEmpty(orgDetails.get(orgDetails.size() - 1).orgName)) {
                            mCompanyName.setVisibility(View.VISIBLE);
                            mCompanyName.setText(orgDetails.get(orgDetails.size() - 1).orgName);
                        }
                    }

                    if (orgDetails.get(orgDetails.size() - 1) != null) {
                        if (!TextUtils.isEmpty(orgDetails.get(orgDetails.size() - 1).getRole())) {
                            mWorkExpRole.setVisibility(View.VISIBLE);
                            mWorkExpRole.setText(orgDetails.get(orgDetails.size() - 1).getRole());
                        }
                    }

                    if (orgDetails.get(orgDetails.size() - 1) != null) {
                        if (!TextUtils.isEmpty(orgDetails.get(orgDetails.size() - 1).getWorkExperience())) {
                            mWorkExpHeader.setVisibility(View.VISIBLE);
                            mExpDEscription.setVisibility(View.VISIBLE);
                            mExpDEscription.setText(orgDetails.get(orgDetails.size() - 1).getWorkExperience());
                        }
                    }

                    // The icon follows pendingAction, which is "edit", "delete" or the default
                    // "nil". Any other value hides it.
                    if (pendingAction.equalsIgnoreCase("edit")) {
                        mEditOrDeleteIcon.setVisibility(View.VISIBLE);
                        mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
                    } else if (pendingAction.equalsIgnoreCase("delete")) {
                        mEditOrDeleteIcon.setVisibility(View.VISIBLE);
                        mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.delete_icn));
                    } else {
                        mEditOrDeleteIcon.setVisibility(View.GONE);
                    }

                    if (orgDetails.get(orgDetails.size() - 1) != null) {
                        KSCOrgDetailData orgDetailData = orgDetails.get(orgDetails.size() - 1);

                        // Only when both dates are set is the formatting handed to AppUtils.
                        // Otherwise the duration is split here into years and months.
                        if (orgDetailData.getFromDate() != null && orgDetailData.getToDate() != null) {
                            formattedMonths = AppUtils.getFormattedMonths(getActivity(), orgDetailData.getDuration());
                        } else if (orgDetailData.getDuration() >= 12) {
                            // The duration is counted in months. For example, 30 gives 2 years and
                            // 6 months, 24 gives "2 years" and 12 gives "1 year".
                            int years = orgDetailData.getDuration() / 12;
                            int months = orgDetailData.getDuration() % 12;
                            if (years == 1 && months == 1) {
                                formattedMonths = years + " " + getString(R.string.year) + " " + months + " " + getString(R.string.month);
                            } else if (years == 0 && months == 1) {
                                formattedMonths = months + " " + getString(R.string.month);
                            } else if (months == 0 && years == 1) {
                                formattedMonths = years + " " + getString(R.string.year);
                            } else if (years > 1 && months == 0) {
                                formattedMonths = years + " " + getString(R.string.years);
                            } else if (months > 1 && years == 0) {
                                formattedMonths = months + " " + getString(R.string.months);
                            } else {
                                formattedMonths = years + " " + getString(R.string.years) + " " + months + " " + getString(R.string.months);
                            }
                        } else if (orgDetailData.getDuration() < 12) {
                            formattedMonths = orgDetailData.getDuration() + " " + getString(R.string.months);
                        }

                        mExperience.setVisibility(View.VISIBLE);
                        mExperience.setText(formattedMonths);
                    }
                }

            }
        });
    }

    private void showKeySkills(TextView mKeyskills) {
        String keySkills = "";

        // The null check sits in the loop condition, so a null skills list leaves keySkills empty
        // rather than throwing. The names are always the English ones.
        for (int i = 0; userProfileResponse.data.getOtherSkills() != null && i < userProfileResponse.data.getOtherSkills().size(); i++) {
            keySkills = keySkills.concat(userProfileResponse.data.getOtherSkills().get(i).getEn());
            if (i < userProfileResponse.data.getOtherSkills().size() - 1) {
                keySkills = keySkills.concat(", ");
            }
        }
        // When no skills are found the view keeps its previous visibility and text.
        if (!TextUtils.isEmpty(keySkills)) {
            mKeyskills.setVisibility(View.VISIBLE);
            mKeyskills.setText(keySkills);
        }
        // The result is saved even when empty, which overwrites any earlier stored skills.
        userSession.saveKeySkills(keySkills);
    }

    private void showSuccessAlert(String message) {
        DialogHelper.showCustomAlertForpayment(R.layout.alert_dialog_for_job_applied_success,
                getContext(), getResources().getString(R.string.successTxt), message, new DialogHelper.OkCallback() {
                    @Override
                    public void onOkButtonClick() {
                        // nothing to do when the alert is confirmed
                    }
                }, false);
    }

    private void updateProfileStrength(int profileStrength) {
        // counts every configured strength range; the count picks the colour below
        int index = 0;
        String strengthRange = "";
        KSCProfileStrength strength1 = null;

        // If ranges overlap, the last matching one wins. If none match, the label is shown with an
        // empty range text.
        for (KSCProfileStrength strength : userSession.getProfileStrength()) {
            if ((profileStrength >= strength.getMin()) && (profileStrength <= strength.getMax())) {
                strength1 = strength;
            }
            ++index;
        }

        if (strength1 != null && strength1.getText() != null)
            strengthRange = strength1.getText().getLocalizedStringEn(requireContext());
        profStrengthTxtVw.setText(getString(R.string.label_profile_strength) + " " + strengthRange.trim());
        switch (index) {
            case 0:
                applyColorSpan(profStrengthTxtVw, R.color.excellent);
                break;
            case 1:
                applyColorSpan(profStrengthTxtVw, R.color.strong);
                break;
            case 2:
                applyColorSpan(profStrengthTxtVw, R.color.good);
                break;
            case 3:
                applyColorSpan(profStrengthTxtVw, R.color.average);
                break;
            // Four or more configured ranges always give the poor colour.
            case 4:
                applyColorSpan(profStrengthTxtVw, R.color.poor);
                break;
            case 5:
                applyColorSpan(profStrengthTxtVw, R.color.poor);
                break;
            default:
                applyColorSpan(profStrengthTxtVw, R.color.poor);
                break;
        }
    }


    private void setImageFromGallery(Intent data) {
        Uri imageUri = data.getData();
        String filePath = null;
        // The way a content Uri becomes a file path depends on the API level. The upload below
        // needs a path, not the Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath = getPath(imageUri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            filePath = FileUtils.getRealPathFromURI_API11to18(getContext(), imageUri);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            filePath = FileUtils.getRealPathFromURI_BelowAPI11(getContext(), imageUri);
        }
        if (filePath != null) {
            //load image from gallery
            if (profileImgVw != null) {
                // The same picked image is decoded separately for each of the two profile views,
                // at a 800 size argument.
                try {
                    if (getActivity() != null) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                        if (bitmap != null)
                            profileImgVw.setImageBitmap(getResizedBitmap(bitmap, 800));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (profile_image != null) {
                try {
                    if (getActivity() != null) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                        if (bitmap != null)
                            profile_image.setImageBitmap(getResizedBitmap(bitmap, 800));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            showProgress();

            if (mProgressbar != null) {
                mProgressbar.setVisibility(View.VISIBLE);
            }
            // The progress UI is shown before the upload starts, so the request is already under
            // way when the user sees it.
            presenter.uploadProfileImage(filePath, userSession.getAccessToken());
        } else {

            // The image cannot be resolved to a path, so nothing is uploaded and only an alert is
            // shown.
            showAlert("", getContext().getResources().getString(R.string.label_problem_loading_image));
        }
    }

    private void navigateToFragment() {

        fragmentSetter.setFragment(null, 27, fragmentExtras);
    }

    private void uploadPickedPdf(Intent data) {

        uploadPdfCvFile(getFile(getContext(), data.getData()));
    }

    private void showOptionsDialog(Object object) {
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_for_profile_list, null);
        String title = "";
        RecyclerView profileListItemRV = (RecyclerView) dialogView.findViewById(R.id.profile_list_item_rv);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewLayoutManager.setOrientation(RecyclerView.VERTICAL);
        profileListItemRV.setLayoutManager(recyclerViewLayoutManager);
        List<String> experienceList = new ArrayList<>();
        ArrayList<String> profileList = new ArrayList<>();
        // The index of each entry is the position handed to setExperienceFromOption. Reordering
        // this list changes which experience gets stored.
        experienceList.add(0,getResources().getString(R.string.no_experience));
        experienceList.add(1,getResources().getString(R.string.less_than_1_year));
        experienceList.add(2,getResources().getString(R.string.less_than_2_years));
        experienceList.add(3,getResources().getString(R.string.less_than_3_years));
        experienceList.add(4,getResources().getString(R.string.less_than_4_years));
        experienceList.add(5,getResources().getString(R.string.more_than_years));


        // Gender, marital status, residential status and driving licence are matched against the
        // required-label form built by buildRequiredLabel. Languages and work experience are
        // matched against plain strings. A caller must pass exactly the matching form, or the
        // dialog opens empty and untitled.
        if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_gender)))) {

            title = getResources().getString(R.string.label_gender);
            if (genderOptions != null && genderOptions.size() > 0) {
                profileList.addAll(genderOptions);
            }
        }
        if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_marital_status)))) {

            title = getResources().getString(R.string.label_marital_status);
            if (maritalStatusOptions != null && maritalStatusOptions.size() > 0) {
                profileList.addAll(maritalStatusOptions);
            }
        }

        if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_residential_status)))) {

            title = getResources().getString(R.string.label_residential_status);
            if (residentialStatusOptions != null && residentialStatusOptions.size() > 0) {
                profileList.addAll(residentialStatusOptions);
            }
        }

        if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_driving_license)))) {

            title = getResources().getString(R.string.label_driving_license);
            if (currentSkills != null && currentSkills.size() > 0) {
                profileList.addAll(currentSkills);
            }
        }

        if (object.equals(getResources().getString(R.string.label_languages_known))) {

            title = getResources().getString(R.string.label_languages_known);
            if (AppState.getInstance() != null) {
                AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getLanguagesKnown();
            }
        }
        if (object.equals(getResources().getString(R.string.work_experience))) {

            profileList.addAll(experienceList);
            title = getResources().getString(R.string.work_experience);
        }


        // position indexes profileList as filled above, so each option list must keep the order
        // its setter expects.
        KSFProfileListListAdapter adapter = new KSFProfileListListAdapter(profileList, new KSFProfileListListAdapter.ProfileItemListener() {
            @Override
            public void onListItemClick(String itemString, Integer position, String itemID) {

                // The same label checks are repeated here because the click can come long after
                // the dialog was built. A match on languages only closes the dialog.
                if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_gender)))) {
                    setGenderFromOption(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_marital_status)))) {
                    setMaritalStatusFromOption(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_driving_license)))) {
                    setDrivingLicenseFromOption(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_residential_status)))) {
                    setResidentialStatusFromOption(position);
                } else if (object.equals(getResources().getString(R.string.work_experience))) {
                    setExperienceFromOption(position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }


        }, title);
        profileListItemRV.setAdapter(adapter);

        // The field keeps only the latest dialog, which is the one an item click dismisses.
        dialog = new Dialog(requireContext());

        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    private void showFavCategories(List<KSCFavCategory> data, TextView functional_area) {


        StringBuilder result = new StringBuilder();
        // The localized category names are joined with ", ". An empty list shows and saves an
        // empty string.
        ListIterator<KSCFavCategory> it = data.listIterator();
        while (it.hasNext()) {
            result.append(it.next().getName().getLocalizedString(getActivity()));
            if (it.hasNext()) {
                result.append(",");
                result.append(" ");
            }
        }

        functional_area.setText(result.toString());
        // The joined text shown on screen is also kept in the session.
        userSession.savePreferedFunction(result.toString());

    }


    private void requestCameraPermission() {
        // 101 is the request code this permission request is tagged with.
        PermissionUtils.requestPermission(getContext(), Manifest.permission.CAMERA, 101, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // autoFill decides what a granted camera permission leads to: capturing a photo,
                // or clearing the profile and navigating away.
                if (autoFill) {
                    openCameraCapture();
                } else {
                    clearProfileAndNavigate();
                }
            }
        });
    }

    private void buildLanguagesText(List<KSCLanguageCategory> languagesKnown) {

        StringBuilder result = new StringBuilder();
        ListIterator<KSCLanguageCategory> it = languagesKnown.listIterator();
        while (it.hasNext()) {
            // The names are joined with ", " and no trailing separator. For example, two entries
            // give "A, B".
            result.append(it.next().getName());
            if (it.hasNext()) {
                result.append(",");
                result.append(" ");
            }
        }
        // This is assigned before bindProfileData is called, so anything that call reads from
        // languagesBuilder is already current.
        languagesBuilder = result;

        bindProfileData();


    }


    public interface ToolbarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }
}
