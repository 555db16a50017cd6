/*
 * Lets the user add, change or clear either a current salary or an expected salary, depending on
 * the kind string stored under the "current" argument key. onCreate reads that kind, any
 * current-salary model and the expected-salary values from the arguments. initViews then builds
 * the two presenters, asks for the country list that fills the currency picker, fills the fields
 * and wires the listeners. The chosen currency lands in currencyCode and the amount is typed into
 * a field that regroups digits as it changes. Update and delete send a body through the salary
 * presenter when online, and a successful save hides the keyboard, goes back and notifies the host
 * listener.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ClusterContract;
import com.evbetra.contract.CurrentSalaryContract;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.currencypicker.CurrencyItem;
import com.evbetra.currencypicker.CurrencyPickerDialog;
import com.evbetra.currencypicker.CurrencyPickerListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCCurrentSalaryModel;
import com.evbetra.model.KSCCurrentSallaryBody;
import com.evbetra.model.KSCExpectedSalaryModel;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.presenter.ClusterLocationPresenter;
import com.evbetra.presenter.SalaryEducationPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.SavedEducationAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KSFAddCurrentSalaryFragment extends BaseFragment implements CurrencyPickerListener, MobileVerifyContract.MobileVerifyView,
        ClusterContract.ClusterView, CurrentSalaryContract.View2
{
    /**
     * Used both as the argument key that holds the salary kind and as the value "current" that
     * selects the current-salary branch; the only other kind handled in the switches is
     * "expected".
     */
    public static final String ARG_CURRENT ="current";
    public static final String ARG_EXPECTED_SALARY ="expected_salary";

    /**
     * Keys for the stored expected amount, currency and pay period, all read as strings in
     * onCreate and used only by the "expected" branch.
     */
    public static final String ARG_EXPECTED_SALARY_CURRENCY ="expected_salary_currencey";
    public static final String ARG_EXPECTED_SALARY_TIME ="expected_salary_time";


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_RESPONSE = "response";
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @Inject
    SessionPreferences userSession;
    private SavedEducationAdapter adapter;
    private FragmentSetter activityListener;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    private KSCCurrentSalaryModel currentSalaryModel;
    private String salaryText;
    private SalaryEducationPresenter salaryPresenter;
    private ProfileEditContract.ProfileFieldListener educationUpdateListener;
    private DialogHelper.PositiveNegativeCallback pendingCallback;
    @BindView(R.id.select_currency)
    LinearLayout select_currency;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;

    @BindView(R.id.time_edt_txt)
    Spinner salaryTime;


    @BindView(R.id.currencyTxt)
    TextView currencyTxt;

    @BindView(R.id.currentSalary)
    TextView currentSalary;
    ClusterLocationPresenter countryPresenter;
    private CurrencyPickerDialog currencyPickerDialog;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.mob_edt_txt)
    EditText ctcValueData;
    @BindView(R.id.ctcItem)
    RelativeLayout ctcItem;

    @BindView(R.id.currencyType)
    TextView currencyTypeValue;
    @BindView(R.id.ctcValue)
    TextView ctcValueAmount;
    /**
     * Currency code sent on update; an empty value means none is chosen and blocks the update. It
     * is seeded by bindSalaryFields and replaced by onSelectCurrency.
     */
    String currencyCode="";
    String inputText = "";
    @BindView(R.id.delete_salary)
    ImageView delete_salary;
    String selectedCurrency;
    String salaryValue;
    String salaryType;
    /**
     * Pay period sent with an expected salary; the spinner's selection listener overwrites it with
     * the selected label.
     */
    String salaryPeriod = "Month";

    String expectedSalaryValue = null;
    String expectedCurrency = null;
    String expectedSalaryTime = null;
    private Unbinder unbinder;
    /**
     * Last text the amount watcher wrote, so that text equal to it is not formatted again.
     */
    String formattedAmount=null;



    public KSFAddCurrentSalaryFragment() {
    }



    private void addCtcTextWatcher() {
        ctcValueData.addTextChangedListener(new TextWatcher() {


            // Re-formats the typed amount with grouping separators; the listener is detached while the text is replaced.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the pass when the text already equals the last formatted output. Typing
                // "1234567" strips commas, formats to "1,234,567", then puts the caret at the end.
                if (!s.toString().equals(formattedAmount)) {
                    // Detached while setText runs, because setText would otherwise call this same
                    // callback again.
                    ctcValueData.removeTextChangedListener(this);
                    String cleanStr = s.toString().replaceAll(",", "");
                    String formattedAmount = formatAmount(cleanStr);
                    KSFAddCurrentSalaryFragment.this.formattedAmount = formattedAmount;
                    ctcValueData.setText(formattedAmount);
                    ctcValueData.setSelection(formattedAmount.length());
                    ctcValueData.addTextChangedListener(this);
                }

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Copies the incoming salary into the currency label, the summary row and the edit field; the
     * summary row stays hidden when both amount and currency are empty.
     */
    private void bindSalaryFields() {
        switch (salaryType) {
            case ARG_CURRENT:
                if (currentSalaryModel != null) {
                    // When both are null both become empty; otherwise each null part alone is
                    // replaced by an empty string.
                    if (currentSalaryModel.getCurrency() == null && currentSalaryModel.getValue() == null) {
                        selectedCurrency = "";
                        salaryValue = "";
                    } else {
                        selectedCurrency = currentSalaryModel.getCurrency() != null ? currentSalaryModel.getCurrency() : "";
                        salaryValue = currentSalaryModel.getValue() != null ? currentSalaryModel.getValue() : "";

                    }

                    currencyTxt.setText(selectedCurrency);
                    // Seeding currencyCode lets an update keep the existing currency without
                    // reopening the picker.
                    currencyCode = selectedCurrency;

                    if (salaryValue.isEmpty() && selectedCurrency.isEmpty()) {
                        ctcItem.setVisibility(View.GONE);
                        currencyTxt.setHint(getResources().getString(R.string.currency));
                    } else {
                        ctcItem.setVisibility(View.VISIBLE);
                        currencyTypeValue.setText(selectedCurrency);
                        // formatAmount turns an empty string into "0", so the result is shown only
                        // when a value is present.
                        String text = formatAmount(salaryValue);
                        if (salaryValue != null && !salaryValue.isEmpty()) {
                            ctcValueAmount.setText(text);

                        }
                        if (salaryValue != null && !salaryValue.isEmpty()) {
                            ctcValueData.setText(formatAmount(salaryValue));

                        }
                    }
                }
                break;


            // Same as the current branch, but the summary also shows the period: amount "50000"
            // with period "Month" displays "50,000/Month".
            case "expected":


                if (expectedSalaryValue != null) {
                    salaryValue = expectedSalaryValue;
                } else {
                    salaryValue = "";
                }
                if (expectedCurrency != null) {
                    selectedCurrency = expectedCurrency;
                } else {
                    selectedCurrency = "";
                }
                currencyTxt.setText(selectedCurrency);
                currencyCode = selectedCurrency;
                if (salaryValue.isEmpty() && selectedCurrency.isEmpty()) {
                    ctcItem.setVisibility(View.GONE);

                } else {
                    ctcItem.setVisibility(View.VISIBLE);
                    currencyTypeValue.setText(selectedCurrency);
                    if (salaryValue != null && !salaryValue.isEmpty()) {
                        ctcValueAmount.setText(formatAmount(salaryValue) + (expectedSalaryTime != null ? "/" + expectedSalaryTime : ""));

                    }
                    if (salaryValue != null && !salaryValue.isEmpty()) {
                        ctcValueData.setText(formatAmount(salaryValue));

                    }
                }
                break;
        }
    }
    /**
     * Returns "0" for null, empty or unparseable input, e.g. "abc". Otherwise the text is parsed
     * as a double and printed with comma grouping and no fraction. DecimalFormat groups by the
     * last interval in the pattern, so digits go in threes: "1234567" gives "1,234,567", and
     * "12.6" rounds to "13".
     */
    private String formatAmount(String amount) {
        if(amount!=null){
            if (amount.isEmpty()) {
                return "0";
            }
            try {
                double number = Double.parseDouble(amount);
                 DecimalFormat formatter = new DecimalFormat("##,##,##0");
                return formatter.format(number);
            } catch (NumberFormatException e) {

                return "0";
            }
        }else{
            return "0";
        }

    }

    /**
     * Stores the response and the kind "current"; onCreate keeps the response as the current
     * salary only if it is a KSCCurrentSalaryModel.
     */
    public static KSFAddCurrentSalaryFragment newInstance(KSCUserProfileResponse response) {
        KSFAddCurrentSalaryFragment fragment = new KSFAddCurrentSalaryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RESPONSE, response);
        args.putString(ARG_CURRENT, ARG_CURRENT);
        fragment.setArguments(args);
        return fragment;
    }

    public interface FragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Needs the views bound first. The presenters exist before getCountryCodes is called, and the
     * fields are filled before the amount watcher is added.
     */
    private void initViews() {
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);

        salaryPresenter = new SalaryEducationPresenter(networkManager, this);
        countryPresenter = new ClusterLocationPresenter(networkManager, this);
        currencyPickerDialog = CurrencyPickerDialog.newInstance(
                "Select Currency");

        countryPresenter.getCountryCodes();
        bindSalaryFields();
        select_currency.setOnClickListener(view ->
        {
            currencyPickerDialog.show(getFragmentManager(), "CURRENCY_PICKER");
        });
        // Clearing sends an empty currency and value for the current salary, or zero with empty
        // currency and period for the expected salary. It then goes through the same online check
        // and success path as an update.
        delete_salary.setOnClickListener(view ->
        {
            switch (salaryType) {
                case ARG_CURRENT:
                    KSCCurrentSallaryBody sallaryBody = new KSCCurrentSallaryBody();
                    KSCCurrentSalaryModel model=new KSCCurrentSalaryModel();
                    model.setCurrency("");
                    model.setValue("");
                    sallaryBody.setSalary(model);
                    if (AppUtils.isOnline(getContext()))
                        salaryPresenter.saveButtonClicked(sallaryBody, userSession.getUserId(), userSession.getAccessToken());
                    else
                        showAlert("", getResources().getString(R.string.no_network_alert));
                    break;
                case "expected":
                    KSCExpectedSalaryModel salaryModel=new KSCExpectedSalaryModel();
                    salaryModel.setFavSalary(0);
                    salaryModel.setFavSalaryCurrency("");
                    salaryModel.setFavSalaryPaidOn("");
                    if (AppUtils.isOnline(getContext()))
                        salaryPresenter.saveExpectedSalaryButtonClicked(salaryModel, userSession.getUserId(), userSession.getAccessToken());
                    else
                        showAlert("", getResources().getString(R.string.no_network_alert));
                    break;
            }

        });

        // The current kind hides the period spinner. The expected kind lists five periods, starts
        // on index 3 (the month label) and then selects the stored period if one is given.
        switch(salaryType){
            case ARG_CURRENT:
                salaryTime.setVisibility(View.GONE);
                titleToolbar.setText(getString(R.string.current_ctc_add));
                currentSalary.setText(getString(R.string.currentSalary));
                break;
            case "expected":
                List<String> salaryTypeListItems = new ArrayList<>();
                salaryTypeListItems.add(getString(R.string.hour_t));
                salaryTypeListItems.add(getString(R.string.day_t));
                salaryTypeListItems.add(getString(R.string.week_t));
                salaryTypeListItems.add(getString(R.string.month_t));
                salaryTypeListItems.add(getString(R.string.year_t));
                salaryTime.setVisibility(View.VISIBLE);
                titleToolbar.setText(getString(R.string.label_add_expected_salary));
                ArrayAdapter<String> salaryTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_expected_salary, salaryTypeListItems);
                salaryTime.setAdapter(salaryTypeAdapter);
                salaryTime.setSelection(3);
                currentSalary.setText(getString(R.string.label_expected_salary));
                if (expectedSalaryTime != null && !expectedSalaryTime.isEmpty())
                {
                    // Matched by exact text against the localized labels; a stored period that
                    // matches none leaves the month label selected.
                    int index = salaryTypeListItems.indexOf(expectedSalaryTime);
                    if (index != -1) {
                        salaryTime.setSelection(index);
                    }

                }
                salaryTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        salaryPeriod = salaryTypeListItems.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                break;
        }
        // Added last, so the amounts written by bindSalaryFields above do not pass through it.
        addCtcTextWatcher();

    }

    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the UI thread and does nothing once the fragment is neither added nor visible.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() ->
            {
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

    /**
     * Shows an alert only for a non-empty message while the fragment is both added and visible.
     */
    @Override
    public void showError(String errorMessage) {
        if (getActivity() != null) {
            if (isAdded() || isVisible()) {
                requireActivity().runOnUiThread(() ->
                {
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        if (isAdded() && isVisible()) {
                            if (errorMessage != null)
                                showAlert("", errorMessage);
                        }
                    }
                });
            }
        }
    }

    /**
     * The code is not used; any code shows the generic server error message.
     */
    @Override
    public void showError(int code) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() ->
            {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                String errorMessage = getResources().getString(R.string.server_error_message);
                showAlert("", errorMessage);
            });
        }
    }

    /**
     * The host must implement FragmentSetter or the cast throws ClassCastException;
     * ProfileFieldListener is optional and stays null when the host lacks it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                educationUpdateListener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
        }

        activityListener = (FragmentSetter) context;

    }

    /**
     * Reads the arguments and injects dependencies such as userSession from the application
     * component. This needs an attached activity whose application object is a KSCApplication.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(ARG_RESPONSE) instanceof KSCCurrentSalaryModel)
                currentSalaryModel = (KSCCurrentSalaryModel) getArguments().getSerializable(ARG_RESPONSE);
            // The kind must be in the arguments, because the string switches on salaryType throw
            // NullPointerException when it is null.
            salaryType = getArguments().getString(ARG_CURRENT);
            expectedSalaryValue = getArguments().getString(ARG_EXPECTED_SALARY);
            expectedCurrency = getArguments().getString(ARG_EXPECTED_SALARY_CURRENCY);
            expectedSalaryTime = getArguments().getString(ARG_EXPECTED_SALARY_TIME);
        }
        KSCApplication rsApplication = (KSCApplication) getActivity().getApplicationContext();
        rsApplication.getRSAppComponent().inject(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views before initViews, which reads and changes them. The soft keyboard is
        // requested visible with the window resizing around it.
        View rootView = inflater.inflate(R.layout.current_ctc_salary_item, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
        return rootView;

    }

    /**
     * Called after a save or a clear succeeds; it leaves the screen first and then passes the
     * response to the host listener if there is one.
     */
    @Override
    public void onSuccess(MetaOnlyWrapper registrationResponse) {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
        if (educationUpdateListener != null)
            educationUpdateListener.onEducationUpdated(registrationResponse);


    }

    @Override
    public void onRefreshTokenExpired() {
    }

    @Override
    public void onUserAlreadyExistError() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends only when a currency is chosen and the amount is not blank; otherwise the click does
     * nothing.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateBtnClicked() {


        switch (salaryType) {
            case ARG_CURRENT:
                if (!currencyCode.isEmpty() && !ctcValueData.getText().toString().trim().isEmpty()) {
                    KSCCurrentSallaryBody sallaryBody = new KSCCurrentSallaryBody();
                    KSCCurrentSalaryModel model=new KSCCurrentSalaryModel();
                    // Commas are stripped before sending, so "1,234,567" is saved as "1234567".
                    String value=ctcValueData.getText().toString().replace(",","");
                    model.setCurrency(currencyCode);
                    model.setValue(value);
                    sallaryBody.setSalary(model);
                    if (AppUtils.isOnline(getContext()))
                        salaryPresenter.saveButtonClicked(sallaryBody, userSession.getUserId(), userSession.getAccessToken());
                    else
                        showAlert("", getResources().getString(R.string.no_network_alert));


                }

                break;
            case "expected":


                if (!currencyCode.isEmpty() && !ctcValueData.getText().toString().trim().isEmpty()) {
                    KSCExpectedSalaryModel salaryModel=new KSCExpectedSalaryModel();

                    String favSal = ctcValueData.getText().toString();
                    favSal=favSal.replace(",","");
                    if(favSal!=null&&!favSal.isEmpty()){
                        try {
                            // Integer.valueOf rejects amounts with a decimal point or above
                            // 2147483647, such as "3000000000"; the click then returns without
                            // sending.
                            salaryModel.setFavSalary(Integer.valueOf(favSal));
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }

                    salaryModel.setFavSalaryCurrency(currencyCode);
                    salaryModel.setFavSalaryPaidOn(salaryPeriod);
                    if (AppUtils.isOnline(getContext()))
                        salaryPresenter.saveExpectedSalaryButtonClicked(salaryModel, userSession.getUserId(), userSession.getAccessToken());
                    else
                        showAlert("", getResources().getString(R.string.no_network_alert));

                }

                break;
        }


    }

    /**
     * Builds the picker list from countries that have a currency, named by their English name.
     * Until this arrives the picker has no list and no listener.
     */
    @Override
    public void onSuccess(KSCCountryModel response) {
        ArrayList<CurrencyItem> currencyList = new ArrayList<>();

        for (KSCCountry country : response.getData()) {
            CurrencyItem currency = new CurrencyItem();
            if (country.getCurrency() != null) {
                currency.setName(country.getName().getEn());
                currency.setCode(country.getCurrency());
                currencyList.add(currency);
            }

        }
        currencyPickerDialog.setCurrenciesList(currencyList);
        currencyPickerDialog.setListener(this);

    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onChangeLocation(KSCClusterList response) {

    }

    /**
     * Stores the picked code for the next update and shows it; the currency name is not used.
     */
    @Override
    public void onSelectCurrency(String currencyName, String currencyCode) {
        currencyTxt.setText(currencyCode);
        this.currencyCode = currencyCode;
        currencyPickerDialog.dismiss();
    }

    @Override
    public void onResendOtpSuccess(MetaWrapper requestResponse) {

    }
}
