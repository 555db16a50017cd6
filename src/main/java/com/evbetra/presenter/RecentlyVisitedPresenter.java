/*
 * Sends recently visited updates and list requests through ApiRepository and reports back to a
 * view. Each method shows progress, passes an ApiSubscriber to the repository and adds the
 * returned Subscription to one CompositeSubscription. On success or on either kind of failure,
 * progress is hidden first, and then the view gets the result or an error text. Only stop touches
 * the subscriptions.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.contract.RecentlyVisitedContract;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.model.KSCRecentlyVisitedResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RecentlyVisitedPresenter implements RecentlyVisitedContract.Presenter {

    private RecentlyVisitedContract.View2 view;
    private CompositeSubscription subscriptions;
    private ApiRepository client;
    public RecentlyVisitedPresenter(ApiRepository api, RecentlyVisitedContract.View2 view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.client = api;
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // unsubscribe cancels pending requests and leaves the composite unsubscribed, so any
        // subscription added by a later call is unsubscribed as soon as it is added.
        this.subscriptions.unsubscribe();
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
    public void recentlyvisited(String userId, String jobId, Boolean isDelete) {
        this.view.showProgress();
        // userId, jobId and isDelete go to setrecentlyvisited unchanged; what isDelete selects is
        // decided by the repository.
        Subscription subscription = client.setrecentlyvisited(new ApiSubscriber<KSCRecentlyVisitedResponse>() {

            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // Throwable failures show the raw message, which may be null.
                view.showError(error.getMessage());
            }

            @Override
            public void onFailure(String error) {
                view.hideProgress();
                view.showError(error);
            }

            @Override
            public void onSuccess(KSCRecentlyVisitedResponse result) {
                view.hideProgress();
                view.onUpdateRecetlyVisited(result);
            }

        }, userId, jobId, isDelete);
        this.subscriptions.add(subscription);
    }

    @Override
    public void recentlyvisitedList(String userId) {
        this.view.showProgress();
        // Both calls end in the same view method, onUpdateRecetlyVisited, which gets a list
        // response here and a single response in recentlyvisited.
        Subscription subscription = client.recentlyvisitedList(new ApiSubscriber<KSCRecentlyVisitedListResponse>() {

            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(error.getMessage());
            }

            @Override
            public void onFailure(String error) {
                view.hideProgress();
                view.showError(error);
            }

            @Override
            public void onSuccess(KSCRecentlyVisitedListResponse result) {
                view.hideProgress();
                view.onUpdateRecetlyVisited(result);
            }

        }, userId);
        this.subscriptions.add(subscription);
    }


}
