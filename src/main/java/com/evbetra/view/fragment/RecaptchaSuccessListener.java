/*
 * Handles a successful reCAPTCHA token request for RecaptchaFragment. If the fragment is still
 * attached and has an activity, a non-empty token is sent to the presenter's site-verify call
 * together with the fragment's alternate site key, provided the device is online. An empty token
 * or being offline instead unticks the fragment's checkbox, if it exists. A detached fragment gets
 * no action, so late callbacks do not touch a dead UI.
 */
package com.evbetra.view.fragment;

import android.widget.CheckBox;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evbetra.utils.AppUtils;

import java.util.Objects;

class RecaptchaSuccessListener implements OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
    final RecaptchaFragment fragment;

    RecaptchaSuccessListener(RecaptchaFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {

        String userResponseToken = response.getTokenResult();

        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {

            if (!userResponseToken.isEmpty() && AppUtils.isOnline(Objects.requireNonNull(fragment.requireContext()))) {

                this.fragment.presenter.getSiteverify(this.fragment.alternateSiteKey, userResponseToken);
            } else {
                CheckBox checkBox = fragment.checkBox;
                if (checkBox != null)
                    checkBox.setChecked(false);
            }
        }
    }

}
