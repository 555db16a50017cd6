/*
 * Contract for changing a user's email: the presenter updates the email with a token, asks for
 * verification by user id, and downloads the profile. Besides progress, the view handles success,
 * an already-existing user, a resent code, the downloaded profile and refresh-token expiry.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;

public interface EmailUpdateContract {
    interface EmailUpdateView extends ProgressView {
        void onSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onUserAlreadyExistError();
        void onResendOtpSuccess(MetaWrapper metaWrapper);
        void onUserProfileDownloadSuccess(KSCUserProfileResponse metaWrapper);
        void onRefreshTokenExpired();
    }

    interface EmailUpdatePresenter extends ScreenLifecycle {
        void updateEmailButtonClicked(String email, String userId, String token);
        void verifyButtonClicked(String userId);
        void getUserProfile(String accessToken, String userId);
    }
}
