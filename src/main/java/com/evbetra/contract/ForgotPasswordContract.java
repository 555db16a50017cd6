/*
 * Declares password-reset roles. Presenter starts a reset by mobile number with country code or by
 * email, and can fetch a user profile; View2 has a separate success callback for each of the
 * three.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCForgotPasswordResponse;
import com.evbetra.model.KSCUserProfileResponse;

public interface ForgotPasswordContract {

    interface View2 extends ProgressView {
        void onSuccess(KSCForgotPasswordResponse userLoginResponse);
        void onSuccessForEmail(KSCForgotPasswordResponse kscUserLoginResponse);
        void onUserProfileDownloadSuccess(KSCUserProfileResponse response);
    }

    interface Presenter extends ScreenLifecycle {
        void resetWithMobile(String number, String countryCode);
        void resetWithEmail(String mail);
        /**
         * Takes token before userId; its result type matches onUserProfileDownloadSuccess.
         */
        void getUserProfile(String token, String userId);
    }

}
