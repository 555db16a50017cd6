/*
 * Shows the user's billing history as a web page. onCreateView binds the views, and init sets the
 * title and loads into a WebView a page built from an endpoint plus the stored user id.
 * BillingWebViewClient keeps every link inside the WebView and shows or hides the progress overlay
 * as pages start and finish. The back button goes back through the WebView's history first and
 * leaves the screen only when there is no page to go back to. The host activity must implement
 * FragmentSetter, or attaching throws.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiEndpoints;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.util.Objects;

import javax.inject.Inject;

public class KSFBillingHistoryFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.billingWebView)
    WebView billingWebView;

    View rootView;
    private String pageUrl;

    private FragmentSetter listener;
    @Inject
    SessionPreferences userManager;


    public static KSFBillingHistoryFragment newInstance() {
        KSFBillingHistoryFragment fragment = new KSFBillingHistoryFragment();
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter)
            listener = (FragmentSetter) context;
        else
            throw new RuntimeException(context.toString() + " must implement listener");
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_billing_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }

    private void init() {
        titleTxtVw.setText(getResources().getString(R.string.billingHistory));

        setupWebView();
    }

    /**
     * For example, after the user follows two links, two presses go back to the first page, and
     * the third press leaves the screen.
     */
    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
       if (billingWebView.canGoBack()) {
         billingWebView.goBack();
       } else {
           exitScreen();
       }
    }

    private void exitScreen() {
        // requireNonNull makes a detached fragment fail here, before onBackPressed is called.
        AppUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
        getActivity().onBackPressed();
    }

    private void setupWebView() {
        progressLayout.setVisibility(View.VISIBLE);
        WebSettings webSettings = billingWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        billingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setDomStorageEnabled(true);
        billingWebView.setWebViewClient(new BillingWebViewClient());

        // Appends the user id to the endpoint path. userManager has already been injected in
        // onCreate, which runs before the view is created.
        billingWebView.loadUrl(ApiEndpoints.onBackend("https://jobportal.example/seeker/payment-listing/") + userManager.getUserId());

        // Downloads are not saved to a file. The file's URL is loaded in the same WebView.
        billingWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                billingWebView.loadUrl(url);
            }
        });
    }

    private class BillingWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the overlay that onPageStarted and setupWebView show.
            progressLayout.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressLayout.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps navigation inside this WebView
            // instead of handing the link elsewhere.
            view.loadUrl(url);
            return true;
        }
    }

}
