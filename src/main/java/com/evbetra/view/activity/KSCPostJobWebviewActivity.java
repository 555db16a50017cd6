/*
 * Shows a provider sign-in page inside a WebView, with a toolbar title and a back button that
 * finishes the activity. onCreate binds the views with ButterKnife before init and setupWebView
 * use them, then loads the page with JavaScript and DOM storage enabled. A loading overlay is
 * shown when a load starts and hidden when a page finishes.
 */
package com.evbetra.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetra.api.ApiEndpoints;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class KSCPostJobWebviewActivity extends AppCompatActivity {

    @BindView(R.id.title_toolbar)
    RoboTextView titleTxtVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.jobPostWebView)
    WebView jobPostWebView;


    private void setupWebView() {
        progressLayout.setVisibility(View.VISIBLE);
        WebSettings settings = jobPostWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        jobPostWebView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        settings.setDomStorageEnabled(true);
        // The address is passed through ApiEndpoints.onBackend before loading; the client set
        // below handles later navigation.
        jobPostWebView.loadUrl(ApiEndpoints.onBackend("https://workportal.example/provider/sign-in"));

        jobPostWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                progressLayout.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        titleTxtVw.setText(getResources().getString(R.string.job_provider_login));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_s_c_post_job_webview);
        ButterKnife.bind(this);
        init();
        setupWebView();
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
        finish();
    }
}
