/*
 * Contract for changing a password: a single button press hands the presenter a token, the old,
 * new and confirm passwords, and the user id. The view receives either the change response or a
 * password-mismatch message.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCChangePasswordResponse;

public interface ChangePasswordContract {
    interface ChangePasswordView extends ProgressView {
        void onSuccess(KSCChangePasswordResponse kscChangePasswordResponse);
        void showPasswordMisMatchMessage();
    }

    interface ChangePasswordPresenter extends ScreenLifecycle {
        void changePasswordButtonClicked(String token, String oldPassword,
                                         String newPassword, String confirmPassword, String userId);
    }
}
