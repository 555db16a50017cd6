package com.evbetra.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import androidx.annotation.l0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Profile screen fragment. It acts as the view for the profile edit and work history presenters,
 * and as the callback for its own dialogs and clicks.
 */
public class KSFUserProfileFragmentRevamp extends BaseFragment implements ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback, View.OnClickListener, WorkHistoryContract.View2 {
    public static final String CURRENT_KEY = "current";
    public static final String EXPECTED_KEY = "expected";
    /**
     * Request codes identify which picker produced a result, so each one must stay distinct from
     * the others.
     */
    private static final int GALLERY_REQUEST_CODE = 200;
    private static final int REQUEST_CODE_PICK_VIDEO = 201;
    private static final int REQUEST_CODE = 204;
    private static final int FILE_REQUEST_CODE = 205;

    private static final int REQUEST_CODE_EDIT_WORK_HISTORY = 206;
    private static final int REQUEST_CODE_EDIT_SKILLS = 207;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_RESPONSE = "response";
    private static final String ARG_OTHERS_SKILL = "othersSkill";
    private static final String ARG_IMAGES = "i12WrkImages";
    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    SessionPreferences userSession;
    WorkHistoryPresenter profileController;

    private String residentialStatus,gender;

    private List<KSCWorkSlot> residentialStatusList,maritalStatusList;
    private List<String> residentialStatusOptions,maritalStatusOptions;
    private List<String> currentSkills;
    private List<KSCWorkSlot> draftWorkSlots;
    private List<String> genderOptions;
    private Dialog dialog;
    private PopupWindow popupWindow;
    private View popupAnchorView;

    @l0
    private FragmentSetter fragmentSetter;

    private DialogHelper.PositiveNegativeCallback dialogListener;
    private Unbinder unbinder;
    private boolean backPressAllowed;

    private ProfileUpdatePresenter presenter;
    private KSCUserProfileResponse userProfileResponse;
    private String selectedValue;

    @BindView(R.id.cVStatus)
    RoboTextView cVStatus;

    @BindView(R.id.cVStatusLt)
    LinearLayout cVStatusLt;

    @BindView(R.id.cVSubscribe_button)
    AppCompatImageView cVSubscribe_button;
    @BindView(R.id.choose_cirtificate_file)
    TextView choose_cirtificate_file;

    @BindView(R.id.choose_file)
    TextView choose_file;
    @BindView(R.id.choose_photo)
    TextView choose_photo;

    @BindView(R.id.delete_img_vw)
    ImageView delImgVw;

    private String pdfUrl;

    private KSCUploadFileResponse certificateUploadResponse;

    private KSCWorkHistoryView workHistoryView;

    private KSCUploadFileResponse uploadFileResponse;

    @BindView(R.id.about_description)
    TextView mAboutMeDescription;
    @BindView(R.id.about_me)
    LinearLayout mAddAboutMeLayout;
    @BindView(R.id.add_about_me)
    ImageView mAddAboutMeOptions;
    @BindView(R.id.add_about_yourself)
    TextView mAddAboutYourself;
    @BindView(R.id.work_exp_lyt)
    RelativeLayout mAddWorkHistoryLyt;
    @BindView(R.id.btn_back)
    ImageView mBackButton;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.contact_number)
    TextView mContactNumber;
    @BindView(R.id.container)
    LinearLayout mContainer;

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
    @BindView(R.id.total_exp_count)
    TextView mTotalWorkExpCount;
    @BindView(R.id.relative_lyt)
    RelativeLayout mVideoCV;

    @BindView(R.id.img_play_icon)
    ImageView mVideoPlayIcon;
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



    private String aboutMeDraft;
    private String videoUrl;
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
    @BindView(R.id.progress_seekbar)
    SeekBar progress_seekbar;

    private KSCUploadFileResponse profileUploadResponse;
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



    private boolean isEditing = false;
    private List<String> fieldLabels = new ArrayList<>();
    private StringBuilder aboutMeBuilder = null;
    private StringBuilder favLocationsText = null;
    private StringBuilder languagesBuilder = null;
    private boolean aboutMeChanged = false;
    private boolean autoFill = true;
    private boolean pdfPreviewRequested = false;
    private boolean certificateAttached = false;
    private boolean uploadInProgress = false;
    private boolean hasPdfCv = false;
    private boolean certificateUploaded = false;
    /**
     * "nil" means no edit or delete is pending for the next work history tap.
     */
    private String pendingAction = "nil";
    private String pendingActionId = "";

    /**
     * Both placeholder and error show the default profile icon. centerCrop runs before circleCrop,
     * so the circle is cut from the filled square.
     */
    private RequestOptions imageOptions = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.icn_profile)
            .error(R.drawable.icn_profile)
            .diskCacheStrategy(DiskCacheStrategy.d);

    public interface ToolbarTitleListener {
        void setUserProfileToolBarTitle(String title);
    }

    private void dispatchCertificatePdfIntent() {
        Log.i("Test","dispatchCertificatePdfIntent");
        launchCertificateFilePicker();
    }

    private void setupWorkHistoryClickListener() {

            workHistoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), workHistoryRecyclerView,new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view instanceof KSCWorkHistoryView) {
                        KSCWorkHistoryView historyView = (KSCWorkHistoryView) view;
                        try {
                            // The work history list is reversed here, so the tapped position
                            // indexes the reversed order. An out-of-range position throws from
                            // details.get and is caught below. The tap then still goes on with the
                            // view's existing model.
                            ArrayList<KSCOrgDetailData> details = KSFUserProfileFragmentRevamp.this.reverseList(KSFUserProfileFragmentRevamp.this.userProfileResponse.data.getWorkHistoryList());
                            if (details != null && details.get(position) != null) {
                                KSCOrgDetailData detailData = details.get(position);
                                if (detailData.getFromDate() != null && detailData.getToDate() != null) {
                                    int months = detailData.getDuration();
                                    int years = 0;
                                    // Splits the duration in months into years and remainder
                                    // months. For example, 5 gives 0 years 5 months, 12 gives 1
                                    // year 0 months, and 27 gives 2 years 3 months.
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
                                    // Without both dates, the raw duration field is split the same
                                    // way. For example, 14 gives 1 year 2 months.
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
                        // The tapped view is kept even when no edit or delete follows, so later
                        // callbacks can use it.
                        KSFUserProfileFragmentRevamp.this.workHistoryView = historyView;
                        // pendingAction starts as "nil", so a tap does nothing more until it is
                        // set to "delete" or "edit", compared case-insensitively. Delete asks for
                        // confirmation only when the model has a work history id.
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
                        // A tap on any other kind of row opens the same screen with no bundle.
                        fragmentSetter.setFragment(null, 27, MODE_FIVE);
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

        }



    private void dispatchVideoIntent() {
        launchVideoPicker();
    }

    private void handleVideoResult(Intent intent) {
        // getVideoPath can return null. The other branch then copies the picked content stream
        // into a file and checks that file instead.
        final String videoPath=getVideoPath(intent.getData());
        if (videoPath != null) {
            // Size is checked before duration, and each failure shows its own alert. Nothing is
            // saved to the session unless both checks pass.
            if(com.evbetra.utils.FileUtils.isFileSizeLessThan10Mb(new File(videoPath))) {
                if(com.evbetra.utils.FileUtils.isDurationLessThan60Seconds(getContext(),videoPath)) {
                    // The path is saved to the session before the thumbnail loads. setVideoPath
                    // runs only once Glide delivers the bitmap.
                    userSession.saveVideoPath(videoPath);
                    Glide.with(getActivity()).asBitmap().load(videoPath).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            showVideoPreview(bitmap);
                            setVideoPath(videoPath);
                        }
                    });
                }else{
                        showAlert("", getContext().getResources().getString(R.string.label_video_duration_exceeded_error));
                    }
                }else{
                    showAlert("", getContext().getResources().getString(R.string.label_file_size_exceeded_error));
                }
            }else {
        try {
            // openInputStream and the copy can fail. Both exceptions are only logged, and no alert
            // is shown.
            final File file = com.evbetra.utils.FileUtils.streamfile(getActivity().getContentResolver().openInputStream(intent.getData()));
            if (com.evbetra.utils.FileUtils.isFileSizeLessThan10Mb(file)) {
                String path= file.getAbsolutePath();
                if (com.evbetra.utils.FileUtils.isDurationLessThan60Seconds(getContext(), path)) {
                    userSession.saveVideoPath(path);
                    Glide.with(getActivity()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            showVideoPreview(bitmap);
                            // This branch hands over the copied File, while the other branch
                            // passes only the path string.
                            setVideoFile(file);
                        }
                    });
                } else {
                    showAlert("", getContext().getResources().getString(R.string.label_video_duration_exceeded_error));
                }
            }else{
                    showAlert("", getContext().getResources().getString(R.string.label_file_size_exceeded_error));
                }
            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
        }

    }

    private void dispatchProfileImageIntent() {
        launchProfileImagePicker();
    }

     private void updateDateField(Calendar myCalendar, int id){
         String date = "";
         // The date is formatted in GMT as dd/MM/yy and then parsed back. The value sent to the
         // presenter is therefore midnight GMT of that day, with any time of day dropped.
         SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.US);
         sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
         date = sdf.format(myCalendar.getTime());
         Date j_date = null;
         try {
                 // Parsing "yy" puts the year within 80 years before and 20 years after the
                 // current time. The century of the sent date comes from that window, not from the
                 // Calendar passed in. If parsing fails, j_date stays null and null is sent.
                 j_date = sdf.parse(date);
         } catch (ParseException e) {
             e.printStackTrace();
         }
         // Only one of the two ids can match. The local model is updated before the presenter
         // call, so bindProfileData shows the new date without waiting for the server.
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


    private void readFragmentArguments() {
        if(getArguments() != null) {
            // A missing "from" flag reads as false.
            backPressAllowed = getArguments().getBoolean("from");
            // A null or absent response makes initServicesAndLoad fetch the profile instead of
            // binding.
            userProfileResponse = (KSCUserProfileResponse)getArguments().get("API_RESPONSE");
        }
    }

    private void populateProfileViews(){
        if (userProfileResponse != null && userProfileResponse.data != null) {
            // The picture is loaded only when the URL is non-empty and the view and context are
            // available. Otherwise the view keeps its current image.
            if (!TextUtils.isEmpty(userProfileResponse.data.getProfilePic()) && profile_image != null && getContext() != null) {
                Glide.with(getContext())
                        .load(userProfileResponse.data.getProfilePic())
                        .into(profile_image);
            }
            profile_name.setText(userProfileResponse.data.getName());
        }
    }

    private void initServicesAndLoad() {
        // Both presenters must exist before loading, because downloadUserProfile and
        // bindProfileData may call them.
        presenter = new ProfileUpdatePresenter(networkManager, this);
        profileController = new WorkHistoryPresenter(networkManager, this);
        if(userProfileResponse == null){
            downloadUserProfile();
        }else{
            try {
                // Any exception while binding the cached response is swallowed, and the screen
                // stays as inflated.
                bindProfileData();
            }catch (Exception ignored){

            }
        }
    }


    private void showVerificationDialog(Context context,String title, String description, DialogHelper.PositiveNegativeCallback callback) {
        if (context != null){
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            // Returns silently for a finishing activity, or when title or description is empty, so
            // no dialog is built.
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
            // Phone verification takes precedence over email. When both are verified, the verify
            // button is hidden.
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
                    // The dialog field holds the last dialog shown, and it is cancelled here
                    // before navigating.
                    if(dialog != null){
                        dialog.cancel();
                    }
                    // The destination is chosen by comparing the button's text with the same
                    // strings set above, so those strings must stay identical. Email goes to
                    // screen 14 and phone to screen 13.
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
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString str1= new SpannableString(getString(R.string.profile_mandatory_start).concat(" "));
            sb.append(str1);
            SpannableString boldText = new SpannableString(description);
            boldText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(boldText);
            SpannableString str2= new SpannableString(" " + getString(R.string.profile_mandatory_end));
            sb.append(str2);
            messageTv.setText(getString(R.string.pls_update_profile), TextView.BufferType.SPANNABLE);
            btIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    callback.onPositiveButtonClick();
                }
            });
            // requireContext throws if the fragment is detached, even though the context passed in
            // was non-null.
            dialog = new Dialog(requireContext());
            dialog.setContentView(dialolgView);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Null, empty and non-numeric input all give "0", so callers always get a printable count.
     */
    private String formatCount(String value){
        if(value != null){
            if(value.isEmpty()){
                return "0";
            }
            try{
                Double number = Double.valueOf(value);
                // DecimalFormat uses only the last grouping interval, here three digits. For
                // example, "1234567" becomes "1,234,567" and "2.5" becomes "2", because no
                // fraction digits are kept and rounding is half-even.
                DecimalFormat format = new DecimalFormat("##,##,##0");
                return format.format(number);
            }catch (NumberFormatException e){
                return "0";
            }
        }
        return "0";
    }
}
