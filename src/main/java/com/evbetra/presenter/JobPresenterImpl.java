/*
 * Drives the job screens. It loads job clusters for a query or for the user's location, job
 * details, similar jobs, notifications and user details. It also applies to jobs, changes an
 * application's status, and updates and lists bookmarks. Every call shows progress on the main
 * view, starts one ApiRepository request and adds its Subscription to a shared
 * CompositeSubscription that stop() unsubscribes. Most results return to the JobListContract view,
 * but similar-job and bookmark results go to listeners set through setSimilarJobListner and
 * setBookMarkListner. Those setters must run before such requests succeed.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.BookmarkContract;
import com.evbetra.contract.JobListContract;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCSimilarJobResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class JobPresenterImpl implements JobListContract.Presenter, BookmarkContract.Presenter {


    private JobListContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription compositeSubscription;
    /**
     * Receives bookmark results. It stays null until setBookMarkListner is called, and progress
     * for bookmark requests is still shown and hidden on view.
     */
    private BookmarkContract.View2 bookMarkListener;
    /**
     * Receives similar-job results. It stays null until setSimilarJobListner is called.
     */
    private JobListContract.SimilarJobsListener similarJobListener;

    public JobPresenterImpl(ApiRepository apiService, JobListContract.View2 view) {
        this.apiService = apiService;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getJobList(String query, String token, String lang) {
        view.showProgress();
        // getJobList and getUserLocationJobs make the same getCluster request with query, token
        // and lang. They differ only in the view callback: onJobList here, onUserLocationJobs
        // there.
        Subscription subscription = apiService.getCluster(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCClusterList kscClusterList) {
                view.hideProgress();
                view.onJobList(kscClusterList);
                Log.d("KR", "response success" + kscClusterList);
            }

            @Override
            public void onFailure(String message) {

                view.hideProgress();

                view.showError(message);
            }
        }, query, token, lang);
        compositeSubscription.add(subscription);
    }

    @Override
    public void applyJob(String token, String jobId, String providerId, String userId) {

    }

    @Override
    public void applyJob(String token, String jobId, String providerId, String userId, boolean isProfileFeatured) {
        view.showProgress();

        // The jobId argument is sent as "job" and providerId as "provider", so callers must pass
        // them in that order.
        HashMap<String, Object> map = new HashMap<>();
        map.put("job", jobId);
        map.put("provider", providerId);
        map.put("user", userId);
        // isFeaturedProfile is added only when the flag is true; a false flag leaves the key out
        // rather than sending false.
        if (isProfileFeatured) {
            map.put("isFeaturedProfile", true);
        }

        // The job, provider and user ids travel only inside the map, while the token is a separate
        // argument.
        Subscription subscription = apiService.applyJob(token, new ApiSubscriber<KSCApplyJobResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCApplyJobResponse kscJobDetail) {
                view.hideProgress();
                view.onApplyJob(kscJobDetail);
                Log.d("KR", "response success" + kscJobDetail);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map);
        compositeSubscription.add(subscription);

    }

    @Override
    public void getJobDetail(String jobId, String token, String lang) {
        view.showProgress();
        // The job id, token and language follow the subscriber in the repository call, and the
        // whole KSCJobDetail goes to view.onJobDetail.
        Subscription subscription = apiService.getJobDetail(new ApiSubscriber<KSCJobDetail>() {
            @Override
            public void onFailure(Throwable e) {


                view.hideProgress();

                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCJobDetail kscClusterList) {
                view.hideProgress();
                view.onJobDetail(kscClusterList);
                Log.d("KR", "response success" + kscClusterList);
            }

            @Override
            public void onFailure(String message) {

                view.hideProgress();
                view.showError(message);

            }
        }, jobId, token, lang);
        compositeSubscription.add(subscription);
    }

    @Override
    public void editJobStatus(String status, String token, String applicationId, String previousStatus) {
        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        // Both the new status and the previous one are sent with the application id.
        map.put("prevStatus", previousStatus);
        // Unlike the apply request, the application id and token are separate arguments here, not
        // entries in the map.
        Subscription subscription = apiService.editJobStatus(new ApiSubscriber<KSCApplyJobResponseAcceptDecline>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCApplyJobResponseAcceptDecline kscJobDetail) {
                view.hideProgress();
                view.onEditJobStatus(kscJobDetail);
                Log.d("KR", "response success" + kscJobDetail);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map, applicationId, token);
        compositeSubscription.add(subscription);
    }

    @Override
    public void getSimilarjobs(String category) {
        view.showProgress();
        // Only the category is sent, with no token. A Throwable failure hides progress without
        // showing any error, unlike a String failure.
        Subscription subscription = apiService.getSimilarjobs(new ApiSubscriber<KSCSimilarJobResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }

            @Override
            public void onSuccess(KSCSimilarJobResponse kscSimilarJobResponse) {
                view.hideProgress();
                // similarJobListener is used without a null check, so setSimilarJobListner must
                // have been called before this response arrives.
                similarJobListener.onSimilarJobs(kscSimilarJobResponse);
            }
        }, category);
        compositeSubscription.add(subscription);
    }

    @Override
    public void editBookMark(String token, String jobId, String userId, Boolean isDelete) {

        view.showProgress();

        // One request carries isDelete together with the job and user ids; its outcome goes to the
        // bookmark listener, not to view.
        Subscription subscription = apiService.setBookMark(token, new ApiSubscriber<KSCBookMarkResponse>() {
            @Override
            public void onFailure(Throwable e) {
                // A Throwable failure of the bookmark update only hides progress, while a String
                // failure also shows its message.
                view.hideProgress();

            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }

            @Override
            public void onSuccess(KSCBookMarkResponse kscBookMarkResponse) {


                view.hideProgress();
                bookMarkListener.onUpdateBookMark(kscBookMarkResponse);

            }
        }, jobId, userId, isDelete);
        compositeSubscription.add(subscription);
    }


    @Override
    public void getBookMarkList(String studentId, Integer page, Integer size, Boolean isLoadingMore) {

        view.showProgress();

        // page and size are passed through for paging. isLoadingMore only chooses which listener
        // callback receives the result; it does not change what is requested.
        Subscription subscription = apiService.getBookMarkList(new ApiSubscriber<KSCBookMarkListResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();

            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }

            @Override
            public void onSuccess(KSCBookMarkListResponse kscBookMarkResponse) {


                view.hideProgress();
                // A first load with isLoadingMore false reaches onUpdateBookMarkList, and a
                // further page requested with true reaches onUpdateBookMarkLoadMore. The Boolean
                // is unboxed here, so it must not be null.
                if (!isLoadingMore) {
                    bookMarkListener.onUpdateBookMarkList(kscBookMarkResponse);
                } else {
                    bookMarkListener.onUpdateBookMarkLoadMore(kscBookMarkResponse);

                }

            }
        }, studentId, page, size);

        compositeSubscription.add(subscription);
    }

    @Override
    public void getUserDetail(String token, String userId) {

        view.showProgress();

        // Both failure overloads only hide progress, so a failed user lookup leaves the view with
        // no message.
        Subscription subscription = apiService.getUserDetail(token, new ApiSubscriber<KSCUserProfileResponse>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(KSCUserProfileResponse kscUserProfileResponse) {
                view.hideProgress();
                view.onUserDetail(kscUserProfileResponse);
            }
        }, userId);

        compositeSubscription.add(subscription);
    }

    @Override
    public void getUserLocationJobs(String query, String token, String lang) {
        view.showProgress();
        Subscription subscription = apiService.getCluster(new ApiSubscriber<KSCClusterList>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCClusterList kscClusterList) {
                view.hideProgress();
                view.onUserLocationJobs(kscClusterList);
                Log.d("KR", "response success" + kscClusterList);
            }

            @Override
            public void onFailure(String message) {

                view.hideProgress();

                view.showError(message);
            }
        }, query, token, lang);
        compositeSubscription.add(subscription);
    }

    @Override
    public void getNotificationList(String token) {
        view.showProgress();
        // Notifications need only the token, and both kinds of failure show an error.
        Subscription subscription = apiService.getNotificationList(token, new ApiSubscriber<KSCNotificationList>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCNotificationList notificationList) {
                view.hideProgress();
                view.onNotificationList(notificationList);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Must be called before any bookmark request completes successfully, since the success
     * callbacks use this listener without a null check.
     */
    public void setBookMarkListner(BookmarkContract.View2 listener) {
        this.bookMarkListener = listener;

    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
        // Cancels all pending requests and closes the composite. Requests added afterwards are
        // unsubscribed at once, so later calls on this presenter do not deliver results.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void destroy() {
    }

    /**
     * Must be called before getSimilarjobs succeeds, since its success callback calls this
     * listener directly.
     */
    public void setSimilarJobListner(JobListContract.SimilarJobsListener listener) {
        this.similarJobListener = listener;
    }
}
