/*
 * Logs a seeker in with a phone number. loginWithMobile builds a credential map and sends it with
 * the device id through ApiRepository.checkLogin. The KSCUser or an error text then goes to
 * MobileLoginContract.View2, with progress hidden on every path. The request's Subscription lives
 * in a CompositeSubscription that destroy() clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.MobileLoginContract;
import com.evbetra.model.KSCUser;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginMobilePresenter implements MobileLoginContract.Presenter {
    private ApiRepository api;
    private MobileLoginContract.View2 view;
    private CompositeSubscription subscriptions;
    public LoginMobilePresenter(ApiRepository api, MobileLoginContract.View2 view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void loginWithMobile(String deviceId, String mobile, String password, String countryCode) {
        view.showProgress();
        // The number and its country code go as separate fields, phone and phoneCode, and userType
        // is fixed to seeker, as in email login.
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", mobile);
        data.put("password", password);
        data.put("phoneCode", countryCode);
        data.put("userType", "seeker");

        // The deviceId travels as its own argument, outside the request map.
        Subscription subscription = api.checkLogin(deviceId, new ApiSubscriber<KSCUser>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCUser response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR", "response success");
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
        // clear() cancels an unfinished login while leaving the composite usable for later
        // requests.
        subscriptions.clear();

    }
}
