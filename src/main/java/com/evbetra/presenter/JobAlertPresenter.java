/*
 * Creates, edits, deletes, lists and switches the default of a user's job alerts through
 * ApiRepository, and reports each result to the view. Every operation follows one pattern: show
 * progress, start the request with the token and an ApiSubscriber, then hide progress in whichever
 * callback fires. That callback passes either the response or an error message to the view. Each
 * Subscription goes into one CompositeSubscription, which stop() unsubscribes. After that, a
 * request started on the same presenter is unsubscribed as soon as it is added, so its result
 * never arrives.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.JobAlertContract;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.JobAlertrequest;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class JobAlertPresenter implements JobAlertContract.Presenter {

    /**
     * Holds the Subscription of every alert request until stop() unsubscribes them all together.
     */
    private CompositeSubscription compositeSubscription;
    private JobAlertContract.View2 view;
    private
    ApiRepository apiService;


    public JobAlertPresenter(ApiRepository apiService, JobAlertContract.View2 view) {
        this.apiService = apiService;
        compositeSubscription = new CompositeSubscription();
        this.view = view;
    }

    @Override
    public void createAlert(String token, final JobAlertrequest data) {
        // The whole JobAlertrequest is forwarded as it is; success ends in view.onCreatAlertList.
        view.showProgress();
        Subscription subscription = apiService.createAlertList(token, new ApiSubscriber<CreateAlertResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(CreateAlertResponse createAlertResponse) {
                view.hideProgress();
                view.onCreatAlertList(createAlertResponse);
            }


            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, data);
        compositeSubscription.add(subscription);

    }

    @Override
    public void editAlert(String token, final JobAlertrequest data, String alertId) {
        view.showProgress();
        Subscription subscription = apiService.editAlert(token, new ApiSubscriber<CreateAlertResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(CreateAlertResponse createAlertResponse) {
                view.hideProgress();
                view.onEditAlertList(createAlertResponse);
            }


            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, data, alertId);
        compositeSubscription.add(subscription);

    }

    @Override
    public void deletAlert(String token, String alertId) {
        // Deleting needs only the token and the alert id; the DeleteAlertResponse goes to
        // view.deletAlert.
        view.showProgress();
        Subscription subscription = apiService.deleteAlet(token, new ApiSubscriber<DeleteAlertResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(DeleteAlertResponse response) {
                view.hideProgress();
                view.deletAlert(response);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, alertId);
        compositeSubscription.add(subscription);
    }

    @Override
    public void switchDefault(String token, String alertId, Boolean isdefault) {
        // isdefault is a boxed Boolean, forwarded unchanged with the alert id. The
        // CreateAlertResponse that comes back is passed to view.switchDefault.
        view.showProgress();
        Subscription subscription = apiService.switchDefault(token, new ApiSubscriber<CreateAlertResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(CreateAlertResponse createAlertResponse) {
                view.hideProgress();
                view.switchDefault(createAlertResponse);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, alertId, isdefault);
        compositeSubscription.add(subscription);

    }

    @Override
    public void getAlertList(String token) {
        // Listing needs only the token. The response is delivered through view.getAlertList, which
        // here is a callback on the view that takes the list, not a getter.
        view.showProgress();
        Subscription subscription = apiService.getAletList(token, new ApiSubscriber<CreateAlertListResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(CreateAlertListResponse createAlertResponse) {
                view.hideProgress();
                view.getAlertList(createAlertResponse);
            }


            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        });
        compositeSubscription.add(subscription);
    }

    @Override
    public
    void start() {
    }

    @Override
    public
    void pause() {
    }

    @Override
    public
    void resume() {
    }

    @Override
    public
    void destroy() {
    }

    @Override
    public
    void stop() {

        // unsubscribe cancels every pending alert request and also closes the composite for good.
        // clear() would cancel the same requests but keep the composite usable.
        compositeSubscription.unsubscribe();
    }

}
