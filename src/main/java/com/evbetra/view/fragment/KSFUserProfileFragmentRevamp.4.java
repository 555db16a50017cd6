package com.evbetra.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.WorkHistoryContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.settings.KSCOtherSkills;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.Logger;
import com.evbetra.view.widgets.KSCWorkHistoryView;
import com.evbetra.view.widgets.RoboTextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*UserProfileFragment is profile page of user*/
public class KSFUserProfileFragmentRevamp extends BaseFragment implements View.OnClickListener, WorkHistoryContract.View2, ProfileEditContract.ProfileEditView, DialogHelper.PositiveNegativeCallback {
    /*declaration of variables */
    @BindView(R.id.work_exp_lyt)
    RelativeLayout mAddWorkHistoryLyt;
    @Inject
    SessionPreferences userSession;

    @BindView(R.id.relative_lyt)
    RelativeLayout mVideoCV;

    @BindView(R.id.btn_back)
    ImageView mBackButton;

    @BindView(R.id.company_name)
    TextView mCompanyName;

    @BindView(R.id.exp_description)
    TextView mExpDEscription;

    @BindView(R.id.experience_in_years)
    TextView mExperience;

    @BindView(R.id.add_work_exp)
    ImageView mWorkExpOptions;

    @BindView(R.id.total_exp_count)
    TextView mTotalWorkExpCount;

    @BindView(R.id.totsl_exp)
    TextView mTotalEXpText;

    @BindView(R.id.select_popup)
    ImageView workExpPopUp;

    @BindView(R.id.about_me)
    LinearLayout mAddAboutMeLayout;

    @BindView(R.id.add_about_me)
    ImageView mAddAboutMeOptions;

    @BindView(R.id.view_more_button)
    Button mViewMoreButton;

    @BindView(R.id.progress_bar_for_video_cv)
    ProgressBar mProgressVideoCV;

    @BindView(R.id.img_play_icon)
    ImageView mVideoPlayIcon;

    @BindView(R.id.work_exp_header_small)
    TextView mWorkExpHeader;

    @BindView(R.id.work_exp_role)
    TextView mWorkExpRole;

    @BindView(R.id.add_about_yourself)
    TextView mAddAboutYourself;

    @BindView(R.id.layout)
    RelativeLayout mWorkExpLyt;

    @BindView(R.id.edit_delete_icn)
    ImageView mEditOrDeleteIcon;

    @BindView(R.id.progress_bar_for_work_exp)
    ProgressBar mProgressForWorkExp;

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.total_experience_spinner)
    Spinner totalWorkExperienceSpinner;

    private KSCWorkHistoryView workHistoryView;

    private String profilePicUrl, videoUrl, pendingAction = "nil", pdfUrl,aboutMeDraft;


    @BindView(R.id.choose_file)
    TextView choose_file;

    @BindView(R.id.choose_cirtificate_file)
    TextView choose_cirtificate_file;

    @BindView(R.id.pdf_name_certificate)
    TextView pdfnameCertificate;

    @BindView(R.id.statusLt)
    LinearLayout statusLt;

    @BindView(R.id.videoStatus)
    RoboTextView videoStatus;

    @BindView(R.id.cVStatusLt)
    LinearLayout cVStatusLt;

    @BindView(R.id.cVStatus)
    RoboTextView cVStatus;

    @BindView(R.id.cVSubscribe_button)
    AppCompatImageView cVSubscribe_button;

    @BindView(R.id.subscribe_button)
    AppCompatImageView subscribe_button;

    @BindView(R.id.pdf_name)
    TextView pdfname;

    @BindView(R.id.preview_img_vw)
    ImageView videoPreviewImgVw;

    @BindView(R.id.txt_hint)
    TextView videoCoverLetterHint;


    private KSCUserProfileResponse userProfileResponse;

    private KSCUploadFileResponse uploadFileResponse;

    private List<String> fieldLabels = new ArrayList<>();

    private List<String> genderOptions, maritalStatusOptions, residentialStatusOptions, currentSkills;

    private boolean autoFill = true;

    private boolean uploadInProgress = false;

    private boolean hasPdfCv = false, certificateUploaded = false;

    private File pdfFile;

    @l0
    private FragmentSetter fragmentSetter;

    /**
     * Fills every profile section from userProfileResponse. The response and its data must be
     * non-null, because data is dereferenced before any null check. The fragment must also be
     * attached, since getContext() and getResources() are used throughout.
     */
    @SuppressLint("NewApi")
    private void bindProfileData() {
        // The progress bars are null-checked because this can run when the views are not bound.
        if (mProgressForWorkExp != null) {
            mProgressForWorkExp.setVisibility(View.GONE);
        }
        if (mProgressVideoCV != null) {
            mProgressVideoCV.setVisibility(View.GONE);
        }

        populateProfileDetails();

        populateProfileViews();
        loadSettingsLists();

        // A null picture in the response keeps the previous profilePicUrl rather than clearing it.
        if (userProfileResponse.data.getProfilePic() != null) {
            profilePicUrl = userProfileResponse.data.getProfilePic();
        }

        // With no work history, a fresher sees "0" and anyone else sees the select prompt. With
        // any history, the count widgets are hidden.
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

        // Clearing first lets this method run again on a new response without duplicating the
        // field cards.
        mContainer.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < fieldLabels.size(); i++) {
            // One card per profile field, each opening its own editor on click.
            if (layoutInflater != null) {
                // Inflated without a parent, so the root layout params from the XML are not
                // applied until addView.
                View customView = layoutInflater.inflate(R.layout.profile_body_card_view, null);
                customView.setOnClickListener(this);

                TextView titleText = (TextView) customView.findViewById(butterknife.R.id.title);
                TextView descriptionText = (TextView) customView.findViewById(R.id.description);
                View divider = customView.findViewById(R.id.divider);
                ImageView navarrow = (ImageView) customView.findViewById(R.id.next_arrow);

                titleText.setText(fieldLabels.get(i));
                 // These numbers are positions in fieldLabels, not field identities. Reordering or
                 // shortening that list moves the red styling onto other cards. Index 14 only
                 // takes effect when there are at least 15 labels.
                 if (i == 6 || i == 3 || i == 14 ){
                     applyBoldColorSpan(titleText,R.color.crimson_red);
                     descriptionText.setVisibility(View.GONE);
                }

                // Index 3 is also in the previous set, so it gets the span twice, and its
                // description stays hidden by the earlier branch.
                if (i == 0 ||
                        i==1 ||
                        i==4||
                        i==7||
                        i ==8 ||
                        i == 2||
                        i ==11){
                    applyBoldColorSpan(titleText,R.color.crimson_red);
                }

                // The tag is the label text and is the only key the click handler uses. Some
                // branches compare against buildRequiredLabel(...) and others against the plain
                // string, so a label must be built the same way on both sides or its click does
                // nothing.
                customView.setTag(fieldLabels.get(i));

                // Only the last card drops its divider.
                if (i == fieldLabels.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                // The label is passed as the styled CharSequence, including any colour span
                // applied above.
                bindFieldValue(descriptionText, titleText.getText(), navarrow);

                // This replaces the listener set just after inflation, so this handler is the one
                // that runs.
                customView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        try {

                            if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_gender)))) {
                                // Drops a blank first entry before the dialog opens. After the
                                // first removal the first item is a real option, so later clicks
                                // leave the list alone. The list must be non-empty here, because
                                // get(0) on an empty list throws IndexOutOfBoundsException, which
                                // the catches below do not handle.
                                if (   genderOptions.get(0).equals("")) {
                                    genderOptions.remove(0);
                                }

                                showOptionsDialog(view.getTag());

                            } else if (view.getTag().equals(buildRequiredLabel(getResources().getString(R.string.label_current_location)))) {
                                if (userProfileResponse != null) {
                                    Bundle currentLocation = new Bundle();
                                    currentLocation.putBoolean("frmCurrentLoc", true);
                                    currentLocation.putSerializable("response", userProfileResponse);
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
                                        // Only the English name of each skill is passed on. A null
                                        // skill list sends an empty list.
                                        for (KSCOtherSkills otherSkill : userProfileResponse.data.getOtherSkills()) {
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
                                    // The same target screen serves both salary fields. The
                                    // "current" extra set to "current" or "expected" tells it
                                    // which one is being edited.
                                    expectedSalary.putSerializable("current", "current");
                                    fragmentSetter.setFragment(expectedSalary, 48, MODE_FIVE);
                                }

                            } else if (view.getTag().equals(getResources().getString(R.string.label_expected_salary))){

                                if (userProfileResponse != null){
                                    Bundle expectedSalary = new Bundle();
                                    // Each expected-salary extra is added only when it is
                                    // non-empty, so the target screen must cope with any of them
                                    // being absent.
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
                            ex.printStackTrace();
                        } catch (NullPointerException nullEx) {
                            nullEx.printStackTrace();
                        }
                    }
                });

                mContainer.addView(customView);
            }
        }
        // The edit or delete icon is shown only when there is exactly one work history entry. With
        // the default pendingAction "nil", the icon keeps whatever drawable it already had.
        if (userProfileResponse.data != null && userProfileResponse.data.getWorkHistoryList() != null && userProfileResponse.data.getWorkHistoryList().size() == 1) {
            if (pendingAction.equalsIgnoreCase("edit")) {
                mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
            } else if (pendingAction.equalsIgnoreCase("delete")) {
                mEditOrDeleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.delete_icn));
            }
        } else {
            mEditOrDeleteIcon.setVisibility(View.GONE);
        }

        // The session flag is true either when there is work history or when the user is marked as
        // a fresher. It is false only for a non-fresher with no entries.
        if (      userProfileResponse.data.getWorkHistoryList() != null
                && userProfileResponse.data.getWorkHistoryList().size() > 0) {
            userSession.setHasWorkEXperience(true);

            // "View more" appears only when there is more than one entry. Setup still runs for a
            // single entry.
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
        // A non-empty about-me text hides the "add about yourself" prompt.
        if (  !TextUtils.isEmpty(userProfileResponse.data.getAboutMe())) {
            mAddAboutYourself.setVisibility(View.GONE);

            populateAboutMe();
        } else {
            // An empty about-me text is still written to the session, so any value stored earlier
            // is replaced.
            userSession.saveAboutMyself(userProfileResponse.data.getAboutMe());
        }
        if (  !TextUtils.isEmpty(userProfileResponse.data.getPdfUrl())) {
            userSession.savePdfUrl(userProfileResponse.data.getPdfUrl());
            pdfUrl = userProfileResponse.data.getPdfUrl();

            pdfname.setVisibility(View.VISIBLE);
            // The display name is the last path segment with any query and fragment removed, then
            // only the text after the last underscore. For example
            // ".../files/123_resume.pdf?t=x#p" gives "123_resume.pdf" and then "resume.pdf". A
            // name with no underscore is kept whole, because lastIndexOf returns -1 and adding 1
            // gives 0.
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
            // pdfUrl is reused for the certificate. When both a CV and a certificate exist, it
            // ends up holding the certificate URL because this block runs after the CV block.
            pdfUrl = userProfileResponse.data.getCertificateUrl();
            pdfnameCertificate.setVisibility(View.VISIBLE);
            String certificatePdfNameWithExt = userProfileResponse.data.getCertificateUrl().substring(userProfileResponse.data.getCertificateUrl().lastIndexOf('/') + 1);
            certificatePdfNameWithExt = certificatePdfNameWithExt.split("\\?")[0].split("#")[0];
            String certificatePdfName = certificatePdfNameWithExt.substring(certificatePdfNameWithExt.lastIndexOf("_") + 1);
            pdfnameCertificate.setText(certificatePdfName);
            choose_cirtificate_file.setText(getResources().getString(R.string.view_file));

            certificateUploaded = true;
        } else {
            // The stored certificate URL is cleared when the response has none. The CV branch
            // above has no matching reset, so a CV URL saved earlier stays in the session.
            userSession.saveCertificatePdfUrl("");
            pdfnameCertificate.setVisibility(View.VISIBLE);
            pdfnameCertificate.setText(getString(R.string.label_upload_pdf_cv_certificate));

        }




        // Any video CV entry at all sets uploadInProgress, whether or not it has a URL or a
        // thumbnail.
        if (  userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            uploadInProgress = true;
        }
        if (  userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            if (   userProfileResponse.data.getVideoCvUrl().get(0) != null && !TextUtils.isEmpty(userProfileResponse.data.getVideoCvUrl().get(0).getThumbnailUrl())) {
                // aboutMeDraft receives the video thumbnail URL here.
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
                // The placeholder is set while the view is hidden, so it already shows the generic
                // video image if it is made visible later.
                videoPreviewImgVw.setImageResource(R.drawable.video_file);
                videoCoverLetterHint.setVisibility(View.VISIBLE);

            }
        }

        // When this flag is true, getSeekerServices() and its review status must be non-null. Any
        // language other than "en" shows the Arabic text.
        if (userProfileResponse.data.isVideoCVReview) {
            statusLt.setVisibility(View.VISIBLE);

            if (userSession.getSelectedLanguage().equalsIgnoreCase("en")) {
                videoStatus.setText(userProfileResponse.data.getSeekerServices().getVideoCVReviewStatus().getEn());
            } else {
                videoStatus.setText(userProfileResponse.data.getSeekerServices().getVideoCVReviewStatus().getAr());
            }

        } else {
            // This method only ever makes the subscribe buttons visible. It never hides them again
            // when a later response turns the review flag on.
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

        if (userProfileResponse.data.getVideoCvUrl() != null && userProfileResponse.data.getVideoCvUrl().size() > 0) {
            // Only the first video CV entry is used for both the thumbnail and the playback URL.
            if (   userProfileResponse.data.getVideoCvUrl().get(0) != null && userProfileResponse.data.getVideoCvUrl().get(0).getUrl() != null && !TextUtils.isEmpty(userProfileResponse.data.getVideoCvUrl().get(0).getUrl())) {
                videoUrl = userProfileResponse.data.getVideoCvUrl().get(0).getUrl();
                userSession.saveVideoUrl(videoUrl);

            }
        }

        // Listeners are attached after all visibility changes. Attaching them again on every call
        // replaces the previous listener and does not stack.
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

}
