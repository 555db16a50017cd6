/*
 * Saves or removes an education entry for a user and reports the result to a view typed as
 * MobileVerifyView, although the class implements FormContract.FormPresenter. Both actions follow
 * one pattern: show progress, call the repository with an anonymous ApiSubscriber, and add the
 * Subscription to a CompositeSubscription. The callbacks hide progress and then call onSuccess
 * with the MetaOnlyWrapper or call showError. No lifecycle method in this class clears the
 * composite, so nothing here cancels a request once it has started.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.FormContract;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.model.MetaOnlyWrapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EducationPresenter implements FormContract.FormPresenter {
    private MobileVerifyContract.MobileVerifyView view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;

    public EducationPresenter(ApiRepository repository, MobileVerifyContract.MobileVerifyView view) {
        this.apiService = repository;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void saveButtonClicked(HashMap<String, Object> requestBody,
                                  String userId, String token) {
        view.showProgress();
        // The repository receives the body, then userId, then token.
        Subscription subscribe = apiService.updateEducation(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper body) {
                view.hideProgress();
                view.onSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, requestBody, userId, token);
        subscriptions.add(subscribe);
    }

    @Override
    public void removeButtonClicked(String educationId, String userId, String token) {
        view.showProgress();
        // The arguments go to the repository as educationId, userId, token, in the same order this
        // method takes them.
        Subscription subscribe = apiService.removeEducation(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper body) {
                view.hideProgress();
                // Success reuses the same view.onSuccess as saving, so the view cannot tell a
                // removal from a save by the callback alone.
                view.onSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, educationId, userId, token);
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

    }
}
