/*
 * Shows a check box that, when ticked, asks SafetyNet for a reCAPTCHA result with the configured
 * site key and reports the outcome through a RecaptchaListener. Ticking calls verifyWithRecaptcha
 * with success and failure listeners scoped to the activity, and the fragment serves as the view
 * of a RecaptchaPresenter, receiving onSuccess, showError and the progress callbacks. A successful
 * response sets recaptchaDone and calls SucessListner; a rejected response or a numeric error
 * unticks the box, and unticking clears recaptchaDone.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.contract.RecaptchaContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.RecaptchaResponse;
import com.evbetra.presenter.RecaptchaPresenter;

/**
 * Shows a reCAPTCHA check box and verifies it through SafetyNet.
 */
public class RecaptchaFragment extends BaseFragment implements RecaptchaContract.View2 {

    private RecaptchaListener recaptchaListener;
    /**
     * Site key passed to verifyWithRecaptcha each time the box is ticked.
     */
    private String siteKey =
            "YOUR_RECAPTCHA_SITE_KEY";
    String alternateSiteKey =
            "YOUR_ALTERNATE_RECAPTCHA_SITE_KEY";
    /**
     * Read through getRecapatchaDone; set true only by a successful response, false when the box
     * is unticked or no SafetyNet client exists.
     */
    private Boolean recaptchaDone = false;

    SafetyNetClient safetyNetClient = null;

    public Boolean getRecapatchaDone() {
        return recaptchaDone;
    }

    @BindView(R.id.recaptcha_check_box)
    CheckBox checkBox;
    private Unbinder unbinder;

    /**
     * Created in onViewCreated with this fragment as its view.
     */
    RecaptchaPresenter presenter;


    @Override
    public void onSuccess(RecaptchaResponse response) {
        // A response marked unsuccessful leaves recaptchaDone unchanged and unticks the box so the
        // user can try again.
        if (response.getSuccess()) {
            if (recaptchaListener != null) recaptchaListener.SucessListner();
            recaptchaDone = true;
        } else {
            if (isAdded() && getActivity() != null)
                if (checkBox != null) checkBox.setChecked(false);
        }
    }

    @Override
    public void showProgress() {
        if (recaptchaListener != null) recaptchaListener.showProg();
    }


    /**
     * Posts to the UI thread and forwards to hideProg only while the fragment is attached and
     * visible.
     */
    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) return;
                if (recaptchaListener != null && getActivity() != null && isAdded() && isVisible())
                    requireActivity().runOnUiThread(() -> recaptchaListener.hideProg());
            });
        }
    }

    /**
     * A numeric error unticks the box on the UI thread, so the next tick starts a fresh
     * verification.
     */
    @Override
    public void showError(int errorCode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) return;
                if (checkBox != null) checkBox.setChecked(false);

            });
        }
    }

    @Override
    public void showError(String error) {
        Activity activity = getActivity();
        if (activity != null) {
            if (!isAdded() && !isVisible()) return;
            activity.runOnUiThread(() -> {
                // Empty or null text shows no alert.
                if (error != null && !error.isEmpty()) {

                    if (!isAdded() || !isVisible()) return;

                    if (error != null)
                        showAlert("", error);
                }
            });
        }

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The SafetyNet client is created from the attached context on each attach.
        safetyNetClient = SafetyNet.getClient(requireContext());
    }

    interface RecaptchaListener {
        void SucessListner();

        void FailureListner();

        void showProg();

        void hideProg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's name to Firebase Analytics when the fragment is created.
        FirebaseAnalytics firebaseAnalytics =
                FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setCurrentScreen(getActivity(),
                "RecaptchaFragment Screen",
                null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recaptcha, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears checkBox, so later callbacks see null and skip it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RecaptchaPresenter(networkManager, this);

        // findViewById on the check box returns the box itself, because its own id matches, so the
        // listener is set on the box.
        View ImgView = checkBox.findViewById(R.id.recaptcha_check_box);

        ImgView.setOnClickListener(v -> {
            // The check box toggles before its click listener runs, so isChecked already gives the
            // new state: ticked starts verification, unticked clears the flag.
            if (checkBox.isChecked()) {
                if (safetyNetClient != null) {
                    // Listeners registered with an activity are dropped when that activity stops,
                    // so results arriving later are not delivered.
                    safetyNetClient.verifyWithRecaptcha(siteKey)
                            .addOnSuccessListener(requireActivity(),
                                    new RecaptchaSuccessListener(this))
                            .addOnFailureListener(requireActivity(),
                                    new RecaptchaFailureListener(this));
                } else {
                    recaptchaDone = false;
                }
            } else {
                recaptchaDone = false;
            }
        });
    }

    /**
     * Must be set before the box is ticked for success and progress to reach the host; every call
     * guards against null.
     */
    public void setmRecaptchaListner(RecaptchaListener recaptchaListener) {
        this.recaptchaListener = recaptchaListener;
    }
}
