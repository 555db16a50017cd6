/*
 * Runs a plan purchase through a payment page shown in a WebView, then shows the outcome.
 * onCreateView binds the views, reads the plan from the "buyplan" argument and calls init, which
 * asks the PaymentPresenter for a gateway URL using the session token, the plan's country and id,
 * and the last known location. The presenter answers through onSuccess, which loads that URL. When
 * the WebView finishes one of two backend return pages, the presenter is asked for the payment
 * status, and paymentStatus swaps the WebView for a success or failure layout. The host activity
 * must implement FragmentSetter, which handles navigation from the OK button, the dialog callback
 * and the support link.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiEndpoints;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.PaymentContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.payment.SubscriptionResponse;
import com.evbetra.model.purchase.transaction.TransactionResponse;
import com.evbetra.model.servicemodel.KSCDatumDetails;
import com.evbetra.presenter.PaymentPresenter;
import com.evbetra.utils.AppConstants;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.location.LocationUtils;
import com.evbetra.view.widgets.RoboTextView;

import java.util.Objects;

import javax.inject.Inject;

public class KSFPaymentGatwayFragment extends BaseFragment implements PaymentContract.View2, DialogHelper.OkCallback {
    @Inject
    SessionPreferences session;
    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.paymentWebView)
    WebView paymentWebView;
    private Unbinder unbinder;
    /**
     * Set only from the "buyplan" argument, and init reads it with no null check, so the argument
     * must be present before onCreateView runs.
     */
    private KSCDatumDetails plan;
    private String paymentUrl;
    View rootView;
    private PaymentPresenter presenter;
    private DialogHelper.OkCallback alertListener;
    @BindView(R.id.successLt)
    LinearLayout successLt;
    @BindView(R.id.failureLt)
    LinearLayout failureLt;
    @BindView(R.id.retryBtn)
    AppCompatButton retryBtn;
    @BindView(R.id.cancelBtn)
    AppCompatButton cancelBtn;
    @BindView(R.id.okBtn)
    AppCompatButton okBtn;
    @BindView(R.id.supportclickTxt)
    RoboTextView supportclickTxt;
    @BindView(R.id.paymentStatusTxt)
    RoboTextView paymentStatusTxt;

    private FragmentSetter navigator;

    /**
     * The presenter is created only here, after the views are bound in onCreateView, so its
     * callbacks always find the bound views.
     */
    private void init() {
        presenter = new PaymentPresenter(networkManager, this);
        titleTxtVw.setText(plan.getName());

        String lastUserLatitude = LocationUtils.getLastLocation(getActivity(), AppConstants.USER_LATITUDE, AppConstants.USER_LONGITUDE);
        // The last location is read under the latitude and longitude keys and passed as one
        // string, together with the fixed "app" and "ccavenue" values. The reply comes back
        // through onSuccess or showError.
        presenter.fetchPaymentGateWay(session.getAccessToken(), plan.getCountry(), lastUserLatitude,
                "app", plan.getId(), "ccavenue");
    }
    private void showPaymentSuccessAlert(String paymentStatus){
        DialogHelper.showCustomAlertForpayment(R.layout.alert_dialog_for_payment_information, getContext(), paymentStatus, "You have successfully made the payment for the plan.The service is active now.", alertListener,false);
    }
    private SpannableString supportText;
    /**
     * Hides the soft keyboard first, then leaves through the activity's back handling;
     * requireContext throws if the fragment is no longer attached.
     */
    private void closeScreen() {
        AppUtils.hideKeyboard(Objects.requireNonNull(requireContext()));
        getActivity().onBackPressed();
    }

    public KSFPaymentGatwayFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so a caller must add the "buyplan" plan itself before the fragment is
     * shown.
     */
    public static KSFPaymentGatwayFragment newInstance() {
        KSFPaymentGatwayFragment fragment = new KSFPaymentGatwayFragment();
        return fragment;
    }

    private void setupPaymentWebView() {
        progressLayout.setVisibility(View.VISIBLE);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.getSettings().setSupportZoom(true);

        // With this client installed, every page load in this WebView, including the gateway's
        // redirects, passes through these callbacks.
        paymentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
                // the gateway redirects to these pages once the payment is completed or cancelled
                if (url.equalsIgnoreCase(ApiEndpoints.onBackend("https://api.backend.example/api/v1/seeker/ccavenue/callback?pageUrl=undefined"))||
                        url.equalsIgnoreCase(ApiEndpoints.onBackend("https://api.backend.example/api/v1/seeker/ccavenue/cancel?pageUrl=undefined"))){
                    presenter.fetchPaymentStatus(session.getAccessToken(),plan.getId());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        paymentWebView.loadUrl(paymentUrl);

        // Retry hides the failure layout and reloads the stored gateway URL; it does not ask the
        // presenter for a new one.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentWebView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                failureLt.setVisibility(View.GONE);
                paymentWebView.loadUrl(paymentUrl);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        // The OK button and onOkButtonClick make the same navigation request.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.setFragment(null, 4, MODE_FIVE);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is checked at attach time so later navigation calls can rely on navigator;
        // attaching to any other context fails at once.
        if (!(context instanceof FragmentSetter)) {
            throw new RuntimeException(context.toString() + " must implement listener");
        }
        navigator = (FragmentSetter) context;
        alertListener = this;
    }

    @OnClick({R.id.btn_back})
    public void onBackBtnClicked() {
        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_payment_gatway, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            plan = (KSCDatumDetails) bundle.getSerializable("buyplan");
        }


        supportText = new SpannableString(getResources().getString(R.string.clickHere_Support));
        // The span covers characters 38 to 47 of the support string, so that resource must be at
        // least 48 characters long or setSpan throws IndexOutOfBoundsException. Tapping the span
        // asks the navigator for another screen.
        supportText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if(navigator!=null) {
                    navigator.setFragment(null, 30, MODE_TWO);
                }
            }
        }, 38,48, 33);
        supportclickTxt.setText(supportText);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        supportclickTxt.setMovementMethod(LinkMovementMethod.getInstance());
        init();
        return rootView;
    }
    @Override
    public void onOkButtonClick() {
        navigator.setFragment(null, 4, MODE_FIVE);

    }


    @Override
    public void onSuccess(SubscriptionResponse subscriptionResponse) {
        // getData and getUrl must be non-null here. An empty URL leaves the WebView unloaded and
        // the progress overlay as it was.
        if (!subscriptionResponse.getData().getUrl().isEmpty()) {
            paymentUrl = subscriptionResponse.getData().getUrl();
            setupPaymentWebView();
        }
    }

    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (getActivity()!=null) {
            // Can be called from any thread, because the work is posted to the UI thread. The
            // overlay is hidden only while the fragment is still added and visible, so a late
            // reply after the screen has closed changes nothing.
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
            if (progressLayout!=null && getActivity()!=null
                    &&isAdded() && isVisible()) {
                requireActivity().runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
            }
            });
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (getActivity()!=null) {
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                // Empty or missing messages are dropped; otherwise the alert is shown with an
                // empty title, and only while the fragment is added and visible.
                if (errorMessage == null || errorMessage.isEmpty() || (!isAdded() || !isVisible())) {
                    return;
                }
                String errorTitle = "";
                if (errorMessage != null) {
                    showAlert(errorTitle, errorMessage);

                }
            });
        }
    }

    @Override
    public void showError(int stringRes) {
        if (getActivity()!=null) {
            requireActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                // Whatever resource id is passed, the generic server error string is shown with an
                // empty title.
                String errorTitle = "", errorMessage = getContext().getResources().getString(R.string.server_error_message);
                showAlert(errorTitle, errorMessage);
            });
        }

    }

    @Override
    public void paymentStatus(TransactionResponse transactionResponse) {
        progressLayout.setVisibility(View.GONE);
       // Only a status equal to "success", ignoring case, counts as paid; any other value shows
       // the failure layout with Retry and Cancel.
       if (transactionResponse.getData().getStatus().equalsIgnoreCase("success")){
           failureLt.setVisibility(View.GONE);
           successLt.setVisibility(View.VISIBLE);
           paymentWebView.setVisibility(View.GONE);
           // The plan name is wrapped in bold tags and the whole message goes through
           // Html.fromHtml, so any HTML in the two string resources or in the plan name is
           // rendered as well.
           String successMsg = getResources().getString(R.string.paymentSuccesStatus) + " <b>"+plan.getName()+"</b>" +
                   getResources().getString(R.string.paymentSuceesStatusPart);
           paymentStatusTxt.setText(Html.fromHtml(successMsg));
       }else {
           failureLt.setVisibility(View.VISIBLE);
           successLt.setVisibility(View.GONE);
           paymentWebView.setVisibility(View.GONE);

       }
    }


}
