/*
 * Connects an inflated profile layout to a KSFUserProfileFragment: the constructor finds each
 * required view by resource id under the given root, assigns typed views to the fragment's fields,
 * and attaches debounced click listeners that forward to fragment methods. Every clickable view is
 * also kept in a private field of this binding, so unbind can detach its listener later, even for
 * views the fragment never stores. The constructor must run once the layout containing every
 * listed id exists. unbind then nulls the fragment's view fields, removes all nineteen listeners
 * and marks the binding cleared, so it may be called only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment plus one reference per clickable view; the plain display views are written
 * straight into the fragment and are not tracked here, since they carry no listener to remove.
 */
public class KSFUserProfileFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind runs; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private KSFUserProfileFragment fragmentTarget;

    /**
     * Same object as target.profileImgVw, kept separately so unbind can still reach it to remove
     * the listener after it has set the fragment's field to null.
     */
    private View profileImgView;

    private View uploadImgView;

    private View editEduImgView;

    private View videoPreviewImgView;

    private View delImgView;

    private View joinCalendarLayout;

    private View addWorkHistoryView;

    private View backBtnView;

    private View dobCalendarLayout;

    private View pdfPreviewImgView;

    private View delImgPdfView;

    private View viewSampleVideoView;

    /**
     * This and the six fields below back views that are bound only for their click method; the
     * fragment has no field for them, so these references are the only way unbind can detach their
     * listeners.
     */
    private View nationalityLayout;

    private View preferredLocLayout;

    private View preferredCategoryLayout;

    private View currentLocationLayout;

    private View languageKnownLayout;

    private View aboutMeView;

    private View addHobbiesView;

    /**
     * Must be called on the main thread because it reads and changes views. Lookups run in source
     * order and throw on the first missing or mistyped id; for example, a layout lacking
     * gender_spinner fails partway through, after the earlier fields and listeners were already
     * set.
     */
    @UiThread
    public KSFUserProfileFragment_ViewBinding(final KSFUserProfileFragment target, View source) {
        this.fragmentTarget = target;

        View view;
        // The description string appears only in the exception message if the id is absent, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.profile_img_vw, "field 'profileImgVw' and method 'onProfileClicked'");
        // castView checks the found view against CircleImageView and throws if the layout declares
        // another type, so the id and the fragment field's type must stay in step.
        target.profileImgVw = Utils.castView(view, R.id.profile_img_vw, "field 'profileImgVw'", CircleImageView.class);
        profileImgView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap starts onProfileClicked once; the anonymous class captures the final target,
        // which links this view to the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClicked();
            }
        });
        // Same find, cast, store and listen sequence as the profile image, forwarding to
        // onUploadClicked.
        view = Utils.findRequiredView(source, R.id.upload_img_vw, "field 'uploadImgVw' and method 'onUploadClicked'");
        target.uploadImgVw = Utils.castView(view, R.id.upload_img_vw, "field 'uploadImgVw'", ImageView.class);
        uploadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClicked();
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call; these text
        // views get no listener, so nothing is stored in this binding for them.
        target.nameTxtVw = Utils.findRequiredViewAsType(source, R.id.name_txt_vw, "field 'nameTxtVw'", RoboTextView.class);
        target.mobTxtVw = Utils.findRequiredViewAsType(source, R.id.mob_txt_vw, "field 'mobTxtVw'", RoboTextView.class);
        target.emailTxtVw = Utils.findRequiredViewAsType(source, R.id.email_txt_vw, "field 'emailTxtVw'", RoboTextView.class);
        target.eduTxtVw = Utils.findRequiredViewAsType(source, R.id.edu_txt_vw, "field 'eduTxtVw'", RoboTextView.class);
        // The id is edit_img_vw while the field is editEduImgVw; the binding goes by the id, so
        // renaming either side must keep this pair matched.
        view = Utils.findRequiredView(source, R.id.edit_img_vw, "field 'editEduImgVw' and method 'onEditClicked'");
        target.editEduImgVw = Utils.castView(view, R.id.edit_img_vw, "field 'editEduImgVw'", ImageView.class);
        editEduImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClicked();
            }
        });
        // The seek bar is only assigned; any change listener has to be attached by the fragment
        // itself.
        target.progress_seekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progress_seekbar'", SeekBar.class);
        target.profStrengthTxtVw = Utils.findRequiredViewAsType(source, R.id.prof_strength_txt_vw, "field 'profStrengthTxtVw'", RoboTextView.class);
        // preview_img_vw opens the video preview; its delete counterpart follows, and the PDF
        // preview and delete pair below uses the same pattern.
        view = Utils.findRequiredView(source, R.id.preview_img_vw, "field 'videoPreviewImgVw' and method 'onVideoPreviewClicked'");
        target.videoPreviewImgVw = Utils.castView(view, R.id.preview_img_vw, "field 'videoPreviewImgVw'", ImageView.class);
        videoPreviewImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoPreviewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_img_vw, "field 'delImgVw' and method 'onDeleteClicked'");
        target.delImgVw = Utils.castView(view, R.id.delete_img_vw, "field 'delImgVw'", ImageView.class);
        delImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });
        target.joiningDateTxtVw = Utils.findRequiredViewAsType(source, R.id.joining_date_txt_vw, "field 'joiningDateTxtVw'", RoboTextView.class);
        target.DOBTxtVw = Utils.findRequiredViewAsType(source, R.id.dob_txt_vw, "field 'DOBTxtVw'", RoboTextView.class);
        // A LinearLayout container, not an image, takes the click here, so taps anywhere in the
        // row reach onJoinCalendarClicked.
        view = Utils.findRequiredView(source, R.id.join_calendar_layout, "field 'joincalLayout' and method 'onJoinCalendarClicked'");
        target.joincalLayout = Utils.castView(view, R.id.join_calendar_layout, "field 'joincalLayout'", LinearLayout.class);
        joinCalendarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinCalendarClicked();
            }
        });
        // calendarImgVw is bound without a listener; clicks on it only take effect if they reach
        // the enclosing clickable layout.
        target.calendarImgVw = Utils.findRequiredViewAsType(source, R.id.calendar_img_vw, "field 'calendarImgVw'", ImageView.class);
        // add_txt_vw is a text view used as the button for adding a work history entry.
        view = Utils.findRequiredView(source, R.id.add_txt_vw, "field 'addWorkHistoryTxtVw' and method 'onAddWorkHistoryClicked'");
        target.addWorkHistoryTxtVw = Utils.castView(view, R.id.add_txt_vw, "field 'addWorkHistoryTxtVw'", RoboTextView.class);
        addWorkHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddWorkHistoryClicked();
            }
        });
        target.workHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_history_recycler_view, "field 'workHistoryRecyclerView'", RecyclerView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
        // progressLayout is bound to the id progress_view_frame, so the field name and the id
        // differ.
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
        // The back control calls backPressed on the fragment rather than any system back handling,
        // and it is debounced like the others.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        target.mNationalitytext = Utils.findRequiredViewAsType(source, R.id.nationality_txt_vw, "field 'mNationalitytext'", RoboTextView.class);
        target.mPreferredLocText = Utils.findRequiredViewAsType(source, R.id.location_txt_vw, "field 'mPreferredLocText'", RoboTextView.class);
        target.mPreferredCategoryText = Utils.findRequiredViewAsType(source, R.id.category_txt_vw, "field 'mPreferredCategoryText'", RoboTextView.class);
        target.mAboutMeLabel = Utils.findRequiredViewAsType(source, R.id.about_me_label, "field 'mAboutMeLabel'", RoboTextView.class);
        target.mAboutMeDescription = Utils.findRequiredViewAsType(source, R.id.about_me_description, "field 'mAboutMeDescription'", RoboTextView.class);
        target.mHobbiesView = Utils.findRequiredViewAsType(source, R.id.hobbies_description, "field 'mHobbiesView'", RoboTextView.class);
        // The spinners are only assigned here; selection listeners, if any, come from the
        // fragment's own code.
        target.mMaritalStatusSpinner = Utils.findRequiredViewAsType(source, R.id.marital_status_spinner, "field 'mMaritalStatusSpinner'", Spinner.class);
        target.mResidentialStatusSpinner = Utils.findRequiredViewAsType(source, R.id.residential_status_spinner, "field 'mResidentialStatusSpinner'", Spinner.class);
        target.mGenderLabel = Utils.findRequiredViewAsType(source, R.id.gender_label, "field 'mGenderLabel'", RoboTextView.class);
        target.mCurLocLabel = Utils.findRequiredViewAsType(source, R.id.current_loc_label, "field 'mCurLocLabel'", RoboTextView.class);
        target.mResidenceLabel = Utils.findRequiredViewAsType(source, R.id.residential_status_label, "field 'mResidenceLabel'", RoboTextView.class);
        target.mWorkHistoryLabel = Utils.findRequiredViewAsType(source, R.id.work_history_label, "field 'mWorkHistoryLabel'", RoboTextView.class);
        target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
        target.mLicenseSpinner = Utils.findRequiredViewAsType(source, R.id.driving_license_spinner, "field 'mLicenseSpinner'", Spinner.class);
        // Second calendar row, for the date of birth, bound the same way as the joining date row
        // above.
        view = Utils.findRequiredView(source, R.id.dob_calendar_layout, "field 'dobcalLayout' and method 'onDobCalendarClicked'");
        target.dobcalLayout = Utils.castView(view, R.id.dob_calendar_layout, "field 'dobcalLayout'", LinearLayout.class);
        dobCalendarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDobCalendarClicked();
            }
        });
        target.mKnownLanguageText = Utils.findRequiredViewAsType(source, R.id.language_txt_vw, "field 'mKnownLanguageText'", RoboTextView.class);
        target.mCurrentLocationtext = Utils.findRequiredViewAsType(source, R.id.current_location_txt_vw, "field 'mCurrentLocationtext'", RoboTextView.class);
        view = Utils.findRequiredView(source, R.id.preview_img_pdf, "field 'pdfPreviewImgVw' and method 'onPDFPreviewClicked'");
        target.pdfPreviewImgVw = Utils.castView(view, R.id.preview_img_pdf, "field 'pdfPreviewImgVw'", ImageView.class);
        pdfPreviewImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPDFPreviewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_img_pdf, "field 'delImgPdf' and method 'onDeletePdfClicked'");
        target.delImgPdf = Utils.castView(view, R.id.delete_img_pdf, "field 'delImgPdf'", ImageView.class);
        delImgPdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePdfClicked();
            }
        });
        // pdfname and videoname are typed as plain TextView rather than RoboTextView, so castView
        // accepts any TextView for these ids.
        target.pdfname = Utils.findRequiredViewAsType(source, R.id.pdf_name, "field 'pdfname'", TextView.class);
        target.videoname = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoname'", TextView.class);
        target.improveprofilelayout = Utils.findRequiredViewAsType(source, R.id.ll_improve_profile, "field 'improveprofilelayout'", LinearLayout.class);
        target.mandatoryfieldforpdf = Utils.findRequiredViewAsType(source, R.id.mandatory_field_pdf, "field 'mandatoryfieldforpdf'", RoboTextView.class);
        target.fill_profile = Utils.findRequiredViewAsType(source, R.id.fill_profile, "field 'fill_profile'", TextView.class);
        // The field view_sample_video is bound to the id view_btn; the id decides which view is
        // used.
        view = Utils.findRequiredView(source, R.id.view_btn, "field 'view_sample_video' and method 'onViewSampleVideoClicked'");
        target.view_sample_video = Utils.castView(view, R.id.view_btn, "field 'view_sample_video'", TextView.class);
        viewSampleVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSampleVideoClicked();
            }
        });
        // The scroll view is stored so the fragment can scroll the profile; no listener is
        // attached.
        target.profile_scrollview = Utils.findRequiredViewAsType(source, R.id.profile_sv, "field 'profile_scrollview'", ScrollView.class);
        // From here on each id is bound only for its click method: no fragment field is assigned,
        // and the view is kept solely in this binding.
        view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'onNationalityClicked'");
        nationalityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNationalityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.preferred_loc_layout, "method 'onPreferredLocationClicked'");
        preferredLocLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreferredLocationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.preferred_category_layout, "method 'onPreferredCategoryClicked'");
        preferredCategoryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreferredCategoryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.current_location_layout, "method 'onCurrentLocationClicked'");
        currentLocationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentLocationClicked();
            }
        });
        // The layout id refers to known languages while the handler is named
        // onLanguageCategoryClicked; both are used exactly as they stand.
        view = Utils.findRequiredView(source, R.id.language_known_layout, "method 'onLanguageCategoryClicked'");
        languageKnownLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguageCategoryClicked();
            }
        });
        // about_me_txt_vw triggers onAboutMeClicked, while the about-me label and description
        // views bound earlier are display-only.
        view = Utils.findRequiredView(source, R.id.about_me_txt_vw, "method 'onAboutMeClicked'");
        aboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutMeClicked();
            }
        });
        // Last lookup; if it succeeds the binding is complete and all nineteen tracked views have
        // listeners.
        view = Utils.findRequiredView(source, R.id.hobbies_add_txt_vw, "method 'onAddHobbiesClicked'");
        addHobbiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddHobbiesClicked();
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the fragment fields and listeners would
     * stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        KSFUserProfileFragment target = this.fragmentTarget;
        // A second call finds fragmentTarget null and throws, so callers must call unbind only
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the remaining work, so even a repeat call made while this one is running
        // hits the guard above.
        this.fragmentTarget = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy; fragment
        // code that reads these fields after this point sees null and has to check for it.
        target.profileImgVw = null;
        target.uploadImgVw = null;
        target.nameTxtVw = null;
        target.mobTxtVw = null;
        target.emailTxtVw = null;
        target.eduTxtVw = null;
        target.editEduImgVw = null;
        target.progress_seekbar = null;
        target.profStrengthTxtVw = null;
        target.videoPreviewImgVw = null;
        target.delImgVw = null;
        target.joiningDateTxtVw = null;
        target.DOBTxtVw = null;
        target.joincalLayout = null;
        target.calendarImgVw = null;
        target.addWorkHistoryTxtVw = null;
        target.workHistoryRecyclerView = null;
        target.titleToolbar = null;
        target.progressLayout = null;
        target.backBtn = null;
        target.mNationalitytext = null;
        target.mPreferredLocText = null;
        target.mPreferredCategoryText = null;
        target.mAboutMeLabel = null;
        target.mAboutMeDescription = null;
        target.mHobbiesView = null;
        target.mMaritalStatusSpinner = null;
        target.mResidentialStatusSpinner = null;
        target.mGenderLabel = null;
        target.mCurLocLabel = null;
        target.mResidenceLabel = null;
        target.mWorkHistoryLabel = null;
        target.mGenderSpinner = null;
        target.mLicenseSpinner = null;
        target.dobcalLayout = null;
        target.mKnownLanguageText = null;
        target.mCurrentLocationtext = null;
        target.pdfPreviewImgVw = null;
        target.delImgPdf = null;
        target.pdfname = null;
        target.videoname = null;
        target.improveprofilelayout = null;
        target.mandatoryfieldforpdf = null;
        target.fill_profile = null;
        target.view_sample_video = null;
        target.profile_scrollview = null;

        // Each listener captured the fragment, so removing it breaks the link from the view back
        // to the fragment; every view here was set by the constructor, so none of these calls sees
        // null on a normal first call.
        this.profileImgView.setOnClickListener(null);
        this.profileImgView = null;
        this.uploadImgView.setOnClickListener(null);
        this.uploadImgView = null;
        this.editEduImgView.setOnClickListener(null);
        this.editEduImgView = null;
        this.videoPreviewImgView.setOnClickListener(null);
        this.videoPreviewImgView = null;
        this.delImgView.setOnClickListener(null);
        this.delImgView = null;
        // The calendar rows and the other container views follow the same two-step detach,
        // removing the listener first and then dropping the reference.
        this.joinCalendarLayout.setOnClickListener(null);
        this.joinCalendarLayout = null;
        this.addWorkHistoryView.setOnClickListener(null);
        this.addWorkHistoryView = null;
        this.backBtnView.setOnClickListener(null);
        this.backBtnView = null;
        this.dobCalendarLayout.setOnClickListener(null);
        this.dobCalendarLayout = null;
        this.pdfPreviewImgView.setOnClickListener(null);
        this.pdfPreviewImgView = null;
        this.delImgPdfView.setOnClickListener(null);
        this.delImgPdfView = null;
        this.viewSampleVideoView.setOnClickListener(null);
        this.viewSampleVideoView = null;
        // The click-only views are released last; since the fragment never held them, dropping
        // these references leaves the binding with no view at all.
        this.nationalityLayout.setOnClickListener(null);
        this.nationalityLayout = null;
        this.preferredLocLayout.setOnClickListener(null);
        this.preferredLocLayout = null;
        this.preferredCategoryLayout.setOnClickListener(null);
        this.preferredCategoryLayout = null;
        this.currentLocationLayout.setOnClickListener(null);
        this.currentLocationLayout = null;
        this.languageKnownLayout.setOnClickListener(null);
        this.languageKnownLayout = null;
        this.aboutMeView.setOnClickListener(null);
        this.aboutMeView = null;
        this.addHobbiesView.setOnClickListener(null);
        this.addHobbiesView = null;
    }
}
