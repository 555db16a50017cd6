/*
 * Declares reset-password roles: Presenter takes the user id, the password and its confirmation as
 * separate strings, and View2's success callback takes a UserProfileResponse.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.UserProfileResponse;

public interface ResetPasswordContract {

    interface View2 extends ProgressView {
        void onResetPasswordSuccess(UserProfileResponse profileResponse);
    }

    interface Presenter extends ScreenLifecycle {
        void resetPasswordClicked(String userId, String password, String confirmPassword);
    }
}
