/*
 * Runs the forgot-password screen, where the user resets a password by email or by phone number.
 * The radio group switches between the two inputs, and a child recaptcha fragment must report
 * completion before onResetClicked lets the ForgotPasswordPresenter send a request. Presenter
 * results come back through the View2 callbacks. An email reset shows an alert whose OK returns to
 * the previous screen, and a phone reset asks the host FragmentSetter to open screen 8 with the
 * user id. The lifecycle sets the order: onAttach stores the host listener, onCreate injects
 * session, onCreateView binds the views, onViewCreated runs init to create the presenter, and
 * onResume uses that presenter to refresh the profile's verification flags.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ForgotPasswordContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCForgotPasswordResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.presenter.ForgotPasswordPresenter;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFForgotPasswordFragment extends BaseFragment implements ForgotPasswordContract.View2, RecaptchaFragment.RecaptchaListener {
    /**
     * Bundle key under which onSuccess passes the reset user's id to the next screen.
     */
    public static final String USER_ID_KEY = "user_id";
    /**
     * Created in init and hosted in recaptch_fl_fp. onResetClicked reads its completion flag
     * before sending any reset.
     */
    RecaptchaFragment recaptchaFragment = null;
    @Inject
    SessionPreferences session;
    @BindView(R.id.email_edt_txt)
    RoboEditText emailEdtTxt;
    @BindView(R.id.country_code_txt_vw)
    TextView countryCodeTxtVw;
    @BindView(R.id.mob_edt_txt)
    RoboEditText mobEdtTxt;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.flag_img_vw)
    ImageView flagImgVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.radioGroupPhoneEmail)
    RadioGroup radioGroupPhoneEmail;
    @BindView(R.id.emailOrPhoneTxt)
    RoboTextView emailOrPhoneTxt;
    @BindView(R.id.recaptch_fl_fp)
    FrameLayout recaptchFl;
    private FragmentSetter listener;
    private Unbinder unbinder;
    private ForgotPasswordPresenter presenter;
    /**
     * Set in onAttach from the host activity. All navigation in this fragment (country flag, next
     * screen) goes through it.
     */
    private FragmentSetter fragmentListener;
    @BindView(R.id.phoneRadioBtn)
    AppCompatRadioButton phoneRadioBtn;
    @BindView(R.id.emailRadioBtn)
    AppCompatRadioButton emailRadioBtn;

    private void init() {

        AppState appState = AppState.getInstance();
        // Each link of the settings chain is null-checked. If any link is missing, the host
        // activity is finished instead of setting up the phone option.
        if (appState != null && appState.getSettingsModel() != null && appState.getSettingsModel().getKSCSettingData() != null && appState.getSettingsModel().getKSCSettingData().getkSCSettings() != null && appState.getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen() != null)    {
            // When skipOtpScreen is true, the phone option is hidden and only email reset is
            // offered.
            if (AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen()) {
                phoneRadioBtn.setVisibility(View.GONE);
            } else {
                phoneRadioBtn.setVisibility(View.VISIBLE);
            }
        } else {
            getActivity().finish();
        }

        // Created on each view creation with this fragment as the view, so results arrive through
        // the callback methods below.
        presenter = new ForgotPasswordPresenter(networkManager, this);
        // Preselect the flag of the country the device was last located in
        if (session.getCountryData() != null) {
            KSCCountryModel countryModel = session.getCountryData();

            // The flag is set only when location services are on and a last known location exists.
            // The first country whose English name equals the reverse-geocoded name is used; with
            // no match, the layout's default flag and code stay.
            if(LocationUtils.isLocationServiceEnabled() && LocationUtils.getDeviceLastKnownLocation(getActivity()) != null) {
                String cName = LocationUtils.getCountryName(getContext(), LocationUtils.getDeviceLastKnownLocation(getContext()).getLatitude(), LocationUtils.getDeviceLastKnownLocation(getContext()).getLongitude());
                for (KSCCountry country : countryModel.getData()) {
                    if (country.getName().getEn().equals(cName)) {
                        setUpFlag(country);
                        break;
                    }
                }
            }
        }
        radioGroupPhoneEmail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The child's position picks the mode: index 0 shows the email input and index 1
                // shows the phone input. The hidden field is cleared because onResetClicked sends
                // an email reset whenever the email field has text, before it looks at the phone
                // field.
                View radioButton = radioGroupPhoneEmail.findViewById(checkedId);
                final int index = radioGroupPhoneEmail.indexOfChild(radioButton);
                switch (index) {
                    case 0: // first button
                        emailEdtTxt.setVisibility(View.VISIBLE);
                        mobEdtTxt.setText("");
                        phoneLayout.setVisibility(View.GONE);
                        emailOrPhoneTxt.setText(getResources().getString(R.string.label_header_forgot_password_email));
                        break;
                    case 1: // secondbutton
                        emailEdtTxt.setVisibility(View.GONE);
                        emailEdtTxt.setText("");
                        phoneLayout.setVisibility(View.VISIBLE);
                        emailOrPhoneTxt.setText(getResources().getString(R.string.label_header_forgot_password_phone));
                        break;
                }
            }
        });

        // The child fragment reports its result through FailureListner and SucessListner, which
        // change the border of the recaptcha frame.
        recaptchaFragment = new RecaptchaFragment();
        recaptchaFragment.setmRecaptchaListner(this);
        setReplaceFragmentUsingChildFragmentManger(recaptchaFragment, getChildFragmentManager(), R.id.recaptch_fl_fp, RecaptchaFragment.class.getName());


    }

    public static KSFForgotPasswordFragment newInstance(String type, String email) {
        KSFForgotPasswordFragment fragment = new KSFForgotPasswordFragment();
        return fragment;
    }

    @Override
    public void FailureListner() {
        // Red-bordered background marks a failed captcha, the same drawable onResetClicked uses
        // when the captcha is not done.
        recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));
    }

    @Override
    public void SucessListner() {
        recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape));
    }

    @Override
    public void hideProg() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Posts to the UI thread and returns early when the fragment is detached or hidden
                // or its views are unbound, so a late presenter response never touches a destroyed
                // layout.
                if (!isAdded() && !isVisible()) {
                    return;
                }
                if (progressLayout == null || getActivity() == null || !isAdded() || !isVisible()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
        }
        // A host that does not implement FragmentSetter is rejected when the fragment attaches,
        // because onFlagClicked and onSuccess navigate through it.
        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement listener");
        }

    }

    @OnClick(R.id.close_img_vw)
    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before onViewCreated, so session is ready for init and onResume.
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        // The Unbinder is kept for onDestroyView. init reads the bound fields, so it runs only
        // after this binding in onViewCreated.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if no view was ever created, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.flag_img_vw)
    public void onFlagClicked() {
        // Asks the host to show screen 12 in MODE_FIVE, passing extra_from_login set to true.
        Bundle b = new Bundle();
        b.putBoolean("extra_from_login", true);
        fragmentListener.setFragment(b, 12, MODE_FIVE);
    }

    @OnClick(R.id.btn_reset)
    public void onResetClicked() {
        // Email takes precedence, and the phone number is used only when the email field is empty.
        // If both are empty, nothing happens. Either path needs the captcha to be done; otherwise
        // only the frame turns red and no request is sent. A phone reset also sends the displayed
        // country code text.
        if (AppUtils.isOnline(getContext())) {
            if (!TextUtils.isEmpty(emailEdtTxt.getText().toString())) {

                if (recaptchaFragment != null && recaptchaFragment.getRecapatchaDone())
                    presenter.resetWithEmail(emailEdtTxt.getText().toString());
                else {
                    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));

                }
            } else if (!TextUtils.isEmpty(mobEdtTxt.getText().toString())) {
                if (recaptchaFragment != null && recaptchaFragment.getRecapatchaDone())
                    presenter.resetWithMobile(mobEdtTxt.getText().toString(), countryCodeTxtVw.getText().toString());
                else {
                    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));

                }
            }
        } else {
            showAlert("", getResources().getString(R.string.no_network_alert));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the session's email and phone verification flags follow the
        // server.
        if (AppUtils.isOnline(getContext())) {
            presenter.getUserProfile(session.getAccessToken(), session.getUserId());
        } else {
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }
    }

    @Override
    public void onSuccess(KSCForgotPasswordResponse forgotPasswordResponse) {
        Bundle b = new Bundle();
        // Passes the response data id under USER_ID_KEY, with from set to forgot and from_reg set
        // to false, and the host shows screen 8 in MODE_FIVE.
        b.putString(USER_ID_KEY, forgotPasswordResponse.getData().getId());
        b.putBoolean("from_reg", false);
        b.putString("from", "forgot");
        fragmentListener.setFragment(b, 8, MODE_FIVE);
    }

    @Override
    public void onSuccessForEmail(KSCForgotPasswordResponse forgotPasswordResponse) {
        // A meta code of 404 shows the server's own message. Any other response, including one
        // with no meta, counts as sent, and its first OK action returns to the previous screen.
        if (forgotPasswordResponse.getMeta() != null && forgotPasswordResponse.getMeta().getCode() == 404) {
            showAlert("", forgotPasswordResponse.getMeta().getMessage());
        } else {
            showAlert("", getResources().getString(R.string.resetPass), new DialogHelper.OkCallback() {
                @Override
                public void onOkButtonClick() {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            }, new DialogHelper.OkCallback() {
                @Override
                public void onOkButtonClick() {

                }
            });
        }
    }

    @Override
    public void onUserProfileDownloadSuccess(KSCUserProfileResponse profileUserResponse) {
        // Only the two verification flags from the profile are copied into the session.
        session.setIsEmailVerified(profileUserResponse.data.isEmailVerified());
        session.setIsPhoneVerified(profileUserResponse.data.isPhoneVerified());
    }

    @Override
    public void onViewCreated(View view, @NonNull Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        init();
    }

    /**
     * The flag drawable is looked up by lower-cased ISO code, so ISO FR resolves drawable fr. DO
     * maps to do_ instead, because do is a Java keyword and cannot be used as a resource name.
     */
    public void setUpFlag(KSCBaseModel model) {
        KSCCountry c = (KSCCountry) model;
        int flagResId;
        if (c.getIso().equals("DO")) {
            flagResId = getContext().getResources().getIdentifier(c.getIso().toLowerCase() + "_",
                    "drawable", getContext().getPackageName());
        } else {
            flagResId = getContext().getResources().getIdentifier(c.getIso().toLowerCase(),
                    "drawable", getContext().getPackageName());
        }
        // getIdentifier returns 0 when no drawable matches, and then neither the flag nor the
        // country code text changes.
        if (flagResId > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                flagImgVw.setImageDrawable(getContext().getResources().getDrawable(flagResId, getContext().getApplicationContext().getTheme()));
            else
                flagImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), flagResId));
            countryCodeTxtVw.setText(String.format(getString(R.string.label_country_code), c.getCode()));
        }
    }

    /**
     * The numeric code is not shown; every numeric error displays the generic server error
     * message.
     */
    @Override
    public void showError(int code) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> showAlert("", getResources().getString(R.string.server_error_message)));
            });
        }
    }

    @Override
    public void showProg() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // Skipped once the views are unbound, so a late call does not reach a null layout.
        if (progressLayout != null) {
            getActivity().runOnUiThread(() -> progressLayout.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity != null) {
            // Calls made after the fragment is detached or hidden are dropped, as are null or
            // empty messages, so no blank alert appears.
            if (!isAdded() && !isVisible()) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (errorMsg == null || errorMsg.isEmpty() || !isAdded() || !isVisible() || errorMsg == null) {
                    return;
                }
                showAlert("", errorMsg);
            });
        }
    }
}
