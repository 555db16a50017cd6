/*
 * Loads a job seeker's applications, notifications, article detail and job detail for one view.
 * Every request method shows progress, hands one ApiSubscriber callback and its arguments to an
 * ApiRepository call, and adds the returned Subscription to a shared CompositeSubscription. Each
 * callback hides progress first. It then passes the typed response to a view method or shows an
 * error text, taken as is from a String failure or built from a Throwable by NetworkErrorMapper.
 * Of the lifecycle methods, only stop() has a body.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.MyApplicationsContract;
import com.evbetra.model.KSCAcademyItem;
import com.evbetra.model.KSCMyApplicationResponse;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements MyApplicationsContract.Presenter but reports to its View2, so results arrive through
 * onSuccess, onNotification, onArticleDetail and onJobDetail.
 */
public class JobDetailPresenter implements MyApplicationsContract.Presenter {
    private ApiRepository api;
    private MyApplicationsContract.View2 view;
    /**
     * Collects every request started by this presenter so that stop() can cancel those still
     * running in one call.
     */
    private CompositeSubscription subscriptions;

    public JobDetailPresenter(ApiRepository api, MyApplicationsContract.View2 view){
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyApplicationsList(String token, String query) {
        // Each of the three callbacks below calls hideProgress, so every showProgress here is
        // matched by exactly one hide, whichever way the request ends.
        view.showProgress();
        if(api == null){
            Log.d("JOB","Nulll>>>>>>>");
        }
        // Arguments go in as query, token, which is the reverse of this method's (token, query).
        Subscription subscription = api.getMyApplicationsList(new ApiSubscriber<KSCMyApplicationResponse>() {
            @Override
            public void onFailure(Throwable error) {
                // A Throwable carries no user-facing text, so NetworkErrorMapper turns it into a
                // message before showError.
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCMyApplicationResponse response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR", "response success");
            }
            @Override
            public void onFailure(String explanation) {
                // The String failure already holds a message, so it is shown unchanged.
                view.hideProgress();
                view.showError(explanation);
            }
        }, query, token);
        subscriptions.add(subscription);
    }

    @Override
    public void getMyApplicationListFiltered(String token, String query) {
        view.showProgress();
        if(api == null){
            Log.d("JOB","Nulll>>>>>>>");
        }
        Subscription subscription = api.getMyApplicationsListFilterApplied(new ApiSubscriber<KSCMyApplicationResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCMyApplicationResponse response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR", "response success");
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, query, token);
        subscriptions.add(subscription);
    }

    @Override
    public void getNotificationList(final String token) {
        view.showProgress();
        if(api == null){
            Log.d("JOB","Nulll>>>>>>>");
        }
        Subscription subscription = api.getNotificationList(token ,new ApiSubscriber<KSCNotificationList>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                Log.d("KR", "response failure"+error.getMessage());
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(KSCNotificationList response) {
                view.hideProgress();
                view.onNotification(response);
                Log.d("KR", "response success");
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                Log.d("KR", "response failure"+explanation);
                view.showError(explanation);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getArticleDetail(String articleId, String token){
        view.showProgress();
        // Arguments go in as token, articleId, which is the reverse of this method's
        // (articleId, token).
        Subscription subscription = api.getAcademyDetailBasedOnJobId(new ApiSubscriber<KSCAcademyItem>(){
            @Override
            public void onSuccess(final KSCAcademyItem response) {
                view.hideProgress();
                view.onArticleDetail(response);
                Log.d("KR", "response success"+response);
            }

            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

        }, token, articleId);
        subscriptions.add(subscription);
    }

    @Override
    public void getJobDetail(String jobId, String token , String lang){
        view.showProgress();
        // jobId, token and lang are passed in the same order as this method's parameters.
        Subscription subscription = api.getJobDetail(new ApiSubscriber<KSCJobDetail>(){
            @Override
            public void onSuccess(final KSCJobDetail response) {
                view.hideProgress();
                view.onJobDetail(response);
                Log.d("KR", "response success"+response);
            }

            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

        },jobId,token,lang);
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
        // In RxJava 1, unsubscribe() leaves the composite unsubscribed for good, and any
        // Subscription added to it later is unsubscribed at once. Requests made on this instance
        // after stop() are therefore cancelled as soon as they are added.
        subscriptions.unsubscribe();
    }

    @Override
    public void destroy() {

    }
}
