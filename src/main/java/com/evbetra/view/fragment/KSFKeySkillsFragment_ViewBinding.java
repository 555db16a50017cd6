/*
 * Binds the views and click handlers of KSFKeySkillsFragment to its layout. The constructor looks
 * up each required view by id, stores it into the fragment's fields, and wires the update, back
 * and add-hobbies views to fragment methods. unbind reverses this: it nulls those fields and
 * detaches the three listeners. unbind may run only once.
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

public class KSFKeySkillsFragment_ViewBinding implements Unbinder {
  private KSFKeySkillsFragment target;

  /**
   * Holds the clicked views so unbind can remove their listeners, since add_hobbies has no
   * matching field on the fragment.
   */
  private View updateBtnView;
  private View backBtnView;
  private View addHobbiesView;

  @UiThread
  public KSFKeySkillsFragment_ViewBinding(KSFKeySkillsFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the source hierarchy, findRequiredViewAsType fails, and the quoted
    // description names the field in the error.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RoboTextView.class);
    target.mHobbiesInterestsTextView = Utils.findRequiredViewAsType(source, R.id.hobbies_interests_edt_txt, "field 'mHobbiesInterestsTextView'", RoboEditText.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'mProgressLayout'", LinearLayout.class);
    // The same view serves as the mUpdateView field and as the onUpdateClicked trigger, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdateView' and method 'onUpdateClicked'");
    target.mUpdateView = Utils.castView(view, R.id.btn_update, "field 'mUpdateView'", Button.class);
    updateBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backPressed'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    target.mSuggestedHobbiesView = Utils.findRequiredViewAsType(source, R.id.suggested_hobbies, "field 'mSuggestedHobbiesView'", TagFlowLayout.class);
    // Only a click target: no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.add_hobbies, "method 'addHobbies'");
    addHobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addHobbies();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFKeySkillsFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view hierarchy is torn
    // down.
    target.titleToolbar = null;
    target.mHobbiesInterestsTextView = null;
    target.mTagFlowLayout = null;
    target.mProgressLayout = null;
    target.mUpdateView = null;
    target.backBtn = null;
    target.mSuggestedHobbiesView = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by that
    // view.
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addHobbiesView.setOnClickListener(null);
    addHobbiesView = null;
  }
}
