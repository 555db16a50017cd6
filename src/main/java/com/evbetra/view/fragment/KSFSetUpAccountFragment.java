/*
 * Runs an account set-up screen where the user enters an email, a name, a four-digit numeric PIN
 * typed twice, a birth date, years of experience and preferred job functions, and then submits
 * them. init wires the views and asks AppDataPresenter for settings. onSettingsData stores that
 * model, and the experience and function dialogs both read from it. The sign-up button checks the
 * fields in a fixed order before handing them to SetUpAccountPresenter. On success the fragment
 * saves the function IDs, shows a dialog and logs in by email or by phone, and onSuccess then
 * writes the returned session into SessionPreferences and tells the host activity.
 */
package com.evbetra.view.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.LoginContract;
import com.evbetra.contract.ProfileSettingsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUser;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.TextRange;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.presenter.AppDataPresenter;
import com.evbetra.presenter.SetUpAccountPresenter;
import com.evbetra.utils.AppState;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.KSCChooseFunctionDialogRecyclerAdapter;
import com.evbetra.view.adapter.KSFRecommendedJobsListExperianceAdapter;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as the view for both the login and the profile-settings contracts, so both presenters
 * created in init report back here. The host context must implement the mobile login listener, or
 * onAttach throws.
 */
public class KSFSetUpAccountFragment extends BaseFragment implements LoginContract.LoginView, ProfileSettingsContract.ProfileSettingsView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Used by onSuccess when the registered email is verified; it stays null if the host does not
     * implement this interface.
     */
    private KSFLoginWithEmailFragment.OnLoginSuccessListener emailLoginListener;
    /**
     * Used by onSuccess on the phone route; onAttach refuses any host that does not implement this
     * interface.
     */
    private KSFLoginWithMobileFragment.LoginSuccessListener mobileLoginListener;
    /**
     * Opens the terms and privacy pages, passing a heading and a URL in a Bundle.
     */
    private FragmentSetter navigator;
    private String firstParam;
    private String secondParam;
    private FragmentSetter secondaryNavigator;
    @BindView(R.id.title_toolbar)
    RoboTextView titleText;
    @BindView(R.id.create_pwd_edt_txt)
    RoboEditText createPwdEdtTxt;
    @BindView(R.id.reenter_pwd_edt_txt)
    RoboEditText reenterPwdEdtTxt;
    @BindView(R.id.fname_edt_txt)
    RoboEditText fnameEdtTxt;
    @BindView(R.id.emailIdEt)
    RoboEditText userEmailId;
    @BindView(R.id.progress_view_frame)
    ProgressBar progressViewLayout;
    @BindView(R.id.terms_txt_vw)
    RoboTextView termsTxtVw;
    @BindView(R.id.privacy_txt_vw)
    RoboTextView privacyTxtVw;
    @BindView(R.id.sign_up_button)
    Button signUpBtn;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.error_txt)
    RoboTextView errorTxt;
    @BindView(R.id.function_preffered)
    RoboTextView function_preffered;
    @BindView(R.id.birth_date_txt_vw)
    RoboTextView birthDateTxtVw;
    @BindView(R.id.years)
    RoboTextView years;
    @BindView(R.id.prefferd_fun_con)
    ConstraintLayout prefferd_fun_con;
    /**
     * Set whenever a validation message is shown; an ErrorClearingWatcher resets it and hides
     * errorTxt on the next edit in a watched field.
     */
    private boolean hasError = false;
    /**
     * Holds the start of the chosen birth day as set by applyBirthDate, and is sent with the
     * sign-up request.
     */
    private Date birthDate;
    /**
     * Becomes true once a picked date passes the age check; sign-up refuses to proceed while it is
     * false.
     */
    private boolean dateSelected;
    /**
     * Read from the "user_id" argument in onCreate and sent with the sign-up request; newInstance
     * writes only "param1" and "param2", so the caller must add this key separately.
     */
    private String userId;
    @Inject
    SessionPreferences sessionPrefs;
    @BindView(R.id.function_spinner)
    Spinner function_spinner;
    private Unbinder unbinder;
    private FragmentInteractionListener fragmentListener;
    private SetUpAccountPresenter signUpPresenter;
    /**
     * Stored by onSetUpAccountSuccess so that onSuccess can choose the email or phone listener;
     * onSuccess dereferences it, so the login must follow the set-up success.
     */
    private UserProfileResponse signUpResponse;
    private FirebaseAnalytics analytics;
    private AppState settingsHolder;
    private AppDataPresenter settingsPresenter;
    /**
     * Set by onSettingsData; openFunctionDilog returns early while it is still null.
     */
    private KSCSettingsModel settingsModel;
    /**
     * Working copy of the settings' job categories, which is cleared and refilled each time the
     * function dialog opens.
     */
    List<KSCJobCategory> jobCategories = new ArrayList<>();
    /**
     * Categories chosen the last time the function dialog was saved, handed back to the adapter so
     * earlier picks stay marked; it is null before the first save.
     */
    List<KSCJobCategory> selectedFunctions;
    /**
     * IDs of selectedFunctions in the same order; sign-up needs at least one, and after success
     * they are saved to preferences.
     */
    List<String> selectedFunctionIds = new ArrayList<>();
    private boolean isFunctionSelected = false;
    /**
     * Position picked in the experience dialog, with -1 meaning nothing picked, which blocks
     * sign-up. Position 0 is the leading "0" entry and position 1 is the first settings range
     * shown.
     */
    private Integer experienceIndex = -1;
    private String placeholderText = "";
    /**
     * Success dialog created by showAlertSucess, kept here so onSuccess can dismiss it after
     * login.
     */
    Dialog alertDialog = null;

    /**
     * Called from onCreateView after ButterKnife binding, because every view it touches must
     * already be bound. The PIN fields take masked digits only, matching the four-digit check at
     * sign-up. The settings request at the end leads to onSettingsData, which is what enables the
     * experience picker.
     */
    private void init() {
        btnBack = AppUtils.flipImage(getContext(), btnBack);
        signUpPresenter = new SetUpAccountPresenter(networkManager, this);
        titleText.setText(getString(R.string.label_set_up_account));
        // The repeat-PIN watcher is built with true, so an edit there also resets the red text
        // colour set after a mismatch.
        fnameEdtTxt.addTextChangedListener(new ErrorClearingWatcher(false));
        reenterPwdEdtTxt.addTextChangedListener(new ErrorClearingWatcher(true));
        createPwdEdtTxt.addTextChangedListener(new ErrorClearingWatcher(false));
        createPwdEdtTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        reenterPwdEdtTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        settingsPresenter = new AppDataPresenter(networkManager, this);
        settingsHolder = AppState.getInstance();

        // Tapping the preferred-function row opens the selection dialog; it does nothing until
        // settings have arrived.
        prefferd_fun_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFunctionDilog();
            }
        });
        settingsPresenter.getSettingsData();
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFSetUpAccountFragment.
     */
    public static KSFSetUpAccountFragment newInstance(String param1, String param2) {
        // The two values go under "param1" and "param2"; onCreate reads only "user_id" from the
        // arguments.
        KSFSetUpAccountFragment fragment = new KSFSetUpAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the IDs with ", " between items and nothing after the last one; for example ["3", "7"]
     * becomes "3, 7", and an empty list saves an empty string.
     */
    private void saveFunctionPreference(List<String> selectedFunctions) {
        StringBuilder preferredFunctions = new StringBuilder();
        for (ListIterator iterator = selectedFunctions.listIterator(); iterator.hasNext(); ) {
            preferredFunctions.append((String) iterator.next());
            if (iterator.hasNext()) {
                preferredFunctions.append(",");
                preferredFunctions.append(" ");
            }
        }
        sessionPrefs.savePreferedFunction(preferredFunctions.toString());
    }

    /**
     * Reached only from the date picker, after its age check has passed.
     */
    private void applyBirthDate(Calendar cal) {
        String format = "dd/MM/yyyy";
        // Formatting and then parsing through "dd/MM/yyyy" drops the time-of-day fields, so
        // birthDate holds the start of the chosen day. If parsing fails, birthDate stays null and
        // sign-up later reports a missing birth date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        String date = simpleDateFormat.format(cal.getTime());
        birthDate = null;
        try {
            birthDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateSelected = true;
        birthDateTxtVw.setText(date);
    }

    /**
     * Hides the progress bar on the UI thread. Once the fragment is neither added nor visible it
     * returns without touching the view, and it hides the bar only while the fragment is both
     * added and visible. requireActivity throws when the fragment is detached; that exception is
     * caught and printed.
     */
    @Override
    public void hideProgress() {
        try {
            if (requireActivity() == null) {
                return;
            }
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (progressViewLayout != null) {
                        if (getActivity() != null && isAdded() && isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressViewLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the host context against each callback interface. navigator and secondaryNavigator
     * are both taken from the same FragmentSetter host. The email listener is optional, but a host
     * without the mobile listener makes this throw a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            this.navigator = (FragmentSetter) context;
        }
        if (context instanceof KSFLoginWithEmailFragment.OnLoginSuccessListener) {
            emailLoginListener = (KSFLoginWithEmailFragment.OnLoginSuccessListener) context;
        }
        if (context instanceof KSFLoginWithMobileFragment.LoginSuccessListener) {
            mobileLoginListener = (KSFLoginWithMobileFragment.LoginSuccessListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }

        if (context instanceof FragmentSetter) {
            secondaryNavigator = (FragmentSetter) context;
        }
    }

    /**
     * Delegates to the activity's back handling; this assumes the fragment is still attached.
     */
    @OnClick(R.id.btn_back)
    public void onBackButtonClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Opens a date picker that starts on today's date but is limited to the span between 100 and
     * 18 years before now. For example, if today is 10 March of year Y, only dates from 10 March
     * Y-100 to 10 March Y-18 can be picked.
     */
    @OnClick(R.id.birth_date_txt_vw)
    public void onCalendarClicked() {
        Calendar myCalendar = Calendar.getInstance();
        // Copies the picked day into myCalendar, which keeps the current time of day;
        // applyBirthDate later strips that time.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar c = Calendar.getInstance();
                int curentYear = c.get(Calendar.YEAR);
                int userYear = year;
                // Age here is only the difference between calendar years, so any date in year Y-18
                // gives 18 whatever its month. A date that fails the check is ignored silently,
                // and the previous selection stays.
                int age = curentYear - userYear;
                // only adults may register
                if (age >= 18) {
                    applyBirthDate(myCalendar);
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // DatePickerDialog is its own click listener: positive passes the picked date to the
        // listener and negative cancels, so these calls change only the button labels.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel), dialog);
        Date currentdate = new Date();
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(currentdate);
        // Gives the earliest selectable date, 100 years back; milis1 becomes the picker's lower
        // bound.
        minCal.add(Calendar.YEAR, -100);
        Date oldDate = minCal.getTime();
        long milis1 = oldDate.getTime();
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(currentdate);
        // Gives the latest selectable date, 18 years back; despite its name, minDate supplies the
        // upper bound, milis2.
        maxCal.add(Calendar.YEAR, -18);
        Date minDate = maxCal.getTime();
        long milis2 = minDate.getTime();

        dialog.getDatePicker().setMinDate(milis1);
        dialog.getDatePicker().setMaxDate(milis2);
        dialog.show();
    }

    /**
     * Injection has to happen here, before any use of sessionPrefs. It assumes the application
     * object is a KSCApplication. ADJUST_PAN lets the keyboard pan the window instead of resizing
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
        }
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        // Makes the window pan rather than resize when the soft keyboard opens over the form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        analytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_set_up_account_layout, container, false);
        // Binding must come before init, which uses the bound views and keeps the Unbinder.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Clears only fragmentListener; the navigators and login listeners set in onAttach keep their
     * references.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    /**
     * Opens the privacy page with its heading and the URL stored in preferences, using the same
     * destination code and mode as the terms link.
     */
    @OnClick(R.id.privacy_txt_vw)
    public void onPrivacyClicked() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.privacy_policy));
        args.putString("url", sessionPrefs.getPrivacyUrl());
        navigator.setFragment(args, 21, MODE_FIVE);
    }

    /**
     * Runs when the server accepts the sign-up. The response is stored first because onSuccess
     * reads it after login. The function IDs are saved, a success dialog is shown, and the code
     * logs in with the device's ANDROID_ID, the PIN still held in createPwdEdtTxt, and the
     * verified email or phone. If neither is verified, no login starts and the dialog stays open.
     */
    @Override
    public void onSetUpAccountSuccess(UserProfileResponse success) {
        signUpResponse = success;
        AppUtils.hideKeyboard(getActivity());
        saveFunctionPreference(selectedFunctionIds);
        // An empty title with a non-empty message still shows the dialog, only with its title
        // hidden.
        showAlertSucess("", getContext().getResources().getString(R.string.label_registeration_successful));
        if (success.getData().isEmailVerified()) {
            signUpPresenter.loginWithEmail(
                    android.provider.Settings.Secure.getString(getContext().getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID),
                    success.getData().getEmail(),
                    createPwdEdtTxt.getText().toString());
        } else if (success.getData().isPhoneVerified()) {
            signUpPresenter.loginWithMobile(
                    android.provider.Settings.Secure.getString(getContext().getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID),
                    success.getData().getPhone(),
                    createPwdEdtTxt.getText().toString(),
                    success.getData().getPhoneCode());
        }
    }

    /**
     * Receives settings from AppDataPresenter. The experience picker's click listener is attached
     * only here, so tapping years does nothing before settings arrive.
     */
    @Override
    public void onSettingsData(KSCSettingsModel model) {
        Log.d("Push", "onSettingsData in recived  ");
        settingsModel = model;
        years.setOnClickListener(view -> {
            // The captured model is checked here, so a null model leaves the tap without effect.
            if (getActivity().isFinishing() || model == null) {
                return;
            }
            Dialog filterRjFuncDialog = new Dialog(requireContext());
            // Publishes the model to the shared AppState instance each time the picker opens.
            settingsHolder.setSettingsModel(model);
            ArrayList<String> experienceList = new ArrayList<>();
            ArrayList<TextRange> experianceNew = model.getKSCSettingData().getKSCSettings().getExperience();
            if (experianceNew != null && !experianceNew.isEmpty()) {
                // The list starts with "0", followed by one entry per range with localized text,
                // formatted through R.string.year_and with the range minimum and its trimmed text.
                // A range without localized text is skipped, so the later positions shift down by
                // one.
                experienceList.add("0");
                for (int i = 0; i < experianceNew.size(); i++) {
                    TextRange range = experianceNew.get(i);

                    if (range.getText().getLocalizedString(requireContext()) != null) {
                        experienceList.add(getString(R.string.year_and, range.getMin(), range.getText().getLocalizedString(requireContext()).trim()).trim());
                    }
                }
            }
            View dialogView = getLayoutInflater().inflate(R.layout.fragment_experiance_rj_function, null);
            RecyclerView recommendedJobFunctionList = dialogView.findViewById(R.id.function_list_exp_profile);
            // A pick stores its list position, shows the label as the field's hint rather than its
            // text, and closes the dialog.
            KSFRecommendedJobsListExperianceAdapter adapter = new KSFRecommendedJobsListExperianceAdapter(experienceList, (str, pos) -> {
                experienceIndex = pos;
                years.setHint(str);
                filterRjFuncDialog.dismiss();
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recommendedJobFunctionList.setLayoutManager(layoutManager);
            recommendedJobFunctionList.setAdapter(adapter);
            filterRjFuncDialog.setContentView(dialogView);
            filterRjFuncDialog.setCancelable(true);
            filterRjFuncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterRjFuncDialog.show();
        });

    }

    /**
     * Checks the form in this order: the name is trimmed in place, then any empty field or missing
     * date, then both PINs being four digits, then the PINs matching, then the birth date, then
     * connectivity, then experience, and last the functions. Only when every check passes is the
     * request sent. Each failure sets hasError and shows its message in errorTxt.
     */
    @OnClick(R.id.sign_up_button)
    public void onSignUpBtnClicked() {
        fnameEdtTxt.setText(fnameEdtTxt.getText().toString().trim());
        if (TextUtils.isEmpty(userEmailId.getText().toString()) || TextUtils.isEmpty(fnameEdtTxt.getText().toString()) || TextUtils.isEmpty(createPwdEdtTxt.getText().toString()) || TextUtils.isEmpty(reenterPwdEdtTxt.getText().toString()) || !dateSelected) {
            hasError = true;
            this.errorTxt.setVisibility(View.VISIBLE);
            errorTxt.setText(getString(R.string.empty_message));

        } else {
            if (AppUtils.isFourDigit(createPwdEdtTxt.getText().toString()) && AppUtils.isFourDigit(reenterPwdEdtTxt.getText().toString())) {
                if (createPwdEdtTxt.getText().toString().equals(reenterPwdEdtTxt.getText().toString())) {
                    if (dateSelected && birthDate != null) {
                        if (AppUtils.isOnline(getContext())) {
                            // Experience is checked before functions, so when both are missing
                            // only the experience message appears, both as an alert and as inline
                            // text.
                            if (experienceIndex != -1 && !selectedFunctionIds.isEmpty()) {
                                signUpPresenter.signUpBtnClicked(userId, userEmailId.getText().toString(), createPwdEdtTxt.getText().toString(), reenterPwdEdtTxt.getText().toString(), fnameEdtTxt.getText().toString(), birthDate, experienceIndex, selectedFunctionIds);
                            } else if (experienceIndex == -1) {
                                showAlert("", getString(R.string.recomended_exp_error));
                                hasError = true;
                                this.errorTxt.setVisibility(View.VISIBLE);
                                errorTxt.setText(getString(R.string.recomended_exp_error));

                            } else if (selectedFunctionIds.isEmpty()) {
                                showAlert("", getString(R.string.recomended_pf_error));
                                hasError = true;
                                this.errorTxt.setVisibility(View.VISIBLE);
                                errorTxt.setText(getString(R.string.recomended_pf_error));
                            }
                        } else {
                            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
                        }
                    } else {
                        hasError = true;
                        this.errorTxt.setVisibility(View.VISIBLE);
                        errorTxt.setText(getString(R.string.label_enter_date_of_birth));
                    }
                } else {
                    hasError = true;
                    this.errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText(getString(R.string.label_password_mismatch_error));
                    // The repeat-PIN text stays red until that field is edited, when its watcher
                    // restores black.
                    reenterPwdEdtTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.crimson_red));
                }
            } else {
                hasError = true;
                this.errorTxt.setVisibility(View.VISIBLE);
                errorTxt.setText(getString(R.string.label_enter_numeric_value));
            }
            if (!dateSelected) {
                hasError = true;
                this.errorTxt.setVisibility(View.VISIBLE);
                errorTxt.setText(getString(R.string.label_enter_date_of_birth));
            }
        }
    }


    /**
     * Login callback that follows sign-up. It logs a "user_sign_up" analytics event and then
     * stores the same session fields on both branches. The only difference is which host listener
     * is told, chosen by the email-verified flag in signUpResponse. After that the success dialog
     * is closed.
     */
    @Override
    public void onSuccess(KSCUser user) {
        Bundle bundle = new Bundle();
        bundle.putString("button_name", "REGISTER");
        analytics.logEvent("user_sign_up", bundle);
        if (signUpResponse.getData().isEmailVerified()) {
            sessionPrefs.setLoggedIn(Boolean.TRUE);
            sessionPrefs.saveAccessToken(user.getData().getAccessToken());
            sessionPrefs.saveRefreshToken(user.getData().getRefreshToken());
            sessionPrefs.saveUserId(user.getData().getId());
            sessionPrefs.saveProfileUrl(user.getData().getProfilePicUrl());
            sessionPrefs.saveUserName(user.getData().getName());
            sessionPrefs.saveUserEmail(user.getData().getEmail());
            sessionPrefs.saveUserPhone(user.getData().getPhone());
            sessionPrefs.saveUserPhoneCode(user.getData().getPhoneCode());
            sessionPrefs.setIsEmailVerified(user.getData().isEmailVerified());
            sessionPrefs.setIsPhoneVerified(user.getData().isPhoneVerified());
            emailLoginListener.onLoginSuccessWithEmail("reg", null, true, "");
        } else {
            sessionPrefs.setLoggedIn(Boolean.TRUE);
            sessionPrefs.saveAccessToken(user.getData().getAccessToken());
            sessionPrefs.saveRefreshToken(user.getData().getRefreshToken());
            sessionPrefs.saveUserId(user.getData().getId());
            sessionPrefs.saveProfileUrl(user.getData().getProfilePicUrl());
            sessionPrefs.saveUserName(user.getData().getName());
            sessionPrefs.saveUserEmail(user.getData().getEmail());
            sessionPrefs.saveUserPhone(user.getData().getPhone());
            sessionPrefs.saveUserPhoneCode(user.getData().getPhoneCode());
            sessionPrefs.setIsEmailVerified(user.getData().isEmailVerified());
            sessionPrefs.setIsPhoneVerified(user.getData().isPhoneVerified());
            mobileLoginListener.onLoginSuccessWithMobile("reg", null, true, "");
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Opens the terms page with its heading and the URL stored in preferences, through the same
     * navigator call as the privacy link.
     */
    @OnClick(R.id.terms_txt_vw)
    public void onTermsTextViewClicked() {
        Bundle args = new Bundle();
        args.putString("heading", getString(R.string.tandc));
        args.putString("url", sessionPrefs.getTermsAndConditionsUrl());
        navigator.setFragment(args, 21, MODE_FIVE);
    }

    /**
     * Returns early while the activity is finishing or before settings arrive. Otherwise it
     * refills jobCategories from settings and drops a leading category whose English name matches
     * R.string.all, ignoring case. The adapter gets the remaining categories along with any
     * earlier picks, and it reports an over-limit pick through showError.
     */
    public void openFunctionDilog() {
        if ( getActivity().isFinishing() || settingsModel == null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.fragment_selection_function, null);
        TextView textView = (RoboTextView) view.findViewById(R.id.save_text);
        RecyclerView recyclerView = view.findViewById(R.id.function_list_selection_profile);
        List<String> experienceList = new ArrayList<>();

        List<KSCJobCategory> JobCats = settingsModel.getKSCSettingData().getkSCJobCategories();
        if (JobCats != null) {
            if (jobCategories != null && jobCategories.size() > 0) {
                jobCategories.clear();
            }
            if (jobCategories != null) {
                jobCategories.addAll(JobCats);
            }
        }
        // the "all" category is not selectable here
        if (jobCategories.size() > 0 && jobCategories.get(0).getName() != null && jobCategories.get(0).getName().getEn() != null && jobCategories.get(0).getName().getEn().equalsIgnoreCase(getString(R.string.all))) {
            jobCategories.remove(0);
        }
        for (int i = 0; JobCats != null && i < JobCats.size(); i++) {
            experienceList.add(JobCats.get(i).getName().getLocalizedString(requireContext()));
        }
        KSCChooseFunctionDialogRecyclerAdapter adapter = new KSCChooseFunctionDialogRecyclerAdapter(jobCategories, selectedFunctions, () -> {
            showError(getString(R.string.preferred_category_limit_exceeded));
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        Dialog custom = new Dialog(requireContext());
        custom.setContentView(view);
        custom.setCancelable(true);
        custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Saving copies the adapter's picks into selectedFunctions and rebuilds
        // selectedFunctionIds in the same order. The label writes each name followed by ", ", so
        // picks A and B show as "A, B, ". Closing the dialog without saving keeps the earlier
        // selection.
        textView.setOnClickListener(view1 -> {
            selectedFunctions = adapter.getFuctionList();
            selectedFunctionIds.clear();
            String preferedFuntions = "";
            for (int i = 0; i < selectedFunctions.size(); i++) {
                preferedFuntions += selectedFunctions.get(i).getName().getLocalizedString(requireContext());
                preferedFuntions += ", ";
                selectedFunctionIds.add(selectedFunctions.get(i).getId());
            }
            function_preffered.setText(preferedFuntions);
            if (custom != null) {
                custom.dismiss();
            }
        });
        custom.show();
    }

    /**
     * Builds the success dialog on the UI thread. It returns early when the activity is finishing
     * or when both strings are empty, and an empty title is hidden. The dialog is kept in
     * alertDialog so onSuccess can dismiss it. Its OK button is handled by
     * KSFSetUpAccountClickListener with this fragment, and an exception from requireActivity while
     * detached is caught and printed.
     */
    public void showAlertSucess(String title, String message) {
        try {
            if (requireActivity() == null || requireActivity().isFinishing() || (TextUtils.isEmpty(title) && TextUtils.isEmpty(message))) {

                return;
            }

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LayoutInflater inflater = requireActivity().getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alert_dialog_for_ok, null);
                    TextView descriptionTv = alertLayout
                            .findViewById(R.id.descriptionPayment);
                    TextView titleTv = alertLayout
                            .findViewById(R.id.titlePayment);
                    Button okBtn = alertLayout.findViewById(R.id.okBtn);

                    descriptionTv.setText(message);

                    if (title.isEmpty()) {
                        titleTv.setVisibility(View.GONE);
                    } else {
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(title);
                    }

                    alertDialog = new Dialog(requireContext());
                    alertDialog.setContentView(alertLayout);
                    alertDialog.setCancelable(true);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    okBtn.setOnClickListener(new KSFSetUpAccountClickListener(KSFSetUpAccountFragment.this));
                    alertDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback type for fragmentListener, which onDetach sets to null.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * This and the next three contract callbacks have empty bodies, so these token and profile
     * events do nothing on this screen.
     */
    @Override
    public void onRefreshTokenReceived(LoginResponse loginResponse) {

    }

    @Override
    public void onSuccess(KSCUserProfileResponse rc) {

    }

    @Override
    public void onRefreshTokenExpired() {

    }

    @Override
    public void onAccessTokenExpired() {

    }

    /**
     * Shows the progress bar on the UI thread if it is bound; an exception from requireActivity
     * while detached is caught.
     */
    @Override
    public void showProgress() {
        if (requireActivity() == null) {
            return;
        }
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressViewLayout != null) {
                        progressViewLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the resource to a string and shows it as an alert without a title. It does nothing
     * once the fragment is neither added nor visible.
     */
    @Override
    public void showError(int resourceId) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                getActivity().runOnUiThread(() -> showAlert("", Objects.requireNonNull(requireContext()).getResources().getString(resourceId)));
            }
        });
    }

    /**
     * Shows the message as an alert without a title, but only when it is non-empty and the
     * fragment is both added and visible at the time it runs.
     */
    @Override
    public void showError(String message) {
        if (getActivity() == null) {
            return;
        }
        if (!isAdded() && !isVisible()) {
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message != null && !message.isEmpty()) {
                    if (isAdded() && isVisible()) {
                        if (message != null) {
                            showAlert("", message);
                        }

                    }
                }
            }
        });
    }

    /**
     * This and the next three callbacks have empty bodies, so finished-request and failure events
     * produce no UI change here.
     */
    @Override
    public void onCountriesData(KSCCountryModel data) {

    }

    @Override
    public void onApiCallFinishedCountries() {

    }

    @Override
    public void onApiCallFinishedSettings() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Hides the validation message as soon as the user edits a watched field. It reacts in
     * onTextChanged only, and only while hasError is set.
     */
    private class ErrorClearingWatcher implements TextWatcher {

        /**
         * True only for the repeat-PIN field, whose text colour is also reset to black.
         */
        private boolean isRepeatPassword;

        public ErrorClearingWatcher(boolean isRepeatPassword) {
            this.isRepeatPassword = isRepeatPassword;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The first branch clears hasError, so for the repeat-PIN watcher the second branch
            // does not run again.
            if (hasError && isRepeatPassword) {
                hasError = false;
                errorTxt.setVisibility(View.GONE);
                reenterPwdEdtTxt.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.black));
            }
            if (hasError) {
                hasError = false;
                errorTxt.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
