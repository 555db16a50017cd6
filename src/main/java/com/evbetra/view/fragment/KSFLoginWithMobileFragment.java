/*
 * Logs a user in with a country code, a mobile number and a password, and requires a reCAPTCHA
 * child fragment to pass first. onAttach takes the host activity as navigator and as an optional
 * success listener. onCreate reads the launch arguments and injects the session store, and
 * onCreateView binds the views and runs init. init creates the presenter, preselects a country
 * flag from the last known location and adds the reCAPTCHA fragment. A login click runs several
 * checks, then passes the device id and the inputs to the presenter. Results return through the
 * MobileLoginContract.View2 methods, and onSuccess copies the profile into SessionPreferences
 * before notifying the host.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.MobileLoginContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.presenter.LoginMobilePresenter;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCUser;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextInputEditText;
import com.evbetra.view.widgets.RoboTextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

public class KSFLoginWithMobileFragment extends BaseFragment implements MobileLoginContract.View2, RecaptchaFragment.RecaptchaListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in init and checked on every login click; login goes ahead only once
     * getRecapatchaDone returns true.
     */
    RecaptchaFragment recaptchaFragment = null;
    private String paramValue1;
    private String paramValue2;
    @BindView(R.id.flag_img_vw)
    ImageView flagImgVw;
    @BindView(R.id.country_code_txt_vw)
    RoboTextView countryCodeTxtVw;
    @BindView(R.id.mob_edt_txt)
    RoboEditText mobEdtTxr;
    @BindView(R.id.mobile_pwd_edt_txt)
    RoboTextInputEditText mobPwdEdtTxt;
    @BindView(R.id.login_with_mob_btn)
    Button mobLoginBtn;
    @Inject
    SessionPreferences sessionManager;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.flag_layout)
    LinearLayout flagLayout;
    @BindView(R.id.recaptch_fl_mobile)
    FrameLayout recaptchFl;
    /**
     * Set in onAttach, which throws if the host is not a FragmentSetter, so it is set for every
     * click handler that navigates.
     */
    private FragmentSetter fragmentNavigator;
    /**
     * Optional: stays null when the host does not implement the interface and is cleared in
     * onDetach, so onSuccess checks it first.
     */
    private LoginSuccessListener loginSuccessListener;
    private Unbinder unbinder;
    /**
     * Set only by setUpFlag when a flag drawable is found; loginWithMobile receives this value,
     * not the text shown in countryCodeTxtVw.
     */
    private String countryCode;
    private LoginMobilePresenter loginPresenter;
    /**
     * This and the fields up to deeplinkType are read from the arguments in onCreate and passed on
     * unchanged to session storage, navigation and the success listener.
     */
    private String fromScreen;
    private KSCJobDetail jobDetail;
    private boolean fromLoginClick;
    private String deeplinkType;

    /**
     * Sends the typed phone number and the country code text. It is called right after
     * loginWithMobile is issued, so it records an attempt, not a confirmed login.
     */
    private void sendLoginEvent() {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("loginType", "Mobile");
        eventMap.put("phone", mobEdtTxr.getText().toString());
        eventMap.put("phoneCode", countryCodeTxtVw.getText().toString());
        AnalyticsHelper.postEvent("Login", eventMap);
    }

    /**
     * Callback from the reCAPTCHA fragment: the frame switches to the red variant of its
     * background, and SucessListner puts back the plain one.
     */
    @Override
    public void FailureListner() {
        recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));
    }

    @Override
    public void SucessListner() {
        recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape));
    }

    /**
     * Sets visibility directly, unlike hideProgress, so the caller must already be on the main
     * thread.
     */
    @Override
    public void hideProg() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Resolves the string id and shows it as an alert on the main thread; the lambda returns
     * without showing anything when the fragment is neither added nor visible.
     */
    @Override
    public void showError(int messageId) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                getActivity().runOnUiThread(() -> showAlert("", Objects.requireNonNull(requireContext()).getResources().getString(messageId)));

            });
        }
    }

    @Override
    public void showProg() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty messages are dropped, and the alert appears only if the fragment is both added
     * and visible when the posted lambda runs.
     */
    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (message != null && !message.isEmpty()) {
                    if (isAdded() && isVisible()) {
                        if (message != null)
                            showAlert("", message);

                    }
                }
            });
        }
    }

    /**
     * Runs from onCreateView after binding, so the flag views exist; a new presenter is built each
     * time the view is recreated.
     */
    private void init() {
        loginPresenter = new LoginMobilePresenter(networkManager, this);

        // Preselect the flag of the country the device was last located in
        if (sessionManager.getCountryData() != null) {
            KSCCountryModel countriesModel = sessionManager.getCountryData();
            Location location = LocationUtils.getDeviceLastKnownLocation(getContext());
            if (location != null && countriesModel != null) {
                String countryName = LocationUtils.getCountryName(getContext(), location.getLatitude(), location.getLongitude());
                // The English name from reverse geocoding must exactly equal a country's
                // getName().getEn(), and the first match wins; with no match the flag and
                // countryCode stay unset.
                for (KSCCountry country : countriesModel.getData()) {
                    if (country.getName().getEn().equals(countryName)) {
                        setUpFlag(country);
                        break;
                    }
                }
            }
        }

        // Each view creation puts a new RecaptchaFragment into the frame, replacing the old one,
        // and registers this fragment so FailureListner and SucessListner get the outcome.
        recaptchaFragment = new RecaptchaFragment();
        recaptchaFragment.setmRecaptchaListner(this);
        setReplaceFragmentUsingChildFragmentManger(recaptchaFragment, getChildFragmentManager(), R.id.recaptch_fl_mobile, RecaptchaFragment.class.getName());

    }

    /**
     * Stores each launch value under the key onCreate reads back; the boolean is put in as a
     * Serializable, and getBoolean still reads it because the Bundle holds the boxed Boolean.
     */
    public static KSFLoginWithMobileFragment newInstance(String from, boolean fromLoginClick, KSCJobDetail jobDetail, String deeplinkType) {
        KSFLoginWithMobileFragment fragment = new KSFLoginWithMobileFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putSerializable("job_detail", jobDetail);
        args.putSerializable("extra_from_login_click", fromLoginClick);
        args.putString("deeplinkType", deeplinkType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Checks run in this order: password format, network, captcha, then non-empty fields. Each of
     * the first three failures gives its own feedback, but if any text field is empty the click
     * does nothing.
     */
    @OnClick(R.id.login_with_mob_btn)
    public void onLoginClicked() {
        if (AppUtils.isFourDigit(mobPwdEdtTxt.getText().toString())) {
            if (AppUtils.isOnline(getContext())) {
                /*perform login operation*/
                if (recaptchaFragment != null && recaptchaFragment.getRecapatchaDone()) {
                    if (!TextUtils.isEmpty(mobEdtTxr.getText().toString()) &&
                            !TextUtils.isEmpty(mobPwdEdtTxt.getText().toString()) &&
                            !TextUtils.isEmpty(countryCodeTxtVw.getText().toString())) {
                        // ANDROID_ID is sent as the device id; onSuccess saves the same value.
                        loginPresenter.loginWithMobile(Settings.Secure.getString(getContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID),
                                mobEdtTxr.getText().toString(),
                                mobPwdEdtTxt.getText().toString(),
                                countryCode);
                        sendLoginEvent();
                    }
                } else {
                    // When the captcha is not done, the frame is marked instead of showing an
                    // alert.
                    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));
                }
            } else {
                showAlert("", getContext().getResources().getString(R.string.no_network_alert));
            }

        } else {
            showAlert("", getContext().getResources().getString(R.string.label_enter_numeric_value));
        }
    }

    /**
     * Saves the origin screen and job detail to the session before navigating, so the next screen
     * can read them; 7 and MODE_FIVE go to the host navigator unchanged.
     */
    @OnClick(R.id.forgot_pwd_txt_vw)
    void onForgotPwdBtnClick() {
        sessionManager.saveFrom(fromScreen);
        // Saving null explicitly overwrites any job detail left over from an earlier flow.
        if (jobDetail != null) {
            sessionManager.saveJobDetail(jobDetail);
        } else {
            sessionManager.saveJobDetail(null);
        }
        fragmentNavigator.setFragment(null, 7, MODE_FIVE);
    }

    /**
     * Same session writes as the forgot-password handler, after hiding the keyboard, and then
     * navigates with 9 instead of 7.
     */
    @OnClick(R.id.sign_up_txt_vw)
    void onSignUpTxtClick() {
        AppUtils.hideKeyboard(getContext());
        sessionManager.saveFrom(fromScreen);
        if (jobDetail != null) {
            sessionManager.saveJobDetail(jobDetail);
        } else {
            sessionManager.saveJobDetail(null);
        }
        fragmentNavigator.setFragment(null, 9, MODE_FIVE);
    }

    /**
     * getData() and getWorkHistory() are dereferenced without checks, so both must be non-null
     * here; getNewEducation() may be null.
     */
    @Override
    public void onSuccess(KSCUser loginResponse) {
        sessionManager.saveDeviceId(Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        sessionManager.setLoggedIn(true);
        sessionManager.setCalledOnce(false);
        sessionManager.saveAccessToken(loginResponse.getData().getAccessToken());
        sessionManager.saveRefreshToken(loginResponse.getData().getRefreshToken());
        sessionManager.saveUserId(loginResponse.getData().getId());
        sessionManager.saveProfileUrl(loginResponse.getData().getProfilePicUrl());
        sessionManager.setIsEmailVerified(loginResponse.getData().isEmailVerified());
        sessionManager.setIsPhoneVerified(loginResponse.getData().isPhoneVerified());
        sessionManager.saveUserName(loginResponse.getData().getName());
        sessionManager.saveUserEmail(loginResponse.getData().getEmail());
        sessionManager.saveUserPhone(loginResponse.getData().getPhone());
        sessionManager.saveUserPhoneCode(loginResponse.getData().getPhoneCode());
        sessionManager.saveGender(loginResponse.getData().getGender());
        sessionManager.saveResidentialStatus(loginResponse.getData().getResidentialStatus());
        sessionManager.saveUserProfileStrength(loginResponse.getData().getprofStrength());
        sessionManager.setIsFResher(loginResponse.getData().isFresher());
        sessionManager.setProgressExistStatus(true);
        // The licence flag is stored as the string "yes" or "no".
        if (loginResponse.getData().isDrivingLicense()) {
            sessionManager.saveDrivingLiscence("yes");
        } else if (!loginResponse.getData().isDrivingLicense()) {
            sessionManager.saveDrivingLiscence("no");
        } else {
            sessionManager.saveDrivingLiscence(" ");
        }
        sessionManager.saveMaritalStatus(loginResponse.getData().getMaritalStatus());
        sessionManager.saveNationality(loginResponse.getData().getNationality());
        // Work experience counts as present when there is any work history entry or when the user
        // is a fresher; for example, an empty history with isFresher true still stores true.
        if (loginResponse.getData().getWorkHistory().size() > 0) {
            sessionManager.setHasWorkEXperience(true);
        } else if (loginResponse.getData().isFresher()) {
            sessionManager.setHasWorkEXperience(true);
        } else {
            sessionManager.setHasWorkEXperience(false);
        }

        // The education list is stored as one comma-joined string, for example ["A","B"] becomes
        // "A,B"; a null or empty list stores "".
        if (loginResponse.getData().getNewEducation() != null && loginResponse.getData().getNewEducation().size() > 0) {
            sessionManager.saveNewEducation(TextUtils.join(",", loginResponse.getData().getNewEducation()));
        } else {
            sessionManager.saveNewEducation("");
        }
        if (isAdded()) {
            hideProgress();
        }
        // The host gets the same launch values this fragment received, so it can resume the flow
        // that opened the login.
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccessWithMobile(fromScreen, jobDetail, fromLoginClick, deeplinkType);
        }
    }

    /**
     * The checks are repeated inside the posted lambda because the fragment may detach or be
     * unbound before it runs; progressLayout is null after onDestroyView.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                if (progressLayout != null) {
                    if (getActivity() != null)
                        if (isAdded() && isVisible()) {
                            requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                        }
                }
            });
        }
    }

    /**
     * The only argument passed to the host is extra_from_login set to true; 12 and MODE_FIVE are
     * passed unchanged.
     */
    @OnClick(R.id.flag_layout)
    public void onFlagClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_from_login", true);
        fragmentNavigator.setFragment(bundle, 12, MODE_FIVE);
    }

    /**
     * Skips when the views are unbound; it calls getActivity without a null check, so the fragment
     * must be attached when this is called.
     */
    @Override
    public void showProgress() {
        if (progressLayout != null) {
            getActivity().runOnUiThread(() -> progressLayout.setVisibility(View.VISIBLE));
        }
    }

    /**
     * A host that is not a FragmentSetter makes attach fail with a RuntimeException;
     * LoginSuccessListener is optional.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginSuccessListener) {
            loginSuccessListener = (LoginSuccessListener) context;
        }
        if (context instanceof FragmentSetter) {
            fragmentNavigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Each argument is read only when present. fromLoginClick is assigned only when true, so
     * otherwise it keeps its default of false. Injection needs the application context to be
     * KSCApplication, and it must happen here because init reads sessionManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("from")) {
            fromScreen = getArguments().getString("from");
        }

        if (getArguments() != null && getArguments().containsKey("job_detail")) {
            jobDetail = (KSCJobDetail) getArguments().getSerializable("job_detail");
        }

        if (getArguments() != null && getArguments().getBoolean("extra_from_login_click")) {
            fromLoginClick = getArguments().getBoolean("extra_from_login_click");
        }

        if (getArguments() != null && getArguments().getString("deeplinkType") != null) {
            deeplinkType = getArguments().getString("deeplinkType");
        }

        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_with_mobile_layout, container, false);
        // Binding must come before init, because setUpFlag writes into flagImgVw and
        // countryCodeTxtVw.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Unbinding nulls every bound view field. The unbinder is then cleared because a second unbind
     * call throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Only the optional listener is cleared; fragmentNavigator keeps its reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        loginSuccessListener = null;
    }

    /**
     * Casts to KSCCountry, so any other KSCBaseModel throws ClassCastException. The flag drawable
     * is named after the lowercased ISO code, for example "AE" becomes "ae".
     */
    public void setUpFlag(KSCBaseModel baseModel) {
        KSCCountry country = (KSCCountry) baseModel;
        int resId = getContext().getResources().getIdentifier(country.getIso().toLowerCase(), "drawable", getContext().getPackageName());
        // "DO" uses "do_" because "do" is a Java keyword and cannot name a resource.
        if (country.getIso().equals("DO")) {
            resId = getContext().getResources().getIdentifier(country.getIso().toLowerCase() + "_", "drawable", getContext().getPackageName());
        }
        // getIdentifier returns 0 when no drawable exists, and then the flag, the code text and
        // countryCode are all left unchanged.
        if (resId > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flagImgVw.setImageDrawable(getContext().getResources().getDrawable(resId, getContext().getApplicationContext().getTheme()));
            } else {
                flagImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            }
            countryCode = country.getCode();
            countryCodeTxtVw.setText(String.format(getString(R.string.label_country_code), country.getCode()));
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach; it receives the launch values
     * when login succeeds.
     */
    public interface LoginSuccessListener {
        void onLoginSuccessWithMobile(String fromScreen, KSCJobDetail jobDetail, boolean fromLoginClick, String deeplinkType);
    }

}
