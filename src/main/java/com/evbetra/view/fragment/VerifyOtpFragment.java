/*
 * Screen where the user enters a six-character one-time code. onCreate reads the user id, a
 * register flag and a "from" tag from the arguments, then injects preferenceUtils.
 * onActivityCreated creates an AccountPresenterImpl and runs init, which wires the widgets, may
 * request a code at once, and starts a two-minute countdown that gates the resend link. Verify and
 * resend taps go to the presenter, which answers through the MobileUpdateView callbacks.
 * onVerifyOtpSuccess then uses the "from" tag to set verification flags, notify the host activity
 * captured in onAttach, and navigate.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.MobileUpdateContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.presenter.AccountPresenterImpl;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VerifyOtpFragment extends BaseFragment implements MobileUpdateContract.MobileUpdateView, View.OnClickListener {
    /**
     * Filled by the application component in onCreate. onVerifyOtpSuccess writes the email and
     * phone verification flags through it.
     */
    @Inject
    SessionPreferences preferenceUtils;
    private EditText emailEditText, otpEditText;
    private RoboTextView toolbarTitle;
    private TextView countTimeText, labelInText;
    private TextView resendOtpText;
    private LinearLayout progressView;
    private RoboTextView errorText;
    private ImageView backButton;
    private String userId;
    private boolean fromRegister;
    private String from;
    private View rootView;
    private AccountPresenterImpl presenter;
    private FragmentSetter fragmentSetter;
    private KSFLoginWithEmailFragment.OnLoginSuccessListener emailLoginListener;
    private KSFLoginWithMobileFragment.LoginSuccessListener mobileLoginListener;
    /**
     * Set when an invalid code is flagged. The text watcher uses it to clear the error styling
     * once, on the next edit.
     */
    private boolean otpErrorShown = false;
    private String otpText;
    /**
     * Created and started in init. resendOtp restarts this same instance, and onDestroyView and
     * onVerifyOtpSuccess cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Argument key read in onCreate and reused in the bundles handed to the next screen.
     */
    public static final String USER_ID = "user_id";
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before init, because init may call resendOtpTxtClicked straight
        // away.
        presenter = new AccountPresenterImpl(networkManager, this);
        init();
    }

    /**
     * Every matching interface is kept, and a listener field the host does not implement stays
     * null. A host that implements none of them fails at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            fragmentSetter = (FragmentSetter) context;
        }
        if (context instanceof KSFLoginWithEmailFragment.OnLoginSuccessListener) {
            emailLoginListener = (KSFLoginWithEmailFragment.OnLoginSuccessListener) context;
        }
        if (context instanceof KSFLoginWithMobileFragment.LoginSuccessListener) {
            mobileLoginListener = (KSFLoginWithMobileFragment.LoginSuccessListener) context;
        }
        if (fragmentSetter == null && emailLoginListener == null && mobileLoginListener == null) {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }

    }

    /**
     * Does its work only when the view exists: it looks up the widgets, wires the clicks, sets the
     * toolbar text and back icon, and starts the timer.
     */
    private void init() {

        if (getView() != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            emailEditText = getView().findViewById(R.id.email_edt_txt);
            otpEditText = getView().findViewById(R.id.otp_edt_txt);
            countTimeText = getView().findViewById(R.id.countTime);
            labelInText = getView().findViewById(R.id.lableInTxt);
            resendOtpText = getView().findViewById(R.id.resend_otp_txt_vw);
            getView().findViewById(R.id.verify_btn).setOnClickListener(this);
            getView().findViewById(R.id.resend_otp_txt_vw).setOnClickListener(this);
            // The resend link stays locked until the countdown's onFinish unlocks it.
            getView().findViewById(R.id.resend_otp_txt_vw).setClickable(false);
            toolbarTitle = getView().findViewById(R.id.title_toolbar);
            progressView = getView().findViewById(R.id.progress_view_frame);
            errorText = getView().findViewById(R.id.error_txt);
            backButton = getView().findViewById(R.id.btn_back);
            backButton.setOnClickListener(this);
            resendOtpText.setTextColor(getResources().getColor(R.color.text_color_updated));
            toolbarTitle.setText(getString(R.string.label_verification));
            backButton = AppUtils.flipImage(getActivity(), backButton);


            // verifying an existing email or phone sends the OTP right away
            if (from != null && (from.equals("verify_email_id") || from.equals("verify_phone"))) {

                presenter.resendOtpTxtClicked(userId, from);

            }

            otpEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The reset runs only on the first change after an error, so colour and
                    // visibility are not reapplied on every keystroke.
                    if (otpErrorShown) {
                        otpErrorShown = false;
                        errorText.setVisibility(View.GONE);
                        otpEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // two-minute countdown before the OTP can be resent
            countDownTimer = new CountDownTimer(120000, 1000) {

                // Shows the remaining time as mm:ss. Minutes are the whole minutes left, and
                // seconds are the total seconds minus those minutes. For example, 95,000 ms gives
                // 1 minute and 95 − 60 = 35 seconds, shown as 01:35; a full 120,000 ms shows
                // 02:00.
                public void onTick(long millisUntilFinished) {

                    countTimeText.setText("" + String.format(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + ":" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));


                }

                // When time runs out, the resend link takes the highlight colour and becomes
                // clickable, and the countdown and its label are hidden. requireView throws if the
                // view is gone, and the catch absorbs that, so the UI is left untouched.
                public void onFinish() {
                    try {
                        if (Objects.requireNonNull(requireView()).findViewById(R.id.resend_otp_txt_vw) != null) {
                            resendOtpText.setTextColor(getResources().getColor(R.color.blue_rect));
                            resendOtpText.setClickable(true);
                            countTimeText.setVisibility(View.GONE);
                            labelInText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();

        }

    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from touching views that are being torn down.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_verify_otp, container, false);
        AppUtils.hideKeyboard(getContext());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The back button, verify button and resend link all share this listener, set in init, and
        // are told apart by view id.
        switch (v.getId()) {

            case R.id.btn_back:
                onBackBtnClicked();
                break;
            case R.id.verify_btn:
                verifyOtp();
                break;

            case R.id.resend_otp_txt_vw:
                resendOtp();
                break;

        }

    }

    private void onBackBtnClicked() {
        getActivity().onBackPressed();
    }


    /**
     * Offline, only an alert appears and the timer is untouched. Online, the link greys out and
     * locks, the same timer restarts from two minutes, the countdown reappears, and the presenter
     * is asked to send a new code for userId and from.
     */
    private void resendOtp() {
        if (AppUtils.isOnline(getContext())) {
            resendOtpText.setTextColor(getResources().getColor(R.color.text_color_updated));
            countDownTimer.start();
            getView().findViewById(R.id.resend_otp_txt_vw).setClickable(false);
            labelInText.setVisibility(View.VISIBLE);
            countTimeText.setVisibility(View.VISIBLE);
            //passing user_id here for resend otp
            presenter.resendOtpTxtClicked(userId, from);
        } else {
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }
    }


    /**
     * The code reaches the presenter only when it is non-empty and exactly six characters long.
     * Otherwise the error text appears, the entry turns crimson, and otpErrorShown is set so the
     * next edit clears it. For example, "12345" is rejected, while "123456" is sent along with
     * userId, fromRegister and from.
     */
    private void verifyOtp() {
        if (AppUtils.isOnline(getContext())) {

            if (!TextUtils.isEmpty(otpEditText.getText().toString()) && isSixDigit(otpEditText.getText().toString()))
                presenter.verifyOtpButtonClicked(otpEditText.getText().toString(), userId, fromRegister, from);
            else {
                otpErrorShown = true;
                errorText.setVisibility(View.VISIBLE);
                otpEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.crimson_red));
            }

        } else {
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }

    }

    /**
     * Checks the length only: "123456" gives true, "12345" and an empty string give false.
     */
    public boolean isSixDigit(String otp) {
        return otp.length() == 6;
    }

    @Override
    public void showProgress() {
        // Guarded because progressView is set only when init found the view.
        if (progressView != null)
            progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Moves to the UI thread, then checks that the fragment is still added and visible before
     * hiding the overlay. A call arriving after the fragment is detached therefore does nothing.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    if (progressView != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> progressView.setVisibility(View.GONE));
                    }
                }
            });
        }
    }

    @Override
    public void showError(int errorCode) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                if (isAdded() || isVisible()) {
                    showAlert("", Objects.requireNonNull(requireContext()).getResources().getString(R.string.label_invalid_otp));
                }
            });
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            if (isAdded() || isVisible()) {
                getActivity().runOnUiThread(() -> {
                    if (message != null && !message.isEmpty()) {

                        if (isAdded() && isVisible()) {
                            if (message != null)
                                showAlert("", message);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onRefreshTokenExpired() {

    }

    @Override
    public void onUserAlreadyExistError() {
        showAlert(getString(R.string.error), getString(R.string.user_exist_error));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey(VerifyOtpFragment.USER_ID))
                userId = getArguments().getString(VerifyOtpFragment.USER_ID);
            if (arguments.containsKey("from_reg"))
                fromRegister = getArguments().getBoolean("from_reg");

            if (arguments.containsKey("from"))
                from = getArguments().getString("from");
        }

        ((KSCApplication) Objects.requireNonNull(getActivity()).getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public void onResendOtpSuccess(MetaWrapper response) {
        // The confirmation is skipped when the fragment is no longer attached to a context.
        if (getContext() != null)
            showAlert("", getContext().getResources().getString(R.string.label_otp_sent));
    }


    @Override
    public void onMobileUpdateSuccess(MetaOnlyWrapper response) {

    }

    @Override
    public void onEmailUpdateSuccess(MetaOnlyWrapper response) {

    }

    /**
     * Branches on the "from" tag. "reg" logs a registration event and opens the next screen with
     * the user id, and "forgot" passes the user id on. "email" and "phone" set the verified flag,
     * clear the back stack and report login to the host. "verify_phone" and "verify_email_id" set
     * the flag, show a snackbar and go back one screen. Any other tag only cancels the timer and
     * hides the keyboard.
     */
    @Override
    public void onVerifyOtpSuccess(UserProfileResponse response) {
        // Stopping the timer first keeps onFinish from unlocking the resend link after the code
        // has been accepted.
        countDownTimer.cancel();
        AppUtils.hideKeyboard(getActivity());
        if (from.equals("reg")) {

            Bundle bundle = new Bundle();
            bundle.putString("device_type", "Android");
            firebaseAnalytics.logEvent("seeker_registration", bundle);


            Bundle args = new Bundle();
            args.putString(VerifyOtpFragment.USER_ID, userId);
            // Going back comes before setFragment, so the back action applies to the stack as it
            // was, not to the screen being opened.
            getActivity().onBackPressed();
            fragmentSetter.setFragment(args, 23, MODE_FIVE);


        } else if (from.equals("forgot")) {
            Bundle bundle = new Bundle();
            bundle.putString(VerifyOtpFragment.USER_ID, userId);

            fragmentSetter.setFragment(bundle, 25, MODE_FIVE);

        } else if (from.equals("email")) {
            preferenceUtils.setIsEmailVerified(Boolean.TRUE);
            AppUtils.hideKeyboard(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("from", "email");
            // popBackStack is asynchronous, so the count stays the same while the loop runs and
            // one pop is queued per entry. For example, three entries queue three pops.
            for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            // This branch needs the host to implement OnLoginSuccessListener, because onAttach
            // sets this field only in that case.
            emailLoginListener.onLoginSuccessWithEmail("email", null, true, "");


            fragmentSetter.setFragment(bundle, 4, MODE_FIVE);

        } else if (from.equals("phone")) {
            preferenceUtils.setIsPhoneVerified(Boolean.TRUE);
            AppUtils.hideKeyboard(getActivity());

            Snackbar snackbar = Snackbar
                    .make(rootView, getResources().getString(R.string.label_mobile_verified_succesfully), Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.midnight_blue));
            snackbar.show();
            Bundle bundle = new Bundle();
            bundle.putString("from", "phone");
            for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            // Needs the host to implement LoginSuccessListener as well as FragmentSetter, since
            // both fields come from onAttach.
            mobileLoginListener.onLoginSuccessWithMobile("phone", null, true, "");
            fragmentSetter.setFragment(bundle, 4, MODE_FIVE);


        } else if (from.equals("verify_phone")) {
            preferenceUtils.setIsPhoneVerified(Boolean.TRUE);
            AppUtils.hideKeyboard(getActivity());
            Snackbar snackbar = Snackbar
                    .make(rootView, getResources().getString(R.string.label_mobile_verified_succesfully), Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.midnight_blue));
            snackbar.show();
            // Unlike the "phone" branch, the back stack is kept and only one screen is left.
            getActivity().onBackPressed();


        } else if (from.equals("verify_email_id")) {
            preferenceUtils.setIsEmailVerified(Boolean.TRUE);
            AppUtils.hideKeyboard(getActivity());
            Snackbar snackbar = Snackbar
                    .make(rootView, getResources().getString(R.string.label_email_verified_succesfully), Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.midnight_blue));
            snackbar.show();
            getActivity().onBackPressed();
        }

    }


}
