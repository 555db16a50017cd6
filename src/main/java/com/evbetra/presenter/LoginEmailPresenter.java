/*
 * Logs a seeker in with email and password. loginWithEmail puts the credentials into a request map
 * and passes it with the device id to ApiRepository.checkLogin. The callback hides progress, then
 * either hands the returned KSCUser to the view or shows an error message. Its Subscription is
 * kept in a CompositeSubscription that destroy() clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.EmailLoginContract;
import com.evbetra.model.KSCUser;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginEmailPresenter implements EmailLoginContract.Presenter {
    private ApiRepository api;
    private EmailLoginContract.View2 view;
    private CompositeSubscription subscriptions;

    public LoginEmailPresenter(ApiRepository api, EmailLoginContract.View2 view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void loginWithEmail(String deviceId, String email, String password) {
        view.showProgress();
        // These keys are the request field names. userType is always "seeker" here; the deviceId
        // goes to checkLogin on its own, outside this map.
        HashMap<String, Object> data = new HashMap<>();
        data.put("email", email);
        data.put("password", password);
        data.put("userType", "seeker");
        // LoginMobilePresenter calls this same checkLogin method, with a map keyed by phone and
        // phoneCode instead of email.
        Subscription subscription = api.checkLogin(deviceId, new ApiSubscriber<KSCUser>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // NetworkErrorMapper turns Throwable errors into display text.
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
        // Cancels the pending login if it has not finished, and the composite stays usable
        // afterwards.
        subscriptions.clear();

    }
}
