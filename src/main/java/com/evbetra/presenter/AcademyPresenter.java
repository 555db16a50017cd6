/*
 * Loads academy listings in three ways, plain, filtered and by search text, and hands each
 * response to the same view callback. Every fetch shows progress and builds an anonymous
 * ApiSubscriber whose callbacks hide progress first, then either pass the KSCGetAcademyResponse to
 * onFetchSuccess or show an error. Each fetch adds its Subscription to one shared
 * CompositeSubscription. Starting a new fetch does not cancel an earlier one, and all three end in
 * onFetchSuccess, so the view cannot tell which request a result came from. destroy clears the
 * composite to cancel whatever is still pending.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.AcademyContract;
import com.evbetra.model.KSCGetAcademyResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AcademyPresenter implements AcademyContract.AcademyPresenter {
    private AcademyContract.AcademyView view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;

    public AcademyPresenter(ApiRepository repository, AcademyContract.AcademyView view) {
        this.apiService = repository;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void fetchAcademyList(String authToken) {
        view.showProgress();
        // The token is the only argument this request takes besides the subscriber.
        Subscription subscribe = apiService.getAcademy(new ApiSubscriber<KSCGetAcademyResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // Throwable failures are turned into an int by NetworkErrorMapper, while the
                // String path below passes text, so the view's showError must accept both forms.
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCGetAcademyResponse body) {
                view.hideProgress();
                view.onFetchSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Of all the callbacks in this class, only this String-failure path writes a debug
                // log line.
                Log.d("KR", "response error");
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, authToken);
        subscriptions.add(subscribe);
    }

    @Override
    public void fetchAcademyListBasedOnFilter(String authToken, String filter) {
        view.showProgress();
        Subscription subscribe = apiService.getAcademyForFilter(new ApiSubscriber<KSCGetAcademyResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCGetAcademyResponse body) {
                view.hideProgress();
                view.onFetchSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, authToken, filter);
        subscriptions.add(subscribe);
    }

    @Override
    public void fetchAcademyListBasedOnSearchToken(String authToken, String searchToken) {
        view.showProgress();
        Subscription subscribe=apiService.getAcademyListWithSearchToken(new ApiSubscriber<KSCGetAcademyResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCGetAcademyResponse body) {
                view.hideProgress();
                view.onFetchSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        },authToken,searchToken);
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
        // clear cancels all three kinds of fetch that are still pending, because they share this
        // one composite.
        subscriptions.clear();
    }
}
