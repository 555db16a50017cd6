/*
 * Contract for login and sign-up. The presenter logs in by email, or by mobile number with a
 * separate country code, and both paths take a device id. Sign-up takes the user id, credentials
 * with a confirmation, name, birth date, experience and job function ids. The view receives either
 * the logged-in user or a set-up profile response.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUser;
import com.evbetra.model.UserProfileResponse;

import java.util.Date;
import java.util.List;

public interface LoginContract {
    interface LoginView extends ProgressView {
        void onSuccess(KSCUser kscUser);
        void onSetUpAccountSuccess(UserProfileResponse response);
    }

    interface LoginPresenter extends ScreenLifecycle {
        void loginWithEmail(String deviceId, String email, String password);
        void loginWithMobile(String deviceId,  String mobile, String password, String countryCode);
        /**
         * experience is a boxed Integer, so implementations must handle null.
         */
        void signUpBtnClicked(String userId, String email, String password,
                              String confirmPassword, String name, Date dob, Integer experience,
                              List<String> jobFunctionIds);
    }
}
