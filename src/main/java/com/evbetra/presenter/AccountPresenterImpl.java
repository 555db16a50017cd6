/*
 * Drives the phone, email and one-time-code screens. Each click handler checks its input, shows
 * progress, builds a request map and starts one ApiRepository call, whose callback hides progress
 * and reports success or an error to the MobileUpdateView. Every resulting Subscription goes into
 * one CompositeSubscription, and destroy() clears it so pending callbacks stop reaching the view.
 * The two update calls split HTTP failures by status, so the view can react to an expired token or
 * an already used value. Resend and verify show the mapped network message for any thrown error.
 * When a required field is empty, nothing is sent and no progress is shown.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.MobileUpdateContract.MobileUpdatePresenter;
import com.evbetra.contract.MobileUpdateContract.MobileUpdateView;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.UserProfileResponse;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AccountPresenterImpl implements MobileUpdatePresenter {

    private ApiRepository api;
    private MobileUpdateView view;
    /**
     * Holds every request this presenter starts. clear() in destroy() unsubscribes them but leaves
     * the container usable, so a later click can still add a new request.
     */
    private CompositeSubscription subscriptions;

    public AccountPresenterImpl(ApiRepository api, MobileUpdateView view) {
        this.api = api;
        this.view = view;
        subscriptions = new CompositeSubscription();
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
        // Unsubscribing here keeps a late response from calling into a view that has gone away.
        subscriptions.clear();
    }

    @Override
    public void resendOtpTxtClicked(String userId, String type) {
        view.showProgress();
        // Stays null, and the map stays empty, when type matches none of the four branches, and
        // both are still passed to resendOtp. type itself must be non-null, since equals is called
        // on it.
        String activityType = null;
        HashMap<String, Object> request = new HashMap<>();

        // Verification variants are resent as the plain phone / email type
        if(type.equals("reg")) {
            activityType = "reg";
            request.put("type","reg");
        }else if(type.equals("phone") || type.equals("verify_phone")) {
            activityType = "phone";
            request.put("type","phone");
        }else if(type.equals("email") || type.equals("verify_email_id")) {
            activityType = "email";
            request.put("type","email");
        }else if(type.equals("forgot")){
            activityType = "forgot";
            request.put("type","forgot");
        }

        // The map carries the normalized type in its body and activityType is passed separately,
        // so the two hold the same value whenever a branch matched. For example, type
        // verify_email_id sends {type=email} with activityType email.
        Subscription resendOtpSubscription = api.resendOtp(new ApiSubscriber<MetaWrapper>() {
            @Override
            public void onSuccess(MetaWrapper metaWrapper) {
                view.hideProgress();
                view.onResendOtpSuccess(metaWrapper);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, request, userId, activityType);

        subscriptions.add(resendOtpSubscription);
    }

    @Override
    public void updateButtonClicked(String countryCode, String mobileNo, String userId, String token) {
        // Both parts are required. If either is null or empty, the method returns without showing
        // progress or calling the server.
        if(!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(mobileNo)) {

            view.showProgress();

            HashMap<String, String> request = new HashMap<>();

            // phone holds the number and phoneCode the country code, each exactly as given, with
            // no trimming or format check here.
            request.put("phone", mobileNo);
            request.put("phoneCode", countryCode);

            // userId and token are passed beside the map rather than inside it.
            Subscription updateNumberSubscription = api.updatePhoneNumber(new ApiSubscriber<MetaOnlyWrapper>() {
                @Override
                public void onSuccess(MetaOnlyWrapper metaOnlyWrapper) {
                    view.hideProgress();
                    view.onMobileUpdateSuccess(metaOnlyWrapper);
                }

                @Override
                public void onFailure(String errorMessage) {
                    view.hideProgress();
                    view.showError(errorMessage);
                }

                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    // For HTTP errors, status 401 (token expired) and 409 (user already
                    // exists) have their own view callbacks. Any other status, and non-HTTP
                    // errors, get the shared network message.
                    if (e instanceof HttpException) {
                        Response<?> response = ((HttpException) e).response();
                        if (response.code() == 401) view.onRefreshTokenExpired();
                        else if (response.code() == 409) view.onUserAlreadyExistError();
                        else view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    } else {
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    }
                }
            }, request, userId, token);

            subscriptions.add(updateNumberSubscription);
        }
    }

    @Override
    public void updateEmailButtonClicked(String emailId, String userId,String token) {
        // A null or empty address skips the request entirely, with no progress shown.
        if(!TextUtils.isEmpty(emailId)) {
            view.showProgress();

            HashMap<String, Object> request = new HashMap<>();
            request.put("email", emailId);

            Subscription updateEmailSubscription = api.updateEmail(new ApiSubscriber<MetaOnlyWrapper>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    // Same status handling as the phone update. 401 and 409 have their own
                    // callbacks, and other HTTP statuses show the shared network message.
                    if (e instanceof HttpException) {
                        Response<?> response = ((HttpException) e).response();
                        if (response.code() == 401) view.onRefreshTokenExpired();
                        else if (response.code() == 409) view.onUserAlreadyExistError();
                        else view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    } else {
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    }
                }

                @Override
                public void onSuccess(MetaOnlyWrapper metaOnlyWrapper) {
                    view.hideProgress();
                    view.onEmailUpdateSuccess(metaOnlyWrapper);
                }

                @Override
                public void onFailure(String errorMessage) {
                    view.hideProgress();
                    view.showError(errorMessage);
                }
            }, request, userId, token);

            subscriptions.add(updateEmailSubscription);
        }
    }

    @Override
    public void verifyOtpButtonClicked(String verificationCode, String userId, boolean isRegistration,String type) {
        // Both the code and the user id must be non-empty, otherwise nothing happens.
        if(!TextUtils.isEmpty(verificationCode) && !TextUtils.isEmpty(userId)) {
            view.showProgress();

            HashMap<String, Object> request = new HashMap<>();
            request.put("verifyCode", verificationCode);

            // A forgot flow sends only verifyCode. Any other type adds reg when isRegistration is
            // true and modify when it is false, so type decides only whether the field is present.
            // type must be non-null here.
            if(!type.equals("forgot")){
                request.put("type", isRegistration ? "reg" : "modify");
            }

            // On success the view receives the full UserProfileResponse, not the meta wrapper the
            // other calls return.
            Subscription verifyOtpSubscription = api.verifyOtp(new ApiSubscriber<UserProfileResponse>() {
                @Override
                public void onSuccess(UserProfileResponse userProfileResponse) {
                    view.hideProgress();
                    view.onVerifyOtpSuccess(userProfileResponse);
                }

                @Override
                public void onFailure(String errorMessage) {
                    view.hideProgress();
                    view.showError(errorMessage);
                }

                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }
            }, request, userId);

            subscriptions.add(verifyOtpSubscription);
        }
    }

}
