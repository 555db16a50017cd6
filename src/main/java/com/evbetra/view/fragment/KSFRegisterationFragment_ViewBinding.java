/*
 * Binds the registration fragment's views by id, wires their click handlers to the fragment, and
 * later undoes both. The constructor looks up each required view in the inflated source and
 * assigns the typed views to the fragment's fields. It also attaches debounced listeners that call
 * the fragment's register, close and country-code handlers. The binding keeps the clicked views
 * itself, because the close and country-code views are bound only for their click method and have
 * no fragment field. unbind must be called once, after the constructor, to drop the field
 * references and listeners.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class KSFRegisterationFragment_ViewBinding implements Unbinder {
  private KSFRegisterationFragment target;

  private View viewRegisterBtn;

  private View viewSelectCountryCode;

  private View viewCloseImgVw;

  @UiThread
  public KSFRegisterationFragment_ViewBinding(final KSFRegisterationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout must contain every one of these views.
    target.emailEdtTxt = Utils.findRequiredViewAsType(source, R.id.email_edt_txt, "field 'emailEdtTxt'", RoboEditText.class);
    target.countryCodeTxtVw = Utils.findRequiredViewAsType(source, R.id.country_code_txt_vw, "field 'countryCodeTxtVw'", RoboTextView.class);
    target.mobEdtTxt = Utils.findRequiredViewAsType(source, R.id.mob_edt_txt, "field 'mobEdtTxt'", RoboEditText.class);
    // The register button is both a field and a click target, so it is found once as a plain View
    // and then cast, letting the same instance carry the listener.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'processRegisterationButtonClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processRegisterationButtonClick();
      }
    });
    target.flagImgVw = Utils.findRequiredViewAsType(source, R.id.flag_img_vw, "field 'flagImgVw'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
    target.recaptchFl = Utils.findRequiredViewAsType(source, R.id.recaptch_fl_register, "field 'recaptchFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close_img_vw, "method 'onCloseClicked'");
    viewCloseImgVw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country_code, "method 'onFlagClicked'");
    viewSelectCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlagClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFRegisterationFragment target = this.target;
    // Clearing target before the rest makes a second unbind throw here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdtTxt = null;
    target.countryCodeTxtVw = null;
    target.mobEdtTxt = null;
    target.registerBtn = null;
    target.flagImgVw = null;
    target.progressLayout = null;
    target.recaptchFl = null;

    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewCloseImgVw.setOnClickListener(null);
    viewCloseImgVw = null;
    viewSelectCountryCode.setOnClickListener(null);
    viewSelectCountryCode = null;
  }
}
