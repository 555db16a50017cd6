/*
 * Loads a user's profile, changes the user's email, and asks for a new email verification code,
 * reporting each step to the email-update view. updateEmailButtonClicked sends the new email with
 * the user id and token. On success it stores that email in SessionPreferences before telling the
 * view, and HTTP 401 and 409 failures go to their own view callbacks. verifyButtonClicked requests
 * a resend of the email code for the user. Subscriptions gather in a CompositeSubscription that
 * destroy() clears.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.EmailUpdateContract;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.utils.SessionPreferences;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpdateEmailPresenter implements EmailUpdateContract.EmailUpdatePresenter {

    /**
     * Filled by UpdateEmailPresenter_MembersInjector when members injection runs. The
     * updateEmailButtonClicked callbacks that use it first replace it with a new
     * SessionPreferences built from the application context.
     */
    @Inject SessionPreferences preferenceUtils;

    private EmailUpdateContract.EmailUpdateView view;
    private ApiRepository apiService;
    private CompositeSubscription compositeSubscription;

    public UpdateEmailPresenter(ApiRepository apiService, EmailUpdateContract.EmailUpdateView view) {
        this.apiService = apiService;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {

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
        // clear() unsubscribes every pending request but, unlike unsubscribe(), leaves the
        // composite usable for later requests.
        compositeSubscription.clear();
    }

    @Override
    public void getUserProfile(String token, String userId) {
        view.showProgress();
        // Both failure overloads only hide progress; only success passes the profile to the view.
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
    public void updateEmailButtonClicked(String email, String userId, String token) {
        // An empty or null email sends nothing, shows no progress and triggers no view callback.
        if (!TextUtils.isEmpty(email)) {
            view.showProgress();
            HashMap<String,Object> map= new HashMap<>();
            map.put("email", email);
            Subscription subscription = apiService.updateEmail(new ApiSubscriber<MetaOnlyWrapper>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    // HTTP status 401 or 409 has its own view callback. Any other HTTP status and
                    // failures that are not HTTP errors are turned into a message by
                    // NetworkErrorMapper.
                    if (e instanceof HttpException) {
                        Response<?> response = ((HttpException) e).response();
                        if (response.code() == 401) {
                            view.onRefreshTokenExpired();
                        } else if(response.code() == 409){
                            view.onUserAlreadyExistError();
                        } else {
                            view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                        }
                    } else {
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    }
                }

                @Override
                public void onSuccess(MetaOnlyWrapper metaDataWrapper) {
                    // The email saved is the argument captured from the method call, not a value
                    // read from the response. It is written before the view is notified of
                    // success.
                    preferenceUtils = new SessionPreferences(KSCApplication.getContext());
                    if (preferenceUtils != null && email != null)
                        preferenceUtils.saveUserEmail(email);

                    view.hideProgress();
                    view.onSuccess(metaDataWrapper);
                }
                @Override
                public void onFailure(String message) {
                    preferenceUtils = new SessionPreferences(KSCApplication.getContext());
                    if (preferenceUtils != null && email != null)
                        view.hideProgress();

                    view.showError(message);
                }
            }, map, userId, token);
            compositeSubscription.add(subscription);
        }
    }

    @Override
    public void verifyButtonClicked(String userId) {

        // Unlike updateEmailButtonClicked, there is no empty check, so the request always goes out
        // for the given user id.
        view.showProgress();
        HashMap<String,Object> map= new HashMap<>();
        // The type email is put in the map and is also passed as a separate last argument to
        // resendOtp.
        map.put("type", "email");
        Subscription subscription = apiService.resendOtp(new ApiSubscriber<MetaWrapper>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(MetaWrapper metaWrapper) {
                view.hideProgress();
                view.onResendOtpSuccess(metaWrapper);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map, userId, "email");
        compositeSubscription.add(subscription);
    }

}
