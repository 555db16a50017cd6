/*
 * Connects the profile fragment to its inflated layout: the constructor looks up each required
 * view by resource ID in the source hierarchy, casts it to the declared widget type and stores it
 * in a field of the target fragment. Views that trigger fragment methods get a debounced click
 * listener, and the same view is also kept in a private field here. Call unbind exactly once,
 * after the constructor, when the view hierarchy goes away: it nulls every fragment field it set
 * and detaches every listener through those private fields. A second unbind throws, because the
 * cleared target reference serves as the already-unbound marker.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the returned object and release all
 * bindings with one unbind call, without knowing which views were bound.
 */
public class KSFUserProfileFragmentRevamp_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and click callbacks. It is non-null from construction
   * until unbind, which sets it to null first so that any later unbind call fails at once.
   */
  private KSFUserProfileFragmentRevamp target;

  /**
   * Each private View field holds a view that has a click listener, so unbind can remove that
   * listener even after the matching fragment field has been nulled. Some of these views, such as
   * choose_photo_opt, have no fragment field at all, so this is their only reference.
   */
  private View viewSelectPopup;

  private View viewTotalExpCount;

  private View viewEditDeleteIcn;

  private View viewProfileImgVw;

  private View viewChoosePhoto;

  private View viewChooseFile;

  private View viewChooseCirtificateFile;

  private View viewPdfImage;

  private View viewPdfImageCertifcate;

  private View viewImgPlayIcon;

  private View viewRelativeLyt;

  private View viewDeleteImgVw;

  private View viewGuideToVideo;

  private View viewChoosePhotoOpt;

  private View viewChoosePdf;

  private View viewChoosePdfCertificate;

  /**
   * Runs on the main thread, as the annotation declares, because it reads and changes views. Any
   * required ID missing from source, or a view of the wrong type, makes a Utils lookup throw. The
   * description string passed to each lookup names the field or method, so that error points at
   * the failing binding.
   */
  @UiThread
  public KSFUserProfileFragmentRevamp_ViewBinding(final KSFUserProfileFragmentRevamp target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. The plain View is found first,
    // then cast for the field, and the uncast reference is what gets stored and given the
    // listener.
    View view;
    target.mTotalEXpText = Utils.findRequiredViewAsType(source, R.id.totsl_exp, "field 'mTotalEXpText'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mProgressForWorkExp = Utils.findRequiredViewAsType(source, R.id.progress_bar_for_work_exp, "field 'mProgressForWorkExp'", ProgressBar.class);
    target.mProgressVideoCV = Utils.findRequiredViewAsType(source, R.id.progress_bar_for_video_cv, "field 'mProgressVideoCV'", ProgressBar.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar_for_profile, "field 'mProgressbar'", ProgressBar.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    target.mWorkExpRole = Utils.findRequiredViewAsType(source, R.id.work_exp_role, "field 'mWorkExpRole'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mExperience = Utils.findRequiredViewAsType(source, R.id.experience_in_years, "field 'mExperience'", TextView.class);
    target.mWorkExpOptions = Utils.findRequiredViewAsType(source, R.id.add_work_exp, "field 'mWorkExpOptions'", ImageView.class);
    target.mAddAboutMeOptions = Utils.findRequiredViewAsType(source, R.id.add_about_me, "field 'mAddAboutMeOptions'", ImageView.class);
    target.mViewMoreButton = Utils.findRequiredViewAsType(source, R.id.view_more_button, "field 'mViewMoreButton'", Button.class);
    target.workHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_history_recycler_view, "field 'workHistoryRecyclerView'", RecyclerView.class);
    target.mExpDEscription = Utils.findRequiredViewAsType(source, R.id.exp_description, "field 'mExpDEscription'", TextView.class);
    target.mWorkExpHeader = Utils.findRequiredViewAsType(source, R.id.work_exp_header_small, "field 'mWorkExpHeader'", TextView.class);
    target.mWorkExpHeaderTitle = Utils.findRequiredViewAsType(source, R.id.work_exp_header, "field 'mWorkExpHeaderTitle'", TextView.class);
    // The description names both the field and the method because this lookup serves both. If the
    // view is missing, the failure is reported against both bindings.
    view = Utils.findRequiredView(source, R.id.select_popup, "field 'workExpPopUp' and method 'showWorkEXpPOpUp'");
    target.workExpPopUp = Utils.castView(view, R.id.select_popup, "field 'workExpPopUp'", ImageView.class);
    viewSelectPopup = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open the
    // popup twice. The anonymous class captures the target parameter, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWorkEXpPOpUp();
      }
    });
    // This view calls the same handler as select_popup, so tapping either the count or the popup
    // icon opens the same work experience popup.
    view = Utils.findRequiredView(source, R.id.total_exp_count, "field 'mTotalWorkExpCount' and method 'showWorkEXpPOpUp'");
    target.mTotalWorkExpCount = Utils.castView(view, R.id.total_exp_count, "field 'mTotalWorkExpCount'", TextView.class);
    viewTotalExpCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWorkEXpPOpUp();
      }
    });
    target.mContactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'mContactNumber'", TextView.class);
    target.mEmailAddress = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailAddress'", TextView.class);
    // Only this icon starts the edit or delete flow for a work experience entry; the role, company
    // and experience text views next to it have no listeners.
    view = Utils.findRequiredView(source, R.id.edit_delete_icn, "field 'mEditOrDeleteIcon' and method 'onEditOrDeleteClickedWorkExp'");
    target.mEditOrDeleteIcon = Utils.castView(view, R.id.edit_delete_icn, "field 'mEditOrDeleteIcon'", ImageView.class);
    viewEditDeleteIcn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditOrDeleteClickedWorkExp();
      }
    });
    // Only the widget reference is stored here. Spinner item selection is not bound by this class,
    // so any selection listener has to be set by the fragment itself.
    target.totalWorkExperienceSpinner = Utils.findRequiredViewAsType(source, R.id.total_experience_spinner, "field 'totalWorkExperienceSpinner'", Spinner.class);
    target.mWorkExpLyt = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mWorkExpLyt'", RelativeLayout.class);
    target.mAddAboutYourself = Utils.findRequiredViewAsType(source, R.id.add_about_yourself, "field 'mAddAboutYourself'", TextView.class);
    target.mAboutMeDescription = Utils.findRequiredViewAsType(source, R.id.about_description, "field 'mAboutMeDescription'", TextView.class);
    // The first of three views that all call onProfileClicked: profile_img_vw, choose_photo and
    // choose_photo_opt. Changing that handler changes what all three do.
    view = Utils.findRequiredView(source, R.id.profile_img_vw, "field 'profileImgVw' and method 'onProfileClicked'");
    target.profileImgVw = Utils.castView(view, R.id.profile_img_vw, "field 'profileImgVw'", CircleImageView.class);
    viewProfileImgVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileClicked();
      }
    });
    target.mAddWorkHistoryLyt = Utils.findRequiredViewAsType(source, R.id.work_exp_lyt, "field 'mAddWorkHistoryLyt'", RelativeLayout.class);
    target.mAddAboutMeLayout = Utils.findRequiredViewAsType(source, R.id.about_me, "field 'mAddAboutMeLayout'", LinearLayout.class);
    target.profStrengthTxtVw = Utils.findRequiredViewAsType(source, R.id.prof_strength_txt_vw, "field 'profStrengthTxtVw'", TextView.class);
    target.progress_seekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progress_seekbar'", SeekBar.class);
    // profile_image is a second CircleImageView, separate from profileImgVw, and unlike
    // profileImgVw it has no click binding.
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.prof_name, "field 'profile_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_photo, "field 'choose_photo' and method 'onProfileClicked'");
    target.choose_photo = Utils.castView(view, R.id.choose_photo, "field 'choose_photo'", TextView.class);
    viewChoosePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileClicked();
      }
    });
    // The CV and certificate pickers follow the same pattern in parallel: a chooser text view, a
    // name text view and a preview image for each. A change to one flow usually needs the matching
    // change to the other.
    view = Utils.findRequiredView(source, R.id.choose_file, "field 'choose_file' and method 'onChooseFileClicked'");
    target.choose_file = Utils.castView(view, R.id.choose_file, "field 'choose_file'", TextView.class);
    viewChooseFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_cirtificate_file, "field 'choose_cirtificate_file' and method 'onChooseCirtificateFileClicked'");
    target.choose_cirtificate_file = Utils.castView(view, R.id.choose_cirtificate_file, "field 'choose_cirtificate_file'", TextView.class);
    viewChooseCirtificateFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseCirtificateFileClicked();
      }
    });
    // The two name views only display text and are never clickable. The preview images bound next
    // carry the click handlers for opening the chosen PDFs.
    target.pdfname = Utils.findRequiredViewAsType(source, R.id.pdf_name, "field 'pdfname'", TextView.class);
    target.pdfnameCertificate = Utils.findRequiredViewAsType(source, R.id.pdf_name_certificate, "field 'pdfnameCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pdf_image, "field 'pdfImage' and method 'onPDFPreviewClicked'");
    target.pdfImage = Utils.castView(view, R.id.pdf_image, "field 'pdfImage'", ImageView.class);
    viewPdfImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPDFPreviewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_image_certifcate, "field 'pdf_image_certifcate' and method 'onCertificatePDFPreviewClicked'");
    target.pdf_image_certifcate = Utils.castView(view, R.id.pdf_image_certifcate, "field 'pdf_image_certifcate'", ImageView.class);
    viewPdfImageCertifcate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCertificatePDFPreviewClicked();
      }
    });
    // The preview image itself is not clickable. Taps reach onVideoPreviewClicked through the play
    // icon and through the relative_lyt container bound below.
    target.videoPreviewImgVw = Utils.findRequiredViewAsType(source, R.id.preview_img_vw, "field 'videoPreviewImgVw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play_icon, "field 'mVideoPlayIcon' and method 'onVideoPreviewClicked'");
    target.mVideoPlayIcon = Utils.castView(view, R.id.img_play_icon, "field 'mVideoPlayIcon'", ImageView.class);
    viewImgPlayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoPreviewClicked();
      }
    });
    // A second entry point to onVideoPreviewClicked. Its view is stored as a RelativeLayout field
    // named mVideoCV, so the fragment can treat it as the video area.
    view = Utils.findRequiredView(source, R.id.relative_lyt, "field 'mVideoCV' and method 'onVideoPreviewClicked'");
    target.mVideoCV = Utils.castView(view, R.id.relative_lyt, "field 'mVideoCV'", RelativeLayout.class);
    viewRelativeLyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoPreviewClicked();
      }
    });
    // Deletion goes through onDeleteClicked. The debounce keeps a quick double tap from sending
    // two delete calls in a row.
    view = Utils.findRequiredView(source, R.id.delete_img_vw, "field 'delImgVw' and method 'onDeleteClicked'");
    target.delImgVw = Utils.castView(view, R.id.delete_img_vw, "field 'delImgVw'", ImageView.class);
    viewDeleteImgVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_to_video, "field 'view_sample_video' and method 'onViewSampleVideoClicked'");
    target.view_sample_video = Utils.castView(view, R.id.guide_to_video, "field 'view_sample_video'", TextView.class);
    viewGuideToVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewSampleVideoClicked();
      }
    });
    // The fields from here to cVStatus are lookups only, with no listeners. The subscribe_button,
    // statusLt and videoStatus group mirrors the cVSubscribe_button, cVStatusLt and cVStatus
    // group, giving one status block for the video and one for the CV.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBackButton'", ImageView.class);
    target.videoCoverLetterHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'videoCoverLetterHint'", TextView.class);
    target.subscribe_button = Utils.findRequiredViewAsType(source, R.id.subscribe_button, "field 'subscribe_button'", AppCompatImageView.class);
    target.statusLt = Utils.findRequiredViewAsType(source, R.id.statusLt, "field 'statusLt'", LinearLayout.class);
    target.videoStatus = Utils.findRequiredViewAsType(source, R.id.videoStatus, "field 'videoStatus'", RoboTextView.class);
    target.cVSubscribe_button = Utils.findRequiredViewAsType(source, R.id.cVSubscribe_button, "field 'cVSubscribe_button'", AppCompatImageView.class);
    target.cVStatusLt = Utils.findRequiredViewAsType(source, R.id.cVStatusLt, "field 'cVStatusLt'", LinearLayout.class);
    target.cVStatus = Utils.findRequiredViewAsType(source, R.id.cVStatus, "field 'cVStatus'", RoboTextView.class);
    // Bound only for a click, with no fragment field. The description therefore names just the
    // method, and viewChoosePhotoOpt is the only place the view is kept.
    view = Utils.findRequiredView(source, R.id.choose_photo_opt, "method 'onProfileClicked'");
    viewChoosePhotoOpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileClicked();
      }
    });
    // addNewCV and addNewCertificate are reached only through these field-less views. The
    // choose_file and choose_cirtificate_file text views call different handlers,
    // onChooseFileClicked and onChooseCirtificateFileClicked.
    view = Utils.findRequiredView(source, R.id.choose_pdf, "method 'addNewCV'");
    viewChoosePdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewCV();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_pdf_certificate, "method 'addNewCertificate'");
    viewChoosePdfCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewCertificate();
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, or the fragment fields
   * and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is cleared next, and the local is still
    // needed to null the fragment's fields.
    KSFUserProfileFragmentRevamp target = this.target;
    // Fails when unbind is called twice, or after a failed constructor left the target unset. It
    // does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment, which can outlive its view hierarchy, from keeping
    // the old views alive. Any fragment code that runs after unbind will see null in these fields.
    target.mTotalEXpText = null;
    target.mContainer = null;
    target.mProgressForWorkExp = null;
    target.mProgressVideoCV = null;
    target.mProgressbar = null;
    target.mProfileName = null;
    target.mWorkExpRole = null;
    target.mCompanyName = null;
    target.mExperience = null;
    target.mWorkExpOptions = null;
    target.mAddAboutMeOptions = null;
    target.mViewMoreButton = null;
    target.workHistoryRecyclerView = null;
    target.mExpDEscription = null;
    target.mWorkExpHeader = null;
    target.mWorkExpHeaderTitle = null;
    target.workExpPopUp = null;
    target.mTotalWorkExpCount = null;
    target.mContactNumber = null;
    target.mEmailAddress = null;
    target.mEditOrDeleteIcon = null;
    target.totalWorkExperienceSpinner = null;
    target.mWorkExpLyt = null;
    target.mAddAboutYourself = null;
    target.mAboutMeDescription = null;
    target.profileImgVw = null;
    target.mAddWorkHistoryLyt = null;
    target.mAddAboutMeLayout = null;
    target.profStrengthTxtVw = null;
    target.progress_seekbar = null;
    target.profile_image = null;
    target.profile_name = null;
    target.choose_photo = null;
    target.choose_file = null;
    target.choose_cirtificate_file = null;
    target.pdfname = null;
    target.pdfnameCertificate = null;
    target.pdfImage = null;
    target.pdf_image_certifcate = null;
    target.videoPreviewImgVw = null;
    target.mVideoPlayIcon = null;
    target.mVideoCV = null;
    target.delImgVw = null;
    target.view_sample_video = null;
    target.mScrollView = null;
    target.mBackButton = null;
    target.videoCoverLetterHint = null;
    target.subscribe_button = null;
    target.statusLt = null;
    target.videoStatus = null;
    target.cVSubscribe_button = null;
    target.cVStatusLt = null;
    target.cVStatus = null;

    // Each listener is removed before its reference is dropped. A click that still reaches a
    // detached view then calls no handler on a fragment whose fields are already null, and the
    // views no longer hold the target through the captured anonymous listeners.
    viewSelectPopup.setOnClickListener(null);
    viewSelectPopup = null;
    viewTotalExpCount.setOnClickListener(null);
    viewTotalExpCount = null;
    viewEditDeleteIcn.setOnClickListener(null);
    viewEditDeleteIcn = null;
    viewProfileImgVw.setOnClickListener(null);
    viewProfileImgVw = null;
    viewChoosePhoto.setOnClickListener(null);
    viewChoosePhoto = null;
    viewChooseFile.setOnClickListener(null);
    viewChooseFile = null;
    viewChooseCirtificateFile.setOnClickListener(null);
    viewChooseCirtificateFile = null;
    viewPdfImage.setOnClickListener(null);
    viewPdfImage = null;
    viewPdfImageCertifcate.setOnClickListener(null);
    viewPdfImageCertifcate = null;
    viewImgPlayIcon.setOnClickListener(null);
    viewImgPlayIcon = null;
    viewRelativeLyt.setOnClickListener(null);
    viewRelativeLyt = null;
    viewDeleteImgVw.setOnClickListener(null);
    viewDeleteImgVw = null;
    viewGuideToVideo.setOnClickListener(null);
    viewGuideToVideo = null;
    viewChoosePhotoOpt.setOnClickListener(null);
    viewChoosePhotoOpt = null;
    viewChoosePdf.setOnClickListener(null);
    viewChoosePdf = null;
    // This is the last of the stored views. Every private View field assigned in the constructor
    // is cleared here in the same order, so a new click binding needs a matching pair of lines in
    // this method.
    viewChoosePdfCertificate.setOnClickListener(null);
    viewChoosePdfCertificate = null;
  }
}
