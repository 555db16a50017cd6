/*
 * Each public method turns its arguments into one ApiRepository call with an ApiSubscriber
 * callback, and that callback routes the outcome to AccountSettingsContract.View2. Only
 * getUserDetail, getNotificationCount, updateSuspendPeriod and deleteUsers call showProgress
 * first. The others call hideProgress in their callbacks, if they call it at all.
 * updateAnnouncement and sendPushToken pass nothing to the view on success.
 * profileVisibilityToggle and subscribeOrUnsubscribeEmail only log their failures.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.AccountSettingsContract;
import com.evbetra.model.KSCDeleteUserResponse;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCNotificationCount;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for account settings: profile, notifications, suspension, push registration, deletion
 * and email subscription. Each request is added to subscriptions, which destroy clears; the other
 * lifecycle methods are empty.
 */
public class UserManagementPresenter implements AccountSettingsContract.Presenter {
    private ApiRepository api;
    private AccountSettingsContract.View2 view;
    /**
     * Holds every request's Subscription until destroy() clears it.
     */
    private CompositeSubscription subscriptions;
    public UserManagementPresenter(ApiRepository api, AccountSettingsContract.View2 view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }
    @Override
    public void start() {

    }

    @Override
    public void getUserDetail(String token, String userId) {
        view.showProgress();
        // The token goes before the callback and userId after it, and the profile reaches the view
        // through onSuccess.
        Subscription subscription = api.getUserDetail(token, new ApiSubscriber<KSCUserProfileResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCUserProfileResponse response) {
                view.hideProgress();
                view.onSuccess(response);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, userId);
        subscriptions.add(subscription);
    }

    @Override
    public void updateAnnouncement(String token, final String announcementId) {
        // Progress is not shown here. On success the KSCNotificationCount is ignored apart from a
        // log line, and only progress is hidden. Both failure paths log under the tag push and
        // show an error.
        Subscription subscription = api.updateAnnounce(token, announcementId, new ApiSubscriber<KSCNotificationCount>() {
            @Override
            public void onFailure(Throwable error) {
                Log.d("push", "onFailure:"+error.getMessage());
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCNotificationCount response) {
                Log.d("Announcement", "updateAnnouncement success");
                view.hideProgress();
            }
            @Override
            public void onFailure(String explanation) {
                Log.d("push", "onFailure:"+explanation);
                view.hideProgress();
                view.showError(explanation);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getNotificationCount(String token) {
        view.showProgress();
        Subscription subscription = api.getNotificationCount(token,new ApiSubscriber<KSCNotificationCount>() {
            @Override
            public void onFailure(Throwable error) {
                Log.d("push", "onFailure:"+error.getMessage());
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCNotificationCount response) {
                Log.d("push", "Count success");
                view.hideProgress();
                // The count is handed to onNotificationCount, and every path of this request logs
                // under the tag push.
                view.onNotificationCount(response);
            }
            @Override
            public void onFailure(String explanation) {
                Log.d("push", "onFailure:"+explanation);
                view.hideProgress();
                view.showError(explanation);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getNotificationList(final String token) {

        // Unlike getNotificationCount, this does not show progress first, though each callback
        // hides it. The list reaches the view through onNotification.
        Subscription subscription = api.getNotificationList(token ,new ApiSubscriber<KSCNotificationList>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCNotificationList response) {
                view.hideProgress();
                view.onNotification(response);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void updateSuspendPeriod(String userId, String token, int suspendPeriod) {
        view.showProgress();
        // The body pairs the caller's period with isSuspended fixed to true, so this call can only
        // mark the account suspended. For example, suspendPeriod 30 sends suspendDuration=30 and
        // isSuspended=true, with the int passed through unchanged.
        HashMap<String, Object> data = new HashMap<>();
        data.put("suspendDuration", suspendPeriod);
        data.put("isSuspended", true);
        // Argument order is callback, data, userId, token.
        Subscription subscription = api.updateSuspendDuration(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(MetaOnlyWrapper wrapper) {
                view.hideProgress();
                view.onUpdateSuspendPeriodSuccess(wrapper);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, data,userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void sendPushToken(String pushToken, String token) {

        // The pushToken parameter is sent as "deviceId", and "type" is always "android".
        HashMap<String, Object> data = new HashMap<>();
        data.put("deviceId", pushToken);
        data.put("type", "android");

        // On success only the push token is logged and the view is not told. Failures still go
        // through hideProgress and showError.
        Subscription subscription = api.registerForPush(token, new ApiSubscriber<KSCMeta>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCMeta response) {
                Log.i("Token push", pushToken);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, data);
        subscriptions.add(subscription);
    }

    @Override
    public void deleteUsers(String token, String userId) {
        view.showProgress();
        // token comes before the callback and userId after it.
        Subscription subscription = api.deleteUsers(token, new ApiSubscriber<KSCDeleteUserResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCDeleteUserResponse response) {
                view.hideProgress();
                // The delete result goes to onSuccessDeleteUsers, not the onSuccess used for the
                // profile.
                view.onSuccessDeleteUsers(response);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, userId);
        subscriptions.add(subscription);

    }

    @Override
    public void profileVisibilityToggle(String userId, String token, HashMap<String, Boolean> params) {
        // With the raw ApiSubscriber type the response is an Object, and it is ignored. Both
        // failure paths only log, so the view gets no error and progress is never touched.
        Subscription subscription = api.callsubOrUnsubEmailApi(token, userId, new ApiSubscriber() {
            @Override
            public void onFailure(Throwable error) {
                Log.d("Subscription_ERROR", "error");
            }
            @Override
            public void onSuccess(Object response) {
                view.onProfileSucees();
            }
            @Override
            public void onFailure(String explanation) {
                Log.d("Subscription_ERROR", "error");
            }
        },params);
        subscriptions.add(subscription);
    }

    @Override
    public void subscribeOrUnsubscribeEmail(String userId, String token, HashMap<String, Boolean> params) {
        Subscription subscription = api.callsubOrUnsubEmailApi(token, userId, new ApiSubscriber() {
            @Override
            public void onFailure(Throwable error) {
                Log.d("Subscription_ERROR", "error");
            }
            @Override
            public void onSuccess(Object response) {
                view.onSubscriptionEmailSucees();
            }
            @Override
            public void onFailure(String explanation) {
                Log.d("Subscription_ERROR", "error");
            }
        },params);
        subscriptions.add(subscription);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // clear() cancels any request still running while leaving the composite open for new ones.
        subscriptions.clear();
    }
}
