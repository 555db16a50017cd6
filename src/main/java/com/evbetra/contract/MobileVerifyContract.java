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
         * screenType goes to both presenter methods so the presenter can tell which screen called
         * it.
         */
        void updateButtonClicked(String mobile, String mobileCode,String accessToken,
                                 String screenType);
        void verifyButtonClicked(String screenType);
    }
}
