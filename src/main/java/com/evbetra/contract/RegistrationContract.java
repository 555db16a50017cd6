/*
 * Declares registration roles: onRegisterButtonClicked takes only a phone code and phone number,
 * and View2 gets a KSCRegisterationResponse through onSuccess.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCRegisterationResponse;

public interface RegistrationContract {

    interface View2 extends ProgressView {
        void onSuccess(KSCRegisterationResponse kscRegisterUserResponse);
    }

    interface Presenter extends ScreenLifecycle {
        void onRegisterButtonClicked(String phoneCode, String phone);
    }
}
