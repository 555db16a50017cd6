/*
 * Connects KSFHobbiesIntrestFragment to its inflated layout: the constructor looks up each
 * required view, stores it in the fragment's fields, and attaches debounced click listeners that
 * call onUpdateClicked, backPressed and addHobbies. The clicked views are also kept here so that
 * unbind can detach their listeners and null the fragment's view fields. A binding is cleared by a
 * single unbind call.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.customLayout.TagFlowLayout;

public class KSFHobbiesIntrestFragment_ViewBinding implements Unbinder {
  private KSFHobbiesIntrestFragment target;

  private View backView;

  private View addHobbiesView;

  private View updateView;

  @UiThread
  public KSFHobbiesIntrestFragment_ViewBinding(final KSFHobbiesIntrestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent or has another view
    // type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mHobbiesInterestsTextView = Utils.findRequiredViewAsType(source, R.id.hobbies_interests_edt_txt, "field 'mHobbiesInterestsTextView'", RoboEditText.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'mProgressLayout'", LinearLayout.class);
    // The update button is both a field and a click target, so its view is kept in updateView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdateView' and method 'onUpdateClicked'");
    target.mUpdateView = Utils.castView(view, R.id.btn_update, "field 'mUpdateView'", Button.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPressed();
      }
    });
    target.mSuggestedHobbiesView = Utils.findRequiredViewAsType(source, R.id.suggested_hobbies, "field 'mSuggestedHobbiesView'", TagFlowLayout.class);
    // The add button has no field in the fragment; its view is kept only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.add_hobbies, "method 'addHobbies'");
    addHobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addHobbies();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFHobbiesIntrestFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mHobbiesInterestsTextView = null;
    target.mTagFlowLayout = null;
    target.mProgressLayout = null;
    target.mUpdateView = null;
    target.backBtn = null;
    target.mSuggestedHobbiesView = null;

    // Clearing the listeners stops the views from holding on to the fragment through them.
    updateView.setOnClickListener(null);
    updateView = null;
    backView.setOnClickListener(null);
    backView = null;
    addHobbiesView.setOnClickListener(null);
    addHobbiesView = null;
  }
}
