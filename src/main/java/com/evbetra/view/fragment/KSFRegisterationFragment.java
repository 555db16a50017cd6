/*
 * Runs the phone-number registration screen, gated by an embedded recaptcha. init, called from
 * onViewCreated, builds the presenter, tries to preselect a country from the device's last known
 * location, and places RecaptchaFragment in its frame. The register button sends the country code
 * and number only when online, the number is non-empty and recaptcha is done. It then posts an
 * analytics event. onSuccess reads skipOtpScreen from AppState settings to choose between
 * finishing registration directly and opening an intermediate screen with the user id. The host
 * activity must implement FragmentSetter, and onAttach throws otherwise, so fragmentListener is
 * set for every later call.
 */
package com.evbetra.view.fragment;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.RegistrationContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCRegisterationResponse;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.presenter.RegistrationPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * As RecaptchaListener, this class receives the success and failure callbacks that recolor the
 * recaptcha frame.
 */
public class KSFRegisterationFragment extends BaseFragment implements RegistrationContract.View2, RecaptchaFragment.RecaptchaListener {

    /**
     * Key for the user id in the bundles sent to both the intermediate screen and the one opened
     * by completeRegistration.
     */
    public static final String USER_ID_KEY = "user_id";
    @BindView(R.id.mob_edt_txt)
    RoboEditText mobEdtTxt;
    /**
     * The email field is read only for the analytics event; the registration request carries the
     * phone code and number alone.
     */
    @BindView(R.id.email_edt_txt)
    RoboEditText emailEdtTxt;
    @BindView(R.id.country_code_txt_vw)
    RoboTextView countryCodeTxtVw;
    @BindView(R.id.flag_img_vw)
    ImageView flagImgVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.recaptch_fl_register)
    FrameLayout recaptchFl;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Filled in onCreate, before onViewCreated calls init, which reads the stored country data
     * from it.
     */
    @Inject
    SessionPreferences userPrefs;
    private RegistrationPresenter registerPresenter;
    private Unbinder unbinder;
    private FragmentSetter fragmentListener;
    /**
     * Remains null until setUpFlag finds a flag drawable, and is passed to the presenter as it
     * stands.
     */
    private String phoneCode;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in init; its getRecapatchaDone result decides whether the register button sends a
     * request.
     */
    RecaptchaFragment recaptchaFragment = null;


    public KSFRegisterationFragment() {
    }

    /**
     * Runs after the request is issued and records the current field texts plus phoneCode.
     */
    private void postRegisterEvent() {

        HashMap<String, Object> userProps = new HashMap<String, Object>();
        userProps.put("email", emailEdtTxt.getText().toString());
        userProps.put("phone", mobEdtTxt.getText().toString());
        userProps.put("phoneCode", phoneCode);
        AnalyticsHelper.postEvent("Register", userProps);

    }

    private void init() {

        registerPresenter = new RegistrationPresenter(networkManager, this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Preselection happens only when country data is stored and the device has a last known
        // location. The first country whose English name equals the geocoded name wins, and no
        // match leaves the flag and phoneCode unset.
        if (userPrefs.getCountryData() != null) {
            KSCCountryModel countryData = userPrefs.getCountryData();
            if (LocationUtils.getDeviceLastKnownLocation(getContext()) != null) {
                String cname = LocationUtils.getCountryName(getContext(), LocationUtils.getDeviceLastKnownLocation(getContext()).getLatitude(), LocationUtils.getDeviceLastKnownLocation(getContext()).getLongitude());
                for (KSCCountry kscCountry : countryData.getData()) {
                    if (kscCountry.getName().getEn().equals(cname)) {
                        setUpFlag(kscCountry);
                        break;
                    }
                }

            }
        }

        // The listener is set before the fragment is placed, so its callbacks reach this fragment.
        recaptchaFragment = new RecaptchaFragment();
        recaptchaFragment.setmRecaptchaListner(this);
        setReplaceFragmentUsingChildFragmentManger(recaptchaFragment, getChildFragmentManager(), R.id.recaptch_fl_register, RecaptchaFragment.class.getName());
    }

    /**
     * Logs a seeker_registration event with device_type Android. It then pops this screen with
     * onBackPressed before asking the host to open screen 23 with the user id, so the new screen
     * replaces this one.
     */
    private void completeRegistration(String userId) {

        Bundle bundle = new Bundle();
        bundle.putString("device_type", "Android");
        firebaseAnalytics.logEvent("seeker_registration", bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString(USER_ID_KEY, userId);
        getActivity().onBackPressed();
        fragmentListener.setFragment(bundle1, 23, MODE_FIVE);
    }

    public static KSFRegisterationFragment newInstance(String firstName, String lastName) {
        KSFRegisterationFragment fragment = new KSFRegisterationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the recaptcha frame with the red-bordered background; SucessListner restores the plain
     * one.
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
     * hideProg and showProg touch the view directly and must be called on the UI thread.
     * hideProgress and showProgress post to it instead.
     */
    @Override
    public void hideProg() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Returns only when neither added nor visible. The inner check requires both before hiding
        // the layout on a second UI-thread post.
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                if (progressLayout != null) {
                    if (getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing fast here means every later use of fragmentListener can assume a host.
        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement listener");
        }
    }

    @OnClick(R.id.back_btn_rl)
    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Dependency injection happens in onCreate, so userPrefs is ready before onViewCreated runs
     * init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registeration_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after the call keeps a repeated onDestroyView from reaching the
        // binding's second-unbind exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Asks the host for screen 12 with extra_from_login set to true.
     */
    @OnClick(R.id.flag_img_vw)
    public void onFlagClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_from_login", true);
        fragmentListener.setFragment(bundle, 12, MODE_FIVE);
    }

    /**
     * Missing settings at any level finish the activity. With settings and response data,
     * skipOtpScreen true calls completeRegistration. Otherwise screen 8 opens with the user id,
     * from_reg true and from "reg". Without response data, screen 8 opens with a null bundle.
     */
    @Override
    public void onSuccess(KSCRegisterationResponse registerResponse) {

        AppState appState = AppState.getInstance();

        if (appState != null && appState.getSettingsModel() != null && appState.getSettingsModel().getKSCSettingData() != null && appState.getSettingsModel().getKSCSettingData().getkSCSettings() != null && appState.getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen() != null) {


            Boolean skipOtpScreen = AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen();

            if (registerResponse != null && registerResponse.data != null) {
                if (skipOtpScreen != null && skipOtpScreen) {
                    completeRegistration(registerResponse.data.getUserId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(USER_ID_KEY, registerResponse.data.getUserId());
                    bundle.putBoolean("from_reg", true);
                    bundle.putString("from", "reg");
                    fragmentListener.setFragment(bundle, 8, MODE_FIVE);
                }
            } else {
                fragmentListener.setFragment(null, 8, MODE_FIVE);
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Checks run in order: network, non-empty number, recaptcha. A failed network or number check
     * shows an alert, and a failed recaptcha check only turns the frame red.
     */
    @OnClick(R.id.register_btn)
    public void processRegisterationButtonClick() {
        if (AppUtils.isOnline(getContext())) {
            if (!TextUtils.isEmpty(mobEdtTxt.getText().toString())) {
                if (recaptchaFragment != null && recaptchaFragment.getRecapatchaDone()) {
                    registerPresenter.onRegisterButtonClicked(phoneCode, mobEdtTxt.getText().toString());
                    postRegisterEvent();
                } else {
                    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));
                }

            } else {

                showAlert("", getContext().getResources().getString(R.string.empty_message));

            }
        } else {

            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }

    }

    /**
     * The flag drawable is looked up by the lowercased ISO code, so "FR" resolves drawable "fr".
     * "DO" resolves "do_" instead, since resource names must be Java identifiers and "do" is a
     * keyword. getIdentifier returns 0 when nothing matches, and then neither the flag nor
     * phoneCode changes.
     */
    public void setUpFlag(KSCBaseModel baseModel) {
        int flag = 0;
        KSCCountry kscCountry = (KSCCountry) baseModel;

        if (kscCountry != null) {

            flag = getContext().getResources().getIdentifier(kscCountry.getIso().toLowerCase(), "drawable", getContext().getPackageName());

            //Workaround for do.png

            if (kscCountry.getIso().equals("DO")) {
                flag = getContext().getResources().getIdentifier(kscCountry.getIso().toLowerCase() + "_", "drawable", getContext().getPackageName());
            }

            if (flag > 0) {
                // The themed getDrawable overload exists only from Lollipop; older versions use
                // ContextCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    flagImgVw.setImageDrawable(getContext().getResources().getDrawable(flag, getContext().getApplicationContext().getTheme()));
                } else {
                    flagImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), flag));
                }
                phoneCode = kscCountry.getCode();
                // Fills the label_country_code format with the country's dialing code for display.
                String countryCode = String.format(getString(R.string.label_country_code), kscCountry.getCode());
                countryCodeTxtVw.setText(countryCode);
            }
        }
    }

    @Override
    public void showError(int resourceId) {

        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                this.getActivity().runOnUiThread(() ->
                        showAlert("", Objects.requireNonNull(requireContext()).getResources().getString(R.string.label_error))
                );
            });
        }

    }

    @Override
    public void showProg() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        if (progressLayout != null) {
            getActivity().runOnUiThread(() -> progressLayout.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void showError(String error) {
        if (getActivity() != null) {

            if (!isAdded() && !isVisible()) {
                return;
            }

            requireActivity().runOnUiThread(() -> {
                if (error != null && !error.isEmpty()) {

                    if (isAdded() && isVisible()) {
                        if (error != null) {
                            showAlert("", error);
                        }
                    }
                }
            });
        }

    }
}
