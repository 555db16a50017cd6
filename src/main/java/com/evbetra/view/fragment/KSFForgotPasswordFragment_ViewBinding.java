/*
 * Connects the forgot-password fragment to its layout. The constructor assigns each required view
 * to the matching fragment field. It also attaches click listeners that send reset, flag and close
 * taps to onResetClicked, onFlagClicked and onCloseClicked. unbind, called from the fragment's
 * onDestroyView, nulls those fields and detaches the three listeners. It can run only once per
 * binding.
 */
package com.evbetra.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFForgotPasswordFragment_ViewBinding implements Unbinder {
    private KSFForgotPasswordFragment target;

    private View viewBtnReset;

    private View viewFlagImgVw;

    /**
     * The close icon has no field on the fragment, so this reference is the only way unbind can
     * reach it to detach its listener.
     */
    private View viewCloseImgVw;

    @UiThread
    public KSFForgotPasswordFragment_ViewBinding(final KSFForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id and names the field in the message, so a
        // layout missing any of these views fails when it is bound, not later when the field is
        // used.
        target.emailEdtTxt = Utils.findRequiredViewAsType(source, R.id.email_edt_txt, "field 'emailEdtTxt'", RoboEditText.class);
        target.countryCodeTxtVw = Utils.findRequiredViewAsType(source, R.id.country_code_txt_vw, "field 'countryCodeTxtVw'", TextView.class);
        target.mobEdtTxt = Utils.findRequiredViewAsType(source, R.id.mob_edt_txt, "field 'mobEdtTxt'", RoboEditText.class);
        // Views that carry a click handler are both stored on the target and kept in this class,
        // so their listeners can be removed on unbind.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onResetClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        viewBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.flag_img_vw, "field 'flagImgVw' and method 'onFlagClicked'");
        target.flagImgVw = Utils.castView(view, R.id.flag_img_vw, "field 'flagImgVw'", ImageView.class);
        viewFlagImgVw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlagClicked();
            }
        });
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view_frame, "field 'progressLayout'", LinearLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
        target.radioGroupPhoneEmail = Utils.findRequiredViewAsType(source, R.id.radioGroupPhoneEmail, "field 'radioGroupPhoneEmail'", RadioGroup.class);
        target.emailOrPhoneTxt = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneTxt, "field 'emailOrPhoneTxt'", RoboTextView.class);
        target.recaptchFl = Utils.findRequiredViewAsType(source, R.id.recaptch_fl_fp, "field 'recaptchFl'", FrameLayout.class);
        target.phoneRadioBtn = Utils.findRequiredViewAsType(source, R.id.phoneRadioBtn, "field 'phoneRadioBtn'", AppCompatRadioButton.class);
        target.emailRadioBtn = Utils.findRequiredViewAsType(source, R.id.emailRadioBtn, "field 'emailRadioBtn'", AppCompatRadioButton.class);
        // Bound only for its click; the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.close_img_vw, "method 'onCloseClicked'");
        viewCloseImgVw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KSFForgotPasswordFragment target = this.target;
        // The first call sets this.target to null, so a repeated call fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEdtTxt = null;
        target.countryCodeTxtVw = null;
        target.mobEdtTxt = null;
        target.btnReset = null;
        target.flagImgVw = null;
        target.progressLayout = null;
        target.phoneLayout = null;
        target.radioGroupPhoneEmail = null;
        target.emailOrPhoneTxt = null;
        target.recaptchFl = null;
        target.phoneRadioBtn = null;
        target.emailRadioBtn = null;

        // Detaching the listeners releases the anonymous listener objects, each of which holds the
        // fragment.
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewFlagImgVw.setOnClickListener(null);
        viewFlagImgVw = null;
        viewCloseImgVw.setOnClickListener(null);
        viewCloseImgVw = null;
    }
}
