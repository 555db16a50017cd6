package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUser;

public interface EmailLoginContract {
    interface View2 extends ProgressView {
        void onSuccess(KSCUser kscUser);

    }

    interface Presenter extends ScreenLifecycle {
        /**
         * The device id is sent with the credentials, and success hands the view a KSCUser.
         */
        void loginWithEmail(String deviceId, String email, String password);
    }

}
