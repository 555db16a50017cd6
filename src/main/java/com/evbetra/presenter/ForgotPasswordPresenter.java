/*
 * Sends password-reset requests for a seeker account, either by email or by phone number, and
 * loads a user profile. Results go to the view given at construction. Each request shows the
 * progress indicator first, builds its parameters, and hands an ApiSubscriber to ApiRepository.
 * Every callback hides the indicator before it reports anything. The returned Subscription is kept
 * in one CompositeSubscription created in the constructor, and none of the lifecycle methods here
 * touch it.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ForgotPasswordContract;
import com.evbetra.model.KSCForgotPasswordResponse;
import com.evbetra.model.KSCUserProfileResponse;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {

    private ForgotPasswordContract.View2 view;
    private ApiRepository apiService;
    /**
     * Collects the Subscription of every request started by this presenter; no method in this
     * class clears or unsubscribes it.
     */
    private CompositeSubscription compositeSubscription;

    public ForgotPasswordPresenter(ApiRepository apiService, ForgotPasswordContract.View2 view) {
        this.apiService = apiService;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getUserProfile(String token, String userId) {
        view.showProgress();
        // Both failure overloads only hide the progress indicator, so a failed profile load
        // reaches the view with no message. Only success calls a view method with the response.
        // The user id is passed after the subscriber.
        Subscription subscription = apiService.getUserDetail(token, new ApiSubscriber<KSCUserProfileResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
            }
            @Override
            public void onFailure(String message) {
                view.hideProgress();
            }
            @Override
            public void onSuccess(KSCUserProfileResponse userProfileResponse) {
                view.hideProgress();
                view.onUserProfileDownloadSuccess(userProfileResponse);
            }
        }, userId);
        compositeSubscription.add(subscription);
    }

    @Override
    public void resetWithEmail(String email) {
        // TextUtils.isEmpty treats null and "" alike, so an empty email returns at once: no
        // progress indicator, no request and no view callback.
        if (!TextUtils.isEmpty(email)) {
            view.showProgress();
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", email);
            // Both reset paths add the same userType of seeker next to the address or phone
            // fields.
            map.put("userType", "seeker");
            Subscription subscription = apiService.forgotPassword(new ApiSubscriber<KSCForgotPasswordResponse>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onSuccess(KSCForgotPasswordResponse kscForgotPasswordResponse) {
                    view.hideProgress();
                    // Email success goes to onSuccessForEmail, while the phone path ends in
                    // onSuccess, so the view can tell which reset finished.
                    view.onSuccessForEmail(kscForgotPasswordResponse);
                }

                @Override
                public void onFailure(String message) {
                    view.hideProgress();
                    view.showError(message);
                }
            }, map);
            compositeSubscription.add(subscription);
        }
    }

    @Override
    public void resetWithMobile(String phone, String phoneCode) {
        // Both the number and the dialling code must be non-empty; if either is missing, nothing
        // is sent and the view gets no callback.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phoneCode)) {
            view.showProgress();
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            // The plus sign is stripped from the dialling code, so "+44" is sent as "44". replace
            // removes every plus in the string, not only a leading one.
            map.put("phoneCode", phoneCode.replace("+", ""));
            map.put("userType", "seeker");
            Subscription subscription = apiService.forgotPassword(new ApiSubscriber<KSCForgotPasswordResponse>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onSuccess(KSCForgotPasswordResponse kscForgotPasswordResponse) {
                    view.hideProgress();
                    view.onSuccess(kscForgotPasswordResponse);
                }

                @Override
                public void onFailure(String message) {
                    view.hideProgress();
                    view.showError(message);
                }
            }, map);
            compositeSubscription.add(subscription);
        }
    }
}
