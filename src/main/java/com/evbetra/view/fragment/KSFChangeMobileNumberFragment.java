/*
 * Runs the screen where a signed-in user replaces their mobile number, or re-verifies the current
 * one when opened with the "from" argument set to "verify_phone". onCreate reads the arguments and
 * injects userSession, and onCreateView binds the views before init() builds the presenter, sets
 * which sections show and prefills the country; init needs both steps done first. Flag taps open a
 * country picker through fragmentNavigator, and setUpFlag writes a chosen country into the verify
 * or the update section. Button taps are checked here and then handed to PhoneVerifyPresenter,
 * which answers through the MobileVerifyView callbacks. Those callbacks either show an alert or
 * open the OTP screen, depending on the skip-OTP setting.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.presenter.PhoneVerifyPresenter;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.util.Iterator;

import javax.inject.Inject;

public class KSFChangeMobileNumberFragment extends BaseFragment implements MobileVerifyContract.MobileVerifyView
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key under which navigateToVerifyOTPScreen stores the session user id in the bundle for the
     * OTP screen.
     */
    public static final String ARG_USER_ID = "user_id";
    @BindView(R.id.country_img_vw)
    ImageView countryImgVw;

    @BindView(R.id.phone_code_txt_vw)
    TextView phoneCodeTxtVw;

    @BindView(R.id.phone_num_edt_txt)
    TextView phoneNumTxtVw;

    @BindView(R.id.update_mobile_btn)
    Button updateBtn;

    @BindView(R.id.update_country_img_vw)
    ImageView updateCountryImgVw;

    @BindView(R.id.update_phone_code_txt_vw)
    TextView updatePhoneCodeTxtVw;

    @BindView(R.id.update_phone_num_edt_txt)
    TextView updatePhoneNumTxtVw;

    @BindView(R.id.flag_layout)
    LinearLayout flagLayout;

    @BindView(R.id.btn_back)
    ImageView backImgVw;

    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;

    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;

    @BindView(R.id.update_flag_layout)
    LinearLayout updateFlagLayout;

    @BindView(R.id.update_mobile_no)
    LinearLayout updateMobileLayout;

    @BindView(R.id.verify_mobile_no)
    LinearLayout verifyMobileLayout;

    @BindView(R.id.or)
    RoboTextView orTextView;
    private PhoneVerifyPresenter presenter;

    private Unbinder unbinder;

    private String firstParam;
    private String secondParam;
    private OnFragmentInteractionListener interactionListener;
    /**
     * Set to false by onFlagClicked and to true by onUpdateFlagClicked, so it records which
     * section the latest country-picker request came from.
     */
    private boolean updatingFlag;
    /**
     * Taken from the host in onAttach only when the host implements FragmentSetter; used to open
     * the country picker and the OTP screen.
     */
    private FragmentSetter fragmentNavigator;
    /**
     * Required: onAttach throws unless the host implements this listener.
     */
    private KSFLoginWithMobileFragment.LoginSuccessListener loginListener;

    /**
     * Raw country code from the last setUpFlag call for the update section; this, not the
     * displayed code text, is what onUpdateBtnClicked sends.
     */
    private String countryCode;

    @Inject
    SessionPreferences userSession;

    /**
     * Copied from the "from" argument; the value "verify_phone" shows the verify section and sends
     * the prefilled flag there, while any other value or none hides it.
     */
    private String fromScreen;

    public KSFChangeMobileNumberFragment()
    {
        // Required empty public constructor
    }

    /**
     * Puts the stored phone code into the verify code field, then scans the stored country list
     * for the first country whose code equals it and hands that country to setUpFlag. When
     * fromScreen is not "verify_phone", the match goes to the update section instead and also sets
     * countryCode, so an update can be sent without the user picking a flag.
     */
    private void prefillCountry()
    {
        // With no stored country data, neither the code text nor any flag is prefilled.
        if (userSession.getCountryData() != null)
        {
            KSCCountryModel countryModel = userSession.getCountryData();
            phoneCodeTxtVw.setText(userSession.getUserPhoneCode());
            for (KSCCountry country : countryModel.getData())
            {
                if (TextUtils.equals(country.getCode(), userSession.getUserPhoneCode()))
                {
                    setUpFlag(country, "verify_phone".equals(fromScreen));
                    break;
                }
            }

        }
    }

    /**
     * Must run after ButterKnife.bind and after injection in onCreate, because it touches bound
     * views and userSession.
     */
    private void init() {
        backImgVw = AppUtils.flipImage(getActivity(), backImgVw);
        presenter = new PhoneVerifyPresenter(networkManager, this);
        titleTxtVw.setText(getString(R.string.update_phone));
        // Runs before prefillCountry; both read fromScreen to decide between the verify and update
        // sections.
        updateVerifyVisibility();
        prefillCountry();
        // Reads the skip-OTP setting through a chain of getters; if any link is null the hosting
        // activity is finished. When the setting is true, the verify section is hidden after
        // updateVerifyVisibility has run, so the setting overrides fromScreen.
        if(AppState.getInstance()!=null && AppState.getInstance().getSettingsModel()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen()!=null)
        {
            if(AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen())
            {
                verifyMobileLayout.setVisibility(View.GONE);
            }
        }else
        {
            getActivity().finish();
        }
    }

    /**
     * Marks the phone as verified in the session before the alert appears; OK leaves the screen
     * and the second callback does nothing.
     */
    private void showMobileUpdatedAlert()
    {
        userSession.setIsPhoneVerified(true);
        AppUtils.hideKeyboard(getActivity());
        showAlert("", getResources().getString(R.string.label_mobile_updated_succesfully), new DialogHelper.OkCallback()
        {
            @Override
            public void onOkButtonClick()
            {
                getActivity().onBackPressed();
            }
        }, new DialogHelper.OkCallback()
        {
            @Override
            public void onOkButtonClick()
            {

            }
        });
    }

    private void updateVerifyVisibility()
    {
        if ("verify_phone".equals(fromScreen))
        {
            verifyMobileLayout.setVisibility(View.VISIBLE);
            orTextView.setVisibility(View.VISIBLE);
        } else
        {
            verifyMobileLayout.setVisibility(View.GONE);
            orTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the two param keys and never "from", so a fragment made here has fromScreen null
     * and starts with the verify section hidden.
     */
    public static KSFChangeMobileNumberFragment newInstance(String param1, String param2)
    {
        KSFChangeMobileNumberFragment fragment = new KSFChangeMobileNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts to the UI thread so the presenter can call it from any thread. It then checks again
     * that the fragment is attached and that progressLayout has not been cleared by unbinding
     * before hiding it.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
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

    /**
     * Builds the OTP screen arguments (user id, "from_reg" false, "from" "phone") and passes them
     * to the host navigator with screen id 8 and MODE_FIVE.
     */
    public void navigateToVerifyOTPScreen()
    {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_USER_ID, userSession.getUserId());
        bundle.putBoolean("from_reg", false);
        bundle.putString("from", "phone");

        fragmentNavigator.setFragment(bundle, 8, MODE_FIVE);


    }

    /**
     * Both host checks happen here, before onCreate, so fragmentNavigator and loginListener are
     * set before any view exists.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof FragmentSetter)
        {
            fragmentNavigator = (FragmentSetter) context;
        }

        if (context instanceof KSFLoginWithMobileFragment.LoginSuccessListener)
        {
            loginListener = (KSFLoginWithMobileFragment.LoginSuccessListener) context;
        } else
        {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked()
    {
        getActivity().onBackPressed();
    }

    public void onButtonPressed(Uri uri)
    {
        if (interactionListener != null)
        {
            interactionListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Injection into userSession happens here, which is why init and every button handler can read
     * the session.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);

            if (getArguments().containsKey("from"))
                fromScreen = getArguments().getString("from");
        }
        KSCApplication kssApplication = (KSCApplication) getActivity().getApplicationContext();
        kssApplication.getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_mobile_number_layout, container, false);
        // Binding must come before init(), which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * unbind() sets every bound view field back to null, which is why the UI-thread callbacks
     * check for null views.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Opens the country picker (screen 12) with "verify_phone" true, marking the pick for the
     * verify section.
     */
    @OnClick(R.id.flag_layout)
    public void onFlagClicked()
    {
        updatingFlag = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_from_login", true);
        bundle.putBoolean("verify_phone", true);
        AppUtils.hideKeyboard(getActivity());
        fragmentNavigator.setFragment(bundle, 12, MODE_FIVE);
    }

    /**
     * Ignores the meta payload and goes straight to the OTP screen.
     */
    @Override
    public void onResendOtpSuccess(MetaWrapper meta)
    {
        navigateToVerifyOTPScreen();
    }

    @Override
    public void onRefreshTokenExpired() { }

    /**
     * Uses the same skip-OTP chain as init: true shows the success alert, false opens the OTP
     * screen, and a missing setting finishes the activity.
     */
    @Override
    public void onSuccess(MetaOnlyWrapper regResponse)
    {
        if(AppState.getInstance()!=null && AppState.getInstance().getSettingsModel()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings()!=null && AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen()!=null)
        {
            if(AppState.getInstance().getSettingsModel().getKSCSettingData().getkSCSettings().getSkipOtpScreen())
            {
                showMobileUpdatedAlert();
            }else
            {
                navigateToVerifyOTPScreen();
            }
        }else
        {
            getActivity().finish();
        }

    }

    /**
     * Checks run in order: network, empty fields, then sameness with the stored number; only input
     * that passes all three reaches the presenter.
     */
    @OnClick(R.id.update_mobile_btn)
    public void onUpdateBtnClicked()
    {
        if (AppUtils.isOnline(getContext()))
        {
            if (TextUtils.isEmpty(updatePhoneCodeTxtVw.getText().toString())
                    || TextUtils.isEmpty(updatePhoneNumTxtVw.getText().toString()))
            {
                showAlert("", getContext().getResources().getString(R.string.empty_message));
            } else
            {
                String code = updatePhoneCodeTxtVw.getText().toString();
                String mobileNo = updatePhoneNumTxtVw.getText().toString();

                // Rejects only when both the trimmed code text and the trimmed number equal the
                // stored values; a change in either one lets the request through. The code text
                // was written by setUpFlag through the label_country_code format.
                if (code.trim().equals(userSession.getUserPhoneCode())
                        && mobileNo.trim().equals(userSession.getUserPhone()))
                {
                    showAlert(getString(R.string.error), getString(R.string.same_mobile_error));
                } else
                {
                    // This sends countryCode as stored by the last setUpFlag call for the update
                    // section, not the text shown in the code field. It is null until a flag has
                    // been set up.
                    presenter.updateButtonClicked(countryCode, updatePhoneNumTxtVw.getText().toString(), userSession.getUserId(), userSession.getAccessToken());
                }
            }

        } else
        {
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }

    }

    /**
     * Opens the same country picker as onFlagClicked but with "verify_phone" false, marking the
     * pick for the update section.
     */
    @OnClick(R.id.update_flag_layout)
    public void onUpdateFlagClicked()
    {
        updatingFlag = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_from_login", true);
        bundle.putBoolean("verify_phone", false);
        AppUtils.hideKeyboard(getActivity());
        fragmentNavigator.setFragment(bundle, 12, MODE_FIVE);
    }

    @Override
    public void onUserAlreadyExistError()
    {
        showAlert(getString(R.string.error), getString(R.string.user_exist_error));
    }

    /**
     * Runs the same three checks as onUpdateBtnClicked on the verify section, but sends only the
     * user id; the displayed number is not passed on.
     */
    @OnClick(R.id.verify_btn)
    public void onVerifyBtnClicked()
    {
        if (AppUtils.isOnline(getContext()))
        {
            if (TextUtils.isEmpty(phoneCodeTxtVw.getText().toString())
                    || TextUtils.isEmpty(phoneNumTxtVw.getText().toString()))
            {
                showAlert("", getString(R.string.empty_message));
            } else
            {
                String code = phoneCodeTxtVw.getText().toString();
                String mobileNo = phoneNumTxtVw.getText().toString();

                if (code.trim().equals(userSession.getUserPhoneCode())
                        && mobileNo.trim().equals(userSession.getUserPhone()))
                {
                    showAlert(getString(R.string.error), getString(R.string.same_mobile_error));
                } else
                {
                    presenter.verifyButtonClicked(userSession.getUserId());
                }
            }

        } else
        {
            showAlert("", getString(R.string.no_network_alert));
        }

    }

    /**
     * Casts the response to KSCCountry and looks up a drawable named after the lowercased ISO
     * code. If no drawable is found, nothing changes: no image, no text and no countryCode.
     */
    public void setUpFlag(KSCBaseModel response, boolean isVerifyScreen)
    {
        KSCCountry countryCodeObj = (KSCCountry) response;
        int imageId = getContext().getResources().getIdentifier(countryCodeObj.getIso().toLowerCase(),"drawable", getContext().getPackageName());

        // "do" is a Java keyword, so it cannot name a resource; for ISO "DO" the lookup uses "do_"
        // instead.
        if (countryCodeObj.getIso().equals("DO"))
        {
            imageId = getContext().getResources().getIdentifier(countryCodeObj.getIso().toLowerCase() + "_","drawable", getContext().getPackageName());
        }

        // getIdentifier returns 0 when no resource has that name.
        if (imageId > 0)
        {
            // The getDrawable overload that takes a theme exists from API 21; older devices go
            // through ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                if (isVerifyScreen)
                {
                    countryImgVw.setImageDrawable(getContext().getResources().getDrawable(imageId, getContext().getApplicationContext().getTheme()));

                } else
                {
                    updateCountryImgVw.setImageDrawable(getContext().getResources().getDrawable(imageId, getContext().getApplicationContext().getTheme()));
                }
            } else
            {
                if (isVerifyScreen)
                {
                    countryImgVw.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), imageId));
                } else
                {
                    updateCountryImgVw.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), imageId));
                }
            }

            // The verify section also gets the stored phone number. The update section keeps
            // whatever number was typed and only records the raw code in countryCode.
            if (isVerifyScreen)
            {
                phoneCodeTxtVw.setText(String.format(getString(R.string.label_country_code), countryCodeObj.getCode()));
                phoneNumTxtVw.setText(userSession.getUserPhone());
            } else
            {
                countryCode = countryCodeObj.getCode();
                updatePhoneCodeTxtVw.setText(String.format(getString(R.string.label_country_code), countryCodeObj.getCode()));
            }
        }
    }

    /**
     * Ignores the code and shows the generic server-error alert on the UI thread, unless the
     * fragment has been detached.
     */
    @Override
    public void showError(int code)
    {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }

                showAlert("", getResources().getString(R.string.server_error_message));
            });
        }
    }

    /**
     * Touches the view directly, with no thread hop or null check, so it must be called on the UI
     * thread while the views are bound.
     */
    @Override
    public void showProgress()
    {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty messages are dropped, and attachment is checked both before and after the hop
     * to the UI thread.
     */
    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (!isAdded() && !isVisible()) {
                return;
            }

            getActivity().runOnUiThread(() -> {

                if (message == null || message.isEmpty() || !isAdded() || !isVisible() || message == null) {
                    return;
                }

                showAlert("", message);
            });
        }

    }

    /**
     * Callback that onButtonPressed forwards a Uri to whenever interactionListener is set.
     */
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }
}
