/*
 * Submits a new password and its confirmation for a user id as a seeker account through the
 * repository's sighnUpUser call, and hands the resulting UserProfileResponse to the view. Progress
 * is shown once the request is built, and the Subscription is tracked in a CompositeSubscription
 * that destroy clears. Every callback hides progress before it reports success or an error.
 */
package com.evbetra.presenter;

import android.text.TextUtils;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ResetPasswordContract;
import com.evbetra.model.KSCSignUpRequestDataModel;
import com.evbetra.model.UserProfileResponse;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPresenter implements ResetPasswordContract.Presenter  {
    private ResetPasswordContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;


    public ResetPasswordPresenter(ApiRepository repository, ResetPasswordContract.View2 resetPasswordView) {
        apiService = repository;
        view = resetPasswordView;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Does nothing, not even show progress, when userId is null or empty. pwd and cpwd are
     * passed on without any comparison or check here.
     */
    @Override
    public void resetPasswordClicked(String userId, String pwd, String cpwd) {
        if (!TextUtils.isEmpty(userId)) {
            view.showProgress();
            HashMap<String, Object> map = new HashMap<>();
            map.put("password", pwd);
            map.put("cPassword", cpwd);
            map.put("userType", "seeker");

            // The model takes the password, the confirmation and the user type in that order, and
            // the user type is fixed to seeker.
            KSCSignUpRequestDataModel requestBody = new KSCSignUpRequestDataModel(pwd, cpwd, "seeker");
            // The user id travels beside the body as a separate argument, after requestBody.
            Subscription subscribe = apiService.sighnUpUser(new ApiSubscriber<UserProfileResponse>() {
                @Override
                public void onFailure(Throwable error) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
                }

                @Override
                public void onSuccess(UserProfileResponse body) {
                    view.hideProgress();
                    view.onResetPasswordSuccess(body);
                }

                @Override
                public void onFailure(String errorMessage) {
                    view.hideProgress();
                    view.showError(errorMessage);
                }
            }, requestBody, userId);
            subscriptions.add(subscribe);
        }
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
        // Clearing cancels a reset that is still pending, so its callbacks no longer reach the
        // view.
        subscriptions.clear();
    }
}
