/*
 * Fetches the service grid items for a country and hands the ServiceListResponse to the view. The
 * single fetch method tracks its Subscription in a CompositeSubscription, and destroy clears it so
 * that a response arriving later is not delivered.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ServiceGridContract;
import com.evbetra.model.servicemodel.servicelist.ServiceListResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ServiceGridPresenter  implements ServiceGridContract.Presenter{
    private ServiceGridContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;


    public ServiceGridPresenter(ApiRepository repository, ServiceGridContract.View2 view) {
        apiService = repository;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Shows progress, then fetches the grid items for the country. Every outcome hides progress,
     * and failures reach showError as text.
     */
    @Override
    public void fetchServiceGridItem(String authToken, String country) {
        view.showProgress();
        // The repository receives the token first and then the country.
        Subscription subscribe = apiService.getserviceGridItem(new ApiSubscriber<ServiceListResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // On this Throwable path, showError receives the int returned by
                // NetworkErrorMapper rather than text.
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(ServiceListResponse body) {
                view.hideProgress();
                view.onSuccess(body);
                Log.d("KR", "password changes successfully");
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, authToken, country);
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
        // Cancels a grid fetch that is still pending when the presenter is destroyed.
        subscriptions.clear();
    }
}
