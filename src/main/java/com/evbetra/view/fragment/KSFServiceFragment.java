/*
 * Shows a swipeable pager of service cards, either the details of one service passed in the
 * arguments or the user's active subscriptions, chosen by the typeOfPage argument. onCreate
 * injects preferences and reads the arguments. onCreateView binds views and asks a
 * ServiceDetailPresenter for data, and the presenter reports back through onSuccess, showProgress,
 * hideProgress and showError. The fragment acts as its own callback for the card and dialog
 * buttons, which either go back or navigate by passing a bundle, a destination id and a mode to
 * the host activity's FragmentSetter. alertDialog holds the last profile dialog shown; the dialog
 * callbacks and onStop dismiss it.
 */
package com.evbetra.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.evbetra.KSCApplication;
import com.evbetra.base.BuyPlanListener;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ServiceDetailsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.country.KSCCountry;
import com.evbetra.model.servicemodel.KSCDatumDetails;
import com.evbetra.model.servicemodel.KSCServiceDetailList;
import com.evbetra.model.servicemodel.servicelist.KSCDatumList;
import com.evbetra.presenter.ServiceDetailPresenter;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.PermissionUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.carousel.CardScaleListener;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.adapter.cards.ServiceCardPagerAdapter;
import com.evbetra.view.adapter.cards.SubscriptionCardAdapter;
import com.evbetra.view.widgets.RoboTextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class KSFServiceFragment extends BaseFragment implements ServiceDetailsContract.View2, BuyPlanListener, DialogHelper.RateDialogCallback, DialogHelper.PositiveNegativeCallback {

    private Unbinder butterKnifeUnbinder;

    View rootView;

    @BindView(R.id.btn_back)
    ImageView backImgVw;

    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.text_no_service)
    RoboTextView text_no_service;

    @BindView(R.id.billingPage)
    ImageView billingPage;

    @BindView(R.id.positionItem)
    RoboTextView positionItem;

    @BindView(R.id.countItem)
    RoboTextView countItem;

    @BindView(R.id.noOfItem)
    RelativeLayout noOfItem;

    /**
     * Cleared once service details have been received
     */
    private boolean dataLoading = false;

    /**
     * User preference injector
     */
    @Inject
    SessionPreferences userPrefs;

    /**
     * Fragment set request listener/callback used for moving between fragments
     */
    private FragmentSetter navigationListener;

    /**
     * Pager card adapter for services
     */
    private ServiceCardPagerAdapter serviceCardAdapter;

    //Subscription Card Adapter
    private SubscriptionCardAdapter activeSubscribeAdapter;

    /**
     * Page base transformer for pager
     */
    private CardScaleListener pageTransformer;

    /**
     * Presenter for service details
     */
    private ServiceDetailPresenter presenter;

    /**
     * Fragment arguments
     */
    Bundle arguments;

    /**
     * Service that was clicked to open this screen
     */
    KSCDatumList selectedService;

    /**
     * User last location lat, long
     */
    private LatLng lastLatLng;

    /**
     * Comes from typeOfPage. The value activeSubscribe selects both the data loaded and the
     * adapter built in onSuccess; any other value, or null, takes the single-service path.
     */
    private String pageType;

    /**
     * Set to this fragment in onAttach and handed to the no-data dialog; cleared in onDestroy.
     */
    private DialogHelper.RateDialogCallback alertListener;

    /**
     * Assigned by showProfileIncompleteDialog. onPositiveButtonClick and onNegativeButtonClick
     * dismiss it without a null check, so that dialog must have been shown before either one
     * fires.
     */
    private AlertDialog alertDialog;

    /**
     * Also this fragment, so the profile dialog's buttons land in onPositiveButtonClick and
     * onNegativeButtonClick.
     */
    private DialogHelper.PositiveNegativeCallback positiveNegativeCallback;

    /**
     * Read from the CountryIso argument and sent with the service details request in init.
     */
    private String countryIso;

    /**
     * Shows a dialog listing the missing profile fields when the profile is incomplete.
     */
    private void checkProfileCompletion() {

        // The dialog appears only if at least one profile field is empty or email or phone is
        // still unverified; a complete profile shows nothing.
        if (TextUtils.isEmpty(userPrefs.getNewEducation()) || !userPrefs.isPhoneVerified() || !userPrefs.isEmailVerified() || TextUtils.isEmpty(userPrefs.getGender()) || TextUtils.isEmpty(userPrefs.getResidentialStatus())
                || TextUtils.isEmpty(userPrefs.getGender()) || TextUtils.isEmpty(userPrefs.getResidentialStatus()) || TextUtils.isEmpty(userPrefs.getMaritalStatus()) || TextUtils.isEmpty(userPrefs.getNationality())
                || TextUtils.isEmpty(userPrefs.getLocationChoose()) || TextUtils.isEmpty(userPrefs.getAboutMyself()) || TextUtils.isEmpty(userPrefs.getKeySkills()) || TextUtils.isEmpty(userPrefs.getPreferedFunction())
                || TextUtils.isEmpty(userPrefs.getDrivingLicense()) || !(userPrefs.getWorkExperiencePresent())) {

            List<String> missingFields = new LinkedList<>();
            // Becomes true only when a profile field is missing. A profile that lacks only
            // verification shows the dialog without the proceed button.
            boolean showApplyNow = false;

            if (TextUtils.isEmpty(userPrefs.getNewEducation())) {
                missingFields.add(getString(R.string.education));
            }
            if (TextUtils.isEmpty(userPrefs.getGender())) {
                missingFields.add(getString(R.string.label_gender));
            }
            if (TextUtils.isEmpty(userPrefs.getResidentialStatus())) {
                missingFields.add(getString(R.string.label_residential_status));
            }
            if (TextUtils.isEmpty(userPrefs.getMaritalStatus())) {
                missingFields.add(getString(R.string.label_marital_status));
            }
            if (TextUtils.isEmpty(userPrefs.getNationality())) {
                missingFields.add(getString(R.string.nationality));
            }
            if (TextUtils.isEmpty(userPrefs.getDrivingLicense())) {
                missingFields.add(getString(R.string.label_driving_license));
            }
            if (!(userPrefs.getWorkExperiencePresent())) {
                missingFields.add(getString(R.string.label_work_experience));
            }
            try {
                if (TextUtils.isEmpty(userPrefs.getLocationChoose())) {
                    missingFields.add(getString(R.string.label_current_location));
                }
                if (TextUtils.isEmpty(userPrefs.getPreferedFunction())) {
                    missingFields.add(getString(R.string.preferred_category));
                }
                if (TextUtils.isEmpty(userPrefs.getKeySkills())) {
                    missingFields.add(getString(R.string.key_skills));
                }
                if (TextUtils.isEmpty(userPrefs.getAboutMyself())) {
                    missingFields.add(getString(R.string.about_me_without_star));
                }
                // Example: with only gender empty and email unverified, the list holds one entry
                // here, so showApplyNow is true, and the email item is appended afterwards.
                if (missingFields.size() >= 1) {
                    showApplyNow = true;
                }

                // The verification items are added after the showApplyNow decision, so they never
                // count toward it.
                if (!userPrefs.isEmailVerified()) {
                    missingFields.add(getString(R.string.verifyEmailTxt));
                }

                if (!userPrefs.isPhoneVerified()) {
                    missingFields.add(getString(R.string.verifyMobileNumberTxt));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Two entries A and B become the text "A, B", which the dialog shows in crimson.
            String missingFieldsString = TextUtils.join(", ", missingFields);
            showProfileIncompleteDialog(getContext(), getString(R.string.to_buy_plan), missingFieldsString, positiveNegativeCallback, showApplyNow);
        }
    }

    /**
     * Active-subscriptions mode shows the billing icon and requests the user's subscriptions with
     * the stored access token; the result comes back through this fragment's View2 callbacks.
     */
    private void loadActiveSubscriptions() {

        presenter = new ServiceDetailPresenter(networkManager, this);
        titleTxtVw.setText(getResources().getString(R.string.active_services));
        billingPage.setVisibility(View.VISIBLE);

        // on click listener for Billing Page
        billingPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a null bundle with destination 46 and MODE_SIX.
                navigationListener.setFragment(null, 46, MODE_SIX);
            }
        });
        presenter.fetchActiveSubscribe(userPrefs.getAccessToken());
    }

    private void init() {

        // Requires arguments holding clickedService; the title and the request below both read
        // from it.
        selectedService = (KSCDatumList) arguments.getSerializable("clickedService");
        presenter = new ServiceDetailPresenter(networkManager, this);
        // The English title is used when the selected language equals en, ignoring case; any other
        // language gets the Arabic text.
        if (userPrefs.getSelectedLanguage().equalsIgnoreCase("en")) {
            titleTxtVw.setText(selectedService.getText().getEn());
        } else {
            titleTxtVw.setText(selectedService.getText().getAr());
        }
        billingPage.setVisibility(View.GONE);
        // Requests the details for the clicked service's value in countryIso; a non-empty result
        // fills the pager in onSuccess.
        presenter.fetchServiceDetailsList(userPrefs.getAccessToken(), countryIso, selectedService.getValue());
    }

    public static KSFServiceFragment newInstance() {
        return new KSFServiceFragment();
    }

    /**
     * Does nothing for a logged-out user; the flag is forwarded under the key "from".
     */
    private void navigateToProfile(boolean from) {
        //navigate to the profile screen when logged in
        if (userPrefs.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from", from);
            navigationListener.setFragment(bundle, 11, MODE_FIVE);
        }


    }

    private void showBuyPlanDialog(KSCDatumDetails serviceDetails) {

        // Asks for confirmation first; only the OK button navigates, passing the chosen details
        // under "buyplan", while cancel just closes the dialog.
        displayLogoutAlertDialog("", getString(R.string.redirectedSecureTxt), getString(R.string.ok), getString(R.string.cancel), new DialogHelper.PositiveNegativeCallback() {
            @Override
            public void onPositiveButtonClick() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("buyplan", serviceDetails);
                if (navigationListener != null) {
                    navigationListener.setFragment(bundle, 45, MODE_FIVE);
                }
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });


    }

    private void showExhaustedAlert() {
        showAlert("", getResources().getString(R.string.exhaust_txt));
    }

    private void showNoDataDialog() {
        // alertListener is this fragment, so the rate, no-thanks and billing buttons reach the
        // overrides below.
        DialogHelper.showCustomAlertForNoData(R.layout.alert_dialog_for_no_data_active_service, getContext(),
                getResources().getString(R.string.noActiviPaidService),
                getResources().getString(R.string.goToSekerService),
                getResources().getString(R.string.goBack),
                getResources().getString(R.string.billingHistory), alertListener, true);
    }

    private void showProfileIncompleteDialog(Context context, String title, String description, DialogHelper.PositiveNegativeCallback cb, boolean showApplyNow) {
        // Returns silently, with no dialog, when the context is null, the activity is finishing,
        // or the title or description is empty.
        if (context == null) {
            return;
        }

        // The context is cast to Activity, so callers must pass an activity context.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(description)) {
            return;
        }

        View view = activity.getLayoutInflater()
                .inflate(R.layout.alert_dialog_with_proceed, null);
        TextView textViewTitle = view.findViewById(butterknife.R.id.title);
        TextView textViewDescription = view.findViewById(R.id.description);
        Button buttonYes = view.findViewById(R.id.btn_proceed);
        Button buttonNo = view.findViewById(R.id.btn_ignore);
        SeekBar seekBar = view.findViewById(R.id.progress_seekbar);
        seekBar.setVisibility(View.VISIBLE);
        // Disabled so the bar only displays the stored profile strength and cannot be dragged.
        seekBar.setEnabled(false);
        seekBar.setProgress(userPrefs.getUserProfileStrength());
      final   Button emailOrPhoneVeriftBtn = view.findViewById(R.id.emailOrPhoneVeriftBtn);

        if (showApplyNow) {
            buttonYes.setVisibility(View.VISIBLE);
        } else {
            buttonYes.setVisibility(View.GONE);
        }

        // Phone verification comes first: the button offers phone, offers email only once phone is
        // verified, and is hidden when both are verified.
        if (!userPrefs.isPhoneVerified()) {
            emailOrPhoneVeriftBtn.setText(getString(R.string.verifyMobileNumberTxt));
        } else if (!userPrefs.isEmailVerified()) {
            emailOrPhoneVeriftBtn.setText(getString(R.string.verifyEmailTxt));
        } else {
            emailOrPhoneVeriftBtn.setVisibility(View.GONE);
        }

        emailOrPhoneVeriftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before navigating so it does not stay over the next
                // screen.
                alertDialog.cancel();

                // The action is chosen by comparing the button's text with the two labels set
                // above.
                if (emailOrPhoneVeriftBtn.getText().equals(getString(R.string.verifyEmailTxt))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userPrefs.getUserId());
                    bundle.putBoolean("from_reg", false);
                    bundle.putString("from", "verify_email_id");
                    navigationListener.setFragment(bundle, 14, MODE_SIX);
                } else if (emailOrPhoneVeriftBtn.getText().equals(getString(R.string.verifyMobileNumberTxt))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userPrefs.getUserId());
                    bundle.putBoolean("from_reg", false);
                    bundle.putString("from", "verify_phone");
                    navigationListener.setFragment(bundle, 13, MODE_SIX);
                }
            }
        });

        textViewTitle.setText(title);

        // The text reads the start phrase, the missing fields in crimson, then the end phrase; the
        // span covers only the fields string.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(new SpannableString(getString(R.string.profile_mandatory_start).concat(" ")));

        SpannableString str3 = new SpannableString(description);
        str3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ku_crimson)), 0, str3.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(str3);

        ssb.append(" ").append(getString(R.string.profile_mandatory_end));
        textViewDescription.setText(ssb, TextView.BufferType.SPANNABLE);
        // Both buttons forward to cb, which is this fragment when called from
        // checkProfileCompletion.
        buttonYes.setOnClickListener(v -> cb.onPositiveButtonClick());
        buttonNo.setOnClickListener(v -> cb.onNegativeButtonClick());

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(view);
        // Not cancelable, so the dialog closes only through its buttons or in onStop.
        alertDialog.setCancelable(false);
        // show() returns the dialog, which is kept so the callbacks and onStop can dismiss it.
        this.alertDialog = alertDialog.show();
    }

    private void requestLocationAndNavigate() {
        // With location services off, only an alert is shown and no permission request is made.
        if (LocationUtils.isLocationServiceEnabled()) {
            PermissionUtils.requestPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION,
                    107, null,
                    () -> {
                        // Inside the callback given to requestPermission, no last known location
                        // means nothing happens.
                        Location location = getCuurentLocation();
                        if (location != null) {
                            KSCCountry userCountry = LocationUtils.getCurrentCountryIsoCode(getContext(), location.getLatitude(),
                                    location.getLongitude(), userPrefs.getCountryData(), userPrefs.getSelectedLanguage());
                            // The coordinates go into static fields on AppConstants before
                            // navigating with the resolved country ISO.
                            AppConstants.USER_LATITUDE = location.getLatitude();
                            AppConstants.USER_LONGITUDE = location.getLongitude();
                            Bundle bundle = new Bundle();
                            bundle.putString("CountryIso", userCountry.getIso());
                            navigationListener.setFragment(bundle, 44, MODE_FIVE);
                        }
                    });
        } else {
            showAlert("", getString(R.string.enable_location_msg));
        }
    }

    @Override
    public void buyplanClickInteraction(KSCDatumDetails serviceDetails, boolean statusExhaused) {

        // An exhausted plan only shows an alert; any other plan goes through the confirmation
        // dialog.
        if (statusExhaused){
            showExhaustedAlert();
        } else {
            showBuyPlanDialog(serviceDetails);
        }

    }

    /**
     * Returns the device's last known location, which may be null. When present, it is also saved
     * as a place query and in lastLatLng; for example, 24.7 and 46.6 are stored as
     * lat=24.7&lng=46.6.
     */
    public Location getCuurentLocation() {
        Location currentLocation = LocationUtils.getDeviceLastKnownLocation(getContext());
        if (currentLocation != null) {
            String format = "lat=" + currentLocation.getLatitude() + "&lng=" + currentLocation.getLongitude();
            userPrefs.setPlaceQuery(format);
            lastLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        return currentLocation;
    }

    @Override
    public void hideProgress() {
        // getActivity() returns null when the fragment is detached. The checks
        // inside the posted block cover the fragment detaching or being hidden before it runs.
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                // This returns only when the fragment is neither added nor visible; the next check
                // is stricter and returns if either holds.
                if (!this.isAdded() && !this.isVisible()) {
                    return;
                }

                if (progressLayout == null || getActivity() == null || !this.isAdded() || !this.isVisible()) {
                    return;
                }

                requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
            });
        }
    }

    @Override
    public void onActivityCreated(@NonNull Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement FragmentSetter; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof FragmentSetter) {
            navigationListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
        // The fragment serves as its own dialog callbacks; onDestroy clears both references.
        alertListener = this;
        positiveNegativeCallback = this;
    }


    @Override
    public void onBillingButtonClick() {
        // Goes to the same destination as the billing icon, but with MODE_FIVE instead of
        // MODE_SIX.
        navigationListener.setFragment(null, 46, MODE_FIVE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

        arguments = getArguments();
        // Without arguments, pageType and countryIso stay null and onCreateView takes the init
        // path.
        if (arguments != null) {
            pageType = arguments.getString("typeOfPage");
            countryIso = arguments.getString("CountryIso");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_service, container,
                false);
        // Views must be bound before either loader runs, because both set the title and the
        // billing icon.
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);

        if(pageType != null && pageType.equals("activeSubscribe")){
            loadActiveSubscriptions();
        }
        else{
            init();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (positiveNegativeCallback != null) {
            positiveNegativeCallback = null;
        }

        if (alertListener != null) {
            alertListener = null;
        }
    }

    @Override
    public void onNegativeButtonClick() {
        // Reached from the profile dialog's ignore button; it only closes the dialog.
        alertDialog.dismiss();
    }

    @Override
    public void onNoThanksButtonClick() {
        // Hides the keyboard and goes back; any exception, such as a detached fragment, is printed
        // and ignored.
        try {
            AppUtils.hideKeyboard(Objects.requireNonNull(requireActivity()));
            getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPositiveButtonClick() {
        // The proceed button closes the dialog and opens the profile with from set to false.
        alertDialog.dismiss();
        navigateToProfile(false);
    }

    @Override
    public void onRateNowButtonClick() {
        // The rate-now button on the no-data dialog starts the location flow.
        requestLocationAndNavigate();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // Dismissing here keeps a shown dialog from staying on screen after the fragment stops.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Callback handler for service details
     */
    @Override
    public void onSuccess(KSCServiceDetailList serviceDetailList) {
        // An empty list shows the no-data dialog and message instead of cards; the page listener
        // below is added in both cases.
        if (serviceDetailList.getData().size() > 0) {
            dataLoading = false;

            // The counter shows the position and then "/total"; for example, with totalCount 12 it
            // first reads 1 and /12. The total comes from the pagination data, not from the list
            // size.
            countItem.setText("/"+ serviceDetailList.getPagination().getTotalCount());
            positionItem.setText("1");
            // The subscriptions adapter is built without the fragment, while the service adapter
            // receives it for buy-plan clicks.
            if(pageType != null && pageType.equals("activeSubscribe")){
                activeSubscribeAdapter = new SubscriptionCardAdapter();
                for (KSCDatumDetails post : serviceDetailList.getData()) {
                    activeSubscribeAdapter.addCardItem(post);
                }
                // The transformer takes the pager and the same adapter, and is installed as the
                // page transformer after the if.
                pageTransformer = new CardScaleListener(mViewPager, activeSubscribeAdapter);
                mViewPager.setAdapter(activeSubscribeAdapter);
            }else {
                serviceCardAdapter = new ServiceCardPagerAdapter(KSFServiceFragment.this);
                for (KSCDatumDetails post : serviceDetailList.getData()) {
                    serviceCardAdapter.addCardItem(post);
                }
                pageTransformer = new CardScaleListener(mViewPager, serviceCardAdapter);
                mViewPager.setAdapter(serviceCardAdapter);
            }
            mViewPager.setPageTransformer(false, pageTransformer);
            // Keeps up to three pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(3);
        } else {
            showNoDataDialog();
            text_no_service.setVisibility(View.VISIBLE);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // Page indexes start at 0, so the first page shows 1.
                positionItem.setText(String.valueOf(position + 1));
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
        AppUtils.hideKeyboard(Objects.requireNonNull(requireActivity()));
        getActivity().onBackPressed();
    }

    @Override
    public void showError(int genericError) {
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                // The error code is not read; a fixed server-error message is always shown.
                if (!this.isAdded() && !this.isVisible()) {
                    return;
                }
                showAlert("", getContext().getResources().getString(R.string.server_error_message));
            });
        }
    }

    @Override
    public void showProgress() {
        // Runs without switching threads, unlike hideProgress, so callers must be on the UI
        // thread.
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            // Checked before posting and again inside, because the fragment can detach in between;
            // a null or empty message shows nothing.
            if (!this.isAdded() && !this.isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (message == null || message.isEmpty() || !this.isAdded() || !this.isVisible()) {
                    return;
                }

                if (message != null)
                    showAlert("", message);

            });
        }
    }
}
