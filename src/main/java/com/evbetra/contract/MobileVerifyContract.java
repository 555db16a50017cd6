package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;

public interface MobileVerifyContract {
    interface MobileVerifyView extends ProgressView {
        void onSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onUserAlreadyExistError();
        void onResendOtpSuccess(MetaWrapper metaWrapper);
        void onRefreshTokenExpired();
    }

    interface MobileVerifyPresenter extends ScreenLifecycle {
        /**
         * userId goes to both presenter methods: the number of that user is updated, and that
         * user is sent a new code.
         */
        void updateButtonClicked(String countryCode, String phone,String userId,
                                 String token);
        void verifyButtonClicked(String userId);
    }
}
