/*
 * Shows a screen for entering and re-entering a new password, validates the two entries, and hands
 * a matching pair to a ResetPasswordPresenter together with the user id read from the arguments.
 * ButterKnife binds the views in onCreateView. After that, init builds the presenter and a watcher
 * that clears the mismatch state on the next edit of the second field. The presenter reports back
 * through the View2 callbacks for progress, errors and success, and on success the fragment asks
 * the hosting FragmentSetter to switch screens.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.base.FragmentSetter;
import com.evbetra.contract.ResetPasswordContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.presenter.ResetPasswordPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;

public class KSFResetPasswordFragment extends BaseFragment implements ResetPasswordContract.View2 {


    @BindView(R.id.new_pass_edt_txt)
    RoboEditText newPwdEdtTxt;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.title_toolbar)
    RoboTextView titleTxt;
    @BindView(R.id.reenter_pass_edt_txt)
    RoboEditText reenterEdtTxt;
    @BindView(R.id.reset_pass_btn)
    Button resetBtn;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressLayout;
    @BindView(R.id.error_txt)
    RoboTextView errorTxt;
    private FragmentSetter navigator;

    public KSFResetPasswordFragment() {
        // Required empty public constructor
    }

    private ResetPasswordPresenter presenter;

    public static final String ARG_USER_ID = "user_id";
    private String userId;
    private Unbinder unbinder;

    private static final String ARG_FIRST_PARAM = "param1";
    private static final String ARG_SECOND_PARAM = "param2";

    private String firstParam;
    private String secondParam;

    private KSFResetPasswordFragment.FragmentInteractionListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     *
     * @return A new instance of fragment KSFResetPasswordFragment.
     */
    public static KSFResetPasswordFragment newInstance(String param1, String param2) {
        KSFResetPasswordFragment fragment = new KSFResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FIRST_PARAM, param1);
        args.putString(ARG_SECOND_PARAM, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set when the last reset attempt found the two entries different, so that the error state is
     * cleared only once per mismatch.
     */
    private boolean passwordMismatch = false;

    /**
     * Runs from onCreateView right after binding, so every bound view used here is already set.
     */
    private void init() {
        btnBack = AppUtils.flipImage(getContext(), btnBack);
        presenter = new ResetPasswordPresenter(networkManager, this);
        titleTxt.setText(getString(R.string.label_reset_password_header));
        reenterEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the re-entry field after a mismatch hides the error text and restores
                // black text; later keystrokes skip this block until another mismatch.
                if(passwordMismatch){
                    passwordMismatch = false;
                    errorTxt.setVisibility(View.GONE);
                    reenterEdtTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void hideProgress() {
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread so callbacks from another thread can touch views. It returns
        // when the fragment is neither added nor visible, and hides the progress layout only while
        // the fragment is still added, visible and bound.
        requireActivity().runOnUiThread(() -> {
            if (!isAdded() && !isVisible()) {
                return;
            }
            if (progressLayout != null && getActivity() != null && isAdded() && isVisible()) {
                requireActivity().runOnUiThread(() ->
                        progressLayout.setVisibility(View.GONE));
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host activity is not a FragmentSetter, since
        // onResetPasswordSuccess navigates through it.
        if (context instanceof FragmentSetter) {
            navigator = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // userId stays null when no arguments are set or the user_id key is missing, and it is
            // passed as is to the presenter.
            userId = getArguments().getString(ARG_USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reset_password_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the asynchronous callbacks
        // check isAdded, isVisible and null before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @OnClick(R.id.reset_pass_btn)
    public void onResetPasswordClicked(){
        // The checks run in order: both entries must pass AppUtils.isFourDigit, then they must be
        // non-empty and equal, then the device must be online. For example, 1234 and 1243 pass the
        // first check but fail the equality test, so the second field turns crimson and the error
        // text appears instead of a request being sent.
        if(AppUtils.isFourDigit(newPwdEdtTxt.getText().toString()) && AppUtils.isFourDigit(reenterEdtTxt.getText().toString())){
            if(!TextUtils.isEmpty(newPwdEdtTxt.getText().toString()) && !TextUtils.isEmpty(reenterEdtTxt.getText().toString()) && newPwdEdtTxt.getText().toString().equals(reenterEdtTxt.getText().toString())){
                if(AppUtils.isOnline(getContext())){
                    presenter.resetPasswordClicked(userId, newPwdEdtTxt.getText().toString(), reenterEdtTxt.getText().toString());
                }else {
                    showAlert("" ,getContext().getResources().getString(R.string.no_network_alert));
                }
                // The keyboard is hidden whether the request was sent or the no-network alert was
                // shown.
                AppUtils.hideKeyboard(getActivity());
            }else {
                passwordMismatch = true;
                errorTxt.setVisibility(View.VISIBLE);
                reenterEdtTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.crimson_red));
            }
        }else {
            showAlert("", getContext().getResources().getString(R.string.label_enter_numeric_value));
        }
    }

    @Override
    public void onResetPasswordSuccess(UserProfileResponse model) {
        AppUtils.hideKeyboard(getActivity());
        Bundle args = new Bundle();
        args.putString("from", "reset");
        // The arguments mark that navigation came from a reset; 16 and MODE_FIVE are passed
        // straight to the navigator.
        navigator.setFragment(args, 16, MODE_FIVE);
    }

    @Override
    public void showError(int resource_id) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (!isAdded() && !isVisible()) {
                return;
            }
            // Shows the generic label_error string, whatever resource id was passed in.
            showAlert("", getContext().getResources().getString(R.string.label_error));
        });
    }

    @Override
    public void showProgress() {
        // Touches the view without checks, so it must be called while the view is bound.
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (!isAdded() && !isVisible()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            // Re-checked on the UI thread because the fragment may have left between posting and
            // running; a null or empty message shows nothing.
            if (msg != null && !msg.isEmpty() && isAdded() && isVisible()) {
                if (msg != null) {
                    showAlert("", msg);
                }
            }
        });

    }
    /**
     * Callback for passing interaction events out of this fragment.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
