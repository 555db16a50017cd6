/*
 * Starts seeker registration by phone. onRegisterButtonClicked shows progress and builds a request
 * map with phone, phoneCode, the fixed userType "seeker" and a token that HmacUtils computes from
 * the phone. It hands the map to ApiRepository.registerUser. The callback hides progress and
 * either passes the response to the view or shows an error. The lifecycle methods are empty.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.RegistrationContract;
import com.evbetra.model.KSCRegisterationResponse;
import com.evbetra.utils.HmacUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegistrationPresenter implements RegistrationContract.Presenter {

    private ApiRepository client;
    private RegistrationContract.View2 view;
    private CompositeSubscription subscriptions;

    public RegistrationPresenter(ApiRepository client, RegistrationContract.View2 view) {
        this.client = client;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onRegisterButtonClicked(String phoneCode, String phone) {

        this.view.showProgress();
        // These keys are the parameter names the registration call receives; renaming one changes
        // the request sent.
        HashMap<String, Object> signInParams = new HashMap<>();
        signInParams.put("phone", phone);
        signInParams.put("phoneCode",phoneCode);
        signInParams.put("userType", "seeker");
        // If computing the token throws, the map is sent without a "token" entry, and the
        // exception is only printed.
        try {
            signInParams.put("token", HmacUtils.calcHmacEncription(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("KR","email:phone:"+phone+"code:"+phoneCode);

        Subscription subscription = this.client.registerUser(new ApiSubscriber<KSCRegisterationResponse>() {

            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // Throwable failures are turned into text by NetworkErrorMapper, while string
                // failures are shown as received.
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCRegisterationResponse result) {
                view.hideProgress();
                view.onSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                view.hideProgress();
                view.showError(error);
            }
        }, signInParams);
        this.subscriptions.add(subscription);
    }
}
