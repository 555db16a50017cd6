/*
 * Changes a user's phone number and asks for the phone verification code to be sent again.
 * updateButtonClicked checks its inputs, sends the phone and its code, and on success stores both
 * in SessionPreferences before telling the view. verifyButtonClicked requests a resend with type
 * phone. HTTP failures during an update are split by status code, so the view can react to an
 * expired token or to a number that is already taken. Every request is tracked in one
 * CompositeSubscription, which destroy clears.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.utils.SessionPreferences;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for changing and re-sending verification for the phone number. Inside the success callback,
 * the preferences field is replaced with a new SessionPreferences on the application context.
 */
public class PhoneVerifyPresenter implements MobileVerifyContract.MobileVerifyPresenter {
    private MobileVerifyContract.MobileVerifyView view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;

    @Inject
    SessionPreferences preferences;

    public PhoneVerifyPresenter(ApiRepository repository, MobileVerifyContract.MobileVerifyView mobileVerifyView) {
        this.apiService = repository;
        this.view = mobileVerifyView;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void updateButtonClicked(String code, final String phone, String userId, String token) {
        // If either code or phone is null or empty, nothing happens at all, not even progress or
        // an error, so the view gets no feedback.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
            view.showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // Every plus sign is stripped before sending, so "+44" is sent as "44", while the
            // local copy saved on success keeps the original "+44".
            map.put("phoneCode", code.replace("+", ""));

            // The body map is followed by userId and then token.
            Subscription subscribe = apiService.updatePhoneNumber(new ApiSubscriber<MetaOnlyWrapper>() {
                @Override
                public void onFailure(Throwable error) {
                    view.hideProgress();
                    // Only HTTP errors are checked by status, and 401 asks the view to refresh the
                    // token. Any other HTTP status shows the mapped error message.
                    if (error instanceof HttpException) {
                        Response<?> httpResponse = ((HttpException) error).response();
                        if (httpResponse.code() == 401) {
                            view.onRefreshTokenExpired();
                        }
                        // 409 signals that the phone number already belongs to a user
                        else if (httpResponse.code() == 409){
                            view.onUserAlreadyExistError();
                        } else {
                            view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
                        }
                    } else {
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
                    }
                }

                @Override
                public void onSuccess(MetaOnlyWrapper body) {

                    preferences = new SessionPreferences(KSCApplication.getContext());
                    // code and phone already passed the non-empty check before the request was
                    // sent, so on success both are saved exactly as the caller gave them.
                    String userPhoneCode = code;
                    String phn = phone;
                    if (userPhoneCode != null && phn != null) {
                        if (preferences != null) {
                            preferences.saveUserPhoneCode(userPhoneCode);
                            preferences.saveUserPhone(phn);
                        }
                    }
                    // The preferences are written before the view is told, so the view's success
                    // handling comes after the save calls.
                    view.hideProgress();
                    view.onSuccess(body);
                }

                @Override
                public void onFailure(String errorMessage) {

                    // On a string failure nothing is stored locally; only the error is shown.
                    view.hideProgress();
                    view.showError(errorMessage);
                }
            }, map, userId, token);
            subscriptions.add(subscribe);
        }
    }

    @Override
    public void verifyButtonClicked(String userId) {
        // userId is the only input here: the body sets type to phone, and the same literal is
        // passed again as the last repository argument.
        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "phone");

        Subscription subscribe = apiService.resendOtp(new ApiSubscriber<MetaWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(MetaWrapper body) {
                view.hideProgress();
                // Success goes to onResendOtpSuccess with a MetaWrapper, separate from the
                // onSuccess used for updating the number.
                view.onResendOtpSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, map, userId, "phone");
        subscriptions.add(subscribe);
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
        // Cancels both the update and the resend request if either is still pending.
        subscriptions.clear();
    }
}
