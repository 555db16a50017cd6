/*
 * Shows and edits a job seeker's profile screen. The profile comes from the "API_RESPONSE"
 * argument or is downloaded through ProfileUpdatePresenter, and bindProfileData turns it into a
 * header, a list of field cards built from fieldLabels, work history, about-me text, PDF CV,
 * certificate and video CV sections. Edits, uploads and deletes go out through
 * ProfileUpdatePresenter or WorkHistoryPresenter; many success callbacks call downloadUserProfile,
 * whose result rebinds the screen from the server copy. Pickers are launched from the host
 * activity with request codes that onActivityResult dispatches. Permissions go through
 * PermissionUtils with numeric codes that onRequestPermissionsResult also handles. Shared fields
 * such as pendingAction, autoFill, isEditing, certificateFile and the cached upload responses
 * carry state between these asynchronous steps, so calls must follow the order the flows set up.
 */
package com.evbetra.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evbetra.KSCApplication;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavCategory;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.OrganizationListResponse;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.model.settings.KSCOtherSkills;
import com.evbetra.model.settings.KSCProfileStrength;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.FileUtils;
import com.evbetra.utils.Logger;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.adapter.KSFProfileListListAdapter;
import com.evbetra.view.adapter.WorkHistoryAdapter;
import com.evbetra.view.widgets.KSCChooseDialogFragment;
import com.evbetra.view.widgets.ReadMoreSpan;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.presenter.WorkHistoryPresenter;
import com.evbetra.presenter.ProfileUpdatePresenter;
import com.evbetra.model.KSCOrgDetailData;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.KSCWorkHistoryView;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.RecyclerItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The fragment is the view for two presenters (ProfileEditContract and WorkHistoryContract
 * callbacks) and the click listener for its cards and header controls. It is also a
 * PositiveNegativeCallback: onCreate stores it in dialogListener, so the verification dialog's
 * ignore button reaches onPositiveButtonClick here.
 */
public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {
    /**
     * The same two literals are written inline under the "current" key of the salary bundles built
     * in bindProfileData, telling destination 48 whether it edits the current or the expected
     * salary.
     */
    public static final String CURRENT_KEY = "current";
    public static final String EXPECTED_KEY = "expected";
    /**
     * Request codes for pickers launched through getActivity().startActivityForResult;
     * onActivityResult matches on them, so each value must stay unique among them.
     */
    private static final int GALLERY_REQUEST_CODE = 200;
    private static final int CAMERA_REQUEST_CODE = 201;
    private static final int VIDEO_REQUEST_CODE = 204;
    private static final int FILE_REQUEST_CODE = 205;

    private static final int CERTIFICATE_REQUEST_CODE = 206;
    private static final int REQUEST_CODE_EDIT_SKILLS = 207;

    /**
     * Argument keys; newInstance writes the same "param1" and "param2" literals, while
     * readFragmentArguments reads only "from" and "API_RESPONSE".
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_RESPONSE = "response";
    private static final String ARG_OTHERS_SKILL = "othersSkill";
    /**
     * Folder name that createImageFile creates under the public Downloads directory for video
     * thumbnails; saveCapturedImage writes the same literal under Pictures.
     */
    private static final String ARG_IMAGES = "i12WrkImages";
    /**
     * Obtained in onCreate and used once there to report the screen name.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Filled by the application's component in onCreate before readFragmentArguments runs. Later
     * methods read tokens, ids and cached profile values from it, so none of them may run before
     * onCreate.
     */
    @Inject
    SessionPreferences userSession;
    /**
     * Created with the presenter in initServicesAndLoad, so it is null before onViewCreated.
     * displayAlert uses it to delete work history entries, and onEditOrDeleteClickedWorkExp checks
     * it for null first.
     */
    WorkHistoryPresenter profileController;

    /**
     * Scratch values that bindFieldValue overwrites on each bind and uses only for the text it
     * displays.
     */
    private String residentialStatus,gender;

    /**
     * Settings slots whose localized texts fill residentialStatusOptions and maritalStatusOptions
     * in the same order. bindFieldValue scans the slots to swap a stored value between its English
     * and Arabic text.
     */
    private List<KSCWorkSlot> residentialStatusList,maritalStatusList;
    /**
     * Option texts shown in showOptionsDialog. The tapped position indexes these same lists after
     * the card click drops a blank first entry, so the dialog items and the lists must keep
     * identical order.
     */
    private List<String> residentialStatusOptions,maritalStatusOptions;
    /**
     * Holds the localized driving licence options read by loadSettingsLists; updateDrivingLicense
     * compares the chosen one with the yes label.
     */
    private List<String> currentSkills;
    /**
     * Gender slots from settings, used to translate a stored gender between its English and Arabic
     * forms.
     */
    private List<KSCWorkSlot> draftWorkSlots;
    private List<String> genderOptions;
    /**
     * One shared reference to whichever dialog was shown last. Each new dialog replaces it, so a
     * dismiss through this field closes only the most recent one.
     */
    private Dialog dialog;
    /**
     * The popup and its inflated content from showWorkExperienceOptions; onPause dismisses the
     * popup when content was ever inflated.
     */
    private PopupWindow popupWindow;
    private View popupAnchorView;

    /**
     * Set from the host context in onAttach, which throws when the host does not implement
     * FragmentSetter, so it is non-null once attached. All navigation goes through its
     * setFragment(bundle, destination, mode).
     */
    @NonNull
    private FragmentSetter fragmentSetter;

    private DialogHelper.PositiveNegativeCallback dialogListener;
    /**
     * Assigned in onCreate from a binding against the activity, then replaced in onCreateView by
     * the binding against this fragment's view, so onDestroy unbinds the view binding.
     */
    private Unbinder unbinder;
    /**
     * Copied from the boolean "from" argument and false when arguments are absent; exposed through
     * isBackPressAllowed.
     */
    private boolean backPressAllowed;

    /**
     * Created in initServicesAndLoad. Every profile read, update, upload and delete goes through
     * it, and the results come back on the ProfileEditView callbacks further down.
     */
    private ProfileUpdatePresenter presenter;
    /**
     * The profile being shown and edited, taken from the "API_RESPONSE" argument or from
     * onUserProfileDownloadSuccess. Most binding helpers dereference its data without a null
     * check, so they may only run once it is set. Several update methods change it locally and
     * rebind before the server reload arrives.
     */
    private KSCUserProfileResponse userProfileResponse;
    private String selectedValue;

    /**
     * Review status text shown when the profile's isCVReview flag is set: English when the
     * selected language is "en", Arabic otherwise.
     */
    @BindView(R.id.cVStatus)
    RoboTextView cVStatus;

    @BindView(R.id.cVStatusLt)
    LinearLayout cVStatusLt;

    /**
     * Shown when there is no CV review; like subscribe_button, a click runs
     * openCountryFromLocation.
     */
    @BindView(R.id.cVSubscribe_button)
    AppCompatImageView cVSubscribe_button;
    /**
     * Switches to the view-file label once a certificate URL exists, and back to the choose-file
     * label after deletion.
     */
    @BindView(R.id.choose_cirtificate_file)
    TextView choose_cirtificate_file;

    @BindView(R.id.choose_file)
    TextView choose_file;
    @BindView(R.id.choose_photo)
    TextView choose_photo;

    @BindView(R.id.delete_img_vw)
    ImageView delImgVw;

    /**
     * Last PDF URL written by bindProfileData or an update callback. bindProfileData writes the
     * certificate URL after the CV URL, so the certificate wins when both exist.
     */
    private String pdfUrl;

    /**
     * Upload result shared by the CV and certificate flows. Both upload callbacks store into it,
     * and onPdfUpdatedSuccess and onCertificatePdfUpdatedSuccess read the URL back, so each update
     * callback depends on its upload callback having run first.
     */
    private KSCUploadFileResponse certificateUploadResponse;

    /**
     * The work history row tapped last in the list; onClick for work_exp_lyt edits it when set and
     * otherwise opens an empty editor.
     */
    private KSCWorkHistoryView workHistoryView;

    /**
     * Video upload result stored by onVideoCvUploadSuccess. onThumbNailImageUploadSuccess pairs
     * its first URL with the thumbnail URL and does nothing while this field is null.
     */
    private KSCUploadFileResponse uploadFileResponse;

    @BindView(R.id.about_description)
    TextView mAboutMeDescription;
    @BindView(R.id.about_me)
    LinearLayout mAddAboutMeLayout;
    @BindView(R.id.add_about_me)
    ImageView mAddAboutMeOptions;
    @BindView(R.id.add_about_yourself)
    TextView mAddAboutYourself;
    /**
     * A tap on the work experience header row goes to onClick, which opens destination 27.
     */
    @BindView(R.id.work_exp_lyt)
    RelativeLayout mAddWorkHistoryLyt;
    @BindView(R.id.btn_back)
    ImageView mBackButton;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.contact_number)
    TextView mContactNumber;
    /**
     * Holds the field cards; bindProfileData clears and refills it on each bind.
     */
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * Edit or delete icon on the single-entry summary. Its drawable follows pendingAction, and
     * bindProfileData hides it unless the history has exactly one entry.
     */
    @BindView(R.id.edit_delete_icn)
    ImageView mEditOrDeleteIcon;

    @BindView(R.id.email)
    TextView mEmailAddress;
    @BindView(R.id.exp_description)
    TextView mExpDEscription;

    @BindView(R.id.experience_in_years)
    TextView mExperience;

    @BindView(R.id.profile_name)
    TextView mProfileName;
    /**
     * Progress indicators. The work experience one shows during history deletes, the video one
     * during file-based video uploads, and the profile one for image and PDF uploads and for
     * image, CV and certificate deletes. bindProfileData hides the first two.
     */
    @BindView(R.id.progress_bar_for_work_exp)
    ProgressBar mProgressForWorkExp;
    @BindView(R.id.progress_bar_for_video_cv)
    ProgressBar mProgressVideoCV;
    @BindView(R.id.progress_bar_for_profile)
    ProgressBar mProgressbar;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.totsl_exp)
    TextView mTotalEXpText;
    /**
     * Shows "0" for a fresher without history and the select label for a non-fresher without
     * history; it is hidden once history exists.
     */
    @BindView(R.id.total_exp_count)
    TextView mTotalWorkExpCount;
    //bindView for video cv
    @BindView(R.id.relative_lyt)
    RelativeLayout mVideoCV;

    @BindView(R.id.img_play_icon)
    ImageView mVideoPlayIcon;
    /**
     * Toggles between the one-entry summary and the full list; the binding code shows it only with
     * more than one work history entry.
     */
    @BindView(R.id.view_more_button)
    Button mViewMoreButton;

    @BindView(R.id.work_exp_header_small)
    TextView mWorkExpHeader;

    @BindView(R.id.work_exp_header)
    TextView mWorkExpHeaderTitle;

    @BindView(R.id.layout)
    RelativeLayout mWorkExpLyt;

    @BindView(R.id.add_work_exp)
    ImageView mWorkExpOptions;

    @BindView(R.id.work_exp_role)
    TextView mWorkExpRole;



    /**
     * Holds the video CV thumbnail URL, not about-me text. bindProfileData and
     * onThumbNailImageUploadSuccess set it, and the video delete and onProfileUpdatedSuccess pass
     * it on as the thumbnail.
     */
    private String aboutMeDraft;
    /**
     * URL of the video CV from the profile or the last upload. The delete flow falls back to it,
     * and onProfileUpdatedSuccess saves it again.
     */
    private String videoUrl;
    /**
     * Current profile image URL, passed to the presenter when the image is removed; set from the
     * profile and from onProfileImageUpdatedSuccess.
     */
    private String profilePicUrl;
    @BindView(R.id.pdf_image)
    ImageView pdfImage;

    @BindView(R.id.pdf_image_certifcate)
    ImageView pdf_image_certifcate;

    @BindView(R.id.pdf_name)
    TextView pdfname;

    @BindView(R.id.pdf_name_certificate)
    TextView pdfnameCertificate;

    @BindView(R.id.prof_strength_txt_vw)
    TextView profStrengthTxtVw;
    @BindView(R.id.profile_img_vw)
    CircleImageView profileImgVw;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.prof_name)
    TextView profile_name;
    /**
     * Display only: populateProfileDetails sets it to the profile strength and disables it so it
     * cannot be dragged.
     */
    @BindView(R.id.progress_seekbar)
    SeekBar progress_seekbar;

    /**
     * Set by onProfileImageUploadSuccess and read by onProfileImageUpdatedSuccess, which therefore
     * must run after it.
     */
    private KSCUploadFileResponse profileUploadResponse;
    /**
     * Holds the JPEG thumbnail written by saveBitmapToFile during a video pick.
     * onVideoCvUploadSuccess uploads it and onVideoCvUploadSuccessFromGallery shows it, so it must
     * be written before the video upload completes.
     */
    private File certificateFile;
    @BindView(R.id.statusLt)
    LinearLayout statusLt;
    @BindView(R.id.subscribe_button)
    AppCompatImageView subscribe_button;

    @BindView(R.id.total_experience_spinner)
    Spinner totalWorkExperienceSpinner;

    @BindView(R.id.txt_hint)
    TextView videoCoverLetterHint;

    @BindView(R.id.preview_img_vw)
    ImageView videoPreviewImgVw;

    @BindView(R.id.videoStatus)
    RoboTextView videoStatus;

    @BindView(R.id.guide_to_video)
    TextView view_sample_video;

    @BindView(R.id.select_popup)
    ImageView workExpPopUp;

    @BindView(R.id.work_history_recycler_view)
    RecyclerView workHistoryRecyclerView;



    /**
     * True while the full work history list is expanded; updateWorkHistoryDisplay keeps it true
     * only when more than one entry exists.
     */
    private boolean isEditing = false;
    /**
     * Filled once by addFieldLabels in onCreate. bindProfileData styles cards by their index in
     * this list, so the order here is part of the layout.
     */
    private List<String> fieldLabels = new ArrayList<>();
    /**
     * Preferred category text built by setJobCategories after a local edit; while it is non-null,
     * bindFieldValue shows it instead of the server list.
     */
    private StringBuilder aboutMeBuilder = null;
    /**
     * Preferred location text built by setFavLocations when no target view is given; while
     * non-null it takes precedence over the server list.
     */
    private StringBuilder favLocationsText = null;
    /**
     * Language text built by buildLanguagesText; while non-null, bindFieldValue shows it in place
     * of the server list.
     */
    private StringBuilder languagesBuilder = null;
    private boolean aboutMeChanged = false;
    /**
     * Selects the image or video branch of shared permission callbacks. The photo chooser sets it
     * true and the video chooser sets it false; the gallery and camera callbacks and
     * onRequestPermissionsResult read it.
     */
    private boolean autoFill = true;
    /**
     * Set by the PDF preview clicks and cleared by the picker options; case 100 of
     * onRequestPermissionsResult uses it to choose the CV preview.
     */
    private boolean pdfPreviewRequested = false;
    /**
     * Set by requestStoragePermission and checked first in case 100 of onRequestPermissionsResult;
     * nothing in this class sets it back to false.
     */
    private boolean certificateAttached = false;
    /**
     * True once the profile has any video CV entry or a gallery upload preview is shown.
     * checkAudioPermissionAndRecord then opens destination 26 instead of the video options;
     * onVideoCvDeleteSuccess clears it.
     */
    private boolean uploadInProgress = false;
    /**
     * Gate flags for the preview flows: openProfileFlow and openCertificateFlow navigate only when
     * the matching flag is true.
     */
    private boolean hasPdfCv = false;
    private boolean certificateUploaded = false;
    /**
     * Work history mode chosen in the options popup: "nil" until then, afterwards "edit" or
     * "delete". Row clicks, the single-entry icon and the expanded list all read it.
     */
    private String pendingAction = "nil";
    /**
     * Records whether the CV ("cv") or the certificate ("certificate") file button was pressed
     * last.
     */
    private String pendingActionId = "";

    private RequestOptions imageOptions = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.icn_profile)
            .error(R.drawable.icn_profile)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    private File pdfFile;

    private String nationality;
    private String fileUrl;
    private KSCUploadFileResponse fileUploadResponse;
    private String certificateUrl;
    /**
     * Set once the missing-fields dialog has been shown. From then on
     * isProfileMandatoryFieldsAdded no longer requires education or email and phone verification,
     * but it still checks every other required field.
     */
    private boolean mandatoryFieldsAlertShown = false;
    /**
     * Circle-cropped image with the profile placeholder for loading and errors, cached as
     * transformed resources; used by loadImageCircle.
     */
    private RequestOptions profileImageOptions = new RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.icn_profile)
            .error(R.drawable.icn_profile).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

  private String selectedText;

    /**
     * Kept so setupWorkHistoryClickListener can remove the previous listener before adding a new
     * one. Without that, each showWorkHistory call would stack another listener and a tap would
     * fire once per stacked copy.
     */
    private RecyclerView.OnItemTouchListener workHistoryTouchListener;

    /**
     * onAttach checks the host only against the first of these two interfaces.
     */
    public interface ToolbarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }

    public interface ToolBarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }

    /**
     * Shows the certificate options rather than launching an intent; the picker opens only from
     * the first option.
     */
    private void dispatchCertificatePdfIntent() {
        Log.i("Test","dispatchCertificatePdfIntent");
        showCertificateOptions();
    }

    /**
     * Registers one click listener on the work history list. Adapter rows are in reverse order
     * because showWorkHistory reverses the list, so the listener reverses the profile list again
     * to map a position back to its entry. It then copies that entry's duration and ids into the
     * row's modal and acts on pendingAction.
     */
    private void setupWorkHistoryClickListener() {

            if (workHistoryTouchListener != null) {
                workHistoryRecyclerView.removeOnItemTouchListener(workHistoryTouchListener);
            }
            workHistoryTouchListener = new RecyclerItemClickListener(getContext(), workHistoryRecyclerView,new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view instanceof KSCWorkHistoryView) {
                        KSCWorkHistoryView historyView = (KSCWorkHistoryView) view;
                        try {
                            ArrayList<KSCOrgDetailData> details = KSFUserProfileFragmentRevamp.this.reverseList(KSFUserProfileFragmentRevamp.this.userProfileResponse.data.getWorkHistoryList());
                            // An out-of-range position throws IndexOutOfBoundsException, caught
                            // below; the row then keeps whatever modal values it already had.
                            if (details != null && details.get(position) != null) {
                                KSCOrgDetailData detailData = details.get(position);
                                // Duration is in months and both branches split it the same way:
                                // 30 gives 2 years and 6 months, 12 gives 1 year and 0 months, 5
                                // gives 0 years and 5 months.
                                if (detailData.getFromDate() != null && detailData.getToDate() != null) {
                                    int months = detailData.getDuration();
                                    int years = 0;
                                    if (months < 12){
                                        String exp = months + getActivity().getString(R.string.label_months_upper_case);
                                    }else if(months == 12){
                                        years = months / 12;
                                        String exp = years + getActivity().getString(R.string.label_year);
                                        months = 0;
                                    }else{
                                        years = months / 12;
                                        months = months % 12;
                                    }
                                    historyView.getModal().setExpInMonths(String.valueOf(months));
                                    historyView.getModal().setExpInYears(String.valueOf(years));
                                } else {
                                    int totalMonth = details.get(position).duration;
                                    int years = totalMonth / 12;
                                    int months = totalMonth % 12;
                                    historyView.getModal().setExpInMonths(String.valueOf(months));
                                    historyView.getModal().setExpInYears(String.valueOf(years));
                                }
                                historyView.getModal().setOrgId(detailData.orgId);
                                historyView.getModal().setWorkHistoryId(detailData.id);
                            }
                        } catch (IndexOutOfBoundsException ie) {
                            ie.printStackTrace();
                        }
                        // Stored so a later tap on the work experience header edits this row.
                        KSFUserProfileFragmentRevamp.this.workHistoryView = historyView;
                        // Delete needs the row's work history id and asks for confirmation first;
                        // edit passes the modal to destination 27; with "nil" a row tap does
                        // nothing.
                        if (pendingAction.equalsIgnoreCase("delete")) {
                            if (historyView.getModal().getWorkHistoryId() != null) {
                                displayAlert(historyView.getModal().getWorkHistoryId());
                            }
                        } else if (pendingAction.equalsIgnoreCase("edit")) {
                            Bundle data = new Bundle();
                            data.putSerializable("work_history", historyView.getModal());
                            fragmentSetter.setFragment(data, 27, MODE_FIVE);
                        }
                    } else {
                        // A tap outside a work history row opens destination 27 with no data.
                        fragmentSetter.setFragment(null, 27, MODE_FIVE);
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            });
            workHistoryRecyclerView.addOnItemTouchListener(workHistoryTouchListener);

        }



    /**
     * Shows the PDF CV options; the CV choose-file click and addNewCV call it after read
     * permission.
     */
    private void dispatchVideoIntent() {
        showPdfOptions();
    }

    /**
     * Handles a picked video in two ways. If the content provider exposes a file path, that path
     * is checked and uploaded as a string; otherwise the stream is copied to a file and the File
     * is uploaded. Both paths require under 10 MB and under 60 seconds. Both write the thumbnail
     * through saveBitmapToFile before uploading, because onVideoCvUploadSuccess later uploads that
     * thumbnail file.
     */
    private void handleVideoResult(Intent intent) {
        final String videoPath=getVideoPath(intent.getData());
        if (videoPath != null) {
            // Size is checked before duration, so a file that is both too large and too long
            // reports the size error.
            if(com.evbetra.utils.FileUtils.isFileSizeLessThan10Mb(new File(videoPath))) {
                if(com.evbetra.utils.FileUtils.isDurationLessThan60Seconds(getContext(),videoPath)) {
                    // The path is saved to the session before the thumbnail loads. uploadVideoCvUrl
                    // runs only once Glide delivers the bitmap.
                    userSession.saveVideoPath(videoPath);
                    Glide.with(getActivity()).asBitmap().load(videoPath).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            saveBitmapToFile(bitmap);
                            uploadVideoCvUrl(videoPath);
                        }
                    });
                }else{
                        showAlert("", getContext().getResources().getString(R.string.label_video_duration_exceeded_error));
                    }
                }else{
                    showAlert("", getContext().getResources().getString(R.string.label_file_size_exceeded_error));
                }
            }else {
        // With no usable path, the content stream is copied through FileUtils.streamfile and the
        // copy is checked instead.
        try {
            final File file = com.evbetra.utils.FileUtils.streamfile(getActivity().getContentResolver().openInputStream(intent.getData()));
            if (com.evbetra.utils.FileUtils.isFileSizeLessThan10Mb(file)) {
                String path= file.getAbsolutePath();
                if (com.evbetra.utils.FileUtils.isDurationLessThan60Seconds(getContext(), path)) {
                    userSession.saveVideoPath(path);
                    Glide.with(getActivity()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            saveBitmapToFile(bitmap);
                            uploadVideoCvFile(file);
                        }
                    });
                } else {
                    showAlert("", getContext().getResources().getString(R.string.label_video_duration_exceeded_error));
                }
            }else{
                    showAlert("", getContext().getResources().getString(R.string.label_file_size_exceeded_error));
                }
            }catch(FileNotFoundException e){
                // Failures to open or copy the stream are only printed; the user sees no alert.
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the video options: pick a video from the gallery, record (camera permission, then
     * clearProfileAndNavigate), or remove.
     */
    private void dispatchProfileImageIntent() {
        showVideoOptions();
    }

     /**
      * Applies a picked date to the joining date or the date of birth, chosen by the layout id.
      * The local copy is updated and the screen rebound at once, so the new value shows before the
      * server reply; a success callback then reloads the profile. Example: a Calendar on 5 March
      * 1990 stores "05/03/90" and sends 1990-03-05 00:00 GMT.
      */
     private void updateDateField(Calendar myCalendar, int id){
         String date = "";
         // The date is formatted in GMT as dd/MM/yy for display. The value sent to the
         // presenter is midnight GMT of that day, with any time of day dropped.
         SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.US);
         sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
         date = sdf.format(myCalendar.getTime());
         Date j_date = null;
         try {
                 // A four-digit year keeps the century of the Calendar passed in. If parsing
                 // fails, j_date stays null and null is sent.
                 SimpleDateFormat fullYearFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                 fullYearFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                 j_date = fullYearFormat.parse(fullYearFormat.format(myCalendar.getTime()));
         } catch (ParseException e) {
             e.printStackTrace();
         }
         // An id other than the two calendar layouts formats the date but changes nothing.
         if(id == R.id.join_calendar_layout){
             userProfileResponse.data.setJoinDate(date);
             presenter.updateJoiningDate(userSession.getUserId(), userSession.getAccessToken(), j_date);
             bindProfileData();
         }
         if(id == R.id.dob_calendar_layout){
             userProfileResponse.data.setDob(date);
             presenter.updateBirthDate(userSession.getUserId(), userSession.getAccessToken(), j_date);
             bindProfileData();
         }
     }


    /**
     * Reads the two keys callers set: "from" for backPressAllowed (false when missing) and
     * "API_RESPONSE" for a preloaded profile.
     */
    private void readFragmentArguments() {
        if(getArguments() != null) {
            backPressAllowed = getArguments().getBoolean("from");
            // A preloaded response lets initServicesAndLoad bind without a network request.
            userProfileResponse = (KSCUserProfileResponse)getArguments().get("API_RESPONSE");
        }
    }

    /**
     * Fills the header image and name; the image loads only when a URL exists and the view and
     * context are present.
     */
    private void populateProfileViews(){
        if (userProfileResponse != null && userProfileResponse.data != null) {
            if (!TextUtils.isEmpty(userProfileResponse.data.getProfilePic()) && profile_image != null && getContext() != null) {
                Glide.with(getContext())
                        .load(userProfileResponse.data.getProfilePic())
                        .into(profile_image);
            }
            profile_name.setText(userProfileResponse.data.getName());
        }
    }

    /**
     * Runs from onViewCreated, so both presenters exist only after the view is created. Without a
     * preloaded profile it requests one and binds in onUserProfileDownloadSuccess. Otherwise it
     * binds now and ignores any exception, which can leave the screen partly filled.
     */
    private void initServicesAndLoad() {
        presenter = new ProfileUpdatePresenter(networkManager, this);
        profileController = new WorkHistoryPresenter(networkManager, this);
        if(userProfileResponse == null){
            downloadUserProfile();
        }else{
            try {
                bindProfileData();
            }catch (Exception ignored){

            }
        }
    }


    /**
     * Shows the dialog listing missing profile fields. It does nothing when the context is null,
     * its activity is finishing, or either text is empty. The verify button offers phone
     * verification first, then email, and is hidden when both are verified; the ignore button
     * calls the given callback.
     */
    private void showVerificationDialog(Context context,String title, String description, DialogHelper.PositiveNegativeCallback callback) {
        if (context != null){
            // The context is cast to Activity, so callers must pass an activity.
            Activity activity = (Activity) context;
            if(activity.isFinishing()){
                return;
            }
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
                return;
            }
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialolgView = inflater.inflate(R.layout.alert_dialog_for_email_phone_verify, null);
            TextView titleTv = dialolgView.findViewById(butterknife.R.id.title);
            TextView messageTv =  dialolgView.findViewById(R.id.description);
            Button btIgnore = dialolgView.findViewById(R.id.btn_ignore);
            Button verifyButn = dialolgView.findViewById(R.id.emailOrPhoneVeriftBtn);
            if(!userSession.isPhoneVerified()) {
                verifyButn.setText(getString(R.string.verifyMobileNumberTxt));
            }else if(!userSession.isEmailVerified()){
                verifyButn.setText(getString(R.string.verifyEmailTxt));
            }else{
                verifyButn.setVisibility(View.GONE);
            }
            verifyButn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity()==null) {
                        return;
                    }
                    if(dialog != null){
                        dialog.cancel();
                    }
                    // The button's label is the only record of which verification it offers, so
                    // the click compares the label text to choose destination 14 for email or 13
                    // for phone.
                    if(verifyButn.getText().equals(getString(R.string.verifyEmailTxt))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", userSession.getUserId());
                        bundle.putBoolean("from_reg"  ,false);
                        bundle.putString("from"  ,"verify_email_id");
                        fragmentSetter.setFragment(bundle, 14, MODE_SIX);
                    }else if(verifyButn.getText().equals(getString(R.string.verifyMobileNumberTxt))){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", userSession.getUserId());
                        bundle.putBoolean("from_reg"  ,false);
                        bundle.putString("from"  ,"verify_phone");
                        fragmentSetter.setFragment(bundle, 13, MODE_SIX);
                    }
                }
            });
            titleTv.setText(title);
            // The message is the mandatory-start text, then the missing field list in crimson,
            // then the mandatory-end text.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString mandatoryStart= new SpannableString(getString(R.string.profile_mandatory_start).concat(" "));
            sb.append(mandatoryStart);
            SpannableString boldText = new SpannableString(description);
            boldText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(boldText);
            SpannableString mandatoryEnd= new SpannableString(" " + getString(R.string.profile_mandatory_end));
            sb.append(mandatoryEnd);
            messageTv.setText(sb, TextView.BufferType.SPANNABLE);
            btIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    callback.onPositiveButtonClick();
                }
            });
            // Replaces the shared dialog field, so the verify button's cancel closes this dialog.
            dialog = new Dialog(requireContext());
            dialog.setContentView(dialolgView);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Formats a numeric string for display with grouping and no decimals; null, empty or
     * unparsable input gives "0". DecimalFormat uses only the last group size in a pattern, so
     * grouping is by three, and the fraction rounds half-even: "1234567.6" gives "1,234,568", with
     * the default locale's separators.
     */
    private String formatCount(String value){
        if(value != null){
            if(value.isEmpty()){
                return "0";
            }
            try{
                Double number = Double.valueOf(value);
                DecimalFormat format = new DecimalFormat("##,##,##0");
                return format.format(number);
            }catch (NumberFormatException e){
                return "0";
            }
        }
        return "0";
    }

    /**
     * Shows the add, edit and delete popup next to the given view. Add opens an empty editor. Edit
     * and delete set pendingAction: with more than one entry they expand the full list in that
     * mode, with exactly one they show the matching icon on the summary, and with none nothing
     * else changes.
     */
    private void showWorkExperienceOptions(View view) {
        popupAnchorView = LayoutInflater.from(getContext()).inflate(R.layout.work_experience_options, null);
        // The width is 200 pixels and the height wraps the content.
        popupWindow = new PopupWindow(popupAnchorView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(Build.VERSION.SDK_INT >= 21){
            popupWindow.setElevation(3f);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A background drawable is set together with outside-touchable so taps outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the view, shifted 10 pixels along x and aligned to its end edge.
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

    /**
     * Names the device's last known location when location services are on and a fix exists;
     * otherwise it falls back to the default location name from LocationUtils.
     */
    private String getCurrentLocationName() {
        String currentLocation;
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

    /**
     * Redraws the work history area. Expanded mode shows the list in pendingAction's mode.
     * Collapsed mode shows the last entry of the given list as a summary with company, role,
     * description and duration. Callers pass the profile's own history list, which must be
     * non-null.
     */
    private void updateWorkHistoryDisplay(ArrayList<KSCOrgDetailData> orgDetailData) {
        if (userProfileResponse.data.getWorkHistoryList() != null&&userProfileResponse.data.getWorkHistoryList().size()>0) {

            // The expanded list stays open only with more than one entry, so once a delete leaves
            // one entry the summary returns.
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
                showWorkHistory(userProfileResponse.data.getWorkHistoryList(),pendingAction);
            } else {
                workHistoryRecyclerView.setVisibility(View.GONE);
                if(userProfileResponse.data.getWorkHistoryList().size()>1)
                    mViewMoreButton.setVisibility(View.VISIBLE);
                else
                    mViewMoreButton.setVisibility(View.GONE);
                mViewMoreButton.setText(getString(R.string.view_more));
                // Each summary field is set only when the last entry and that field exist;
                // otherwise the view keeps its earlier visibility and text, except the description
                // and its header, which are hidden.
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
                    // With both dates present, AppUtils formats the months. Otherwise the months
                    // are split here: 13 gives "1 year 1 month", 24 gives "2 years", and a value
                    // under 12, such as 7, gives "7 months".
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
        // The folder is public Downloads plus ARG_IMAGES.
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
     * Sorts in place and returns the same list object, so every holder of the list sees the new
     * order.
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

    /**
     * Records the upload event with no parameters before each URL-based video upload.
     */
    private void trackVideoCvUpload() {
        AnalyticsHelper.postEvent("Upload Video CV", new HashMap<>());
    }

    /**
     * Writes the video thumbnail as a full-quality JPEG into a new file from createImageFile and
     * keeps it in certificateFile. When the folder cannot be made, the file is null, compress
     * throws into the catch, and nothing is written.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        try {
            certificateFile = createImageFile();
            if (certificateFile != null) {
                fileOutputStream = new FileOutputStream(certificateFile);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the compress succeeded.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The position indexes the driving licence options shown in the dialog. The status is true
     * only when that option equals the yes label, compared ignoring case.
     */
    private void updateDrivingLicense(int argPosition) {
        boolean status = currentSkills.get(argPosition).equalsIgnoreCase(getString(R.string.label_yes));
        HashMap<String, Object> userDetails = new HashMap<>();
        userDetails.put("drivingLicense", status);
        UpdateProfileLicenserequest profileLicenserequest = new UpdateProfileLicenserequest();
        profileLicenserequest.setDrivingLicense(status);
        presenter.updateLicense(userSession.getUserId(), userSession.getAccessToken(), profileLicenserequest);
    }

    /**
     * The chosen localized text is saved to the session before being sent, so the next bind shows
     * it from the session.
     */
    private void updateGender(int genderKey) {
        userSession.saveGender(genderOptions.get(genderKey));
        HashMap userDetails = new HashMap<>();
        userDetails.put("gender", genderOptions.get(genderKey));
        presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
    }

    /**
     * An out-of-range position is caught and only printed, so nothing is sent.
     */
    private void updateMaritalStatus(int maritalStatusKey) {
        try {
            HashMap userDetails = new HashMap<>();
            userDetails.put("maritalStatus", maritalStatusOptions.get(maritalStatusKey));
            presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the localized text at the chosen position; unlike marital status, an out-of-range
     * position throws here.
     */
    private void updateResidentialStatus(int residentialKey) {
        HashMap userDetails = new HashMap<>();
        userDetails.put("residentialStatus", residentialStatusOptions.get(residentialKey));
        presenter.updateMaritalOrResidentialStatus(userSession.getUserId(), userSession.getAccessToken(), userDetails);
    }

    /**
     * Position 0 is the no-experience entry of showOptionsDialog's experience list: it sends
     * isFresher true, sets the session's work experience flag and shows "0". Any other range, for
     * example index 2, only sends isFresher false and opens the editor; the chosen range itself is
     * not stored.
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

    /**
     * Uploads the thumbnail file prepared by saveBitmapToFile.
     */
    private void uploadThumbnail(File imageFile) {
        presenter.uploadThumbNailImage(imageFile, userSession.getAccessToken());
    }

    /**
     * Picks the option list by whether a certificate exists and passes "pdfNotAdded" when none
     * does. Option 0 opens the certificate picker after permission; option 2 removes an existing
     * certificate after confirmation. If show throws IllegalStateException, the method returns
     * before the listener is attached.
     */
    private void showCertificateOptions() {
        KSCChooseDialogFragment chooseDialog;
        if(!TextUtils.isEmpty(userProfileResponse.data.getCertificateUrl())){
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
                        checkPdfPermission();
                        break;
                    }
                    // This is the last case, so the missing break has no effect.
                    case 2: //remove certificate
                    {
                        if (!TextUtils.isEmpty(userProfileResponse.data.getCertificateUrl())) {
                            deleteCertificate();
                        }
                    }
                }
            }
        });
    }

    /**
     * Records analytics, then uploads by path string.
     */
    private void uploadVideoCvUrl(String videoLink) {
        trackVideoCvUpload();
        presenter.uploadVideoCv(videoLink, userSession.getAccessToken());
    }

    /**
     * Same structure as showCertificateOptions, for the CV: option 0 opens the CV picker with
     * FILE_REQUEST_CODE, and option 2 deletes the existing CV.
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
                        if (!TextUtils.isEmpty(userProfileResponse.data.getPdfUrl())) {
                            deletePdfCv();
                        }
                    }
                }
            }
        });
    }

    /**
     * File-based video upload; the progress bar is shown here but not on the path-based upload.
     */
    private void uploadVideoCvFile(File videoFile) {
        if (mProgressVideoCV != null)
            mProgressVideoCV.setVisibility(View.VISIBLE);
        presenter.uploadVideoCv(videoFile, userSession.getAccessToken());
    }

    /**
     * Option 0 picks a video from the gallery, 1 goes through camera permission, and 2 removes the
     * profile image. autoFill is false for both pickers, so the shared callbacks take the video
     * branch.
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
        // Set before requesting, so if the result reaches onRequestPermissionsResult, case 100
        // also continues to checkAudioPermissionAndRecord.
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
                    // autoFill true sends the gallery callback to the image picker and the camera
                    // callback to the capture intent.
                    case 0: {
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
            chooseImageDialog.show(Objects.requireNonNull(requireActivity()).getSupportFragmentManager(), chooseImageDialog.getTag());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs location services on. After fine location permission (code 107, which has no case in
     * onRequestPermissionsResult) it resolves the country of the last known fix, stores the
     * coordinates in AppConstants and opens destination 44 with the country's ISO code. Without a
     * fix nothing happens.
     */
    private void openCountryFromLocation() {
        if (LocationUtils.isLocationServiceEnabled()) {
            PermissionUtils.requestPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION", 107, null, () -> {

                Location location = getCuurentLocation();
                if (location != null) {
                    KSCCountry codeUsingLatLong = LocationUtils.getCurrentCountryIsoCode(getContext(), location.getLatitude(),
                            location.getLongitude(), userSession.getCountryData(), userSession.getSelectedLanguage());
                    AppConstants.USER_LATITUDE = location.getLatitude();
                    AppConstants.USER_LONGITUDE = location.getLongitude();
                    Bundle bundle = new Bundle();
                    bundle.putString("CountryIso", codeUsingLatLong.getIso());
                    fragmentSetter.setFragment(bundle, 44, MODE_SIX);
                }
            });
        } else {
            showAlert("", getString(R.string.enable_location_msg));
        }
    }


    // Cuts the text after the given number of lines and appends the clickable toggle label
    private static void truncateWithReadMore(final TextView textView, final int lines,
                                             final String text, final boolean expanded) {
        // The full text is kept in the tag so the read-more link can restore it before truncating
        // again.
        textView.setTag(textView.getText());
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on first layout, so each call truncates once, after
                // getLayout is available.
                ViewTreeObserver obs = textView.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (lines == 0) {
                    int end = textView.getLayout().getLineEnd(0);
                    String text2 = textView.getText().subSequence(0, end - text.length() + 1) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // The result goes through Html.fromHtml, so the text is parsed as HTML and
                    // runs of whitespace, line breaks included, collapse.
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, lines, text, expanded), TextView.BufferType.SPANNABLE);
                } else if (lines > 0 && textView.getLineCount() >= lines) {
                    int end = textView.getLayout().getLineEnd(lines - 1);
                    String text2 = textView.getText().subSequence(0, end - text.length() + 1) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, lines, text, expanded), TextView.BufferType.SPANNABLE);
                } else if (lines == -1) {
                    int end = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    String text2 = textView.getText().subSequence(0, end) + " " + text;
                    textView.setText(text2);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            createReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, end, text, expanded), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Opens destination 52 with an empty "alert_list" argument.
     */
    private void openAlertList() {
        Bundle bundle = new Bundle();
        bundle.putString("alert_list", "");
        fragmentSetter.setFragment(bundle, 52, MODE_SIX);
    }


    /**
     * No output URI is set, so the camera app returns a small bitmap in the "data" extra, which
     * saveCapturedImage and setImageFromCamera read.
     */
    private void openCameraCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Drops the loaded profile and opens destination 32 on Lollipop and later, 22 before; when
     * this screen resumes, onResume skips its refresh while the profile is null.
     */
    private void clearProfileAndNavigate() {
        userProfileResponse = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentSetter.setFragment(null, 32, MODE_FIVE);
        } else {
            fragmentSetter.setFragment(null, 22, MODE_FIVE);
        }
    }

    /**
     * The result comes back with CERTIFICATE_REQUEST_CODE to handleCertificatePdfResult.
     */
    private void openPdfPicker() {
        Log.i("Test", "openFilesForCertificatePdf");
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (getActivity() != null) {
            getActivity().startActivityForResult(Intent.createChooser(intent, "Select PDF"), CERTIFICATE_REQUEST_CODE);
        }
    }

    /**
     * Opens destination 41 in certificate mode only when a certificate is known to exist.
     */
    private void openCertificateFlow() {
        if (certificateUploaded) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile_certificate");
            fragmentSetter.setFragment(bundle, 41, MODE_FIVE);
        }
    }

    /**
     * The same preview for the CV, gated by hasPdfCv.
     */
    private void openProfileFlow() {
        if (hasPdfCv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile");
            fragmentSetter.setFragment(bundle, 41, MODE_FIVE);
        }
    }

    /**
     * The branch comes from autoFill, which the chooser sets just before calling; read permission
     * uses code 104.
     */
    private void checkForGalleryPermission(boolean b) {

        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (autoFill) {
                    openGallery();
                } else {
                    openGalleryForVideo();
                }

            }
        });

    }
    private void checkForPDFPermission() {

        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openFilesForPdf();
            }
        });

    }

    /**
     * With a video already on the profile it opens destination 26 from "user_profile". Otherwise
     * it asks for audio recording permission (code 106) and then shows the video options.
     */
    private void checkAudioPermissionAndRecord() {
        if (uploadInProgress) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "user_profile");
            fragmentSetter.setFragment(bundle, 26, MODE_FIVE);
        } else {
            PermissionUtils.requestPermission(getContext(), "android.permission.RECORD_AUDIO", 106, null, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    dispatchProfileImageIntent();
                }
            });


        }
    }


    /**
     * Returns a new list in reverse order and leaves the input unchanged: [A, B, C] gives [C, B,
     * A].
     */
    private ArrayList<KSCOrgDetailData> reverseList(ArrayList<KSCOrgDetailData> kscOrgDetailDatas) {
        ArrayList<KSCOrgDetailData> tmpList = new ArrayList<>();
        for (int i = kscOrgDetailDatas.size() - 1; i >= 0; i--) {
            tmpList.add(kscOrgDetailDatas.get(i));
        }
        return tmpList;
    }

    /**
     * The first time, an explanation dialog appears and the session flag is set as soon as it
     * shows, whether or not the user accepts. Later calls go straight to requestStoragePermission.
     */
    private void showCameraPermissionFirstDialog() {
        if (!requireActivity().isFinishing()) {
            if (userSession.getCAMERAFIRST()) {
                requestStoragePermission();
            } else {
                View layoutView = getLayoutInflater().inflate(R.layout.camera_permision_first_time, null);
                Button yesButton = layoutView.findViewById(R.id.yes_button);
                Button dismissButton = layoutView.findViewById(R.id.dismiss_button);
                RoboTextView title = layoutView.findViewById(butterknife.R.id.title);
                title.setText(getString(R.string.camera_permission_first));
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        requestStoragePermission();
                    }
                });
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog = new Dialog(requireContext());
                dialog.setContentView(layoutView);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
                userSession.setCAMERAFIRST(true);
            }
        }
    }


    /**
     * Non-cancelable dialog for denied permissions: yes opens this app's system settings page, and
     * not now only closes it. It also sets the first-time flag. Any exception is printed and the
     * dialog may not appear.
     */
    private void showCameraPermissionSettingsDialog() {
        try {
            View layoutView = getLayoutInflater().inflate(R.layout.camera_permision_settingse, null);
            RoboTextView yesButton = layoutView.findViewById(R.id.yes_button);
            RoboTextView notNowButton = layoutView.findViewById(R.id.not_now_button);
            RoboTextView title = layoutView.findViewById(butterknife.R.id.title);
            title.setText(getString(R.string.camera_permission_first));
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = new Dialog(requireContext());
            dialog.setContentView(layoutView);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            userSession.setCAMERAFIRST(true);
            notNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content at uri into the external cache as the display name without its last
     * extension plus ".pdf". "My CV.final.pdf" becomes "My CV.final.pdf" again, and "notes"
     * becomes "notes.pdf". A copy with the same name replaces the earlier one. Copy errors are
     * printed, and the file, possibly empty or partial, is still returned.
     */
    public static File getFile(Context context, Uri uri) {
        String displayName = getFileName(uri, context);
        String filename = displayName;
        int dot = displayName.lastIndexOf('.');
        if (dot >= 0) {
            filename = getFileName(uri, context).substring(0, dot);
        }
        // Keep only the last path segment so the copy stays inside the cache directory
        filename = new File(filename).getName();
        File file = new File(context.getExternalCacheDir().getPath() + File.separator + filename + ".pdf");
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffers = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Uses the provider's display name for content URIs and falls back to the last path segment,
     * so a path "/docs/cv.pdf" gives "cv.pdf". An error while reading the row is printed and also
     * leads to the fallback.
     */
    @SuppressLint("Range")
    public static String getFileName(Uri uri, Context context) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(
                                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    /**
     * Resolves a gallery URI to a file path through the media DATA column; when the query returns
     * no cursor, it falls back to the URI's path. A provider without that column makes
     * getColumnIndexOrThrow throw to the caller.
     */
    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }

        return uri.getPath();
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio: with 800, 1600x1200
     * gives 800x600 and 900x1800 gives 400x800. Smaller images are enlarged the same way. A square
     * uses the second branch and becomes maxSize by maxSize.
     */
    private Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = (bitmap != null ? bitmap.getWidth() : 0);
        int height = (bitmap != null ? bitmap.getHeight() : 0);
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Deletes the image at profilePicUrl; onProfileDeleteSuccess then resets the views.
     */
    private void removeProfileImage() {
        if (mProgressbar != null) {
            mProgressbar.setVisibility(ProgressBar.VISIBLE);
        }
        presenter.deleteProfileImage(profilePicUrl, userSession.getAccessToken(), userSession.getUserId());
    }


    /**
     * With no focused view, a new unattached View supplies the window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Camera path for Android 10 and later. It inserts a MediaStore row under Pictures with a
     * millisecond name, writes the bitmap as JPEG at quality 90, shows it in both image views and
     * uploads a File built from the same relative location and name. Any failure is printed and
     * nothing is uploaded.
     */
    private void saveCapturedImage(Intent data) {
        Bitmap captureImage = (Bitmap) data.getExtras().get("data");
        if (captureImage != null) {
            try {
                String imgName = System.currentTimeMillis() + ".jpg";
                String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "i12WrkImages";
                ContentResolver contentResolver = getContext().getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "Image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                FileOutputStream outputStream = (FileOutputStream) contentResolver.openOutputStream(Objects.requireNonNull(imageUri));
                captureImage.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                // The upload file is rebuilt from the public directory plus the name given to
                // MediaStore, not read back from the inserted URI.
                File f = new File(Environment.getExternalStoragePublicDirectory(relativeLocation), imgName);
                if (profileImgVw != null) {
                    profileImgVw.setImageBitmap(captureImage);
                }
                if (profile_image != null) {
                    profile_image.setImageBitmap(captureImage);
                }
                presenter.uploadProfileImage(f, userSession.getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the picked PDF into the cache with getFile and uploads it as a certificate.
     */
    private void handleCertificatePdfResult(Intent data) {
        Log.i("Test", "setCertificatePDFFromFile");
        Uri uri = data.getData();
        uploadCertificatePdfCvFile(getFile(getContext(), uri));
    }


    /**
     * Shows the grouped value, two spaces and the currency only when both exist: "50000" with
     * "USD" gives "50,000  USD". Otherwise the view is made visible with its layout text.
     */
    private void setSalaryText(TextView mSalaryText) {
        mSalaryText.setVisibility(View.VISIBLE);
        if (userProfileResponse.data.getSalary() != null && userProfileResponse.data.getSalary().getValue() != null
                && userProfileResponse.data.getSalary().getCurrency() != null) {
            mSalaryText.setText(formatCount(userProfileResponse.data.getSalary().getValue()) + "  " + userProfileResponse.data.getSalary().getCurrency());
        }
    }


    /**
     * Shows the about-me text, saves it to the session, and cuts it to four lines with a view-more
     * link.
     */
    private void populateAboutMe() {
        mAboutMeDescription.setVisibility(View.VISIBLE);
        mAboutMeDescription.setText(userProfileResponse.data.getAboutMe());
        userSession.saveAboutMyself(userProfileResponse.data.getAboutMe());
        String viewLess = getString(R.string.view_more);
        truncateWithReadMore(mAboutMeDescription, 4, viewLess, true);
    }

    /**
     * Contact details come from the session when the phone code, phone and email are all present,
     * and from the profile otherwise. A missing "+" is added, so code "44" with phone "123" shows
     * "+44 123". A non-negative profile strength sets the disabled seek bar and the coloured
     * strength label.
     */
    private void populateProfileDetails() {

        if (userProfileResponse != null && userProfileResponse.data != null && !TextUtils.isEmpty(userProfileResponse.data.getProfilePic())) {
            if (profileImgVw != null && getContext() != null) {
                loadImageCircle(profileImgVw);
            }
        }
        if (userSession.getUserPhoneCode() != null && userSession.getUserPhone() != null &&
                userSession.getUserEmail() != null) {
            if (!userSession.getUserPhoneCode().startsWith("+")) {
                mContactNumber.setText("+" + userSession.getUserPhoneCode() + " " + userSession.getUserPhone());
            } else {
                mContactNumber.setText(userSession.getUserPhoneCode() + " " + userSession.getUserPhone());
            }
            mEmailAddress.setText(userSession.getUserEmail());
        } else if (userProfileResponse != null && userProfileResponse.data != null) {
            if (!userProfileResponse.data.getPhoneCode().startsWith("+")) {
                mContactNumber.setText("+" + userProfileResponse.data.getPhoneCode() + " " + userProfileResponse.data.getPhone());
            } else {
                mContactNumber.setText(userProfileResponse.data.getPhoneCode() + " " + userProfileResponse.data.getPhone());
            }
            mEmailAddress.setText(userProfileResponse.data.getEmail());
        }
        if (userProfileResponse != null && userProfileResponse.data != null && userProfileResponse.data.getName() != null) {
            mProfileName.setText(userProfileResponse.data.getName());
        }
        if (userProfileResponse != null && userProfileResponse.data != null && userProfileResponse.data.getProfileStrength() >= 0) {
            progress_seekbar.setProgress(userProfileResponse.data.getProfileStrength());
            updateProfileStrength(userProfileResponse.data.getProfileStrength());
        }
        progress_seekbar.setEnabled(false);
    }

    /**
     * Produces the plain text label plus " *", for example "Gender *". The same string is a field
     * label, the card's tag, and the key that the click handler and showOptionsDialog compare
     * against; bindFieldValue also switches on it. The colouring seen on screen comes later from
     * applyBoldColorSpan.
     */
    private String buildRequiredLabel(String label) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(label);
        builder.append(" *");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)),
                5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.toString();
    }


    /**
     * Rebuilds the gender, residential, marital and driving licence option lists from the settings
     * in AppState, each localized for the activity. When settings are missing, the lists keep
     * their earlier values or stay null. It reads userProfileResponse.data, so the profile must be
     * loaded.
     */
    private void loadSettingsLists() {
        if (AppState.getInstance() != null && AppState.getInstance().getSettingsModel() != null && AppState.getInstance().getSettingsModel().getKSCSettingData() != null) {
            draftWorkSlots = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getGenderList();
            genderOptions = new ArrayList<>();
            for (KSCWorkSlot fromObj : draftWorkSlots) {
                genderOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            residentialStatusList = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getResidentialStatusList();
            residentialStatusOptions = new ArrayList<>();
            residentialStatus = userProfileResponse.data.getResidentialStatus();
            for (KSCWorkSlot fromObj : residentialStatusList) {
                residentialStatusOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            maritalStatusList = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getMaritalStatusList();
            maritalStatusOptions = new ArrayList<>();

            for (KSCWorkSlot fromObj : maritalStatusList) {
                maritalStatusOptions.add(fromObj.getText().getLocalizedString(getActivity()));
            }

            List<KSCWorkSlot> driving_licence_list = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getDrivingLicenseList();
            currentSkills = new ArrayList<>();
            for (KSCWorkSlot fromObj : driving_licence_list) {
                currentSkills.add(fromObj.getText().getLocalizedString(getActivity()));
            }
        }
    }


    /**
     * Makes the first occurrence of the toggle text clickable. A click restores the full text from
     * the tag and truncates again: from the collapsed state it shows everything with " View Less",
     * and from the expanded state it returns to four lines with " View More".
     */
    private static SpannableStringBuilder createReadMoreSpan(Spanned spanned,
                                                             final TextView textView, final
                                                             int lines, final String text, final boolean expanded) {
        String html = spanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        if (html != null && html.contains(text)) {
            ssb.setSpan(new ReadMoreSpan(false) {
                @Override
                public void onClick(View widget) {
                    if (expanded) {
                        textView.setLayoutParams(textView.getLayoutParams());
                        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                        textView.invalidate();
                        truncateWithReadMore(textView, -1, " View Less", false);

                    } else {
                        textView.setLayoutParams(textView.getLayoutParams());
                        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                        textView.invalidate();
                        truncateWithReadMore(textView, 4, " View More", true);
                    }
                }
            }, html.indexOf(text), html.indexOf(text) + text.length(), 0);
        }
        return ssb;
    }

    /**
     * Rebuilds the whole screen from userProfileResponse, which must have non-null data and a
     * non-null work history list. Order matters: the settings lists load before the field cards
     * because bindFieldValue and the card clicks read them. Many update helpers call this again
     * right after changing local state, and each call recreates the cards and reattaches the
     * listeners.
     */
    @SuppressLint("NewApi")
    private void bindProfileData() {
        if (mProgressForWorkExp != null) {
            mProgressForWorkExp.setVisibility(View.GONE);
        }
        if (mProgressVideoCV != null) {
            mProgressVideoCV.setVisibility(View.GONE);
        }

        populateProfileDetails();

        populateProfileViews();
        loadSettingsLists();

        if (userProfileResponse.data.getProfilePic() != null) {
            profilePicUrl = userProfileResponse.data.getProfilePic();
        }

        // Three states for the total experience text: no history and not a fresher shows the
        // select prompt, no history and a fresher shows "0", and any history hides it.
        if (userProfileResponse.data.getWorkHistoryList().size() == 0
                && userProfileResponse.data.isFresher() == false) {
            mTotalWorkExpCount.setText(getString(R.string.select));
        } else if (userProfileResponse.data.getWorkHistoryList().size() == 0
                && userProfileResponse.data.isFresher() == true) {
            mTotalWorkExpCount.setText("0");
        } else {
            workExpPopUp.setVisibility(View.GONE);
            mTotalWorkExpCount.setVisibility(View.GONE);
        }

        // Cleared first so repeated binds do not duplicate cards.
        mContainer.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < fieldLabels.size(); i++) {
            // One card per profile field, each opening its own editor on click.
            if (layoutInflater != null) {
                View customView = layoutInflater.inflate(R.layout.profile_body_card_view, null);
                customView.setOnClickListener(this);

                TextView titleText = (TextView) customView.findViewById(butterknife.R.id.title);
                TextView descriptionText = (TextView) customView.findViewById(R.id.description);
                View divider = customView.findViewById(R.id.divider);
                ImageView navarrow = (ImageView) customView.findViewById(R.id.next_arrow);

                titleText.setText(fieldLabels.get(i));
                 // Indexes follow addFieldLabels: 3 is nationality, 6 education and 14 date of
                 // birth. Their description starts hidden, and bindFieldValue shows it once it has
                 // a value.
                 if (i == 6 || i == 3 || i == 14 ){
                     applyBoldColorSpan(titleText,R.color.crimson_red);
                     descriptionText.setVisibility(View.GONE);
                }

                // The other starred labels (gender, marital status, current location, residential
                // status, driving licence, preferred functions, key skills) get the coloured bold
                // star and keep their description.
                if (i == 0 ||
                        i==1 ||
                        i==4||
                        i==7||
                        i ==8 ||
                        i == 2||
                        i ==11){
                    applyBoldColorSpan(titleText,R.color.crimson_red);
                }

                customView.setTag(fieldLabels.get(i));

                if (i == fieldLabels.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                // Values are chosen by the visible label text, so a resource text that matches
                // none of bindFieldValue's cases leaves the description as inflated.
                bindFieldValue(descriptionText, titleText.getText(), navarrow);

                customView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        try {

                            // The card's tag is its label; each branch compares it with the label
                            // addFieldLabels built for that field.
                            if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_gender)))) {
                                // A blank first option is dropped before the dialog opens, so
                                // dialog positions match the option list the update helpers index.
                                if (   genderOptions.get(0).equals("")) {
                                    genderOptions.remove(0);
                                }

                                showOptionsDialog(view.getTag());

                            } else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_current_location)))) {
                                if (userProfileResponse != null) {
                                    Bundle currentLocation = new Bundle();
                                    currentLocation.putBoolean("frmCurrentLoc", true);
                                    currentLocation.putSerializable("response", userProfileResponse);
                                    // The location, education and preferred location editors
                                    // receive the whole profile under "response".
                                    fragmentSetter.setFragment(currentLocation, 38, MODE_FIVE);
                                }

                            } else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_marital_status)))) {
                                if (maritalStatusOptions.get(0).equals("")) {
                                    maritalStatusOptions.remove(0);
                                }
                                showOptionsDialog(view.getTag());
                            } else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.nationality)))) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("frmNationality", true);
                                fragmentSetter.setFragment(bundle, 12, MODE_FIVE);

                            }
                            else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_residential_status)))) {
                                if (residentialStatusOptions.get(0).equals("")) {
                                    residentialStatusOptions.remove(0);
                                }
                                showOptionsDialog(view.getTag());
                            }
                            else if (view.getTag().equals(getResources().getString(R.string.label_languages_known))) {

                                try {
                                    Bundle knownLang = new Bundle();
                                    knownLang.putBoolean("frmLanguageCategory", true);
                                    knownLang.putSerializable("knownLanguages", userProfileResponse.data.getLanguagesKnown());
                                    fragmentSetter.setFragment(knownLang, 37, MODE_SIX);
                                } catch (Exception e) {
                                    Logger.d("KR", e.getMessage());
                                }
                            }
                            else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.education)))) {
                                if (userProfileResponse != null) {
                                    Bundle addEducation = new Bundle();
                                    addEducation.putSerializable("response", userProfileResponse);
                                    fragmentSetter.setFragment(addEducation, 40, MODE_FIVE);
                                }
                            }
                            else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.preferred_category)))) {

                                try {
                                    Bundle prefCategory = new Bundle();
                                    prefCategory.putBoolean("frmPreferredCategory", true);
                                    prefCategory.putSerializable("preferredCategories", userProfileResponse.data.getFavCategories());
                                    fragmentSetter.setFragment(prefCategory, 34, MODE_FIVE);
                                } catch (Exception e) {
                                    Logger.d("KR", e.getMessage());
                                }

                            } else if (view.getTag().equals(getResources().getString(R.string.preferred_location))) {
                                try {
                                    if (userProfileResponse != null) {
                                        Bundle preferredLocation = new Bundle();
                                        preferredLocation.putBoolean("frmPreferredLoc", true);
                                        preferredLocation.putSerializable("response", userProfileResponse);
                                        fragmentSetter.setFragment(preferredLocation, 33, MODE_FIVE);
                                    }
                                } catch (Exception e) {
                                    Logger.d("KR", e.getMessage());
                                }
                            }
                            else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_driving_license)))) {
                                if (currentSkills.get(0).equals("")) {
                                    currentSkills.remove(0);
                                }
                                showOptionsDialog(view.getTag());
                            } else if (view.getTag().equals(getResources().getString(R.string.hobbies_and_interests))) {
                                try {
                                    Bundle hobbiesAndInterests = new Bundle();
                                    hobbiesAndInterests.putStringArrayList("response", userProfileResponse.data.getInterest());
                                    fragmentSetter.setFragment(hobbiesAndInterests, 36, MODE_FIVE);

                                } catch (Exception e) {

                                    Logger.d("KR", e.getMessage());
                                }


                            }
                            else if(view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_dob)))){
                                // Date fields open a date picker instead of another screen.
                                onCalendarClickedListener(R.id.dob_calendar_layout);
                            }
                            else if (view.getTag().equals(getResources().getString(R.string.label_joining_date))){
                                onCalendarClickedListener(R.id.join_calendar_layout);
                            }

                            else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.key_skills)))) {

                                try {
                                    Bundle keySkills = new Bundle();
                                    ArrayList<String> otherSkills = new ArrayList<>();
                                    if (userProfileResponse.data.getOtherSkills() != null) {
                                        for (KSCOtherSkills otherSkill : userProfileResponse.data.getOtherSkills()) {
                                            // Only the English name of each skill is passed on.
                                            otherSkills.add(otherSkill.getEn());
                                        }
                                    }
                                    keySkills.putStringArrayList("response", otherSkills);
                                    fragmentSetter.setFragment(keySkills, 47, MODE_FIVE);
                                } catch (Exception ex) {
                                    Logger.d("KR", ex.getMessage());
                                }
                            }
                            else if (view.getTag().equals(getResources().getString(R.string.current_ctc))) {


                                if (userProfileResponse != null) {
                                    Bundle expectedSalary = new Bundle();
                                    expectedSalary.putSerializable("response", userProfileResponse.data.getSalary());
                                    // The "current" key carries "current" here and "expected"
                                    // below, so destination 48 knows which salary it edits.
                                    expectedSalary.putSerializable("current", "current");
                                    fragmentSetter.setFragment(expectedSalary, 48, MODE_FIVE);
                                }

                            } else if (view.getTag().equals(getResources().getString(R.string.label_expected_salary))){

                                if (userProfileResponse != null){
                                    Bundle expectedSalary = new Bundle();
                                    // Each expected-salary part is included only when non-empty.
                                    if (userProfileResponse.data.getFavSalary() != null && !userProfileResponse.data.getFavSalary().isEmpty()){
                                        expectedSalary.putSerializable("expected_salary", userProfileResponse.data.getFavSalary());
                                    }
                                    if (userProfileResponse.data.getFavSalaryCurrency() != null && !userProfileResponse.data.getFavSalaryCurrency().isEmpty()){
                                        expectedSalary.putSerializable("expected_salary_currencey", userProfileResponse.data.getFavSalaryCurrency());
                                    }
                                    if (userProfileResponse.data.getFavSalaryPaidOn() != null && !userProfileResponse.data.getFavSalaryPaidOn().isEmpty()){
                                        expectedSalary.putSerializable("expected_salary_time", userProfileResponse.data.getFavSalaryPaidOn());
                                    }
                                    expectedSalary.putSerializable("current", "expected");

                                    fragmentSetter.setFragment(expectedSalary, 48, MODE_FIVE);
                                }
                            }
                        } catch (Resources.NotFoundException ex) {
                            // Missing resources and null data or option lists, for example when
                            // settings never loaded, are printed and the tap does nothing.
                            ex.printStackTrace();
                        } catch (NullPointerException nullEx) {
                            nullEx.printStackTrace();
                        }
                    }
                });

                mContainer.addView(customView);
            }
        }
        // With exactly one entry, the summary icon gets the edit or delete drawable for
        // pendingAction; any other count hides the icon.
        if (userProfileResponse.data != null && userProfileResponse.data.getWorkHistoryList() != null && userProfileResponse.data.getWorkHistoryList().size() == 1) {
            if (pendingAction.equalsIgnoreCase("edit")) {
                mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
            } else if (pendingAction.equalsIgnoreCase("delete")) {
                mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.delete_icn));
            }
        } else {
            mEditOrDeleteIcon.setVisibility(View.GONE);
        }

        // Any history counts as experience. It swaps the total count and picker for the options
        // icon and hands the list to setupViewMoreButton, which also redraws the summary.
        if (      userProfileResponse.data.getWorkHistoryList() != null
                && userProfileResponse.data.getWorkHistoryList().size() > 0) {
            userSession.setHasWorkEXperience(true);

            if (userProfileResponse.data.getWorkHistoryList().size() > 1) {
                mViewMoreButton.setVisibility(View.VISIBLE);
            }

            totalWorkExperienceSpinner.setVisibility(View.GONE);
            mWorkExpOptions.setVisibility(View.VISIBLE);
            mTotalEXpText.setVisibility(View.GONE);
            workExpPopUp.setVisibility(View.GONE);
            mTotalWorkExpCount.setVisibility(View.GONE);
            setupViewMoreButton(userProfileResponse.data.getWorkHistoryList());
        } else {
            // Without history, the session flag records experience only for a fresher, and all
            // summary views are hidden.
            if (userProfileResponse.data.isFresher()) {
                userSession.setHasWorkEXperience(true);
            } else {
                userSession.setHasWorkEXperience(false);
            }
            mTotalWorkExpCount.setVisibility(View.VISIBLE);
            workExpPopUp.setVisibility(View.GONE);
            mWorkExpOptions.setVisibility(View.GONE);
            mTotalEXpText.setVisibility(View.VISIBLE);
            mViewMoreButton.setVisibility(View.GONE);
            mWorkExpHeader.setVisibility(View.GONE);
            mCompanyName.setVisibility(View.GONE);
            mWorkExpRole.setVisibility(View.GONE);
            mExpDEscription.setVisibility(View.GONE);
            mExperience.setVisibility(View.GONE);
        }
        if (  !TextUtils.isEmpty(userProfileResponse.data.getAboutMe())) {
            mAddAboutYourself.setVisibility(View.GONE);

            populateAboutMe();
        } else {
            // Saving the empty value clears any about-me text cached in the session.
            userSession.saveAboutMyself(userProfileResponse.data.getAboutMe());
        }
        if (  !TextUtils.isEmpty(userProfileResponse.data.getPdfUrl())) {
            userSession.savePdfUrl(userProfileResponse.data.getPdfUrl());
            pdfUrl = userProfileResponse.data.getPdfUrl();

            pdfname.setVisibility(View.VISIBLE);
            // The shown name is the URL's last segment without query or fragment, taken after its
            // last underscore: ".../a1_b2_resume.pdf?x=1#p" gives "resume.pdf".
            String pdfNameWithExt = userProfileResponse.data.getPdfUrl().substring(userProfileResponse.data.getPdfUrl().lastIndexOf('/') + 1);
            pdfNameWithExt = pdfNameWithExt.split("\\?")[0].split("#")[0];
            String pdfName = pdfNameWithExt.substring(pdfNameWithExt.lastIndexOf("_") + 1);
            pdfname.setText(pdfName);
            choose_file.setText("View file");

            hasPdfCv = true;
        } else {
            pdfname.setVisibility(View.VISIBLE);
            pdfname.setText(getString(R.string.label_upload_pdf_cv));
        }

        if (  !TextUtils.isEmpty(userProfileResponse.data.getCertificateUrl())) {
            userSession.saveCertificatePdfUrl(userProfileResponse.data.getCertificateUrl());
            // This is also written when a CV exists, so pdfUrl ends up holding the certificate
            // URL.
            pdfUrl = userProfileResponse.data.getCertificateUrl();
            pdfnameCertificate.setVisibility(View.VISIBLE);
            String certificatePdfNameWithExt = userProfileResponse.data.getCertificateUrl().substring(userProfileResponse.data.getCertificateUrl().lastIndexOf('/') + 1);
            certificatePdfNameWithExt = certificatePdfNameWithExt.split("\\?")[0].split("#")[0];
            String certificatePdfName = certificatePdfNameWithExt.substring(certificatePdfNameWithExt.lastIndexOf("_") + 1);
            pdfnameCertificate.setText(certificatePdfName);
            choose_cirtificate_file.setText(getResources().getString(R.string.view_file));

            certificateUploaded = true;
        } else {
            // An empty session URL makes the next certificate click open the picker instead of the
            // preview.
            userSession.saveCertificatePdfUrl("");
            pdfnameCertificate.setVisibility(View.VISIBLE);
            pdfnameCertificate.setText(getString(R.string.label_upload_pdf_cv_certificate));

        }




        // Any video entry marks a video as present. This bind does not clear the flag when the
        // list is empty; only onVideoCvDeleteSuccess does.
        if (  userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            uploadInProgress = true;
        }
        if (  userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            // Only the first video entry is used. With a thumbnail, the preview and play icon
            // show; without one, the upload placeholder shows.
            if (   userProfileResponse.data.getVideoCvUrl().get(0) != null && !TextUtils.isEmpty(userProfileResponse.data.getVideoCvUrl().get(0).getThumbnailUrl())) {
                aboutMeDraft = userProfileResponse.data.getVideoCvUrl().get(0).getThumbnailUrl();
                videoPreviewImgVw.setVisibility(View.VISIBLE);
                mVideoPlayIcon.setVisibility(View.VISIBLE);
                mVideoCV.setVisibility(View.GONE);
                videoCoverLetterHint.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(getContext()).load(userProfileResponse.data.getVideoCvUrl().get(0).getThumbnailUrl()).into(videoPreviewImgVw);
            } else {
                mVideoPlayIcon.setVisibility(View.GONE);
                mVideoCV.setVisibility(View.VISIBLE);
                videoPreviewImgVw.setVisibility(View.GONE);
                videoPreviewImgVw.setImageResource(R.drawable.video_file);
                videoCoverLetterHint.setVisibility(View.VISIBLE);

            }
        }

        // The review status text comes from the seeker services and is in English only when the
        // selected language is "en".
        if (userProfileResponse.data.isVideoCVReview) {
            statusLt.setVisibility(View.VISIBLE);

            if (userSession.getSelectedLanguage().equalsIgnoreCase("en")) {
                videoStatus.setText(userProfileResponse.data.getSeekerServices().getVideoCVReviewStatus().getEn());
            } else {
                videoStatus.setText(userProfileResponse.data.getSeekerServices().getVideoCVReviewStatus().getAr());
            }

        } else {
            subscribe_button.setVisibility(View.VISIBLE);
        }

        if (userProfileResponse.data.isCVReview) {
            cVStatusLt.setVisibility(View.VISIBLE);

            if (userSession.getSelectedLanguage().equalsIgnoreCase("en")) {
                cVStatus.setText(userProfileResponse.data.getSeekerServices().getCVReviewStatus().getEn());
            } else {
                cVStatus.setText(userProfileResponse.data.getSeekerServices().getCVReviewStatus().getAr());
            }

        } else {
            cVSubscribe_button.setVisibility(View.VISIBLE);
        }

        // The first video URL is kept and saved so the delete flow can find it.
        if (userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            if (   userProfileResponse.data.getVideoCvUrl().get(0) != null && userProfileResponse.data.getVideoCvUrl().get(0).getUrl() != null && !TextUtils.isEmpty(userProfileResponse.data.getVideoCvUrl().get(0).getUrl())) {
                videoUrl = userProfileResponse.data.getVideoCvUrl().get(0).getUrl();
                userSession.saveVideoUrl(videoUrl);

            }
        }

        // Click listeners are attached again on each bind; setting a listener replaces the
        // previous one.
        mAddWorkHistoryLyt.setOnClickListener(this);
        mAddAboutMeLayout.setOnClickListener(this);
        mAddAboutMeOptions.setOnClickListener(this);
        mWorkExpOptions.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mAddAboutYourself.setOnClickListener(this);
        mWorkExpLyt.setOnClickListener(this);
        subscribe_button.setOnClickListener(this);
        cVSubscribe_button.setOnClickListener(this);
    }


    /**
     * The keys written here are not the ones readFragmentArguments reads, so an instance from this
     * factory starts with backPressAllowed false and downloads the profile in onViewCreated.
     */
    public static KSFUserProfileFragmentRevamp newInstance(String param1, String param2) {
        KSFUserProfileFragmentRevamp fragment = new KSFUserProfileFragmentRevamp();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    // Fills a profile field's value view according to its (English or Arabic) label
    private void bindFieldValue(TextView valueTextView, final CharSequence key, final ImageView imageView) {
        // The label text, star included, selects the case; each case lists the spellings one
        // field's label can have, including escaped Unicode variants. An unmatched label leaves
        // the value view as inflated.
        String keyValue = key.toString();

        switch (keyValue) {
            case "Current Location *":
            case "\u0627\u0644\u0645\u0648\u0642\u0639 \u0627\u0644\u062d\u0627\u0644\u064a *":
            case "Current location *":
                // The shown location is also saved as the chosen location; without a server name,
                // the device's location name is used.
                if (userProfileResponse.data.getLocationName() != null) {
                    valueTextView.setText(userProfileResponse.data.getLocationName());
                    userSession.saveLocationChoose(userProfileResponse.data.getLocationName());
                } else {
                    valueTextView.setText(getCurrentLocationName());
                    userSession.saveLocationChoose(getCurrentLocationName());
                }
                break;
            case "Date of Birth *":
            case "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0645\u064a\u0644\u0627\u062f *":
            case "Date of birth *":
                // The arrow is replaced by a 70 by 70 pixel calendar icon.
                imageView.getLayoutParams().height = 70;
                imageView.getLayoutParams().width = 70;
                imageView.requestLayout();
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icn));
                // A date of birth in the session wins over the server value, which AppUtils
                // reformats.
                if (userSession.getDOB() != null && !TextUtils.isEmpty(userSession.getDOB())) {
                    valueTextView.setVisibility(View.VISIBLE);
                    valueTextView.setText(userSession.getDOB());
                } else {
                    if (userProfileResponse.data.getDob() != null) {
                        String dobValue = AppUtils.formatDateInDDMMYY(userProfileResponse.data.getDob());

                        valueTextView.setVisibility(View.VISIBLE);
                        valueTextView.setText(dobValue);
                    }
                }
                break;
            case "Marital Status *":
            case "Marital status *":
            case "\u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0627\u062c\u062a\u0645\u0627\u0639\u064a\u0629 *":

                // The server value is stored in the session as received; the displayed text may be
                // the other-language version.
                if (userProfileResponse.data.getMaritalStatus() != null) {
                    userSession.saveMaritalStatus(userProfileResponse.data.getMaritalStatus());
                    String status = userProfileResponse.data.getMaritalStatus();
                    if (status != null && maritalStatusOptions.contains(status)) {
                        valueTextView.setText(status);
                    } else {
                        // Show the value in the other language when it is not one of the current options
                        for (KSCWorkSlot slot : maritalStatusList) {
                            // For each slot the English text is checked before the Arabic text,
                            // and the first match decides the swap; with no match the value is
                            // shown unchanged.
                            if (slot != null && slot.getText() != null && status.equals(slot.getText().getEn())) {
                                status = slot.getText().getAr();
                                break;
                            }
                            if (status.equals(slot.getText().getAr())) {
                                status = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setText(status);
                    }
                } else {
                    valueTextView.setText(getString(R.string.select));
                }
                break;
            case "Gender *":
            case "\u0627\u0644\u062c\u0646\u0633 *":
                try {
                    valueTextView.setVisibility(View.VISIBLE);
                    // The session gender, saved by updateGender, is preferred over the server
                    // value.
                    if (!TextUtils.isEmpty(userSession.getGender())) {
                        gender = userSession.getGender();
                        if (gender != null && genderOptions != null && genderOptions.contains(gender)) {
                            valueTextView.setText(userSession.getGender());
                        } else {
                            for (KSCWorkSlot slot : draftWorkSlots) {
                                if (slot != null && slot.getText() != null && gender.equals(slot.getText().getEn())) {
                                    gender = slot.getText().getAr();
                                    break;
                                }
                                if (gender.equals(slot.getText().getAr())) {
                                    gender = slot.getText().getEn();
                                    break;
                                }
                            }
                        }
                        valueTextView.setText(gender);
                    } else if (userProfileResponse.data.getGender() != null) {
                        gender = userProfileResponse.data.getGender();
                        for (KSCWorkSlot slot : draftWorkSlots) {
                            if (slot != null && slot.getText() != null && gender.equals(slot.getText().getEn())) {
                                gender = slot.getText().getAr();
                                break;
                            }
                            if (gender.equals(slot.getText().getAr())) {
                                gender = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setVisibility(View.VISIBLE);
                        userSession.saveGender(userProfileResponse.data.getGender());
                        // The server gender is shown as-is when it is one of the current options,
                        // otherwise in its translated form.
                        valueTextView.setText(genderOptions != null && genderOptions.contains(userProfileResponse.data.getGender()) ? userProfileResponse.data.getGender() : gender);
                    } else {
                        valueTextView.setText(getString(R.string.select));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "Nationality *":
            case "\u0627\u0644\u062c\u0646\u0633\u064a\u0629 *":

                // A nationality cached by setNationality wins. Otherwise the server value is
                // looked up in AppState's country list, and setNationality runs with refresh false
                // so it caches the name without rebinding from inside this bind.
                if (!TextUtils.isEmpty(nationality)) {
                    valueTextView.setVisibility(View.VISIBLE);
                    userSession.saveNationality(nationality);
                    valueTextView.setText(nationality);
                } else {
                    if (userProfileResponse.data != null && userProfileResponse.data.getNationality() != null) {
                        KSCCountry model = LocationUtils.getCurrentCountryModel(getContext(), userProfileResponse.data.getNationality(), AppState.getInstance().getCountryModel());
                        if (model != null && model.getNationality() != null) {
                            setNationality(model, false);
                            valueTextView.setVisibility(View.VISIBLE);
                            valueTextView.setText(model.getNationality().getLocalizedString(getActivity()));
                            userSession.saveNationality(model.getNationality().getLocalizedString(getActivity()));
                        }
                    }
                }
                break;

            case "Residential Status *":
            case "Residential status *":
            case "\u0648\u0636\u0639\u064a\u0629 \u0627\u0644\u0625\u0642\u0627\u0645\u0629 *":
                // A null profile, data or status shows the select prompt.
                if (userProfileResponse == null || userProfileResponse.data == null || userProfileResponse.data.getResidentialStatus() == null) {
                    valueTextView.setText(getString(R.string.select));
                } else {
                    residentialStatus = userProfileResponse.data.getResidentialStatus();
                    if (residentialStatus != null && residentialStatusOptions != null && residentialStatusOptions.contains(residentialStatus)) {
                        valueTextView.setText(residentialStatus);
                    } else {
                        for (KSCWorkSlot slot : residentialStatusList) {
                            if (slot != null && slot.getText() != null && residentialStatus.equals(slot.getText().getEn())) {
                                residentialStatus = slot.getText().getAr();
                                break;
                            }
                            if (residentialStatus.equals(slot.getText().getAr())) {
                                residentialStatus = slot.getText().getEn();
                                break;
                            }
                        }
                        valueTextView.setText(residentialStatus);
                    }
                    userSession.saveResidentialStatus(userProfileResponse.data.getResidentialStatus());
                }
                break;
            case "Languages Known":
            case "Languages known":
            case "\u0627\u0644\u0644\u063a\u0627\u062a":
                // After a local edit, the cached text (joined with ", ") is shown. The server list
                // is joined with "," and no space, so ["A", "B"] shows "A,B".
                if (languagesBuilder != null) {
                    valueTextView.setText(languagesBuilder);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (userProfileResponse.data.getLanguagesKnown() != null) {
                        for (int i = 0; i < userProfileResponse.data.getLanguagesKnown().size(); i++) {
                            if (i == 0) {
                                stringBuilder = new StringBuilder(userProfileResponse.data.getLanguagesKnown().get(i));
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(userProfileResponse.data.getLanguagesKnown().get(i));
                            }
                        }
                        valueTextView.setText(stringBuilder.toString());
                    }
                }
                break;
            case "Education *":
            case ":\u0627\u0644\u062a\u0639\u0644\u064a\u0645 *":
                // Education names are joined with "," and saved to the session. A null list saves
                // an empty string and leaves the value hidden.
                StringBuilder stringBuilder = new StringBuilder();
                if (userProfileResponse.data.getNewEducation() != null) {
                    for (int i = 0; i < userProfileResponse.data.getNewEducation().size(); i++) {
                        if (i == 0) {
                            stringBuilder = new StringBuilder(userProfileResponse.data.getNewEducation().get(i).getName() + "");
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(userProfileResponse.data.getNewEducation().get(i).getName());
                        }
                    }
                    valueTextView.setVisibility(View.VISIBLE);
                    valueTextView.setText(stringBuilder.toString());
                    userSession.saveNewEducation(stringBuilder.toString());
                } else {
                    userSession.saveNewEducation("");
                }
                break;
            case "Driving License *":
            case "\u0631\u062e\u0635\u0629 \u0627\u0644\u0642\u064a\u0627\u062f\u0629 *":
            case "Driving license *":
                // Any non-empty value other than "true" (compared ignoring case) shows the no
                // label; an empty value shows the select prompt and saves nothing.
                String selection = getString(R.string.label_no);
                if (!TextUtils.isEmpty(userProfileResponse.data.getDrivingLicense())) {
                    if (userProfileResponse.data.getDrivingLicense().equalsIgnoreCase("true")) {
                        selection = getString(R.string.label_yes);
                    }
                    valueTextView.setText(selection);
                    userSession.saveDrivingLiscence(selection);
                } else {
                    valueTextView.setText(getString(R.string.select));
                }
                break;
            case "Preferred Functions *":
            case "Preferred functions *":
            case "\u0627\u0644\u0648\u0638\u064a\u0641\u0629 \u0627\u0644\u0645\u0641\u0636\u0644\u0629 *":
                // Text from the last local category edit wins; otherwise showFavCategories builds
                // it from the server list.
                if (aboutMeBuilder != null) {
                    valueTextView.setText(aboutMeBuilder);
                    userSession.savePreferedFunction(aboutMeBuilder.toString());
                } else {
                    if (userProfileResponse.data.getFavCategories() != null) {
                        showFavCategories(userProfileResponse.data.getFavCategories(), valueTextView);
                    }
                }
                break;
            case "Preferred Job Location":
            case "Preferred job location":
            case "\u0645\u0643\u0627\u0646 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u0645\u0641\u0636\u0644":
                // Text from the last local location edit wins; otherwise setFavLocations writes
                // the server list straight into the view.
                if (favLocationsText != null) {
                    valueTextView.setText(favLocationsText);
                } else {
                    if (userProfileResponse.data.getFavLocations() != null) {
                        setFavLocations(userProfileResponse.data.getFavLocations(), valueTextView);
                    }
                }
                break;

            case "Hobbies and Interests":
            case "Hobbies and interests":
            case "\u0627\u0644\u0647\u0648\u0627\u064a\u0627\u062a \u0648\u0627\u0644\u0627\u0647\u062a\u0645\u0627\u0645\u0627\u062a":
                bindInterests(valueTextView);
                break;
            case "Key Skills *":
            case "Key skills *":
            case "\u0627\u0644\u0645\u0647\u0627\u0631\u0627\u062a \u0627\u0644\u0627\u0633\u0627\u0633\u064a\u0629 *":
                showKeySkills(valueTextView);
                break;
            case "Current salary":
            case "Current Salary":
            case "\u0627\u0644\u0631\u0627\u062a\u0628 \u0627\u0644\u062d\u0627\u0644\u064a":
                setSalaryText(valueTextView);
                break;
            // This case matches a single spelling.
            case "Expected salary":
                bindExpectedSalary(valueTextView);
                break;
            case "Earliest Joining Date":
            case "Earliest joining date":
            case "\u0645\u0647\u0644\u0629 \u0644\u0644\u0625\u0646\u0636\u0645\u0627\u0645":
                // Filled only when the profile has a joining date, reformatted by AppUtils.
                imageView.getLayoutParams().height = 70;
                imageView.getLayoutParams().width = 70;
                imageView.requestLayout();
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.calendar_icn));
                if (userProfileResponse.data.getJoinDate() != null) {
                    valueTextView.setText(AppUtils.formatDateInDDMMYY(userProfileResponse.data.getJoinDate()));
                }
                break;

        }
    }

    /**
     * Opens a date picker for the given layout id and hands the chosen date to updateDateField. It
     * starts on today, or 18 years earlier for the date of birth. Joining dates cannot be earlier
     * than now minus one second, which still allows today. Dates of birth cannot be later than now
     * minus one second, so the 18-year offset only sets the starting year.
     */
    private void onCalendarClickedListener(final int viewId) {
        final Calendar calendarDate = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, monthOfYear);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField(calendarDate, viewId);
        };
        int startYear = calendarDate.get(Calendar.YEAR);
        if (viewId == R.id.dob_calendar_layout) {
            startYear -= 18;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date,
                startYear, calendarDate.get(Calendar.MONTH),
                calendarDate.get(Calendar.DAY_OF_MONTH));

        // The buttons get app strings as labels; the dialog stays the click listener, so OK still
        // delivers the date.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel), datePickerDialog);

        if (viewId == R.id.join_calendar_layout) {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

        if (viewId == R.id.dob_calendar_layout) {
            datePickerDialog.getDatePicker().setMaxDate(calendarDate.getTimeInMillis() - 1000);
        }
        datePickerDialog.show();
    }


    /**
     * Opens any video picker; the result returns with VIDEO_REQUEST_CODE to handleVideoResult.
     */
    private void openGalleryForVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (getActivity() != null)
                getActivity().startActivityForResult(Intent.createChooser(intent, "Select Video"), VIDEO_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts only when some app can handle the pick; otherwise nothing happens.
     */
    private void openGallery() {
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if ((getActivity() != null) && pickPhoto.resolveActivity(getContext().getPackageManager()) != null) {
                // GALLERY_REQUEST_CODE must stay distinct from VIDEO_REQUEST_CODE, FILE_REQUEST_CODE and
                // CERTIFICATE_REQUEST_CODE.
                getActivity().startActivityForResult(pickPhoto, GALLERY_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CV picker; the result returns with FILE_REQUEST_CODE to uploadPickedPdf.
     */
    private void openFilesForPdf() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (getActivity() != null)
            getActivity().startActivityForResult(Intent.createChooser(intent, "Select PDF"), FILE_REQUEST_CODE);
    }

    /**
     * Makes the last two characters, the " *" added by buildRequiredLabel, bold and coloured:
     * "Gender *" has length 8, so characters 6 to 8 are styled. Text shorter than two characters
     * makes setSpan throw.
     */
    private void applyBoldColorSpan(TextView textView, final int color) {
        final StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), spannableString.length() - 2,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, spannableString.length() - 2,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Colours from character 19 to the end, covering the strength range after the strength label;
     * text shorter than 19 characters makes setSpan throw.
     */
    private void applyColorSpan(final TextView textView, final int color) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 19,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    /**
     * With a value and a currency, it shows the grouped value, two spaces, the currency, " / " and
     * the paid-on text, for example "120,000  USD / Monthly". A missing value shows "0"; a value
     * without a currency leaves the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void bindExpectedSalary(TextView valueTextView) {
        valueTextView.setVisibility(View.VISIBLE);
        if (userProfileResponse.data.getFavSalary() != null) {
            if ((userProfileResponse.data.getFavSalary() != null) && (userProfileResponse.data.getFavSalaryCurrency() != null)) {
                valueTextView.setText(formatCount(userProfileResponse.data.getFavSalary())
                        + "  " + userProfileResponse.data.getFavSalaryCurrency() + " / " +
                        userProfileResponse.data.getFavSalaryPaidOn());
            }
        } else {
            valueTextView.setText(formatCount(userProfileResponse.data.getFavSalary()));
        }
    }

    /**
     * Defines the cards and their order. Required ones go through buildRequiredLabel so they end
     * with " *". bindProfileData styles cards by these positions, so reordering here means
     * updating those indexes too.
     */
    private void addFieldLabels() {
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_gender)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_marital_status)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_current_location)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.nationality)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_residential_status)));
        fieldLabels.add(getResources().getString(R.string.label_languages_known));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.education)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_driving_license)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.preferred_category)));
        fieldLabels.add(getResources().getString(R.string.preferred_location));
        fieldLabels.add(getResources().getString(R.string.hobbies_and_interests));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.key_skills)));
        fieldLabels.add(getResources().getString(R.string.current_ctc));
        fieldLabels.add((getResources().getString(R.string.label_expected_salary)));
        fieldLabels.add(buildRequiredLabel(getResources().getString(R.string.label_dob)));
        fieldLabels.add(getResources().getString(R.string.label_joining_date));
    }

    /**
     * Joins interests with ", ", so ["chess", "running"] gives "chess, running"; an empty or
     * missing list leaves the text as it was.
     */
    private void bindInterests(TextView textView) {
        int totalSize;
        String interests = "";
        for (totalSize = 0; userProfileResponse.data.getInterest() != null && totalSize < userProfileResponse.data.getInterest().size(); totalSize++) {
            interests = interests.concat(userProfileResponse.data.getInterest().get(totalSize));
            if (totalSize < userProfileResponse.data.getInterest().size() - 1) {
                interests = interests.concat(", ");
            }
        }

        if (!TextUtils.isEmpty(interests)) {
            textView.setText(interests);
        }
    }

    /**
     * Draws the current state through updateWorkHistoryDisplay, then makes the view-more button a
     * toggle. Expanding shows the full list in pendingAction's mode and hides the single-entry
     * icon. Collapsing rebuilds the summary from the last entry, sets the icon from pendingAction,
     * and formats the duration the same way updateWorkHistoryDisplay does.
     */
    private void setupViewMoreButton(final ArrayList<KSCOrgDetailData> orgDetails) {

        updateWorkHistoryDisplay(orgDetails);
        mViewMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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

                    // Each mode shows its own icon, and "nil" hides it.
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

                        // With both dates, AppUtils formats the duration. Otherwise 13 months
                        // gives "1 year 1 month", 36 gives "3 years" and 5 gives "5 months".
                        if (orgDetailData.getFromDate() != null && orgDetailData.getToDate() != null) {
                            formattedMonths = AppUtils.getFormattedMonths(getActivity(), orgDetailData.getDuration());
                        } else if (orgDetailData.getDuration() >= 12) {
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

    /**
     * Joins the English skill names with ", " and saves the result to the session even when it is
     * empty, which clears a stale value.
     */
    private void showKeySkills(TextView mKeyskills) {
        String keySkills = "";

        for (int i = 0; userProfileResponse.data.getOtherSkills() != null && i < userProfileResponse.data.getOtherSkills().size(); i++) {
            keySkills = keySkills.concat(userProfileResponse.data.getOtherSkills().get(i).getEn());
            if (i < userProfileResponse.data.getOtherSkills().size() - 1) {
                keySkills = keySkills.concat(", ");
            }
        }
        if (!TextUtils.isEmpty(keySkills)) {
            mKeyskills.setVisibility(View.VISIBLE);
            mKeyskills.setText(keySkills);
        }
        userSession.saveKeySkills(keySkills);
    }

    /**
     * Shows the success layout with the given message; confirming does nothing else.
     */
    private void showSuccessAlert(String message) {
        DialogHelper.showCustomAlertForpayment(R.layout.alert_dialog_for_job_applied_success,
                getContext(), getResources().getString(R.string.successTxt), message, new DialogHelper.OkCallback() {
                    @Override
                    public void onOkButtonClick() {
                        // nothing to do when the alert is confirmed
                    }
                }, false);
    }

    /**
     * Finds the profile strength among the ranges stored in the session, shows the strength label
     * followed by that range's text, and colours the range according to the match's position.
     */
    private void updateProfileStrength(int profileStrength) {
        // counts every configured strength range; the position of the matching range picks the
        // colour below
        int index = 0;
        int matchedIndex = -1;
        String strengthRange = "";
        KSCProfileStrength strength1 = null;

        // If ranges overlap, the last matching one wins. With ranges listed as 80–100, 60–79,
        // 40–59 and so on, a strength of 72 matches index 1 and gets the strong colour. No match
        // leaves the index at -1, no range text, and the poor colour.
        for (KSCProfileStrength strength : userSession.getProfileStrength()) {
            if ((profileStrength >= strength.getMin()) && (profileStrength <= strength.getMax())) {
                strength1 = strength;
                matchedIndex = index;
            }
            ++index;
        }

        if (strength1 != null && strength1.getText() != null)
            strengthRange = strength1.getText().getLocalizedStringEn(requireContext());
        profStrengthTxtVw.setText(getString(R.string.label_profile_strength) + " " + strengthRange.trim());
        switch (matchedIndex) {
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
            // The fifth configured range and any later one get the poor colour.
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


    /**
     * Resolves the picked image to a file path by platform version, shows it resized to 800 on its
     * longer side in both image views, then uploads the original file path. Without a path, the
     * user gets an alert and nothing is uploaded.
     */
    private void setImageFromGallery(Intent data) {
        Uri imageUri = data.getData();
        String filePath = null;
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
                try {
                    if (getActivity() != null) {
                        // The bitmap is decoded once for each view; only the views get the resized
                        // copy.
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
            presenter.uploadProfileImage(filePath, userSession.getAccessToken());
        } else {

            showAlert("", getContext().getResources().getString(R.string.label_problem_loading_image));
        }
    }

    /**
     * Opens destination 27 with no data.
     */
    private void navigateToFragment() {

        fragmentSetter.setFragment(null, 27, MODE_FIVE);
    }

    /**
     * Copies the picked PDF into the cache and uploads it as the CV.
     */
    private void uploadPickedPdf(Intent data) {

        uploadPdfCvFile(getFile(getContext(), data.getData()));
    }

    /**
     * Builds a single-choice dialog for the label passed in. The label picks the title and the
     * items, and the click handler compares the same label to choose the update helper, passing
     * the tapped position as an index into the list that was shown. A label outside these cases
     * gives a dialog with no items.
     */
    private void showOptionsDialog(Object object) {
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_for_profile_list, null);
        String title = "";
        RecyclerView profileListItemRV = (RecyclerView) dialogView.findViewById(R.id.profile_list_item_rv);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewLayoutManager.setOrientation(RecyclerView.VERTICAL);
        profileListItemRV.setLayoutManager(recyclerViewLayoutManager);
        List<String> experienceList = new ArrayList<>();
        ArrayList<String> profileList = new ArrayList<>();
        // The index of each entry is the position handed to updateWorkExperiencePresence.
        // Reordering this list changes which experience gets stored.
        experienceList.add(0,getResources().getString(R.string.no_experience));
        experienceList.add(1,getResources().getString(R.string.less_than_1_year));
        experienceList.add(2,getResources().getString(R.string.less_than_2_years));
        experienceList.add(3,getResources().getString(R.string.less_than_3_years));
        experienceList.add(4,getResources().getString(R.string.less_than_4_years));
        experienceList.add(5,getResources().getString(R.string.more_than_years));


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
        // Work experience uses the six fixed ranges above, so position 0 is the no-experience
        // entry.
        if (object.equals(getResources().getString(R.string.work_experience))) {

            profileList.addAll(experienceList);
            title = getResources().getString(R.string.work_experience);
        }


        KSFProfileListListAdapter adapter = new KSFProfileListListAdapter(profileList, new KSFProfileListListAdapter.ProfileItemListener() {
            @Override
            public void onListItemClick(String itemString, Integer position, String itemID) {

                if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_gender)))) {
                    updateGender(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_marital_status)))) {
                    updateMaritalStatus(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_driving_license)))) {
                    updateDrivingLicense(position);
                } else if (object.equals(buildRequiredLabel(getResources().getString(R.string.label_residential_status)))) {
                    updateResidentialStatus(position);
                } else if (object.equals(getResources().getString(R.string.work_experience))) {
                    updateWorkExperiencePresence(position);
                }
                // The shared dialog field refers to this dialog, so the tap closes it.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }


        }, title);
        profileListItemRV.setAdapter(adapter);

        dialog = new Dialog(requireContext());

        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    /**
     * Joins the localized category names with ", ", shows them, and saves the same text to the
     * session.
     */
    private void showFavCategories(List<KSCFavCategory> data, TextView functional_area) {


        StringBuilder result = new StringBuilder();
        ListIterator<KSCFavCategory> it = data.listIterator();
        while (it.hasNext()) {
            result.append(it.next().getName().getLocalizedString(getActivity()));
            if (it.hasNext()) {
                result.append(",");
                result.append(" ");
            }
        }

        functional_area.setText(result.toString());
        userSession.savePreferedFunction(result.toString());

    }


    /**
     * Camera permission uses code 101; once granted, autoFill chooses between photo capture and
     * clearProfileAndNavigate.
     */
    private void requestCameraPermission() {
        PermissionUtils.requestPermission(getContext(), Manifest.permission.CAMERA, 101, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (autoFill) {
                    openCameraCapture();
                } else {
                    clearProfileAndNavigate();
                }
            }
        });
    }

    /**
     * Caches the language text joined with ", " and rebinds, so the new value shows before the
     * server reload.
     */
    private void buildLanguagesText(List<KSCLanguageCategory> languagesKnown) {

        StringBuilder result = new StringBuilder();
        ListIterator<KSCLanguageCategory> it = languagesKnown.listIterator();
        while (it.hasNext()) {
            result.append(it.next().getName());
            if (it.hasNext()) {
                result.append(",");
                result.append(" ");
            }
        }
        languagesBuilder = result;

        bindProfileData();


    }

    /**
     * Certificate flow: read permission (code 104), then the certificate picker.
     */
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
     * Caches the nationality name localized for the activity. refresh true rebinds the screen;
     * false is for calls made during a bind.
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
     * Appends the text, plus a ", " separator only when the iterator has more elements: A then B
     * gives "A, B".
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
     * Keeps the localized category names joined with ", " in aboutMeBuilder and rebinds, so
     * bindFieldValue shows them on the preferred functions card.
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
     * With a view, the text goes straight into it. With null, the text is cached and the screen
     * rebuilt, which is how updatePreferredLocations shows a local edit. Null entries are skipped.
     */
    private void setFavLocations(List<KSCFavLocations> response, TextView locationTxt) {
        StringBuilder builder = new StringBuilder();
        ListIterator<KSCFavLocations> iterator = response.listIterator();
        while (iterator.hasNext()) {
            KSCFavLocations location = iterator.next();
            if (location != null) {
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

    /**
     * Deleting the CV sends an empty PDF list, after confirmation.
     */
    private void deletePdfCv() {
        ArrayList<String> pdfUrls = new ArrayList<>(1);
        UpdatePdfArrayrequest request = new UpdatePdfArrayrequest();
        request.setPdfArray(pdfUrls);
        confirmDeletePdf(request);
    }

    /**
     * Gives the adapter the history in reverse order along with the mode string callers pass
     * (pendingAction), then registers a fresh click listener for that order.
     */
    private void showWorkHistory(ArrayList<KSCOrgDetailData> response, String jobSeekerLocation) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workHistoryRecyclerView.setLayoutManager(mLayoutManager);
        workHistoryRecyclerView.setNestedScrollingEnabled(false);
        WorkHistoryAdapter adapter = new WorkHistoryAdapter(getContext(), reverseList(response), jobSeekerLocation);
        workHistoryRecyclerView.setAdapter(adapter);
        setupWorkHistoryClickListener();
    }

    /**
     * Asks for confirmation only when the session has a certificate URL. On confirm while online,
     * it deletes the URL held in the profile; offline, it shows the no-network alert.
     */
    void confirmDeleteCertificate() {
        if (!TextUtils.isEmpty(userSession.getCertificatePdfUrl())) {
            displayLogoutAlertDialog(getResources().getString(R.string.deleteFile), getResources().getString(R.string.sureWantDeleteCertificate), getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                @Override
                public void onPositiveButtonClick() {
                    if (AppUtils.isOnline(getContext())) {
                        if (mProgressbar != null)
                            mProgressbar.setVisibility(View.VISIBLE);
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

    /**
     * The same confirmation as for the certificate, gated by the session CV URL.
     */
    void confirmDeletePdf(final UpdatePdfArrayrequest request) {
        if (!TextUtils.isEmpty(userSession.getPdfUrl())) {
            displayLogoutAlertDialog("Delete PDF file", getResources().getString(R.string.deletePdfFile),
                    getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                        @Override
                        public void onPositiveButtonClick() {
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

    /**
     * Read permission, then the CV options.
     */
    @OnClick(2131362031)
    void addNewCV() {
        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                dispatchVideoIntent();
            }
        });
    }

    /**
     * Read permission, then the certificate options.
     */
    @OnClick(2131362032)
    void addNewCertificate() {
        PermissionUtils.requestPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE", 104, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                dispatchCertificatePdfIntent();
            }
        });
    }

    /**
     * Confirms, then deletes a work history entry by id. With a null id, it deletes the last entry
     * of the profile's list when that entry has an id.
     */
    public void displayAlert(String cbId) {
        displayLogoutAlertDialog("", getString(R.string.label_delete_work_history), getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
            @Override
            public void onPositiveButtonClick() {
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

    /**
     * The result arrives in onUserProfileDownloadSuccess, which rebinds the screen; many update
     * callbacks end by calling this.
     */
    public void downloadUserProfile() {
        presenter.getUserProfile(userSession.getAccessToken(), userSession.getUserId());
    }

    /**
     * Saves the last known fix as a query string in the session (latitude 25.2 and longitude 55.3
     * give "lat=25.2&lng=55.3") and returns the fix, or null.
     */
    public Location getCuurentLocation() {
        Location deviceLastKnownLocation = LocationUtils.getDeviceLastKnownLocation(getContext());
        if (deviceLastKnownLocation != null) {
            String placeQuery = "lat=" + deviceLastKnownLocation.getLatitude() + "&lng="
                    + deviceLastKnownLocation.getLongitude();
            userSession.setPlaceQuery(placeQuery);
        }
        return deviceLastKnownLocation;
    }

    /**
     * Reads the "_data" file path for a content URI. It returns null when there is no cursor or
     * the query fails, and a failure also hides the progress bar. A null result makes
     * handleVideoResult copy the stream instead.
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
                    cursor.close();
                }
            }
            return null;
        } catch (Exception e) {
            hideProgress();
            return null;
        }
    }

    /**
     * Hides the profile progress bar on the UI thread only while the fragment is added and
     * visible. requireActivity throws when the fragment is detached, and that exception is caught
     * and ignored.
     */
    @Override
    public void hideProgress() {
        try {
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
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
        // Both groups must hold. The first is met either by a non-empty education list with email
        // and phone verified and gender and residential status set, or by
        // mandatoryFieldsAlertShown already being true. The second always needs gender,
        // residential and marital status, nationality, driving licence, about-me, location,
        // preferred categories, key skills, and either fresher status or at least one history
        // entry.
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
        // Missing fields are listed in this fixed order and joined with ", " for the dialog, for
        // example "Gender, Key skills".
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
        // A null skills or category list throws into the catch, which lists key skills.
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
            userSession.setHasWorkEXperience(false);
        }
        if (!userSession.isEmailVerified()) {
            missingFields.add(getString(R.string.verifyEmailTxt));
        }
        if (!userSession.isPhoneVerified()) {
            missingFields.add(getString(R.string.verifyMobileNumberTxt));
        }
        String missingText = TextUtils.join(", ", missingFields);
        // The dialog's ignore button calls dialogListener, that is onPositiveButtonClick, which
        // leaves the screen anyway.
        showVerificationDialog(getActivity(), getString(R.string.to_apply_lable), missingText, dialogListener);
        mandatoryFieldsAlertShown = true;
        return false;
    }

    /**
     * Loads the profile URL with the circle options; the profile must be loaded.
     */
    public void loadImageCircle(ImageView view) {
        Glide.with(getContext()).load(userProfileResponse.data.getProfilePic()).apply(profileImageOptions).into(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * Handles only successful results, dispatched by request code. The camera result goes to
     * saveCapturedImage on Android 10 and later and to setImageFromCamera before that. Pickers
     * were launched through the activity, so results reach this method only when the host activity
     * passes them on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (getActivity() == null) return;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST_CODE) {
                setImageFromGallery(intent);
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveCapturedImage(intent);
                } else {
                    setImageFromCamera(intent);
                }
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                handleVideoResult(intent);
            } else if (requestCode == FILE_REQUEST_CODE) {
                // PDF handling is wrapped because getFile and the uploads can throw, for instance
                // when a stream cannot be opened.
                try {
                    uploadPickedPdf(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CERTIFICATE_REQUEST_CODE) {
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
        // The host must implement FragmentSetter or attaching throws.
        super.onAttach(context);
        if (context instanceof ToolbarTitleListener) {
            ToolbarTitleListener toolbarTitleListener = (ToolbarTitleListener) context;
        }
        if (!(context instanceof FragmentSetter)) {
            throw new RuntimeException(context.toString() + " must implement listener");
        }
        fragmentSetter = (FragmentSetter) context;
    }

    @Override
    public void onBirthDateUpdatedSuccess(MetaOnlyWrapper response) {
        downloadUserProfile();
    }

    /**
     * Clears the session URL and the flag so the next certificate click opens the picker, then
     * reloads and confirms.
     */
    @Override
    public void onCertificateDeleteSuccess(KSCMeta delete) {
        userSession.saveCertificatePdfUrl(null);
        pdfnameCertificate.setVisibility(View.VISIBLE);
        certificateUploaded = false;
        choose_cirtificate_file.setText(getString(R.string.label_choose_file));
        downloadUserProfile();
        showSuccessAlert(getResources().getString(R.string.certificateDeleteTxt));
    }

    /**
     * Write permission (code 100), then the certificate preview when a certificate exists.
     */
    @OnClick(2131362617)
    void onCertificatePDFPreviewClicked() {
        pdfPreviewRequested = true;
        PermissionUtils.requestPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", 100, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openCertificateFlow();
            }
        });
    }

    /**
     * Reads the URL saved by onCertificatePdfUploadSuccess, so it must follow that callback. The
     * URL becomes the session certificate URL and the button switches to view file.
     */
    @Override
    public void onCertificatePdfUpdatedSuccess(MetaOnlyWrapper response) {
        if (getActivity() == null) return;
        pdfUrl = certificateUploadResponse.data.get(0).getUrl();
        Log.i("Test", "onCertificatePdfUpdatedSuccess");
        userSession.saveCertificatePdfUrl(certificateUploadResponse.data.get(0).getUrl());
        choose_cirtificate_file.setText(getString(R.string.view_file));
        downloadUserProfile();
    }

    /**
     * Shows the new file name, marks the certificate present and sends its URL to the profile; the
     * success alert appears before that update returns.
     */
    @Override
    public void onCertificatePdfUploadSuccess(KSCUploadFileResponse response) {
        Log.i("Test", "onCertificatePdfUploadSuccess");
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
            presenter.updateCertificatePdf(userSession.getUserId(), userSession.getAccessToken(), response.data.get(0).getUrl());
            showSuccessAlert(getResources().getString(R.string.certificateUploadedTxt));
        }
    }

    @OnClick(2131362028)
    void onChooseCirtificateFileClicked() {
        pendingActionId = "certificate";
        // An existing certificate URL means the click previews the file. Otherwise it asks for
        // read permission and shows the certificate options, whose first item opens the PDF picker.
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
        // CV options (showPdfOptions) open after permission.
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

    /**
     * Routes header and layout taps by view id. The back button leaves only when
     * isProfileMandatoryFieldsAdded passes; otherwise that method shows the missing-fields dialog
     * and the screen stays.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.work_exp_lyt) {

            if (workHistoryView != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_history", workHistoryView.getModal());
                fragmentSetter.setFragment(bundle, 27, MODE_FIVE);
            }else{
                fragmentSetter.setFragment(null, 27, MODE_FIVE);
            }

        } else if (view.getId() == R.id.about_me || view.getId() == R.id.add_about_me || view.getId() == R.id.add_about_yourself) {
            try{
                Bundle bundle = new Bundle();
                bundle.putString("response", userProfileResponse.data.getAboutMe());
                fragmentSetter.setFragment(bundle, 35, MODE_FIVE);
            }catch (Exception e){
                Logger.d("KR",e.getMessage());
            }
        } else if (view.getId() == R.id.btn_back) {
            if (getActivity() != null) {
                if (isProfileMandatoryFieldsAdded()) {
                    userSession.setCalledOnce(false);
                    getActivity().onBackPressed();
                }
            }
        } else if (view.getId() == R.id.add_work_exp) {
            showWorkExperienceOptions(view);
        } else if(view.getId() == R.id.layout){
            // Only with exactly one entry: its fields are copied into a new modal and the editor
            // opens.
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
                // Example: 27 months gives 2 years and 3 months.
                int remainingMonths = expMonths % 12;
                int expYear = expMonths / 12;
                workHistoryView.getModal().setExpInYears(String.valueOf(expYear));
                workHistoryView.getModal().setExpInMonths(String.valueOf(remainingMonths));

                Bundle bundle = new Bundle();
                bundle.putSerializable("work_history", workHistoryView.getModal());
                fragmentSetter.setFragment(bundle, 27, MODE_FIVE);
            }

        }else if(view.getId() == R.id.subscribe_button){
            // Both review subscribe buttons start the location-based country lookup.
            openCountryFromLocation();
        }
        else if(view.getId() == R.id.cVSubscribe_button){
            openCountryFromLocation();
        }
    }



    /**
     * Injects dependencies and sets dialogListener first, then reads arguments and builds the
     * field labels that bindProfileData needs later. ButterKnife is first bound to the activity
     * here; onCreateView binds again to the fragment's view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
            this.dialogListener = this;
            try {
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

    /**
     * Binds the fields to this view; the bound views exist from here until onDestroy unbinds them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_page_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCurrentLocationUpdate(MetaOnlyWrapper metaOnlyWrapper) {
        downloadUserProfile();

    }

    /**
     * Acts only when the session has a video URL. Online, it deletes by the session URL and
     * thumbnail when both exist, and otherwise by the fields from the last bind or upload.
     */
    @OnClick(R.id.del_Video_CV)
    void onDeleteClicked() {
        if (!TextUtils.isEmpty(userSession.getVideoUrl()))
            displayLogoutAlertDialog(getString(R.string.label_delete_video_header), getString(R.string.label_delete_video_msg),
                    getString(R.string.label_delete), getString(R.string.label_cancel), new DialogHelper.PositiveNegativeCallback() {
                        @Override
                        public void onPositiveButtonClick() {
                            if (AppUtils.isOnline(getContext())) {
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

    /**
     * Acts on the last entry of the profile's history in the current pendingAction mode. Delete
     * confirms through displayAlert(null); edit copies that entry into a modal and opens the
     * editor. Nothing happens before the presenters exist.
     */
    @OnClick(R.id.edit_work_exp)
    public void onEditOrDeleteClickedWorkExp() {
        if (profileController != null) {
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

    /**
     * Write permission (code 100); when the grant arrives through onRequestPermissionsResult, the
     * flag routes case 100 to the CV preview.
     */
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



    /**
     * Resets the session's called-once flag and closes an open work experience popup.
     */
    @Override
    public void onPause() {
        userSession.setCalledOnce(false);
        if (popupAnchorView != null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
        super.onPause();
    }

    /**
     * Clears the session CV URL and the flag so the next click opens the picker, then reloads and
     * confirms.
     */
    @Override
    public void onPdfCvDeleteSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        userSession.savePdfUrl(null);
        pdfname.setVisibility(View.VISIBLE);
        hasPdfCv = false;
        choose_file.setText(getString(R.string.label_choose_file));
        downloadUserProfile();


        showSuccessAlert(getResources().getString(R.string.cvDeletedTxt));
    }


    /**
     * Stores the response in the field shared with certificates, shows the file name and sends the
     * URL to the profile; onPdfUpdatedSuccess then reads that field.
     */
    @Override
    public void onPdfCvUploadSuccess(KSCUploadFileResponse certificateUploadResponse) {
        this.certificateUploadResponse = certificateUploadResponse;

        if (certificateUploadResponse != null && this.certificateUploadResponse.data != null) {
            pdfname.setVisibility(View.VISIBLE);
            // file name: last path segment without query and fragment, then the part after the last '_'
            String url = certificateUploadResponse.data.get(0).getUrl().substring(certificateUploadResponse.data.get(0).getUrl().lastIndexOf('/') + 1);
            String noQueryUrl = url.split("\\?")[0];
            String noHashUrl = noQueryUrl.split("#")[0];

            String newUrl = noHashUrl.substring(noHashUrl.lastIndexOf("_") + 1);
            pdfname.setText(newUrl);
            hasPdfCv = true;
            presenter.updatePdfCV(userSession.getUserId(), userSession.getAccessToken(), certificateUploadResponse.data.get(0).getUrl());

            showSuccessAlert(getResources().getString(R.string.cvUploadedTxt));

        }

    }

    /**
     * Must follow onPdfCvUploadSuccess, whose response supplies the URL saved here.
     */
    @Override
    public void onPdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        if (getActivity() == null) return;
        pdfUrl = certificateUploadResponse.data.get(0).getUrl();
        userSession.savePdfUrl(certificateUploadResponse.data.get(0).getUrl());
        choose_file.setText(getString(R.string.view_file));
        downloadUserProfile();
    }


    /**
     * Also the ignore action of the missing-fields dialog: it closes the dialog, marks a back
     * click in the session and leaves the screen.
     */
    @Override
    public void onPositiveButtonClick() {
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

    /**
     * Write permission (code 100), then the photo options.
     */
    @OnClick({2131362033, 2131362034, 2131362682})
    void onProfileClicked() {
        PermissionUtils.requestPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 100, null,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        showProfilePhotoOptions();
                    }

                });
    }

    /**
     * Clears the session image URL and shows the placeholder in both views.
     */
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

    /**
     * Shows the uploaded image in both views, resized to 800 on the longer side, and keeps its
     * URL. It reads profileUploadResponse, so it must come after onProfileImageUploadSuccess.
     */
    @Override
    public void onProfileImageUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {

        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.GONE);
        }
        if (getActivity() == null) return;

        Glide.with(getActivity())
                .asBitmap()
                .load(profileUploadResponse.data.get(0).getUrl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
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

        profilePicUrl = profileUploadResponse.data.get(0).getUrl();
        userSession.saveProfileUrl(profileUploadResponse.data.get(0).getUrl());
    }


    /**
     * Stores the response for onProfileImageUpdatedSuccess, saves the URL to the session and sends
     * it to the profile; the success alert appears in every case.
     */
    @Override
    public void onProfileImageUploadSuccess(KSCUploadFileResponse profileUploadResponse) {

        this.profileUploadResponse = profileUploadResponse;
        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.GONE);
        }

        if (profileUploadResponse != null && profileUploadResponse.data != null && profileUploadResponse.data.get(0) != null) {
            userSession.saveProfileUrl(profileUploadResponse.data.get(0).getUrl());
            presenter.updateProfileImage(userSession.getUserId(), userSession.getAccessToken(), profileUploadResponse.data.get(0).getUrl());
        }

        showSuccessAlert(getResources().getString(R.string.profileUploadedTxt));
    }

    /**
     * Saves the video and thumbnail URLs held in the fields to the session.
     */
    @Override
    public void onProfileUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        userSession.saveVideoUrl(videoUrl);
        userSession.saveThumbnailUrl(aboutMeDraft);

    }

    /**
     * Handles grants that arrive here: 106 audio, 104 read storage, 101 camera, 100 write storage.
     * A grant continues the same flow as the PermissionUtils callbacks. A denial for which the
     * system no longer shows a rationale opens the settings dialog. Empty arrays, as from a
     * cancelled request, are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 106:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchProfileImageIntent();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        showCameraPermissionSettingsDialog();
                    }
                }
                break;


            case 104:
                // autoFill picks the image gallery or the video gallery.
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
                // The first check handles photo capture. This second one, with autoFill false,
                // clears the profile and navigates, and its else branch handles only a denial.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && !autoFill) {
                    clearProfileAndNavigate();
                }  else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                    showCameraPermissionSettingsDialog();
                }
                break;

            case 100:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // certificateAttached is checked first, then the preview flag; the photo
                    // options are the default.
                    if (certificateAttached) {
                        checkAudioPermissionAndRecord();
                    } else if (pdfPreviewRequested) {
                        openProfileFlow();
                    } else {
                        showProfilePhotoOptions();
                    }
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        showCameraPermissionSettingsDialog();
                    }
                }

                break;


        }
    }

    /**
     * Redraws the work history and hides the keyboard only when a profile is loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userProfileResponse != null) {
            updateWorkHistoryDisplay(userProfileResponse.data.getWorkHistoryList());
            if (getActivity() != null) {
                hideKeyboard(getActivity());
            }
        }

    }



    @Override
    public void onSaveSuccess(OrgDetailResponse meta) {
        downloadUserProfile();
    }



    /**
     * Needs the video upload response from onVideoCvUploadSuccess. It pairs that video URL with
     * the new thumbnail URL in a one-entry list and sends it; without a video response nothing is
     * sent.
     */
    @Override
    public void onThumbNailImageUploadSuccess(KSCUploadFileResponse kscUploadFileResponse) {
        VideoCvResponse videoCvResponse = new VideoCvResponse();
        if (kscUploadFileResponse != null) {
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



    /**
     * Keeps the new profile, saves its strength, passes the back button through AppUtils.flipImage
     * and keeps the returned view, then rebinds everything.
     */
    @Override
    public void onUserProfileDownloadSuccess(KSCUserProfileResponse userProfileResponse) {
        hideProgress();
        this.userProfileResponse = userProfileResponse;

        userSession.saveUserProfileStrength(userProfileResponse.data.getProfileStrength());
        mBackButton = AppUtils.flipImage(Objects
                .requireNonNull(requireContext()), mBackButton);

        this.profilePicUrl = userProfileResponse.data.getProfilePic();
        bindProfileData();
    }

    /**
     * Clears the session URLs, shows the upload placeholder, clears uploadInProgress so a new
     * recording is offered, then reloads and confirms.
     */
    @Override
    public void onVideoCvDeleteSuccess(KSCMeta kscMeta) {
        userSession.saveVideoUrl(null);
        userSession.saveThumbnailUrl(null);

        videoPreviewImgVw.setImageResource(R.drawable.video_file);
        videoPreviewImgVw.setVisibility(View.GONE);
        mVideoPlayIcon.setVisibility(View.GONE);
        mVideoCV.setVisibility(View.VISIBLE);
        videoCoverLetterHint.setVisibility(View.VISIBLE);
        uploadInProgress = false;
        downloadUserProfile();

        showSuccessAlert(getResources().getString(R.string.videoDeletedTxt));
    }

  /**
   * Saves the video URL and uploads the thumbnail written earlier into certificateFile; the
   * thumbnail callback then links the two.
   */
  @Override

  public void onVideoCvUploadSuccess(KSCUploadFileResponse response) {
    uploadFileResponse = response;
    if (response != null && response.data != null) {
      userSession.saveVideoUrl(response.data.get(0).getUrl());
      videoUrl = response.data.get(0).getUrl();
      uploadThumbnail(certificateFile);
      showSuccessAlert(getResources().getString(R.string.videoUploadTxt));
    }
  }

  /**
   * Shows the saved thumbnail as the preview once it loads and marks a video as present; the
   * profile reload runs independently.
   */
  @Override
  public void onVideoCvUploadSuccessFromGallery(MetaOnlyWrapper response) {

    Glide.with(getActivity())
            .asBitmap()
            .load(certificateFile.getAbsolutePath())
            .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(@NonNull Bitmap myBitmap, @Nullable Transition<? super Bitmap> transition) {
                mVideoCV.setVisibility(View.GONE);
                mVideoPlayIcon.setVisibility(View.VISIBLE);
                videoPreviewImgVw.setVisibility(View.VISIBLE);
                videoPreviewImgVw.setImageBitmap(myBitmap);
                videoCoverLetterHint.setVisibility(View.VISIBLE);
                uploadInProgress = true;
              }
            });

    downloadUserProfile();
  }


  /**
   * Both ids lead to the first-time explanation flow before any recording.
   */
  @OnClick({2131362728, 2131362338})
  void onVideoPreviewClicked() {
    showCameraPermissionFirstDialog();
  }


  /**
   * Presenters are created and the profile loaded only once the views are bound.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initServicesAndLoad();
  }

  /**
   * Opens destination 29 with a fixed article id.
   */
  @OnClick(R.id.txt_view_sample_video)
  void onViewSampleVideoClicked() {
    Bundle args = new Bundle();
    args.putString("article_id", "5c359f86096b1a753a39bbeb");
    fragmentSetter.setFragment(args, 29, MODE_FIVE);
  }

  /**
   * Camera path before Android 10. It compresses the returned bitmap to JPEG at quality 90, writes
   * it to a millisecond-named file at the external storage root, shows it in both views and
   * uploads that file. Write errors are printed.
   */
  public void setImageFromCamera(Intent data) {
    Bitmap photo = null;


    if (((Bitmap) data.getExtras().get("data")) != null) {

      photo = (Bitmap) data.getExtras().get("data");

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
      File destination = new File(Environment.getExternalStorageDirectory(),
              System.currentTimeMillis() + ".jpg");
      FileOutputStream fo;
      try {
        destination.createNewFile();
        fo = new FileOutputStream(destination);
        fo.write(bytes.toByteArray());
        fo.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (profileImgVw != null)
        profileImgVw.setImageBitmap(photo);
      if (profile_image != null) {
        profile_image.setImageBitmap(photo);
      }
      presenter.uploadProfileImage(destination, userSession.getAccessToken());
    }
  }


  @Override
  public void onFetchOrgSuccess(OrganizationListResponse response) {

  }

  @Override
  public void onNegativeButtonClick() {

  }

  @Override
  public void onUpdateSuccess(OrgDetailResponse response) {

  }

  /**
   * Any non-empty error shows the same fixed timeout alert, not the given text; "Video CV" also
   * hides the progress bar. Nothing happens when the fragment has no activity or is neither added
   * nor visible.
   */
  @Override
  public void showError(final String error) {
    if (getActivity() == null || !isAdded() && !isVisible()) {
      return;
    }
    requireActivity().runOnUiThread(() -> {
      if ("Video CV".equalsIgnoreCase(error)){
        hideProgress();
      }
      if (error != null && !error.isEmpty() && isAdded() && isVisible()) {
        if (error != null) {
          requireActivity().runOnUiThread(() -> {
            showAlert("TimeOut Exception", "Please try agiain later");
          });
        }
      }
    });
  }

  @Override
  public void showError(int resource) {

  }

  /**
   * Shows the profile progress bar on the UI thread; the exception from a detached fragment is
   * printed.
   */
  @Override
  public void showProgress() {
    try {
      requireActivity().runOnUiThread(() -> {
        if (mProgressbar != null)
          mProgressbar.setVisibility(View.VISIBLE);
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the experience range dialog; the choice goes to updateWorkExperiencePresence.
   */
  @OnClick({R.id.work_exp, R.id.txt_work_exp})
  void showWorkEXpPOpUp() {
    showOptionsDialog(getString(R.string.work_experience));
  }


  /**
   * Sends the coordinates and name, updates the local name and rebinds; nothing happens before the
   * presenter exists.
   */
  public void updateCurrentLocations(List<Double> list, String locationName) {
    if (presenter != null) {
      presenter.updateCurrentLocations(userSession.getUserId(), userSession.getAccessToken(), list, locationName);
      userProfileResponse.data.setLocationName(locationName);
      bindProfileData();
    }
  }

  /**
   * The text is cached and shown even when the presenter does not exist yet.
   */
  public void updateLanguageCategories(List<KSCLanguageCategory> languageCategories) {
    if (presenter != null)
      presenter.updateLanguageCategories(userSession.getUserId(), userSession.getAccessToken(), languageCategories);
    buildLanguagesText(languageCategories);
  }

  /**
   * Sends the ISO code when both the country and the presenter exist, then caches the nationality
   * name and rebinds.
   */
  public void updateNationality(KSCBaseModel extra) {
    KSCCountry country = (KSCCountry) extra;
    if (country != null && presenter != null) {
      presenter.updateNationality(userSession.getUserId(), userSession.getAccessToken(), country.getIso());
    }
    setNationality(extra, true);
  }

  /**
   * Sends the categories along with the profile's current preferred locations, then shows the new
   * text.
   */
  public void updatePreferredCategories(List<KSCJobCategory> list) {
    if (presenter != null) {
      presenter.updatePreferredJobCategories(userSession.getUserId(), userSession.getAccessToken(), list,userProfileResponse.data.getFavLocations());
    }
    setJobCategories(list);
  }

  /**
   * Sends the locations, then caches and shows their text; both steps need the presenter.
   */
  public void updatePreferredLocations(List<KSCFavLocations> list) {

    if (presenter != null) {
      presenter.updatePreferredLocations(userSession.getUserId(), userSession.getAccessToken(), list);
      setFavLocations(list,null);
    }
  }


  /**
   * Shows progress and uploads the file as the CV; the reply arrives in onPdfCvUploadSuccess.
   */
  public void uploadPdfCvFile(@NonNull File cvFile) {
    if (mProgressbar != null)
      mProgressbar.setVisibility(View.VISIBLE);
    this.presenter.uploadPdfCv(cvFile, userSession.getAccessToken());
  }

  /**
   * The certificate counterpart; the reply arrives in onCertificatePdfUploadSuccess.
   */
  public void uploadCertificatePdfCvFile(@NonNull File cvFile) {
    Log.i("Test", "uploadCertificatePdfCvFile");
    if (mProgressbar != null)
      mProgressbar.setVisibility(View.VISIBLE);
    this.presenter.uploadCertificatePdfCv(cvFile, userSession.getAccessToken());
  }
}
