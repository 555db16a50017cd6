/*
 * Backs the job search screen with company and designation lookups, the country list, cluster and
 * filtered search, place details and predictions, and filter settings, each made through one
 * ApiRepository call. Every method adds its Subscription to a shared CompositeSubscription, and
 * each callback hides progress and then sends either the typed response or a message to View2.
 * Cluster search and filtered search both report through onSearchResult, so the view cannot tell
 * them apart by callback. stop() unsubscribes the composite permanently, so requests started later
 * on the same instance are cancelled when added.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.JobSearchContract;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.JobfilterRequest;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.search.CompanyDetail;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchPresenterImpl implements JobSearchContract.Presenter
{
    private ApiRepository api;

    private JobSearchContract.View2 view;

    private CompositeSubscription subscriptions;

    public SearchPresenterImpl(ApiRepository api, JobSearchContract.View2 view) {
        this.api = api;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Permanent for this instance, since each later add unsubscribes the new request at once.
        subscriptions.unsubscribe();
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

    @Override
    public void getCompanyOrDesignation(String company_designation) {
        // Does not call showProgress first, though all three callbacks call hideProgress. The same
        // holds for getDesignation, getPlaceDetail and getPlacesPredictions.
        Subscription clusterSubscription = api.getCompanyDetails(new ApiSubscriber<CompanyDetail>() {
            @Override
            public void onSuccess(CompanyDetail response) {
                view.hideProgress();
                view.onGetCompanyDetail(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, company_designation);
        subscriptions.add(clusterSubscription);
    }

    /**
     * isFromRegion is never sent to the server. The callback hands it back with the list so
     * the view knows which flow asked for the countries.
     */
    @Override
    public void getCountries(Boolean isFromRegion) {
        view.showProgress();
        // getCountries takes only the subscriber, so no filter or argument is sent for the country
        // list.
        Subscription clusterSubscription = api.getCountries(new ApiSubscriber<CountriesListResponse>() {
            @Override
            public void onSuccess(CountriesListResponse response) {
                view.hideProgress();
                view.onCountriesResponse(response, isFromRegion);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        });
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getDesignation(String designation) {
        // Same shape as getCompanyOrDesignation but a different ApiRepository call, with the
        // response going to onDesignationDetail instead of onGetCompanyDetail.
        Subscription clusterSubscription = api.getDesignation(new ApiSubscriber<CompanyDetail>() {
            @Override
            public void onSuccess(CompanyDetail response) {
                view.hideProgress();
                view.onDesignationDetail(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, designation);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getSearchResult(String query, String token, String lang) {
        view.showProgress();
        // Uses the same getCluster request as the job detail presenter, but the result goes to
        // onSearchResult and there is no special handling for a 401.
        Subscription clusterSubscription = api.getCluster(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onSuccess(KSCClusterList response) {
                view.hideProgress();
                view.onSearchResult(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, query, token, lang);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getPlaceDetail(String placeId, String key) {
        // placeId and key are passed through unchanged, and the PlaceResponse goes to
        // onGetPlaceDetail.
        Subscription clusterSubscription = api.getPlace(new ApiSubscriber<PlaceResponse>() {
            @Override
            public void onSuccess(PlaceResponse response) {
                view.hideProgress();
                view.onGetPlaceDetail(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, placeId,key);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getPlacesPredictions(String input, String key, String location) {
        // input, key and location go to getPredictions in that order, and the PlaceSerializer
        // response goes to onGetPlaces.
        Subscription clusterSubscription = api.getPredictions(new ApiSubscriber<PlaceSerializer>() {

            @Override
            public void onSuccess(PlaceSerializer response) {
                view.hideProgress();
                view.onGetPlaces(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, input, key,location);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getFilterResult(String query, String token, String lang,JobfilterRequest jobfilterRequest) {
        view.showProgress();
        // jobfilterRequest travels with query, token and lang. Success reuses onSearchResult, so
        // the view handles filtered results through the same callback as a plain search.
        Subscription clusterSubscription = api.getJobfilterJobs(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onSuccess(KSCClusterList response) {
                view.hideProgress();
                view.onSearchResult(response);
                Log.d("KR","response success"+ response);
            }
            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, query, token, lang,jobfilterRequest);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void getSettings()
    {
        view.showProgress();
        if (api == null) {
            Log.d("Settings", "Nulll>>>>>>>");
        }
        // getSettingsForFilter takes only the subscriber, and success goes to the generic
        // onSuccess on the view.
        Subscription settingsSubscription = api.getSettingsForFilter(new ApiSubscriber<SettingsModelForFilter>() {
            @Override
            public void onSuccess(SettingsModelForFilter response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR","response success"+ response);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        });

        subscriptions.add(settingsSubscription);
    }
}
