/*
 * Contract for changing the phone number or email and then verifying it with a one-time code. The
 * presenter updates the mobile number (country code and number), updates the email, resends a
 * code, and verifies a code. The view has separate success callbacks for the email update and the
 * mobile update, and also handles an already-existing user, a resent code, the verified profile
 * and refresh-token expiry.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.UserProfileResponse;

public interface MobileUpdateContract {
    interface MobileUpdateView extends ProgressView {
        void onEmailUpdateSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onMobileUpdateSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onUserAlreadyExistError();
        void onResendOtpSuccess(MetaWrapper metaWrapper);
        void onVerifyOtpSuccess(UserProfileResponse userProfileResponse);
        void onRefreshTokenExpired();
    }

    interface MobileUpdatePresenter extends ScreenLifecycle {
        void updateButtonClicked(String countryCode, String mobileNo,String userId,
                                 String token);
        void updateEmailButtonClicked(String email, String userId,
                                      String token);
        /**
         * type is passed here and to verifyOtpButtonClicked, so a resend and the verification that
         * follows it can name the same kind of contact.
         */
        void resendOtpTxtClicked(String userId, String type);
        /**
         * isRegistration selects the registration or modify flow. On success, the profile comes
         * back through onVerifyOtpSuccess.
         */
        void verifyOtpButtonClicked(String verificationCode,String userId, boolean isRegistration, String type);
    }
}
