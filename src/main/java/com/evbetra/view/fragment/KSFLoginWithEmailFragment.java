/*
 * Runs the email and password login page. The presenter's login call is reached only after the
 * password passes isFourDigit, the device is online, the recaptcha child reports done, and both
 * fields are non-empty. On success every user field is copied into SessionPreferences and the host
 * is told through OnLoginSuccessListener. onCreate injects userPrefs before onCreateView calls
 * init, which reads it. The host must implement FragmentSetter, since onAttach throws otherwise
 * and the forgot-password and sign-up links navigate through it.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.EmailLoginContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUser;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.presenter.LoginEmailPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextInputEditText;
import com.evbetra.view.widgets.RoboTextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * View2 methods receive the presenter's results; RecaptchaListener methods receive the recaptcha
 * outcome.
 */
public class KSFLoginWithEmailFragment extends BaseFragment implements EmailLoginContract.View2, RecaptchaFragment.RecaptchaListener {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  /**
   * Updated by SucessListner and FailureListner.
   */
  boolean recaptchaVerified = false;
  RecaptchaFragment recaptchaFragment = null;
  @BindView(R.id.login_with_email_btn)
  Button emailLoginBtn;
  @BindView(R.id.forgot_pwd_txt_vw)
  RoboTextView forgotPassTxtVw;
  @BindView(R.id.sign_up_txt_vw)
  RoboTextView signUpTxtVw;
  @BindView(R.id.progress_view_frame)
  LinearLayout progressLayout;
  @BindView(R.id.email_edt_txt)
  RoboEditText emailEdtTxt;
  @BindView(R.id.email_pwd_edt_txt)
  RoboTextInputEditText emailPwdEdtTxt;
  @BindView(R.id.scroll_view)
  NestedScrollView mScrollView;
  @BindView(R.id.recaptch_fl)
  FrameLayout recaptchFl;
  private String mParam1;
  private String mParam2;
  private KSFLoginWithEmailFragment.OnLoginSuccessListener loginListener;
  private FragmentSetter navigationListener;
  private Unbinder unbinder;
  private LoginEmailPresenter loginPresenter;
  /**
   * Null until the injection in onCreate.
   */
  @Inject
  SessionPreferences userPrefs;
  private String fromScreen;
  private KSCJobDetail jobDetail;

  private boolean extraFromLoginClick;
  private String deeplinkType;

  /**
   * Sends a "Login" event with loginType "Email" and the entered email text.
   */
  private void trackLoginEvent() {
    HashMap<String, Object> properties = new HashMap<>();
    properties.put("loginType", "Email");
    properties.put("email", emailEdtTxt.getText().toString());

    AnalyticsHelper.postEvent("Login", properties);
  }

  public KSFLoginWithEmailFragment() {

  }

  private void init() {
    loginPresenter = new LoginEmailPresenter(networkManager, this);

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

      // For Arabic ("ar"), the email field is forced right-to-left and suggestions are turned off.
      if(userPrefs.getSelectedLanguage().equals("ar")){

        emailEdtTxt.setTextDirection(View.TEXT_DIRECTION_RTL);
        emailEdtTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      }
    }

    // Each time the view is created, a new RecaptchaFragment replaces whatever sits in
    // recaptch_fl, tagged with its class name.
    recaptchaFragment = new RecaptchaFragment();
    recaptchaFragment.setmRecaptchaListner(this);
    setReplaceFragmentUsingChildFragmentManger(recaptchaFragment, getChildFragmentManager(), R.id.recaptch_fl, RecaptchaFragment.class.getName());

  }

  public static KSFLoginWithEmailFragment newInstance(String from, boolean extraFromLoginClick, KSCJobDetail jobDetail, String deeplinkType) {
    KSFLoginWithEmailFragment fragment = new KSFLoginWithEmailFragment();
    Bundle args = new Bundle();

    // An empty from is left out, so onCreate's containsKey check leaves fromScreen null.
    if (!TextUtils.isEmpty(from)) {
      args.putString("from", from);
    }

    if (jobDetail != null) {
      args.putSerializable("job_detail", jobDetail);
    }

    // The flag is stored as a boxed Boolean, which getBoolean in onCreate reads back.
    args.putSerializable("extra_from_login_click", extraFromLoginClick);

    if(deeplinkType!=null && !TextUtils.isEmpty(deeplinkType)){
      args.putString("deeplinkType", deeplinkType);
    }

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void FailureListner() {
    recaptchaVerified = false;
    // The red background marks the recaptcha box as failed; SucessListner restores the gray one.
    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));

  }

  @Override
  public void SucessListner() {
    recaptchaVerified = true;
    recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape));

  }

  @Override
  public void hideProg() {
    progressLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideProgress() {

    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        // The update is skipped only when the fragment is neither added nor visible.
        if (!isAdded() && !isVisible()) {
          return;
        }
        if (progressLayout != null && getActivity() != null && isAdded() && isVisible()) {
          requireActivity().runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
          });
        }
      });
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // loginListener is optional, while navigationListener is required.
    if (context instanceof KSFLoginWithEmailFragment.OnLoginSuccessListener) {
      loginListener = (KSFLoginWithEmailFragment.OnLoginSuccessListener) context;
    }

    if (context instanceof FragmentSetter) {
      navigationListener = (FragmentSetter) context;
    } else {
      throw new RuntimeException(context.toString() + " must  implement listener");
    }
  }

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
      extraFromLoginClick = getArguments().getBoolean("extra_from_login_click");
    }

    if(getArguments() != null && getArguments().getString("deeplinkType") != null){
      deeplinkType = getArguments().getString("deeplinkType");
    }

    ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_login_with_email_layout, container, false);
    unbinder = ButterKnife.bind(this, v);

    init();
    return v;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    loginListener = null;
  }

  @OnClick(R.id.forgot_pwd_txt_vw)
  void onForgotPwdBtnClick() {
    // Before asking the host to switch with code 7 and MODE_FIVE, fromScreen and jobDetail are
    // saved in preferences.
    userPrefs.saveFrom(fromScreen);
    userPrefs.saveJobDetail(jobDetail);
    navigationListener.setFragment(null, 7, MODE_FIVE);
  }

  @OnClick(R.id.login_with_email_btn)
  void onLoginWithEmailButton() {
    // The checks run in order and each failure gives its own feedback. A password failing
    // isFourDigit shows label_enter_numeric_value before the network is checked; offline shows
    // no_network_alert; an unfinished recaptcha turns its box red.
    if (AppUtils.isFourDigit(Objects.requireNonNull(emailPwdEdtTxt.getText()).toString())) {

      if (AppUtils.isOnline(Objects.requireNonNull(requireContext()))) {

        if (recaptchaFragment != null && recaptchaFragment.getRecapatchaDone()) {

          // If either field is empty, nothing happens and no alert is shown.
          if (!TextUtils.isEmpty(emailEdtTxt.getText().toString()) && !TextUtils.isEmpty(emailPwdEdtTxt.getText().toString())) {
            // The device's ANDROID_ID is sent along with the email and password.
            loginPresenter.loginWithEmail(
                    Settings.Secure.getString(getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID), emailEdtTxt.getText().toString(),
                    emailPwdEdtTxt.getText().toString());
            // Tracked as soon as the request is issued, before any result arrives.
            trackLoginEvent();
          }
        } else {
          recaptchFl.setBackground(getContext().getDrawable(R.drawable.common_bg_cylindrical_gray_shape_red));
        }
      } else {
        showAlert("", requireContext().getResources().getString(R.string.no_network_alert));
      }
    } else {
      showAlert("", requireContext().getResources().getString(R.string.label_enter_numeric_value));
    }
  }

  @OnClick(R.id.sign_up_txt_vw)
  void onSignUpTxtClick() {
    // Same persistence as forgot-password, but with navigation code 9.
    userPrefs.saveFrom(fromScreen);
    userPrefs.saveJobDetail(jobDetail);
    navigationListener.setFragment(null, 9, MODE_FIVE);
  }

  @Override
  public void onSuccess(KSCUser user) {

    // Copies the session state and profile from the response into preferences before notifying the
    // host.
    userPrefs.setLoginScreen(true);
    userPrefs.setCalledOnce(false);

    userPrefs.saveDeviceId(Settings.Secure.getString(getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID));

    progressLayout.setVisibility(View.GONE);
    userPrefs.setLoggedIn(true);
    userPrefs.saveAccessToken(user.getData().getAccessToken());
    userPrefs.saveRefreshToken(user.getData().getRefreshToken());
    userPrefs.saveUserId(user.getData().getId());
    userPrefs.saveProfileUrl(user.getData().getProfilePicUrl());
    userPrefs.saveUserName(user.getData().getName());
    userPrefs.saveUserEmail(user.getData().getEmail());
    userPrefs.saveUserPhone(user.getData().getPhone());
    userPrefs.saveUserPhoneCode(user.getData().getPhoneCode());
    userPrefs.saveAboutMyself(user.getData().getAboutMe());
    userPrefs.saveEmailStaus(user.getData().getSendMail());
    userPrefs.setIsFResher(user.getData().isFresher());

    if (user.getData().isDrivingLicense()) {
      userPrefs.saveDrivingLiscence("yes");
    } else if (!user.getData().isDrivingLicense()) {
      userPrefs.saveDrivingLiscence("no");
    } else {
      userPrefs.saveDrivingLiscence(" ");
    }

    userPrefs.saveMaritalStatus(user.getData().getMaritalStatus());
    userPrefs.saveNationality(user.getData().getNationality());

    // Work experience counts as true when the history is non-empty or the user is a fresher. For
    // example, an empty history with isFresher true gives true.
    if (user.getData().getWorkHistory().size() > 0) {
      userPrefs.setHasWorkEXperience(true);
    } else {
      if (user.getData().isFresher()) {
        userPrefs.setHasWorkEXperience(true);
      } else {
        userPrefs.setHasWorkEXperience(false);
      }
    }

    // The list is joined with commas, so ["A","B"] becomes "A,B"; a null or empty list saves "".
    if (user.getData().getNewEducation() != null && user.getData().getNewEducation().size() > 0) {
      userPrefs.saveNewEducation(TextUtils.join(",", user.getData().getNewEducation()));
    } else {
      userPrefs.saveNewEducation("");
    }

    userPrefs.setIsEmailVerified(user.getData().isEmailVerified());
    userPrefs.setIsPhoneVerified(user.getData().isPhoneVerified());
    userPrefs.saveGender(user.getData().getGender());
    userPrefs.saveResidentialStatus(user.getData().getResidentialStatus());
    userPrefs.saveUserProfileStrength(user.getData().getprofStrength());
    userPrefs.setProgressExistStatus(true);
    // The same "login_screen" value is passed to the listener.
    fromScreen = "login_screen";
    if (loginListener != null) {
      loginListener.onLoginSuccessWithEmail("login_screen", jobDetail, extraFromLoginClick, deeplinkType);
    }
  }

  @Override
  public void showError(int message) {

    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        if (!isAdded() && !isVisible()) {
          return;
        }
        progressLayout.setVisibility(View.GONE);
        showAlert("", getResources().getString(message));
      });
    }
  }

  @Override
  public void showProg() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgress() {

    // The null check happens before posting, so a destroyed view is not touched.
    if (progressLayout != null) {
      getActivity().runOnUiThread(() -> {

        progressLayout.setVisibility(View.VISIBLE);
      });
    }
  }

  @Override
  public void showError(String message) {


    if (getActivity() != null) {
      if (!isAdded() && !isVisible()) {
        return;
      }
      requireActivity().runOnUiThread(() -> {
        // A null or empty message shows no alert.
        if (message != null && !message.isEmpty()) {
          if (isAdded() && isVisible()) {
            if (message != null) {
              showAlert("", message);
            }
          }
        }
      });
    }
  }

  /**
   * Implemented by the host activity; onAttach picks it up when the context implements it.
   */
  public interface OnLoginSuccessListener {
    void onLoginSuccessWithEmail(String from, KSCJobDetail jobDetail, boolean extraFromLoginClick, String type);
  }
}
