/*
 * Loads job details and cluster search results, applies to jobs and changes the profile language
 * for a job detail screen through ApiRepository. Each method shows progress, starts one request
 * and adds its Subscription to a shared CompositeSubscription. The callback then hides progress
 * and forwards either the response or a message to View2. Cleanup happens in stop(), which
 * unsubscribes that composite, while destroy() does nothing. Only getCluster inspects HTTP status
 * codes and tells the view when its loading is over, and the other calls report any failure as
 * text.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.JobDetailContract;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCJobDetail;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class JobPresenterImpl2 implements JobDetailContract.Presenter
{
    private ApiRepository api;

    private JobDetailContract.View2 view;

    /**
     * Shared by every request. In RxJava, once the composite is unsubscribed, any Subscription
     * added to it later is unsubscribed straight away.
     */
    private CompositeSubscription subscriptions;

    public JobPresenterImpl2(ApiRepository api, JobDetailContract.View2 view) {
        this.api = api;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Unlike clear(), this is permanent for the instance, so after stop() every new request is
        // cancelled as soon as it is added.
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
    public void getJobDetail(String jobId, String token, String lang) {
        view.showProgress();
        // jobId, token and lang follow the subscriber as the request arguments.
        Subscription clusterSubscription = api.getJobDetail(new ApiSubscriber<KSCJobDetail>() {
            @Override
            public void onSuccess(KSCJobDetail response) {
                view.hideProgress();
                view.onJobDetail(response);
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
        }, jobId, token,lang);
        subscriptions.add(clusterSubscription);
    }

    /**
     * Makes no request and calls nothing on the view.
     */
    @Override
    public void getNewAccessToken(String refreshToken, String grantType) {

    }

    @Override
    public void getCluster(String query, String token, String lang) {
        view.showProgress();
        if (api == null) {
            Log.d("JOB", "Nulll>>>>>>>");
        }
        // query goes with token and lang, and on success the whole KSCClusterList is handed to
        // view.onSuccess.
        Subscription clusterSubscription = api.getCluster(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onSuccess(KSCClusterList response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR","response success");
            }

            // Overrides onError directly. A 401 hides progress and reports token expiry. Every
            // other error is passed to onFailure(Throwable).
            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    Response<?> response = ((HttpException) e).response();
                    if (response.code() == 401)
                    {
                        // The 401 branch neither shows an error nor calls onFinishApiCallCluster.
                        // The view only gets onRefreshTokenExpired.
                        view.hideProgress();
                        view.onRefreshTokenExpired();
                    } else {
                        onFailure(e);
                    }
                } else {
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Both onFailure paths also call onFinishApiCallCluster after the error, so the
                // view can end its cluster loading state. The onError path above routes non-401 errors here.
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                view.onFinishApiCallCluster();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
                view.onFinishApiCallCluster();
            }
        }, query, token, lang);


        subscriptions.add(clusterSubscription);
    }

    /**
     * Sends the same getJobDetail request with the same view callbacks as getJobDetail, and only
     * the log text differs, so the two stay in step only if edited together.
     */
    @Override
    public void getJobDetailFromPush(String jobId, String token, String lang) {
        view.showProgress();
        Subscription clusterSubscription = api.getJobDetail(new ApiSubscriber<KSCJobDetail>() {
            @Override
            public void onSuccess(KSCJobDetail response) {
                view.hideProgress();
                view.onJobDetail(response);
                Log.d("KR","job detail response success:"+ response);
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
        }, jobId, token,lang);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void applyJob(String token, String job, String provider, String user) {
        view.showProgress();
        // job, provider and user become the body keys. The token goes first, ahead of the
        // subscriber.
        HashMap<String, Object> request = new HashMap<>();
        request.put("job",job);
        request.put("provider",provider);
        request.put("user",user);
        Subscription clusterSubscription = api.applyJob(token, new ApiSubscriber<KSCApplyJobResponse>() {
            @Override
            public void onSuccess(KSCApplyJobResponse response) {
                view.hideProgress();
                view.onApplyJob(response);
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
        }, request);
        subscriptions.add(clusterSubscription);
    }

    @Override
    public void updateLanguageChange(String token, String language, String userId) {
        view.showProgress();
        HashMap<String, Object> request = new HashMap<>();
        request.put("language",language);
        // Sends only the language field through updateProfile, with userId and token following the
        // subscriber. Success goes to onSuccessfullChangeLanguage.
        Subscription updateProfileSubscription = api.updateProfile(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper response) {
                view.hideProgress();
                view.onSuccessfullChangeLanguage(response);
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
        }, request, userId, token);
        subscriptions.add(updateProfileSubscription);
    }

}
