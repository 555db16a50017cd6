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
         * Device id, number, password and country code go in a single call, and success yields a
         * KSCUser.
         */
        void loginWithMobile(String deviceId,String mobile, String password, String countryCode);
    }
}
