/*
 * Loads service detail lists, either for the user's active subscriptions or for one service in a
 * country, and passes them to the view. Both fetches show progress, create an ApiSubscriber whose
 * callbacks hide progress and then report success or an error, and add the Subscription to a
 * shared CompositeSubscription. Both deliver the same KSCServiceDetailList type to the same
 * view.onSuccess, so the view gets the results of either request through one callback. destroy
 * clears the composite.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ServiceDetailsContract;
import com.evbetra.model.servicemodel.KSCServiceDetailList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ServiceDetailPresenter implements ServiceDetailsContract.Presenter {
    private ServiceDetailsContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;


    public ServiceDetailPresenter(ApiRepository repository, ServiceDetailsContract.View2 view) {
        apiService = repository;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }


    @Override
    public void fetchActiveSubscribe(String authToken) {
        view.showProgress();
        Subscription subscribe = apiService.activeSubscribeDetails(new ApiSubscriber<KSCServiceDetailList>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // Throwables reach showError as the int produced by NetworkErrorMapper; String
                // failures reach it as text.
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCServiceDetailList body) {
                view.hideProgress();
                // The debug log runs after onSuccess returns, and its text stays the same whatever
                // the body holds.
                view.onSuccess(body);
                Log.d("KR", "password changes successfully");
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, authToken);
        subscriptions.add(subscribe);
    }

    /**
     * Loads the details of one service for a country. The repository receives the arguments as
     * token, country, then service id.
     */
    @Override
    public void fetchServiceDetailsList(String authToken, String country, String serviceId) {
        view.showProgress();
        Subscription subscribe = apiService.serviceListDetails(new ApiSubscriber<KSCServiceDetailList>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCServiceDetailList body) {
                view.hideProgress();
                // This shares onSuccess with fetchActiveSubscribe, so if both requests are
                // pending, the one that finishes last decides what the view ends up showing.
                view.onSuccess(body);
                Log.d("KR", "password changes successfully");
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, authToken, country,serviceId);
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
        // Clearing cancels both kinds of fetch that are still pending, because they share this one
        // composite.
        subscriptions.clear();
    }
}
