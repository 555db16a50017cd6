/*
 * Changes a user's password. The click handler first checks that the new password and its
 * confirmation match, and only then shows progress and sends the request through ApiRepository.
 * The outcome is delivered to the ChangePasswordView through an ApiSubscriber, and each
 * Subscription is kept in a CompositeSubscription that destroy clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ChangePasswordContract;
import com.evbetra.model.KSCChangePasswordResponse;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ChangePasswordPresenter implements ChangePasswordContract.ChangePasswordPresenter {

    private ApiRepository apiService;
    private ChangePasswordContract.ChangePasswordView view;
    private CompositeSubscription subscriptions;

    public ChangePasswordPresenter(ApiRepository apiService, ChangePasswordContract.ChangePasswordView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void changePasswordButtonClicked(String token, String oldPassword, String newPassword,String confirmPassword, String userId){
        // A mismatch, for example "secret1" against "secret2", shows the mismatch message and
        // returns without progress or a network call; a null newPassword throws here before any
        // check.
        if (!newPassword.equals(confirmPassword)){
            view.showPasswordMisMatchMessage();
        }
        else {
            view.showProgress();
            // The body holds the old password and both copies of the new one; the token and userId
            // travel as separate arguments, not in the map.
            HashMap<String, Object> map = new HashMap<>();
            map.put("oPassword", oldPassword);
            map.put("password", newPassword);
            map.put("cPassword", confirmPassword);
           // The token goes before the subscriber; userId and the body map go after it.
           Subscription changePasswordSubscription=apiService.changePassword(token, new ApiSubscriber<KSCChangePasswordResponse>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onSuccess(KSCChangePasswordResponse response) {
                    view.hideProgress();
                    view.onSuccess(response);
                    Log.d("KR","password changes successfully");
                }

                @Override
                public void onFailure(String message) {
                    view.hideProgress();
                    view.showError(message);
                }
            },userId,map);
            subscriptions.add(changePasswordSubscription);

        }
    }
    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // clear unsubscribes every held request but, unlike unsubscribe, leaves the composite
        // usable, so requests can still be started after destroy.
        subscriptions.clear();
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
}
