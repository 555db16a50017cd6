/*
 * Sends a user's edited skills set to the server and reports back to KeySkillsView.
 * updateKeySkillsContentData shows progress and passes an ApiSubscriber to updateKeySkillsContent.
 * That callback hides progress, then either hands the MetaOnlyWrapper to onKeySkillsUpdatedSuccess
 * or shows an error message.
 */
package com.evbetra.presenter;

import com.evbetra.contract.KeySkillsContract;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.SkillsSet;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the key-skills screen. Every request is added to one CompositeSubscription, and
 * destroy() clears it; the other lifecycle methods do nothing here.
 */
public class KeySkillsPresenter implements KeySkillsContract.Presenter {
    private ApiRepository api;
    private KeySkillsContract.KeySkillsView view;
    private CompositeSubscription subscriptions;
    public KeySkillsPresenter(ApiRepository api, KeySkillsContract.KeySkillsView view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }
    @Override
    public void start() {

    }

    @Override
    public void updateKeySkillsContentData(String userId, String token, SkillsSet skillsSet) {
        view.showProgress();
        // Argument order is callback, skillsSet, userId, token, which differs from this method's own
        // parameter order.
        Subscription subscription = api.updateKeySkillsContent(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(MetaOnlyWrapper wrapper) {
                view.hideProgress();
                view.onKeySkillsUpdatedSuccess(wrapper);
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, skillsSet, userId, token);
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
        // clear() cancels every held request but, unlike unsubscribe(), keeps the composite open,
        // so a request started after destroy() is still tracked.
        subscriptions.clear();
    }

}
