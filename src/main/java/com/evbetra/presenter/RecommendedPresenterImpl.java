/*
 * Fetches pages of recommended jobs and dismisses single recommendations for the recommended jobs
 * screen. Both calls show progress, add their Subscription to one CompositeSubscription and report
 * back to View2. The list call picks the view method by page, while the dismiss call forwards only
 * a non-null body. stop() unsubscribes the composite for good, so any request added afterwards is
 * cancelled at once.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.RecommendedJobsContract;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.settings.SeekerJobdismiss;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RecommendedPresenterImpl implements RecommendedJobsContract.Presenter
{

    private CompositeSubscription subscriptions;

    private ApiRepository api;

    private RecommendedJobsContract.View2 view;

    public RecommendedPresenterImpl(ApiRepository api, RecommendedJobsContract.View2 view) {
        this.api = api;
        subscriptions = new CompositeSubscription();
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // After this, the composite unsubscribes anything added to it, so neither method can
        // complete a request on this instance.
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

    /**
     * skip is final because the callback reads it. It must be non-null, since the comparison
     * with 0 unboxes it. For example, skip 0 loads the first page, and a later skip such as 10
     * loads the next one.
     */
    @Override
    public void recomentedjobs(String token, final Integer skip, Integer limit, String alertId) {
        view.showProgress();

        // token goes ahead of the subscriber, and skip, limit and alertId follow it as the
        // paging and alert arguments.
        Subscription recommendedJobsSubscription = api.onRecommendedList(token, new ApiSubscriber<RecommendedListResponse>() {
            @Override
            public void onSuccess(RecommendedListResponse recommendedListResponse) {
                view.hideProgress();
                // The first page replaces the list, later pages are appended
                if (skip == 0) {
                    view.onRecommendedList(recommendedListResponse);
                } else {
                    view.onRecommendedPaginatedList(recommendedListResponse);
                }
                Log.d("KR","response success"+ recommendedListResponse);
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

        }, skip, limit, alertId);
        subscriptions.add(recommendedJobsSubscription);

    }

    @Override
    public void deleterecomentedjobs(String token, String jobId, SeekerJobdismiss request) {
        view.showProgress();

        // The token goes before the subscriber, and jobId and the SeekerJobdismiss body follow it.
        Subscription recommendedJobsDeleteSubscription = api.deleterecomentedjobs(token, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                view.hideProgress();
                // A null body hides progress but gives the view no further callback, neither
                // success nor error.
                if (baseResponse != null)
                    view.deleterecomentedjobs(baseResponse);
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
        }, jobId, request);
        subscriptions.add(recommendedJobsDeleteSubscription);
    }
}
