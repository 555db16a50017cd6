package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUser;

public interface MobileLoginContract {

    interface View2 extends ProgressView {
        void onSuccess(KSCUser kscUserLoginResponse);
    }

    interface Presenter extends ScreenLifecycle {
        /**
         * Country code, number and OTP go in a single call, and success yields a KSCUser.
         */
        void loginWithMobile(String countryPhoneCode,String mobileNo, String otpNo, String lang);
    }
}
