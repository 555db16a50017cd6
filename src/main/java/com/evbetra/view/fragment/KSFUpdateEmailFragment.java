/*
 * Runs the screen where a signed-in user replaces their account email or, when opened with "from"
 * set to "verify_email_id", asks for the stored address to be verified. onAttach requires the host
 * to be a FragmentSetter, and onCreate injects the session preferences before any other method
 * reads them. onCreateView binds the views and builds a presenter, and onResume reloads the
 * profile so the session's verification flags stay current. Button handlers check connectivity and
 * input, then call the presenter, which answers through the EmailUpdateContract callbacks below to
 * show alerts, toggle progress or go back.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.EmailUpdateContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.presenter.UpdateEmailPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DialogHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.utils.UiUtils;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

/**
 * A simple {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement {@link FragmentSetter}.
 * Use the {@link KSFUpdateEmailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class KSFUpdateEmailFragment extends BaseFragment implements EmailUpdateContract.EmailUpdateView {

    /**
     * Keys under which newInstance stores its two strings; onCreate reads them back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle key for the stored user id handed to the verification screen.
     */
    public static final String USER_ID_KEY = "user_id";

    private String mParam1;
    private String mParam2;
    /**
     * Read from the "from" argument in onCreate; decides whether the verify section is shown.
     */
    private String mFrom;

    private OnFragmentInteractionListener mInteractionListener;
    /**
     * Host activity, captured in onAttach and used to switch to another screen.
     */
    private FragmentSetter mNavigator;

    @BindView(R.id.email_edt_txt)
    EditText emailEdtTxt;
    @BindView(R.id.update_btn)
    Button updateBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.title_toolbar)
    RoboTextView titleText;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressViewLayout;
    @BindView(R.id.verify_email)
    LinearLayout verifyEmailLayout;
    @BindView(R.id.verify_email_edt_txt)
    EditText verifyEmailId;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindView(R.id.or)
    RoboTextView orTextView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the view
     * fields don't outlive the view.
     */
    private Unbinder unbinder;
    private UpdateEmailPresenter presenter;
    /**
     * Injected in onCreate; supplies the user id, access token and stored email, and keeps the
     * email and phone verification flags.
     */
    @Inject
    SessionPreferences sessionManager;

    public KSFUpdateEmailFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments for the next screen: the stored user id, "from_reg" false and "from" set to
     * "email". The 8 and MODE_FIVE are passed to the host navigator unchanged.
     */
    private void navigateToVerification() {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, sessionManager.getUserId());
        bundle.putBoolean("from_reg", false);
        bundle.putString("from", "email");
        mNavigator.setFragment(bundle, 8, MODE_FIVE);
    }

    private void init() {
        // A new presenter is built each time the view is created, bound to this view and the
        // networkManager inherited from BaseFragment.
        presenter = new UpdateEmailPresenter(networkManager,this);
        titleText.setText(getString(R.string.update_email));
        backBtn = AppUtils.flipImage(getContext(),backBtn);
        updateVerifyViewVisibility();
    }

    private void updateVerifyViewVisibility() {
        // Only "verify_email_id" shows the verify section, prefilled with the stored email. A
        // missing "from" (newInstance never sets it) shows the update form alone.
        if ("verify_email_id".equals(mFrom)) {
            verifyEmailLayout.setVisibility(View.VISIBLE);
            orTextView.setVisibility(View.VISIBLE);
            verifyEmailId.setText(sessionManager.getUserEmail());
        } else {
            verifyEmailLayout.setVisibility(View.GONE);
            orTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFUpdateEmailFragment.
     */
    public static KSFUpdateEmailFragment newInstance(String param1, String param2) {
        KSFUpdateEmailFragment fragment = new KSFUpdateEmailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hops to the UI thread and hides the overlay only while the fragment is added and visible and
     * the layout is still bound; any exception, such as requireActivity throwing after detach, is
     * swallowed.
     */
    @Override
    public void hideProgress() {
        try {
            if(requireActivity()!=null){
                requireActivity().runOnUiThread(()-> {
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (progressViewLayout == null || getActivity() == null || !isAdded() || !isVisible()) {
                        return;
                    }
                    requireActivity().runOnUiThread(() -> progressViewLayout.setVisibility(View.GONE));
                });
            }


        }catch (Exception ex){}
    }

    /**
     * Attaching to a host that isn't a FragmentSetter fails at once with a RuntimeException naming
     * the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentSetter) {
            mNavigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement listener");
        }
    }

    /**
     * Hands the tap to the activity's back handling, which leaves this screen.
     */
    @OnClick(R.id.btn_back)
    public void onBackClicked(){
        if(requireActivity()!=null){
            requireActivity().onBackPressed();
        }else{
            requireActivity().finish();
        }

    }

    /**
     * Injection has to run here because sessionManager is read in onCreateView (through init) and
     * in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mFrom = getArguments().getString("from");
        }
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    @Override
    public void onRefreshTokenExpired() {

    }

    /**
     * Shows the email-link alert; tapping OK goes back a screen.
     */
    @Override
    public void onResendOtpSuccess(MetaWrapper wrapper) {
        showAlert("", getContext().getResources().getString(R.string.email_link), new DialogHelper.OkCallback() {
            @Override
            public void onOkButtonClick() {
                if(requireActivity()!=null){
                    requireActivity().onBackPressed();
                }
            }
        }, null);
    }

    /**
     * Reloads the profile every time the screen comes to the foreground so the verification flags
     * are current; when offline it only shows an alert and leaves the flags unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppUtils.isOnline(requireContext())){
            presenter.getUserProfile(sessionManager.getAccessToken(), sessionManager.getUserId());
        }else{
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }
    }

    /**
     * Same alert and back step as onResendOtpSuccess, but also marks the stored email as
     * unverified in the session.
     */
    @Override
    public void onSuccess(MetaOnlyWrapper metaOnlyWrapper) {
        showAlert("", getContext().getResources().getString(R.string.email_link), new DialogHelper.OkCallback() {
            @Override
            public void onOkButtonClick() {
                if(requireActivity()!=null){
                    requireActivity().onBackPressed();
                }
            }
        }, null);
        sessionManager.setIsEmailVerified(false);
    }

    @OnClick(R.id.update_btn)
    public void onUpdateButtonClicked() {
        if(AppUtils.isOnline(requireContext())){
            String email = emailEdtTxt.getText().toString();
            if (UiUtils.isValidEmail(email)) {

                if (email.trim().equals(sessionManager.getUserEmail())) {
                    showAlert(getString(R.string.error),
                            getString(R.string.same_email_error));
                } else {
                    presenter.updateEmailButtonClicked(emailEdtTxt.getText().toString(),sessionManager.getUserId(),sessionManager.getAccessToken());
                }

            } else {
                showAlert(getString(R.string.error),
                        getString(R.string.invalid_email));
            }
        }else{
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }

    }

    @Override
    public void onUserAlreadyExistError() {
        showAlert(getString(R.string.error),
                getString(R.string.user_exist_error));
    }

    /**
     * Copies both verification flags into the session; a verified email hides the verify section
     * even if updateVerifyViewVisibility showed it.
     */
    @Override
    public void onUserProfileDownloadSuccess(KSCUserProfileResponse response) {
        sessionManager.setIsEmailVerified(response.data.isEmailVerified());
        sessionManager.setIsPhoneVerified(response.data.isPhoneVerified());
        if(response.data.isEmailVerified()){
            verifyEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The field only has to be non-empty; the request sends the user id, not the field text. An
     * empty field does nothing and shows no message.
     */
    @OnClick(R.id.verify_btn)
    public void onVerifyButtonClicked() {
        if(AppUtils.isOnline(requireContext())){
            if(!TextUtils.isEmpty(verifyEmailId.getText().toString()))
                presenter.verifyButtonClicked(sessionManager.getUserId());
        }else{
            showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }
    }

    /**
     * Null or empty messages are dropped, as are calls that arrive while the fragment is detached
     * or hidden.
     */
    @Override
    public void showError(String message) {
        if(getActivity()!=null){
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(()-> {
                if (message == null || message.isEmpty() || !isAdded() || !isVisible()) {
                    return;
                }
                if (message != null)
                    showAlert("", message);

            });
        }
    }

    @Override
    public void showError(int errorCode) {

    }

    /**
     * Sets the overlay visible directly on the calling thread, with no attachment checks.
     */
    @Override
    public void showProgress() {
        progressViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_email_layout, container, false);
        // Binding must come before init, because init writes to the bound title, back button and
        // verify views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Clears the bound view fields and click listeners once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
