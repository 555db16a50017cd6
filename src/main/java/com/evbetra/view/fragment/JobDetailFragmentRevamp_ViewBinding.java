/*
 * Looks up every view the job-detail screen needs in the inflated layout and stores each one in
 * the matching field of the given JobDetailFragmentRevamp, failing at bind time if a view is
 * missing or has the wrong type. Five of these views also get tap listeners that call fragment
 * methods: back, share, bookmark, and two views that both call handleAboutCompanyVisibility. The
 * constructor runs on the UI thread once the layout exists. unbind must be called once, after
 * which the fragment's view fields are null and the listeners are detached. The clickable views
 * are also kept in their own fields, which is what lets unbind reach them to remove the listeners.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class JobDetailFragmentRevamp_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private JobDetailFragmentRevamp target;

  /**
   * The clickable views are kept here apart from the fragment's fields, so unbind can still reach
   * them after it nulls the fragment's references, and can detach their listeners.
   */
  private View backButtonView;

  private View collapseAboutCompanyView;

  private View expandAboutCompanyView;

  private View shareView;

  private View bookMarkView;

  /**
   * Each lookup passes a description string that goes into the exception message if the id is
   * absent from source or the view cannot be cast, so a layout change shows up here rather than as
   * a later null pointer in the fragment.
   */
  @UiThread
  public JobDetailFragmentRevamp_ViewBinding(final JobDetailFragmentRevamp target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // fragment field, remembered for unbind, then given its listener.
    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.gallery_strip, "field 'mGalleryView'", RecyclerView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.txt_designation, "field 'mJobTitle'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mCompanyName'", TextView.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.txt_salary, "field 'mSalary'", TextView.class);
    target.mCompanyDescription = Utils.findRequiredViewAsType(source, R.id.about_company_desc, "field 'mCompanyDescription'", TextView.class);
    target.mWebsiteName = Utils.findRequiredViewAsType(source, R.id.txt_website, "field 'mWebsiteName'", TextView.class);
    target.mWebsite = Utils.findRequiredViewAsType(source, R.id.txt_heading_website, "field 'mWebsite'", TextView.class);
    // The description names both the field and the handler because one view serves both;
    // findRequiredView returns an untyped View, and castView then checks it against ImageView for
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'onBackPress'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind removes it; DebouncingOnClickListener drops repeat taps that arrive
    // before it re-enables itself, so a double tap does not call onBackPress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    target.mCompanyProfile = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'mCompanyProfile'", ImageView.class);
    target.mPostedOn = Utils.findRequiredViewAsType(source, R.id.txt_job_posted_date, "field 'mPostedOn'", TextView.class);
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'mApplyBtn'", TextView.class);
    target.mAcceptBtn = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'mAcceptBtn'", TextView.class);
    target.mDeclineBtn = Utils.findRequiredViewAsType(source, R.id.txt_decline, "field 'mDeclineBtn'", TextView.class);
    target.mTwoBtnLayout = Utils.findRequiredViewAsType(source, R.id.two_btn_layout, "field 'mTwoBtnLayout'", LinearLayout.class);
    target.mJobApplyMessage = Utils.findRequiredViewAsType(source, R.id.job_apply_message, "field 'mJobApplyMessage'", TextView.class);
    target.mGalleryText = Utils.findRequiredViewAsType(source, R.id.txt_gallery_heading, "field 'mGalleryText'", TextView.class);
    // Bound with findRequiredView and no cast, so any View subclass with this id in the layout is
    // accepted.
    target.seperatorAboveGallery = Utils.findRequiredView(source, R.id.seperator_one, "field 'seperatorAboveGallery'");
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_work_location, "field 'mAddress'", TextView.class);
    target.mJobSector = Utils.findRequiredViewAsType(source, R.id.txt_job_sector, "field 'mJobSector'", TextView.class);
    target.mJobSectorHeading = Utils.findRequiredViewAsType(source, R.id.txt_job_sector_heading, "field 'mJobSectorHeading'", TextView.class);
    target.mJobType = Utils.findRequiredViewAsType(source, R.id.txt_job_type, "field 'mJobType'", TextView.class);
    target.mJobTypeHeading = Utils.findRequiredViewAsType(source, R.id.txt_job_type_heading, "field 'mJobTypeHeading'", TextView.class);
    target.mNationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'mNationality'", TextView.class);
    target.mWorkSlot = Utils.findRequiredViewAsType(source, R.id.txt_work_slot, "field 'mWorkSlot'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.txt_job_desc_text, "field 'mDesc'", TextView.class);
    target.mWorkGallery = Utils.findRequiredViewAsType(source, R.id.work_gallery_strip, "field 'mWorkGallery'", RecyclerView.class);
    target.mWorkGalleryLayout = Utils.findRequiredViewAsType(source, R.id.lyt_work_gallery, "field 'mWorkGalleryLayout'", CardView.class);
    // The collapse arrow and the expand image both call the same no-argument handler, so the
    // handler gets nothing that tells it which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.arrow_btn, "field 'mCollapseAboutCompany' and method 'handleAboutCompanyVisibility'");
    target.mCollapseAboutCompany = Utils.castView(view, R.id.arrow_btn, "field 'mCollapseAboutCompany'", ImageView.class);
    collapseAboutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleAboutCompanyVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_expand, "field 'mExpandAboutCompany' and method 'handleAboutCompanyVisibility'");
    target.mExpandAboutCompany = Utils.castView(view, R.id.img_expand, "field 'mExpandAboutCompany'", ImageView.class);
    expandAboutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleAboutCompanyVisibility();
      }
    });
    target.aboutCompanySeperatorLine = Utils.findRequiredView(source, R.id.seperator_about_company, "field 'aboutCompanySeperatorLine'");
    target.mAboutCompanyLayout = Utils.findRequiredViewAsType(source, R.id.about_company_layout, "field 'mAboutCompanyLayout'", LinearLayout.class);
    // The share and bookmark views follow the same find, cast, remember and listen sequence as the
    // back button, each forwarding to a fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.shareOptions, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.shareOptions, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_book_mark, "field 'bookMark' and method 'bookMark'");
    target.bookMark = Utils.castView(view, R.id.img_book_mark, "field 'bookMark'", ImageView.class);
    bookMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookMark();
      }
    });
    // The remaining views have no listeners, so unbind only nulls their fragment fields.
    target.progress = Utils.findRequiredViewAsType(source, R.id.job_detail_pb, "field 'progress'", ProgressBar.class);
    target.simliarJobsRv = Utils.findRequiredViewAsType(source, R.id.similar_jobs_rv, "field 'simliarJobsRv'", RecyclerView.class);
    target.similarjobs = Utils.findRequiredViewAsType(source, R.id.similar_jobs, "field 'similarjobs'", ConstraintLayout.class);
  }

  /**
   * Copying target to a local and nulling the field before anything else makes a repeated call
   * throw IllegalStateException; clearing the view fields stops the fragment from holding on to a
   * destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    JobDetailFragmentRevamp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mGalleryView = null;
    target.mJobTitle = null;
    target.mCompanyName = null;
    target.mSalary = null;
    target.mCompanyDescription = null;
    target.mWebsiteName = null;
    target.mWebsite = null;
    target.mBackBtn = null;
    target.mCompanyProfile = null;
    target.mPostedOn = null;
    target.mApplyBtn = null;
    target.mAcceptBtn = null;
    target.mDeclineBtn = null;
    target.mTwoBtnLayout = null;
    target.mJobApplyMessage = null;
    target.mGalleryText = null;
    target.seperatorAboveGallery = null;
    target.mAddress = null;
    target.mJobSector = null;
    target.mJobSectorHeading = null;
    target.mJobType = null;
    target.mJobTypeHeading = null;
    target.mNationality = null;
    target.mWorkSlot = null;
    target.mDesc = null;
    target.mWorkGallery = null;
    target.mWorkGalleryLayout = null;
    target.mCollapseAboutCompany = null;
    target.mExpandAboutCompany = null;
    target.aboutCompanySeperatorLine = null;
    target.mAboutCompanyLayout = null;
    target.share = null;
    target.bookMark = null;
    target.progress = null;
    target.simliarJobsRv = null;
    target.similarjobs = null;

    // Listeners are removed through the retained view references, because the fragment fields that
    // pointed at the same views were just nulled; without this the views would keep the fragment
    // alive through the captured target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    collapseAboutCompanyView.setOnClickListener(null);
    collapseAboutCompanyView = null;
    expandAboutCompanyView.setOnClickListener(null);
    expandAboutCompanyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    bookMarkView.setOnClickListener(null);
    bookMarkView = null;
  }
}
