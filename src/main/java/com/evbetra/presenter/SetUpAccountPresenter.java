/*
 * Handles login and sign-up for a seeker account. The two login methods post credentials with the
 * device id to checkLogin, and signUpBtnClicked builds a sign-up model and posts it with the user
 * id. Each request shows progress, then passes an ApiSubscriber whose callbacks hide progress
 * before delivering the response or an error. Each Subscription is added to a
 * CompositeSubscription that destroy clears. On a successful sign-up, the date of birth formatted
 * as dd/MM/yyyy is saved to SessionPreferences.
 */
package com.evbetra.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evbetra.KSCApplication;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.LoginContract;
import com.evbetra.model.KSCSignUpRequestDataModel;
import com.evbetra.model.KSCUser;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.utils.SessionPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SetUpAccountPresenter implements LoginContract.LoginPresenter {
    /**
     * Filled by SetUpAccountPresenterMembersInjector when that injector runs; a successful sign-up
     * replaces it with a fresh SessionPreferences built from the application context.
     */
    @Inject
    SessionPreferences preferenceUtils;
    private ApiRepository apiService;
    private LoginContract.LoginView view;
    private CompositeSubscription subscriptions;

    public SetUpAccountPresenter(ApiRepository apiService, LoginContract.LoginView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();

    }
    @Override
    public void start() {
    }

    @Override
    public void loginWithEmail(String deviceId, String email, String password) {
        view.showProgress();
        // The body holds the email, the password and a fixed userType of "seeker"; deviceId is
        // passed to checkLogin outside the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("userType","seeker");
        Subscription signInSubscription = apiService.checkLogin(deviceId, new ApiSubscriber<KSCUser>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCUser response) {
                view.hideProgress();
                // Both login methods report through the same onSuccess with a KSCUser, so the view
                // handles email and mobile logins alike.
                view.onSuccess(response);
                Log.d("KR", "response success");
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map);
        subscriptions.add(signInSubscription);

    }


    /**
     * Same request as email login, but phone goes under "phone" and the country code under
     * "phoneCode".
     */
    @Override
    public void loginWithMobile(String deviceId, String phone, String password, String countryCode) {
        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("phoneCode", countryCode);
        map.put("userType","seeker");
        Subscription signInSubscription = apiService.checkLogin(deviceId, new ApiSubscriber<KSCUser>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCUser response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR", "response success");
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map);
        subscriptions.add(signInSubscription);

    }

    @Override
    public void signUpBtnClicked(String userId, String email, String password, String confirmPassword, String name, Date dob, Integer experience, List<String> jobFunctionIds) {
        // A null or empty userId starts nothing: no progress is shown and no request is made.
        if (!TextUtils.isEmpty(userId)) {
            view.showProgress();
            String dateAsString=null;
            try {
                // Locale.US keeps ASCII digits whatever the device locale; for example, 5 March
                // 1990 becomes "05/03/1990". A null dob throws here, which leaves dateAsString
                // null.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String date_string = formatter.format(dob);
                dateAsString=date_string;

            }catch (Exception e){
                e.printStackTrace();
            }
            // This is the same account type string that the login bodies send as userType.
            String type= "seeker";

            // The model gets the Date object itself; the formatted string is used only for the
            // preference saved on success.
            KSCSignUpRequestDataModel signUpRequestDataModel=new KSCSignUpRequestDataModel(name,dob,email,jobFunctionIds,experience,password,confirmPassword,type);
            // A separate effectively final copy is needed because dateAsString is reassigned
            // inside the try, and Java lets the anonymous subscriber capture only effectively
            // final locals.
            String  dateUserSaved=dateAsString;
            Subscription signUpSubscription = apiService.sighnUpUser(new ApiSubscriber<UserProfileResponse>() {
                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onSuccess(UserProfileResponse response) {
                    view.hideProgress();
                    view.onSetUpAccountSuccess(response);
                    // Each success creates a new SessionPreferences from the application context
                    // and assigns it to the field, replacing any injected instance. The dob is
                    // saved only when formatting succeeded, so a null dob saves nothing.
                    preferenceUtils = new SessionPreferences(KSCApplication.getContext());
                    if (preferenceUtils != null && dateUserSaved!=null) {
                        preferenceUtils.saveUserDob(dateUserSaved);
                    }
                }

                @Override
                public void onFailure(String message) {
                    view.hideProgress();
                    view.showError(message);
                }
            }, signUpRequestDataModel,userId);
            subscriptions.add(signUpSubscription);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Clearing cancels pending login or sign-up requests and leaves the composite usable for
        // later calls.
        subscriptions.clear();
    }
}
