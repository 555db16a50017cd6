/*
 * Shows a PDF inside a WebView by wrapping its address in an online document viewer URL. The
 * address comes from the injected session: the certificate PDF when the "from" argument is
 * "user_profile_certificate" in any letter case, and the general PDF URL otherwise. onCreate reads
 * that argument and injects the session, then onCreateView binds the views and configures and
 * loads the page, and onActivityCreated flips the back icon. A private WebViewClient shows the
 * progress overlay when a page starts and hides it when the page finishes. onDestroyView stops and
 * destroys the WebView before the bindings are released.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;

import javax.inject.Inject;

public class KSFPDFFragment extends BaseFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String IMAGES_FOLDER = "MediaImages";

    @Inject
    SessionPreferences session;
    private Unbinder unbinder;
    private OnFragmentInteractionListener fragmentListener;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.pdf_webview)
    WebView webView;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressViewLayout;
    private ProfileEditContract.ProfileFieldListener pdfListener;
    private String sourceType;


    String pdfUrl;

    /**
     * Replaces backBtn with whatever AppUtils.flipImage returns; it runs from onActivityCreated,
     * so the ButterKnife binding in onCreateView has already filled backBtn.
     */
    private void init(){
        backBtn = AppUtils.flipImage(getActivity(), backBtn);
    }
    public KSFPDFFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFPDFFragment.
     */
    public static KSFPDFFragment newInstance(String param1, String param2) {
        // Puts both strings into the arguments bundle; sourceType is taken only from a separate
        // "from" key, so a caller that wants the certificate PDF must add that key too.
        KSFPDFFragment fragment = new KSFPDFFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    private int pendingRequests = 0;
    private boolean pageLoaded = false;

    @OnClick({R.id.btn_back})
    public void backPressed() {
        // Delegates to the host activity's back handling, so what happens next depends on that
        // activity's back stack.
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        try {
            // Only a host that implements ProfileFieldListener is stored; any other host leaves
            // pdfListener null without failing.
            if (context instanceof ProfileEditContract.ProfileFieldListener)
                pdfListener = (ProfileEditContract.ProfileFieldListener) context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("from")){
            sourceType = getArguments().getString("from");
        }
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pdf_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are turned on for the viewer page. The custom client is set
        // before loading, so the first page start already shows the overlay.
        webView.setWebViewClient(new PdfWebViewClient());

        if ("user_profile_certificate".equalsIgnoreCase(sourceType)){
            pdfUrl = session.getCertificatePdfUrl();
        }else {
            pdfUrl = session.getPdfUrl();
        }
        // The PDF address is encoded so its own ?, & or = characters stay inside the url parameter
        // instead of splitting the viewer's query string.
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdfUrl));
        webView.clearView();

        webView.getSettings().setLoadWithOverviewMode(true);

        return view;
    }


    @Override
    public void onDestroyView() {
        // The WebView is stopped and destroyed before unbind, because unbind sets webView to null
        // and the view could no longer be reached.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }


    /**
     * Each page start shows the overlay and each finish hides it, so when several navigations
     * happen the last event decides whether it is visible.
     */
    private class PdfWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KSFPDFFragment.this.progressViewLayout.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            KSFPDFFragment.this.progressViewLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
