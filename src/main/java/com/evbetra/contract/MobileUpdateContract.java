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
        void updateButtonClicked(String mobile, String mobileCode,String accessToken,
                                 String screenType);
        void updateEmailButtonClicked(String email, String accessToken,
                                      String screenType);
        /**
         * type chooses which code is resent. The result arrives at onResendOtpSuccess.
         */
        void resendOtpTxtClicked(String accessToken, String type);
        /**
         * isEmail selects the email or mobile flow. On success, the profile comes back through
         * onVerifyOtpSuccess.
         */
        void verifyOtpButtonClicked(String mobile,String accessToken, boolean isEmail, String mobileCode);
    }
}
