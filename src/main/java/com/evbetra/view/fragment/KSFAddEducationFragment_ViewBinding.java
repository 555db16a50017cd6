/*
 * Connects a KSFAddEducationFragment to its inflated layout. The constructor finds each required
 * view by id in source, checks its type and stores it in the matching fragment field. It also
 * wires the save and back buttons to onSaveBtnClicked and backPressed through debouncing click
 * listeners. Only those two buttons are kept in this object, so unbind can detach their listeners.
 * unbind nulls every bound field on the fragment and may be called once; a second call throws
 * IllegalStateException.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAddEducationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private KSFAddEducationFragment target;

  private View saveBtnView;

  private View backBtnView;

  @UiThread
  public KSFAddEducationFragment_ViewBinding(final KSFAddEducationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has the wrong type, so construction fails early instead of leaving a null field.
    target.education_spinner = Utils.findRequiredViewAsType(source, R.id.education_spinner, "field 'education_spinner'", Spinner.class);
    target.layoutCourseType = Utils.findRequiredViewAsType(source, R.id.ll_course_type, "field 'layoutCourseType'", LinearLayout.class);
    target.layoutCourseSpecialization = Utils.findRequiredViewAsType(source, R.id.ll_course_specialization, "field 'layoutCourseSpecialization'", LinearLayout.class);
    target.layoutInstitution = Utils.findRequiredViewAsType(source, R.id.ll_institution, "field 'layoutInstitution'", LinearLayout.class);
    target.coursetype_edttxt = Utils.findRequiredViewAsType(source, R.id.course_type_edt_txt, "field 'coursetype_edttxt'", EditText.class);
    target.coursespecialization_edttxt = Utils.findRequiredViewAsType(source, R.id.course_specialization_edt_txt, "field 'coursespecialization_edttxt'", EditText.class);
    target.institution_edttxt = Utils.findRequiredViewAsType(source, R.id.institution_edt_txt, "field 'institution_edttxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSaveBtnClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // Repeat clicks that arrive before the listener re-enables itself on the main thread are
    // dropped, so a double tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveBtnClicked();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.eduRecyclerView = Utils.findRequiredViewAsType(source, R.id.edu_recycler_view, "field 'eduRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFAddEducationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the destroyed view hierarchy be collected; fragment code that
    // reads them afterwards gets null.
    target.education_spinner = null;
    target.layoutCourseType = null;
    target.layoutCourseSpecialization = null;
    target.layoutInstitution = null;
    target.coursetype_edttxt = null;
    target.coursespecialization_edttxt = null;
    target.institution_edttxt = null;
    target.saveBtn = null;
    target.titleToolbar = null;
    target.progressLayout = null;
    target.mBackBtn = null;
    target.eduRecyclerView = null;

    // Listeners are removed through the views kept in this object because the fragment's own
    // fields are already null.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
