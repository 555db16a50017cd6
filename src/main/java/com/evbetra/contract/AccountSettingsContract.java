/*
 * Declares the account-settings screen's two roles. View2 takes profile, notification, deletion
 * and suspend-period results on top of ProgressView's members, and Presenter exposes the matching
 * requests on top of ScreenLifecycle's. Every request carries a token string and returns void, so
 * View2's callbacks are the declared route back to the screen.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCDeleteUserResponse;
import com.evbetra.model.KSCNotificationCount;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;

import java.util.HashMap;

public interface AccountSettingsContract {
    interface View2 extends ProgressView {

        void onSuccess(KSCUserProfileResponse kscUserProfileResponse);

        void onProfileSucees();
        void onSubscriptionEmailSucees();

        void onNotification(KSCNotificationList notificationList);

        void onNotificationCount(KSCNotificationCount notificationList);

        void onSuccessDeleteUsers(KSCDeleteUserResponse kscUserLoginResponse);

        void onUpdateSuspendPeriodSuccess(MetaOnlyWrapper metaOnlyWrapper);
    }

    interface Presenter extends ScreenLifecycle {
        void sendPushToken(String pushToken, String token);
        /**
         * The params map pairs string keys with Boolean flags. Here userId comes before token, the
         * reverse of getUserDetail and deleteUsers; both are String, so a swapped pair still
         * compiles.
         */
        void profileVisibilityToggle(String userId, String token, HashMap<String, Boolean> params);
        void subscribeOrUnsubscribeEmail(String userId, String token, HashMap<String, Boolean> params);

        void getNotificationList(String token);

        void getNotificationCount(String token);

        void getUserDetail(String token, String userId);

        void deleteUsers(String token, String userId);

        void updateAnnouncement(String token, String announcementId);

        void updateSuspendPeriod(String userId, String token, int suspendPeriodDays);
    }
}
