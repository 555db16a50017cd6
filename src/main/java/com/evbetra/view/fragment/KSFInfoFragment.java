/*
 * Loads one web page into a WebView under a toolbar title, both taken from the fragment's
 * arguments. Injection happens in onCreate and views are bound in onCreateView; init runs in
 * onViewCreated once the bound views exist. The back button hands off to the activity's back
 * handling.
 */
package com.evbetra.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

/**
 * Shows one web page (about us, terms, privacy, disclaimer, cultural obligations) under the title
 * given in the "heading" argument. The page address comes from the "url" argument; without it the
 * page stays blank.
 */
public class KSFInfoFragment extends BaseFragment {

    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.btn_back)
    ImageView mBackBtn;
    @BindView(R.id.webView)
    WebView webView;
    @Inject
    SessionPreferences preferenceUtils;
    private Unbinder unbinder;

    private void init() {
        // flipImage's return value replaces the bound back-button reference.
        mBackBtn = AppUtils.flipImage(getActivity(), mBackBtn);
        String heading = null;
        String url = null;
        // Without arguments, heading and url stay null, so the title shows empty and no page
        // loads.
        if (getArguments() != null) {
            heading = getArguments().getString("heading");
            url = getArguments().getString("url");
        }
        titleToolbar.setText(heading);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext())
                .getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so every bound view is ready here.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
