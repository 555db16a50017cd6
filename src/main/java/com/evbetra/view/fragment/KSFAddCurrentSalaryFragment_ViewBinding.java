/*
 * Connects the salary fragment's view fields to views in its inflated layout and sends back and
 * update clicks to backPressed and onUpdateBtnClicked. The constructor looks up each view by id
 * and fails when an id is missing or the view has another type. unbind reverses this by nulling
 * every field and removing both click listeners, and it may be called only once.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evbetra.view.widgets.RoboTextView;

public class KSFAddCurrentSalaryFragment_ViewBinding implements Unbinder {
  private KSFAddCurrentSalaryFragment target;

  /**
   * Held so that unbind can remove the click listeners it set.
   */
  private View updateButtonView;

  private View backButtonView;

  @UiThread
  public KSFAddCurrentSalaryFragment_ViewBinding(final KSFAddCurrentSalaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.select_currency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'select_currency'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'backPressed'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", ImageView.class);
    backButtonView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks, so one tap does not go
    // back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.currencyTxt = Utils.findRequiredViewAsType(source, R.id.currencyTxt, "field 'currencyTxt'", TextView.class);
    target.currentSalary = Utils.findRequiredViewAsType(source, R.id.currentSalary, "field 'currentSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onUpdateBtnClicked'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    updateButtonView = view;
    // The same debouncing applies to update, which limits duplicate save requests from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateBtnClicked();
      }
    });
    target.ctcValueData = Utils.findRequiredViewAsType(source, R.id.mob_edt_txt, "field 'ctcValueData'", EditText.class);
    target.ctcItem = Utils.findRequiredViewAsType(source, R.id.ctcItem, "field 'ctcItem'", RelativeLayout.class);
    target.currencyTypeValue = Utils.findRequiredViewAsType(source, R.id.currencyType, "field 'currencyTypeValue'", TextView.class);
    target.ctcValueAmount = Utils.findRequiredViewAsType(source, R.id.ctcValue, "field 'ctcValueAmount'", TextView.class);
    target.delete_salary = Utils.findRequiredViewAsType(source, R.id.delete_salary, "field 'delete_salary'", ImageView.class);
    target.salaryTime = Utils.findRequiredViewAsType(source, R.id.time_edt_txt, "field 'salaryTime'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFAddCurrentSalaryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.progressLayout = null;
    target.select_currency = null;
    target.mBackBtn = null;
    target.currencyTxt = null;
    target.currentSalary = null;
    target.btn_update = null;
    target.ctcValueData = null;
    target.ctcItem = null;
    target.currencyTypeValue = null;
    target.ctcValueAmount = null;
    target.delete_salary = null;
    target.salaryTime = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
