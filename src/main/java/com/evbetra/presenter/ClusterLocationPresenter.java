/*
 * Fetches cluster and country data for a ClusterView: getCluster searches clusters by query, token
 * and language, and getCountryCodes loads the country list, both through ApiRepository. Each
 * method shows progress, then one of three ApiSubscriber callbacks hides it and either passes the
 * model to the view or shows an error string. Throwable failures are converted to text by
 * NetworkErrorMapper. Every Subscription goes into one CompositeSubscription, which destroy
 * clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ClusterContract;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.utils.Logger;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ClusterLocationPresenter implements ClusterContract.ClusterPresenter {
    private ApiRepository apiService;
    private ClusterContract.ClusterView view;
    /**
     * Shared by both requests. It can hold several pending calls at once, and destroy cancels them
     * all together.
     */
    private CompositeSubscription subscriptions;

    public ClusterLocationPresenter(ApiRepository apiService, ClusterContract.ClusterView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * The repository takes query, token and lang after the subscriber, in the same order as this
     * method's parameters.
     */
    @Override
    public void getCluster(String query, String token, String lang) {
        view.showProgress();
        Subscription clusterSubscription = apiService.getCluster(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCClusterList regionListModel) {
                view.hideProgress();
                // A successful search is delivered through onChangeLocation, while the country
                // list below uses onSuccess, so the view tells the two results apart by callback.
                view.onChangeLocation(regionListModel);
                Log.d("KR", "response success" + regionListModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, query, token, lang);
        subscriptions.add(clusterSubscription);

    }

    /*to get country codes*/
    @Override
    public void getCountryCodes() {
        view.showProgress();
        if (apiService == null) {
            Logger.d("JOB", "Nulll>>>>>>>");
        }
        // Neither failure path has a separate finished callback; the view learns of a failure only
        // through showError, after hideProgress.
        Subscription jobSubscription = apiService.getCountryList(new ApiSubscriber<KSCCountryModel>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCCountryModel kscCountryModel) {
                view.hideProgress();
                view.onSuccess(kscCountryModel);
                Logger.d("KR", "response success");
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        });
        subscriptions.add(jobSubscription);
    }

    @Override
    public void start() {

    }


    @Override
    public void destroy() {
        // Clearing keeps the composite reusable, so getCluster or getCountryCodes can run again
        // after destroy.
        subscriptions.clear();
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
}
