/*
 * Connects a KSFAddEditWorkHistoryFragment to the views of its inflated layout. The constructor
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * fragment. It also attaches click and text-change listeners that forward to the fragment's
 * handler methods. Views that carry a listener are kept in this object's own fields as well, so
 * unbind can detach exactly those listeners later. The constructor runs on the UI thread before
 * the fragment uses any bound field, and unbind is meant to be called once afterwards: it clears
 * the fragment's fields and listeners, and a second call throws IllegalStateException.
 */
package com.evbetra.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFAddEditWorkHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private KSFAddEditWorkHistoryFragment target;

  private View btnBackView;

  private View companyEdtTxtView;

  /**
   * Kept so unbind can pass this same watcher instance to removeTextChangedListener, since a newly
   * created watcher would not match the registered one.
   */
  private TextWatcher workExperienceEdtTxtTextWatcher;

  private View workExperienceEdtTxtView;

  private View btnSaveView;

  private View btnUpdateView;

  private View btnDeleteView;

  @UiThread
  public KSFAddEditWorkHistoryFragment_ViewBinding(final KSFAddEditWorkHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the layout lacks this id, so a
    // missing view fails here instead of causing a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backPressed'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls backPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleTxt'", RoboTextView.class);
    target.titleEdtTxt = Utils.findRequiredViewAsType(source, R.id.title_edt_txt, "field 'titleEdtTxt'", RoboEditText.class);
    view = Utils.findRequiredView(source, R.id.company_edt_txt, "field 'compEdtTxt' and method 'onTextClicked'");
    // The view with id company_edt_txt is cast to RoboTextView and made clickable; castView throws
    // if the layout declares an incompatible view type for this id.
    target.compEdtTxt = Utils.castView(view, R.id.company_edt_txt, "field 'compEdtTxt'", RoboTextView.class);
    companyEdtTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextClicked();
      }
    });
    target.mYearSpiner = Utils.findRequiredViewAsType(source, R.id.year_spinner, "field 'mYearSpiner'", Spinner.class);
    target.mMonthSpinner = Utils.findRequiredViewAsType(source, R.id.month_spinner, "field 'mMonthSpinner'", Spinner.class);
    target.currWorkPlaceChkBx = Utils.findRequiredViewAsType(source, R.id.current_working_place_chk_bx, "field 'currWorkPlaceChkBx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.work_experience_edt_txt, "field 'workExperienceEdtTxt' and method 'onWorkExperienceTextChanged'");
    target.workExperienceEdtTxt = Utils.castView(view, R.id.work_experience_edt_txt, "field 'workExperienceEdtTxt'", RoboEditText.class);
    workExperienceEdtTxtView = view;
    // Only afterTextChanged forwards to the fragment, so onWorkExperienceTextChanged runs once per
    // edit after the Editable already holds the new text; typing one character or pasting a word
    // each gives one call, and so does setText from code.
    workExperienceEdtTxtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onWorkExperienceTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(workExperienceEdtTxtTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    target.othersEdtTxt = Utils.findRequiredViewAsType(source, R.id.others_edt_txt, "field 'othersEdtTxt'", RoboEditText.class);
    target.mViewSeparator = Utils.findRequiredView(source, R.id.view_seperator, "field 'mViewSeparator'");
    target.othersLabel = Utils.findRequiredViewAsType(source, R.id.label_others, "field 'othersLabel'", RoboTextView.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressViewLayout'", LinearLayout.class);
    target.mCharCountView = Utils.findRequiredViewAsType(source, R.id.work_experience_char_count, "field 'mCharCountView'", RoboTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'updateBtn' and method 'onUpdateBtnClicked'");
    target.updateBtn = Utils.castView(view, R.id.btn_update, "field 'updateBtn'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteBtn' and method 'onDeleteBTnClicked'");
    target.deleteBtn = Utils.castView(view, R.id.btn_delete, "field 'deleteBtn'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteBTnClicked();
      }
    });
    target.updateLyt = Utils.findRequiredViewAsType(source, R.id.update_lyt, "field 'updateLyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFAddEditWorkHistoryFragment target = this.target;
    // Makes unbind single-use: the first call nulls this.target, so a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on; code reading these fields after unbind gets null.
    target.btnBack = null;
    target.titleTxt = null;
    target.titleEdtTxt = null;
    target.compEdtTxt = null;
    target.mYearSpiner = null;
    target.mMonthSpinner = null;
    target.currWorkPlaceChkBx = null;
    target.workExperienceEdtTxt = null;
    target.saveBtn = null;
    target.othersEdtTxt = null;
    target.mViewSeparator = null;
    target.othersLabel = null;
    target.progressViewLayout = null;
    target.mCharCountView = null;
    target.updateBtn = null;
    target.deleteBtn = null;
    target.updateLyt = null;

    // Listeners are removed through the views kept in this object because the fragment's own
    // fields were already cleared above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    companyEdtTxtView.setOnClickListener(null);
    companyEdtTxtView = null;
    ((TextView) workExperienceEdtTxtView).removeTextChangedListener(workExperienceEdtTxtTextWatcher);
    workExperienceEdtTxtTextWatcher = null;
    workExperienceEdtTxtView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
