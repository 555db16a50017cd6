/*
 * Turns the app's backend requests into calls on one ApiService held by ApiRepository. Covered
 * areas include login, passwords, profile edits, jobs, alerts, applications, bookmarks, articles,
 * files, payments and notifications. Each method builds a full URL from ApiEndpoints.getURL plus
 * an optional path segment, query text or caller-supplied suffix. Most methods also send an
 * Authorization value of "Bearer " plus the token, and pass the body through unchanged. The
 * returned Observable is subscribed on a new thread, results arrive on the Android main thread,
 * and errors go unchanged to the caller's ApiSubscriber. No state is shared between calls other
 * than the service reference, so the methods can be called in any order.
 */
package com.evbetra.api;

import android.text.TextUtils;
import android.util.Log;

import com.evbetra.model.AlertSwitchDefault;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.JobAlertrequest;
import com.evbetra.model.JobfilterRequest;
import com.evbetra.model.KSCAcademyItem;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;
import com.evbetra.model.KSCChangePasswordResponse;
import com.evbetra.model.KSCCurrentSallaryBody;
import com.evbetra.model.KSCDeleteUserResponse;
import com.evbetra.model.KSCExpectedSalaryModel;
import com.evbetra.model.KSCForgotPasswordResponse;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.model.KSCGetJobListModel;
import com.evbetra.model.KSCLocationDataModelKSC;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCMyApplicationResponse;
import com.evbetra.model.KSCNotificationCount;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.model.KSCRecentlyVisitedResponse;
import com.evbetra.model.KSCRegisterationResponse;
import com.evbetra.model.KSCSignUpRequestDataModel;
import com.evbetra.model.KSCSimilarJobResponse;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUser;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.OrganizationListResponse;
import com.evbetra.model.InterestList;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.SkillsSet;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.payment.SubscriptionResponse;
import com.evbetra.model.purchase.transaction.TransactionResponse;
import com.evbetra.model.servicemodel.servicelist.ServiceListResponse;
import com.evbetra.model.search.CompanyDetail;
import com.evbetra.model.servicemodel.KSCServiceDetailList;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.model.settings.SeekerJobdismiss;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds only the service reference. Every request method builds its URL and header value in local
 * variables, so concurrent calls on one instance do not share request data.
 */
public class ApiRepository {
    /**
     * Set once by the constructor and dereferenced by every request method. A null service makes
     * those methods throw a NullPointerException, except onRecommendedList, which catches the
     * exception and returns null.
     */
    private ApiService apiInterface;

    /**
     * The caller supplies the service. The repository neither creates nor configures it, so this
     * instance's behaviour depends entirely on the implementation passed in.
     */
    public ApiRepository(ApiService service) {
        this.apiInterface = service;
    }

    /**
     * API call for subscribing or unsubscribing Email
     *
     * @param userId,          the userId for the request call
     * @param apiSubscriber,   the call back for success or failure
     * @param subscribeStatus, the subscribe status
     * @return the API call for subscribeOrUnsubscribeEmail
     */
    public Subscription callsubOrUnsubEmailApi(String token, String userId, ApiSubscriber apiSubscriber, HashMap<String, Boolean> subscribeStatus) {
        // Starts as an empty string so that a missing token produces an empty Authorization value
        // rather than "Bearer " followed by nothing.
        String authorizationToken = "";

        // TextUtils.isEmpty is true for both null and "", so either value skips the Bearer prefix.
        // The same two-branch rule appears in every method that takes a token.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            // A token "abc" becomes "Bearer abc". The token is not trimmed or checked, so
            // surrounding spaces are sent as given.
            authorizationToken = "Bearer " + token;
        }
        // The userId is the last path segment, so "u7" gives getURL(REQUEST_USERS) + "/u7", and a
        // null userId gives "/null" through string concatenation. The subscribeStatus map is the
        // body as given.
        return apiInterface.subscribeOrUnsubscribeEmail(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS) + "/" + userId, subscribeStatus)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public rx.Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        // Returning the throwable wrapped as an error keeps the stream failing. No
                        // retry or fallback value is produced here.
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * Change password API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @param userId        to send id to change its password
     * @param changePassObj keyValue pairs of the password change request
     * @return the API call for changePassword
     */
    public Subscription changePassword(String token, ApiSubscriber apiSubscriber, String userId, HashMap<String, Object> changePassObj) {
        // Builds the Authorization value from the token by the same empty-or-Bearer rule as the
        // email subscription call.
        String authorizationToken = "";

        // A null token is treated like an empty one, so the password change is sent with an empty
        // Authorization value.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The userId is appended after "/" to the change-password endpoint, and changePassObj is
        // the body. Its keys are chosen by the caller and are not checked here. The reply is read
        // as KSCChangePasswordResponse.
        return apiInterface.processChangePassword(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_CHANGE_PASSWORD) + "/" + userId, changePassObj)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCChangePasswordResponse>>() {
                    @Override
                    public rx.Observable<? extends KSCChangePasswordResponse> call(Throwable throwable) {
                        // Failures of the password request reach the caller's onError as the
                        // original throwable, with no conversion to a response object.
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * Check login requests API to server
     *
     * @return the API call for checkLogin
     */
    public Subscription checkLogin(String deviceId, ApiSubscriber apiSubscriber, HashMap<String, Object> eulaObj) {
        // Login sends no Authorization value. It passes the device id and the fixed platform
        // string "android" along with the request body.
        return apiInterface.checkLocalLogin(deviceId, "android", ApiEndpoints.getURL(ApiEndpoints.REQUEST_LOGIN), eulaObj)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCUser>>() {
                    // The resume function is typed for KSCUser, the reply type of login. A failed
                    // login request therefore reaches apiSubscriber.onError unchanged.
                    @Override
                    public rx.Observable<? extends KSCUser> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * JOB alert creation posting API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * jobAlertrequest the model of the post object
     * @return the API call for job alert posting
     */
    public Subscription createAlertList(String token, ApiSubscriber apiSubscriber, JobAlertrequest jobAlertrequest) {

        // Creation posts to REQUEST_JOB_ALERT_ALT with no id suffix. getAletList reads the same
        // URL without a suffix, and deleteAlet adds "/" plus an id to it.
        String alertlist = ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_ALERT_ALT);

        // The header value is empty when no token is given. The alert is still posted in that
        // case, without credentials.
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // jobAlertrequest is passed straight through as the body. The reply is read as
        // CreateAlertResponse, the same type that editAlert and switchDefault deliver.
        return apiInterface.onJobalert(authorizationToken, alertlist, jobAlertrequest)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CreateAlertResponse>>() {
                    @Override
                    public Observable<? extends CreateAlertResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * JOB alert Edit posting API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * jobAlertrequest the model of the post object
     * @return the API call for job alert editing
     */
    public Subscription editAlert(String token, ApiSubscriber apiSubscriber, JobAlertrequest jobAlertrequest, String alertId) {

        // The id of the alert being edited is appended after "/" to endpoint 144. For example,
        // "x1" produces getURL(REQUEST_EDIT_JOB_ALERT) + "/x1".
        String alertlist = ApiEndpoints.getURL(ApiEndpoints.REQUEST_EDIT_JOB_ALERT)+"/"+alertId;

        // Same empty-or-Bearer header rule as alert creation.
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // This uses the service's editAlert method and a URL ending in the alert id. A null
        // alertId becomes the literal segment "null", because Java string concatenation writes
        // null that way.
        return apiInterface.editAlert(authorizationToken, alertlist, jobAlertrequest)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CreateAlertResponse>>() {
                    @Override
                    public Observable<? extends CreateAlertResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * JOB alert Switch API request to make the job alert active or not
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @return the API call for job alert switch posting key and value
     */
    public Subscription switchDefault(String token, ApiSubscriber apiSubscriber, String id, Boolean alertswitch) {

        // The id is appended as the last segment, so "a5" gives getURL(REQUEST_ACTIVATE_JOB_ALERT)
        // + "/a5", and a null id gives "/null".
        String alertlist = ApiEndpoints.getURL(ApiEndpoints.REQUEST_ACTIVATE_JOB_ALERT)+"/"+id;

        // The switch request carries the header only when the token is non-empty. Otherwise the
        // value stays "".
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }

        // The Boolean flag is wrapped in a new AlertSwitchDefault body rather than sent bare. A
        // fresh object is built on each call, so earlier calls leave nothing behind.
        AlertSwitchDefault alertSwitchDefault = new AlertSwitchDefault();
        // The only field set on the body is the active flag, taken from alertswitch as passed.
        alertSwitchDefault.setActive(alertswitch);

        // The reply type matches alert creation and editing, so one handler type can process the
        // results of all three calls.
        return apiInterface.switchDefault(authorizationToken, alertlist, alertSwitchDefault)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CreateAlertResponse>>() {
                    @Override
                    public Observable<? extends CreateAlertResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }


    /**
     * JOB alert list Get API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @return the API call for job alert list getting
     */
    public Subscription getAletList(String token, ApiSubscriber apiSubscriber) {

        // The list is read from the same base URL used for creation, with no query parameters, so
        // no paging or filtering is applied by this method.
        String alertlist = ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_ALERT_ALT);

        String authorizationToken = "";
        // Header rule as elsewhere: "Bearer " + token, or "" when token is null or empty.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Only the header and URL are passed to the service. The reply is parsed as
        // CreateAlertListResponse.
        return apiInterface.getAlertList(authorizationToken, alertlist)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CreateAlertListResponse>>() {
                    @Override
                    public Observable<? extends CreateAlertListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }


    /**
     * JOB alert DELETE API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @return the API call for job alert Deletion
     */
    public Subscription deleteAlet(String token, ApiSubscriber apiSubscriber,String deleteId) {

        // deleteId becomes the final path segment, so "d9" gives the REQUEST_JOB_ALERT_ALT URL +
        // "/d9". The base is the same one used to create and list alerts.
        String alertlist = ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_ALERT_ALT)+"/"+deleteId;

        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // No body is sent. The reply is read as DeleteAlertResponse.
        return apiInterface.deleateAlert(authorizationToken, alertlist)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DeleteAlertResponse>>() {
                    @Override
                    public Observable<? extends DeleteAlertResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }


    /**
     * Marks the user account as deleted
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @return the API call for the user account deletion
     */
    public Subscription deleteUsers(String token, ApiSubscriber apiSubscriber, String userId) {

        // The account id is the last URL segment, so the request addresses exactly one user, for
        // example getURL(REQUEST_DELETE_USERS) + "/u2".
        String userdelete = ApiEndpoints.getURL(ApiEndpoints.REQUEST_DELETE_USERS)+"/"+userId;

        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // A new map is built on each call, so the body never carries entries from a previous
        // deletion.
        HashMap<String,Boolean> delete= new HashMap<>();
        // The body always has exactly one entry, "isDeleted" mapped to true. The caller cannot
        // pass other fields or a false value through this method.
        delete.put("isDeleted",true);
        // The reply is read as KSCDeleteUserResponse and errors are forwarded unchanged, as in the
        // other calls.
        return apiInterface.deleteUsers(authorizationToken, userdelete,delete)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCDeleteUserResponse>>() {
                    @Override
                    public Observable<? extends KSCDeleteUserResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * To provide Recommended jobs for logged in users from  API request
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @param skip          , number of records to be skipped from starting for pagination,
     *                      <p>
     *                      limit      ,the number of recommended posts for a page
     *                      <p>alertId the job alert to filter by, if any
     * @return the API call for RecommendedList
     */
    public Subscription onRecommendedList(String token, ApiSubscriber apiSubscriber, Integer skip, Integer limit, String alertId) {
        // The whole build-and-subscribe sequence sits in a try block. If anything throws
        // synchronously, the stack trace is printed and the method returns null instead of a
        // Subscription, so callers must check for null. Errors raised later by the request still
        // arrive through onError.
        try {
            // Declared inside the try so that its scope ends with the request-building block.
            String authorizationToken = "";
            if (TextUtils.isEmpty(token)) {
                authorizationToken = "";
            } else {
                authorizationToken = "Bearer " + token;
            }

            // Starts as an empty suffix, so the alertId parameter is added only when an id is
            // present.
            String alertIdforfilster="";
            // Both null and an empty alertId leave the filter off. An id "al1" gives the suffix
            // "&alertId=al1".
            if(alertId != null && !alertId.isEmpty())
                alertIdforfilster= "&alertId="+alertId;
            // The base URL comes from REQUEST_RECOMMENDED_JOBS, and the query string is added to
            // it on the next line.
            String recommendedList = ApiEndpoints.getURL(ApiEndpoints.REQUEST_RECOMMENDED_JOBS);
            // skip and limit are Integer objects, so a null is written into the query as the text
            // "null". With skip 20, limit 10 and alertId "al1", the URL ends in
            // "?skip=20&limit=10&alertId=al1". No URL encoding is applied here.
            String url = recommendedList + "?skip=" + skip + "&limit=" + limit+alertIdforfilster;
            return apiInterface.onRecommendedList(authorizationToken, url)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends RecommendedListResponse>>() {
                        @Override
                        public Observable<? extends RecommendedListResponse> call(Throwable throwable) {
                            return Observable.error(throwable);
                        }
                    })
                    .subscribe(apiSubscriber);
        } catch (Exception e) {
            // The exception is only printed. The caller gets no callback for this synchronous
            // failure, only the null result below.
            e.printStackTrace();
        }
        // Reached only when the try block threw, because the successful path returns from inside
        // it.
        return null;
    }


    /**
     * Dismisses a recommended job
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @param jobId         the job to dismiss
     * @return the API call for dismissing the job
     */
    public Subscription deleterecomentedjobs(String token, ApiSubscriber apiSubscriber, String jobId, SeekerJobdismiss seekerJobdismies) {

            // jobId is appended after "/" to the job-dismiss endpoint, and the SeekerJobdismiss
            // object is sent as the body.
            String recommendedList = ApiEndpoints.getURL(ApiEndpoints.REQUEST_SEEKER_JOB_DISMISS)+"/"+jobId;

            String authorizationToken = "";
            if (TextUtils.isEmpty(token)) {
                authorizationToken = "";
            } else {
                authorizationToken = "Bearer " + token;
            }

            // The reply is a generic BaseResponse rather than a job-specific type.
            return apiInterface.deleterecomentedjobs(authorizationToken, recommendedList,seekerJobdismies)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends BaseResponse>>() {
                        @Override
                        public Observable<? extends BaseResponse> call(Throwable throwable) {
                            return Observable.error(throwable);
                        }
                    })
                    .subscribe(apiSubscriber);

    }

    /**
     * Call to add Workhistory
     *
     * @param addWorkObject keyValue pairs of the work history
     * @param apiSubscriber callbacks for success or failure cases
     */
    public Subscription addWorkHistory(ApiSubscriber apiSubscriber, HashMap<String, Object> addWorkObject, String userId, String token) {
        // In this signature the token comes last, unlike the alert methods above, so callers must
        // watch the argument order.
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Posts the caller's map to REQUEST_WORK_HISTORIES with no id in the path. The reply is
        // read as OrgDetailResponse, a type shared with the update and delete work-history calls.
        return apiInterface.addWorkHistory(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_WORK_HISTORIES), addWorkObject)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends OrgDetailResponse>>() {
                    @Override
                    public rx.Observable<? extends OrgDetailResponse> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * Call to update Workhistory
     *
     * @param updateWorkObj keyValue pairs of the work history
     * @param apiSubscriber callbacks for success or failure cases
     * @param workId        to send id of the work to update
     */
    public Subscription updateWorkHistory(ApiSubscriber apiSubscriber, HashMap<String, Object> updateWorkObj, String workId, String token) {
        // Same empty-or-Bearer header rule. Here too the token is the last parameter.
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Updates go to REQUEST_WORK_HISTORIES_ALT2 + "/" + workId, a different endpoint constant
        // from the one used for adding and deleting. A workId "w3" ends the path in "/w3".
        return apiInterface.updateWorkHistory(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_WORK_HISTORIES_ALT2) + "/" + workId, updateWorkObj)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends OrgDetailResponse>>() {
                    @Override
                    public rx.Observable<? extends OrgDetailResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * Call to delete work history
     *
     * @param apiSubscriber callbacks for success or failure cases
     * @param workId        to send id of the work to delete
     */
    public Subscription deleteWorkHistory(ApiSubscriber apiSubscriber, String token, String workId) {
        // In this method the token is the second parameter, between the subscriber and the workId.
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Deletion reuses the add endpoint REQUEST_WORK_HISTORIES with the workId as an extra
        // segment and sends no body.
        return apiInterface.deleteWorkHistory(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_WORK_HISTORIES) + "/" + workId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OrgDetailResponse>>() {
                    @Override
                    public Observable<? extends OrgDetailResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Fetches settings with no token and no Authorization value. Only the URL is passed to the
     * service.
     */
    public Subscription getSettings(ApiSubscriber apiSubscriber) {
        // The reply is parsed as KSCSettingsModel. Failures are forwarded unchanged to
        // apiSubscriber.
        return apiInterface.getSettings(ApiEndpoints.getURL(ApiEndpoints.REQUEST_SETTINGS))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCSettingsModel>>() {
                    @Override
                    public Observable<? extends KSCSettingsModel> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Reads the same REQUEST_SETTINGS URL as getSettings but through getFilterSettings, so the
     * reply from that URL is parsed into SettingsModelForFilter instead.
     */
    public Subscription getSettingsForFilter(ApiSubscriber apiSubscriber) {
        // Sends no header, so the two settings calls differ only in the service method and the
        // reply type.
        return apiInterface.getFilterSettings(ApiEndpoints.getURL(ApiEndpoints.REQUEST_SETTINGS))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SettingsModelForFilter>>() {
                    @Override
                    public Observable<? extends SettingsModelForFilter> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }


        /**
         * Parameter order is subscriber, url, token, lang. Token and url are both Strings, so
         * swapping them still compiles but sends the wrong values.
         */
        public Subscription getJobList(ApiSubscriber apiSubscriber,String url, String token, String lang) {
            // Header built as in the other calls. An empty token still lets the job list request
            // go out, without Authorization.
            String authorizationToken = "";
            if (TextUtils.isEmpty(token)) {
                authorizationToken = "";
            } else {
                authorizationToken = "Bearer " + token;
            }
            // The caller's url is concatenated straight onto getURL(REQUEST_JOBS), so it must carry
            // its own path separator or query prefix. The lang value is passed to the service as a
            // separate argument.
            return apiInterface.getJobList(authorizationToken, lang, ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOBS) + url)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCGetJobListModel>>() {
                        @Override
                        public rx.Observable<? extends KSCGetJobListModel> call(Throwable throwable) {
                            return rx.Observable.error(throwable);
                        }
                    })
                    .subscribe(apiSubscriber);

    }

    /**
     * Follows the same shape as getJobList: a caller-built suffix, an optional Bearer header and a
     * separate lang argument. The reply is parsed as KSCJobDetail.
     */
    public Subscription getJobDetail(ApiSubscriber apiSubscriber, String url, String token, String lang) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The detail path comes from getURL(REQUEST_JOB_DETAIL) followed directly by the caller's
        // url. A missing separator in that url is not added here.
        return apiInterface.getJobDetail(authorizationToken, lang, ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_DETAIL) + url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCJobDetail>>() {
                    @Override
                    public rx.Observable<? extends KSCJobDetail> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Besides the suffix and lang, this call carries a JobfilterRequest body. Its reply shares the
     * KSCClusterList type with getCluster, so one handler can serve both.
     */
    public Subscription getJobfilterJobs(ApiSubscriber apiSubscriber, String url, String token, String lang,JobfilterRequest jobfilterRequest) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The filter body goes along with a URL made from getURL(REQUEST_JOB_FILTER) plus the
        // caller's url. The response is parsed as a cluster list.
        return apiInterface.getJobfilterJobs(authorizationToken, lang, ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_FILTER) + url,jobfilterRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCClusterList>>() {
                    @Override
                    public rx.Observable<? extends KSCClusterList> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * Same argument order as getJobList: subscriber, url, token, lang.
     */
    public Subscription getCluster(ApiSubscriber apiSubscriber, String url, String token, String lang) {
        // Empty-or-Bearer header rule, unchanged from the other job calls.
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The url is appended directly to getURL(REQUEST_JOB_CLUSTER), the same way as in
        // getJobList.
        return apiInterface.getClusterJobs(authorizationToken, lang, ApiEndpoints.getURL(ApiEndpoints.REQUEST_JOB_CLUSTER) + url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCClusterList>>() {
                    @Override
                    public rx.Observable<? extends KSCClusterList> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);

    }

    /**
     * The caller's url is appended to REQUEST_APPLICATIONS_ALT2 as is. It must already begin with
     * whatever separator or query prefix the endpoint needs.
     */
    public Subscription getMyApplicationsList(ApiSubscriber apiSubscriber, String url, String token) {
            String authorizationToken = "";
            if (TextUtils.isEmpty(token)) {
                authorizationToken = "";
            } else {
                authorizationToken = "Bearer " + token;
            }
            // Passes only the header and the combined URL. The reply is read as
            // KSCMyApplicationResponse.
            return apiInterface.getMyApplicationsList(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_APPLICATIONS_ALT2) + url)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCMyApplicationResponse>>() {
                        @Override
                        public rx.Observable<? extends KSCMyApplicationResponse> call(Throwable throwable) {
                            return rx.Observable.error(throwable);
                        }
                    })
                    .subscribe(apiSubscriber);
    }
    /**
     * Uses the same service method and reply type as getMyApplicationsList. Only the base changes
     * to REQUEST_APPLICATIONS_FILTER, so filtered and unfiltered lists are parsed the same way.
     */
    public Subscription getMyApplicationsListFilterApplied(ApiSubscriber apiSubscriber, String url, String token) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The caller's suffix is added with no separator, just as in the unfiltered list call.
        return apiInterface.getMyApplicationsList(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_APPLICATIONS_FILTER) + url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCMyApplicationResponse>>() {
                    @Override
                    public rx.Observable<? extends KSCMyApplicationResponse> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Applies to a job by posting the data map to REQUEST_APPLICATIONS_ALT. No id is appended to
     * the path, so all request details come from the map.
     */
    public Subscription applyJob(String token, ApiSubscriber apiSubscriber, HashMap<String, Object> data) {
        // Declared without an initial value. Both branches below assign it, which Java requires
        // before the value is used.
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The reply is read as KSCApplyJobResponse, which differs from the accept-or-decline type
        // used by editJobStatus.
        return apiInterface.applyJob(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_APPLICATIONS_ALT), data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCApplyJobResponse>>() {
                    @Override
                    public Observable<? extends KSCApplyJobResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Changes an existing application by sending the body map. The reply type
     * KSCApplyJobResponseAcceptDecline differs from the one applyJob uses.
     */
    public Subscription editJobStatus(ApiSubscriber apiSubscriber, HashMap<String, Object> body, String applicationId, String token) {
        // Assigned in both branches below, so no default value is needed.
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The applicationId is appended directly to getURL(REQUEST_APPLICATIONS) with no "/"
        // between them, unlike most methods here. The endpoint string alone decides where the id
        // lands in the path.
        return apiInterface.editJobStatus(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_APPLICATIONS) + applicationId, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCApplyJobResponseAcceptDecline>>() {
                    @Override
                    public Observable<? extends KSCApplyJobResponseAcceptDecline> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Reads a profile from REQUEST_USERS_ALT + "/" + userId. This base differs from
     * REQUEST_USERS_ALT2, which the profile update methods below use.
     */
    public Subscription getUserDetail(String token, ApiSubscriber apiSubscriber, String userId) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // A userId "u4" gives getURL(REQUEST_USERS_ALT) + "/u4". The reply is parsed as
        // KSCUserProfileResponse.
        return apiInterface.getUserDetail(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT) + "/" + userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCUserProfileResponse>>() {
                    @Override
                    public Observable<? extends KSCUserProfileResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sends an UpdateProfileLicenserequest body to the user's profile URL. The reply is
     * MetaOnlyWrapper, as for the other profile updates.
     */
    public Subscription updateDrivingLicense(ApiSubscriber apiSubscriber, UpdateProfileLicenserequest params, String userId, String token) {
        // Left unassigned until the branch below, where both outcomes set it.
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Writes the params object's string form and the userId to the error log under the tag
        // "retrofitcalllicense" before the request is built. The logged text depends on the body's
        // toString.
        Log.e("retrofitcalllicense",params+"  "+userId+"   109");
        // Profile updates from here on all send their own body to getURL(REQUEST_USERS_ALT2) + "/"
        // + userId. Only the service method and the body type differ between them.
        return apiInterface.updateDrivingLicense(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * params is typed as Object, so any body the service accepts can be passed. No type check is
     * done here.
     */
    public Subscription updatePreferredOptions(ApiSubscriber apiSubscriber, Object params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Goes through the service's updatePreferedOptions method to the same ALT2 profile URL
        // used by the other updates.
        return apiInterface.updatePreferedOptions(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The map is sent as given, so the caller decides which date fields and formats reach the
     * server.
     */
    public Subscription updateJoiningDate(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // userId "u1" gives getURL(REQUEST_USERS_ALT2) + "/u1" as the target of the joining-date
        // update.
        return apiInterface.updateJoiningDate(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * In this signature the body comes last and the token third, unlike the other profile updates,
     * which end with the token.
     */
    public Subscription updateThumbnailVideo(ApiSubscriber apiSubscriber, String userId, String token, VideoCvResponse params) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The VideoCvResponse object is used as the request body here, sent to the user's profile
        // URL.
        return apiInterface.updateThumbNailAndVideo(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sends through the service's updateJoiningDate method, the same one updateJoiningDate above
     * uses, with the caller's map as the body. The nationality fields come only from that map.
     */
    public Subscription updateNationality(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The URL is the same ALT2 profile path, so only the map contents separate this request
        // from a joining-date update.
        return apiInterface.updateJoiningDate(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The SkillsSet object is sent as the body to the user's profile URL.
     */
    public Subscription updateKeySkillsContent(ApiSubscriber apiSubscriber, SkillsSet params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // unsubscribeOn moves unsubscription work onto the io scheduler, so cancelling from the
        // main thread does not run that teardown there. The same addition appears in the salary,
        // interest, phone, email, education and article calls.
        return apiInterface.updateKeySkills(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The current salary travels as a KSCCurrentSallaryBody object. It uses the same io-scheduled
     * unsubscription as the skills update.
     */
    public Subscription updateCurrentSallary(ApiSubscriber apiSubscriber, KSCCurrentSallaryBody params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The profile URL is built as elsewhere, and the body is passed through without changes.
        return apiInterface.updateCurrentSallary(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The expected salary is sent as a KSCExpectedSalaryModel body to the same ALT2 profile path.
     */
    public Subscription saveExpectedSalaryButtonClicked(ApiSubscriber apiSubscriber, KSCExpectedSalaryModel params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Errors are forwarded unchanged, and the reply is MetaOnlyWrapper like the other profile
        // edits.
        return apiInterface.saveExpectedSalaryButtonClicked(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The general profile map travels through the service's updateProfileImage method. The keys in
     * params alone decide what changes.
     */
    public Subscription updateProfile(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // userId is the last segment of the ALT2 profile URL, as for every update in this group.
        return apiInterface.updateProfileImage(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The InterestList object is the body. Unsubscription runs on the io scheduler, as with skills
     * and salary.
     */
    public Subscription updateInterest(ApiSubscriber apiSubscriber, InterestList params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The target is the same ALT2 profile path used by the other interest-independent updates,
        // with "/" + userId added.
        return apiInterface.updateInterest(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The birth date is whatever value the caller puts in the map, sent through the service's
     * updateBirthDate method.
     */
    public Subscription updateBirthDate(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Reply and error handling are identical to the other profile updates in this class.
        return apiInterface.updateBirthDate(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The suspend period is sent as a map through the service's updateSuspendPeriod method to the
     * user's profile URL.
     */
    public Subscription updateSuspendDuration(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // No conversion of the duration happens here. The map contents are sent as given.
        return apiInterface.updateSuspendPeriod(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Marks one announcement as read. The typed subscriber receives a KSCNotificationCount, the
     * same type getNotificationCount delivers.
     */
    public Subscription updateAnnounce(String token, String announcementId, ApiSubscriber<KSCNotificationCount> apiSubscriber) {
        // Assigned in both branches below, following the same empty-or-Bearer rule.
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // This URL is built from the main base written out here rather than from getURL. The
        // announcementId and "/read" are added to it, so an announcementId "a1" ends the path in
        // "a1/read".
        return apiInterface.updateAnnouncementRead(authorizationToken, ApiEndpoints.onBackend("https://api.jobportal.example/api/v1/") + announcementId + "/read")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCNotificationCount>>() {
                    @Override
                    public Observable<? extends KSCNotificationCount> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The params map here is HashMap<String, String>, so every value must already be text, unlike
     * the Object-valued maps of the other updates.
     */
    public Subscription updatePhoneNumber(ApiSubscriber apiSubscriber, HashMap<String, String> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // observeOn is listed before subscribeOn in this chain. subscribeOn still decides the
        // thread that starts the request wherever it appears, so this order behaves like the other
        // calls.
        return apiInterface.updatePhoneNumber(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * The new email is taken from the caller's map and sent to the user's ALT2 profile URL.
     */
    public Subscription updateEmail(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Unsubscription runs on the io scheduler, as in the phone-number update.
        return apiInterface.updateEmail(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The token is the last parameter, after both ids.
     */
    public Subscription removeEducation(ApiSubscriber apiSubscriber, String educationId, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Removal targets endpoint 119 with educationId as the last path segment. The userId
        // argument is not part of the URL.
        return apiInterface.removeEducation(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_EDUCATION_ALT)+"/"+educationId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public rx.Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Education entries are sent to REQUEST_EDUCATION with no id in the path. The params map alone
     * describes the entry being saved.
     */
    public Subscription updateEducation(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The update and removeEducation use different endpoint constants, REQUEST_EDUCATION and
        // REQUEST_EDUCATION_ALT.
        return apiInterface.updateEducation(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_EDUCATION), params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public rx.Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }


    /**
     * The reply is read as OrganizationListResponse and delivered on the main thread.
     */
    public Subscription fetchOrganisation(ApiSubscriber apiSubscriber, String userId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The organisation list is read from the fixed endpoint 114. The userId argument is not
        // used to build the request.
        return apiInterface.getOrg(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_ORGANIZATIONS))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OrganizationListResponse>>() {
                    @Override
                    public Observable<? extends OrganizationListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The file identifier is sent as a map body to REQUEST_FILES, not as a path segment. The reply
     * is only a KSCMeta.
     */
    public Subscription deleteFile(ApiSubscriber apiSubscriber, HashMap<String, Object> fileId, String token) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The same REQUEST_FILES URL also receives uploads in uploadFile. The service method
        // decides which operation the request performs.
        return apiInterface.deleteFile(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_FILES), fileId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCMeta>>() {
                    @Override
                    public Observable<? extends KSCMeta> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The caller builds the multipart part. This method only adds the header and the REQUEST_FILES
     * URL.
     */
    public Subscription uploadFile(String token, ApiSubscriber apiSubscriber, MultipartBody.Part file) {
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The reply is read as KSCUploadFileResponse.
        return apiInterface.uploadFile(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_FILES), file)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCUploadFileResponse>>() {
                    @Override
                    public Observable<? extends KSCUploadFileResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Call to delete PDF from the user profile
     *
     * @param apiSubscriber callbacks for success or failure cases
     */
    public Subscription deletePDF(ApiSubscriber apiSubscriber, UpdatePdfArrayrequest params, String userId, String token) {
        // Left unassigned until one of the branches below sets it.
        String authorizationToken;
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Logs the body's string form and the userId under the tag "retrofitcallpdf" before
        // sending, as the licence update does with its own tag.
        Log.e("retrofitcallpdf",params+"  "+userId+"   109");
        // PDF removal is expressed as an UpdatePdfArrayrequest body sent to the user's ALT2
        // profile URL, like the other profile updates.
        return apiInterface.deletePdf(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_ALT2) + "/" + userId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaOnlyWrapper>>() {
                    @Override
                    public Observable<? extends MetaOnlyWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }


    /**
     * The callback is typed ApiSubscriber<KSCMeta>, matching the reply type. deviceTokenOBJ is
     * sent unchanged as the body.
     */
    public Subscription registerForPush(String token, ApiSubscriber<KSCMeta> callBack, HashMap<String, Object> deviceTokenOBJ) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Posts to REQUEST_REGISTER_DEVICE with the optional Bearer header.
        return apiInterface.registerForPush(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_REGISTER_DEVICE), deviceTokenOBJ)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCMeta>>() {
                    @Override
                    public rx.Observable<? extends KSCMeta> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }

    /**
     * Takes no token and sends no Authorization value. The userPresent map is the entire request
     * body.
     */
    public Subscription forgotPassword(ApiSubscriber apiSubscriber, HashMap<String, Object> userPresent) {
        // The reply is read as KSCForgotPasswordResponse, and failures reach onError unchanged.
        return apiInterface.processForgotPassword(ApiEndpoints.getURL(ApiEndpoints.REQUEST_FORGOT_PASSWORD), userPresent)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCForgotPasswordResponse>>() {
                    @Override
                    public Observable<? extends KSCForgotPasswordResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sends no Authorization value. The userId is the last path segment and verifyOTP is the body.
     * The reply type UserProfileResponse is shared with sighnUpUser and setResetPassword.
     */
    public Subscription verifyOtp(ApiSubscriber apiSubscriber, HashMap<String, Object> verifyOTP, String userId) {
        // A userId "u9" gives getURL(REQUEST_VERIFY) + "/u9".
        return apiInterface.verifyOtp(ApiEndpoints.getURL(ApiEndpoints.REQUEST_VERIFY) + "/" + userId, verifyOTP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserProfileResponse>>() {
                    @Override
                    public Observable<? extends UserProfileResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The reply is read as MetaWrapper, and no Authorization value is sent.
     */
    public Subscription resendOtp(ApiSubscriber apiSubscriber, HashMap<String, Object> params, String userId, String type) {
        // The caller's userId is appended after "/" to endpoint 112. The type, such as "phone",
        // goes to the service as its own argument, not in the path. params is not sent.
        return apiInterface.resendOtp(ApiEndpoints.getURL(ApiEndpoints.REQUEST_RESEND_OTP) + "/" + userId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MetaWrapper>>() {
                    @Override
                    public Observable<? extends MetaWrapper> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sign-up data goes through the service's setResetPassword method, the same one
     * setResetPassword below uses, but to REQUEST_ADD_USER_DATA + "/" + userId.
     */
    public Subscription sighnUpUser(ApiSubscriber callBack, KSCSignUpRequestDataModel signData, String userId) {
        // No header is added. The KSCSignUpRequestDataModel is the body as given.
        return apiInterface.setResetPassword(ApiEndpoints.getURL(ApiEndpoints.REQUEST_ADD_USER_DATA) + "/" + userId, signData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserProfileResponse>>() {
                    @Override
                    public Observable<? extends UserProfileResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }

    /**
     * Registration posts the params map to REQUEST_USERS_REFRESH with no header and no id.
     */
    public Subscription registerUser(ApiSubscriber apiSubscriber, HashMap<String, Object> params) {
        // The reply is parsed as KSCRegisterationResponse.
        return apiInterface.registerUser(ApiEndpoints.getURL(ApiEndpoints.REQUEST_USERS_REFRESH), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCRegisterationResponse>>() {
                    @Override
                    public Observable<? extends KSCRegisterationResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Shares the service method, body type and reply type with sighnUpUser. Only the endpoint
     * REQUEST_RESET_PASSWORD differs, so userId "u1" gives its URL + "/u1".
     */
    public Subscription setResetPassword(ApiSubscriber callBack, KSCSignUpRequestDataModel signData, String userId) {
        // No Authorization value is sent for a password reset.
        return apiInterface.setResetPassword(ApiEndpoints.getURL(ApiEndpoints.REQUEST_RESET_PASSWORD) + "/" + userId, signData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserProfileResponse>>() {
                    @Override
                    public Observable<? extends UserProfileResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }
    /**
     * Takes no token and sends no Authorization value. The visit is identified only by the ids in
     * the body.
     */
    public Subscription setrecentlyvisited(ApiSubscriber apiSubscriber, String userid, String jobId,Boolean isDelate) {
        // A new map on each call, so one visit's values never carry over to the next.
        HashMap<String, Object> bookMarkOBJ= new HashMap<String, Object>();
        bookMarkOBJ.put("jobId",jobId);
        bookMarkOBJ.put("userId",userid);
        // The Boolean isDelate is stored under the key "isDelete". HashMap accepts null, so a null
        // flag is sent as null.
        bookMarkOBJ.put("isDelete",isDelate);
        // The three-key body of jobId, userId and isDelete is posted to REQUEST_RECENTLY_VISITED.
        return apiInterface.setrecentlyvisited(ApiEndpoints.getURL(ApiEndpoints.REQUEST_RECENTLY_VISITED),bookMarkOBJ)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCRecentlyVisitedResponse>>() {
                    @Override
                    public Observable<? extends KSCRecentlyVisitedResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sends no Authorization value. The reply is KSCRecentlyVisitedListResponse.
     */
    public Subscription recentlyvisitedList(ApiSubscriber apiSubscriber, String userId) {
        // The userId is passed to the service as its own argument, separate from endpoint 133,
        // rather than concatenated onto it.
        return apiInterface.recentlyvisitedList(ApiEndpoints.getURL(ApiEndpoints.REQUEST_RECENTLY_VISITED_ALT),userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCRecentlyVisitedListResponse>>() {
                    @Override
                    public Observable<? extends KSCRecentlyVisitedListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Exchanges the refresh-token map for a LoginResponse. No Authorization value is sent with
     * this request.
     */
    public Subscription getNewAccessToken(ApiSubscriber apiSubscriber, HashMap<String, Object> refreshTokenReq) {
        // The map is sent unchanged to REQUEST_REFRESH_TOKEN.
        return apiInterface.getNewAccessToken(ApiEndpoints.getURL(ApiEndpoints.REQUEST_REFRESH_TOKEN), refreshTokenReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends LoginResponse>>() {
                    @Override
                    public rx.Observable<? extends LoginResponse> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Sends no Authorization value. The reply is KSCBookMarkListResponse.
     */
    public Subscription getBookMarkList(ApiSubscriber apiSubscriber, String userId, Integer skip, Integer limits) {
        // The skip, limits and userId values are passed to the service as separate arguments. They
        // are not concatenated into the URL here.
        return apiInterface.getBookMarkList(ApiEndpoints.getURL(ApiEndpoints.REQUEST_BOOKMARK_ALT),skip,limits,userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCBookMarkListResponse>>() {
                    @Override
                    public Observable<? extends KSCBookMarkListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Builds the same three-key body as setrecentlyvisited, but adds the Bearer header and posts
     * to REQUEST_BOOKMARK.
     */
    public Subscription setBookMark(String token, ApiSubscriber apiSubscriber, String jobId, String userid, Boolean isDelate) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // jobId, userId and isDelete are stored under fixed keys. A null isDelate is kept as a
        // null value.
        HashMap<String, Object> bookMarkOBJ= new HashMap<String, Object>();
        bookMarkOBJ.put("jobId",jobId);
        bookMarkOBJ.put("userId",userid);
        bookMarkOBJ.put("isDelete",isDelate);
        // The reply is read as KSCBookMarkResponse.
        return apiInterface.setBookMark(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_BOOKMARK),bookMarkOBJ)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCBookMarkResponse>>() {
                    @Override
                    public Observable<? extends KSCBookMarkResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The header is built from the token before the country and filter values are passed on.
     */
    public Subscription serviceListDetails(ApiSubscriber apiSubscriber, String token, String country, String filter) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The country and filter go to the service as separate arguments next to endpoint 125.
        return apiInterface.getServiceListDetails(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_SEEKER_SERVICES),country,filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCServiceDetailList>>() {
                    @Override
                    public Observable<? extends KSCServiceDetailList> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Reads the active services with only the header. The reply reuses KSCServiceDetailList from
     * serviceListDetails.
     */
    public Subscription activeSubscribeDetails(ApiSubscriber apiSubscriber, String token) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // No extra arguments beyond the header and REQUEST_ACTIVE_SERVICES.
        return apiInterface.getActiveSubscribeDetails(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_ACTIVE_SERVICES))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCServiceDetailList>>() {
                    @Override
                    public Observable<? extends KSCServiceDetailList> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The reply is parsed as ServiceListResponse.
     */
    public Subscription getserviceGridItem(ApiSubscriber apiSubscriber, String token, String country) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // The service grid comes from endpoint 124, with country passed as a separate argument.
        return apiInterface.getServiceGrid(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_LIST_SERVICES),country)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ServiceListResponse>>() {
                    @Override
                    public Observable<? extends ServiceListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Reads the full article list without a filter or search string.
     */
    public Subscription getAcademy(ApiSubscriber apiSubscriber, String token) {

        String authorizationToken = "";
        // The value placed after "Bearer " is the token argument itself. An empty or null token
        // sends an empty Authorization value.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }


        // getAcademyForFilter and getAcademyListWithSearchToken use this same REQUEST_ARTICLES URL
        // but pass an extra string.
        return apiInterface.getAcademyList(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_ARTICLES))
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCGetAcademyResponse>>() {
                    @Override
                    public Observable<? extends KSCGetAcademyResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The reply is a single KSCAcademyItem rather than a list response.
     */
    public Subscription getAcademyDetailBasedOnJobId(ApiSubscriber apiSubscriber, String token, String articleId) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }

        // The articleId is added after "/" to endpoint 117, the same base used by the academy list
        // calls.
        return apiInterface.getAcademyDetailBasedOnJobId(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_ARTICLES) + "/" + articleId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCAcademyItem>>() {
                    @Override
                    public Observable<? extends KSCAcademyItem> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Narrows the article list by a caller-supplied filter string.
     */
    public Subscription getAcademyForFilter(ApiSubscriber apiSubscriber, String token, String mFilterString) {
        String authorizationToken = "";
        // As in getAcademy, the Authorization value is "Bearer " + token, or empty when token is
        // null or empty.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }

        // mFilterString goes to getAcademyBasedOnCatId as its own argument, and the reply type
        // matches getAcademy.
        return apiInterface.getAcademyBasedOnCatId(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_ARTICLES),mFilterString)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCGetAcademyResponse>>() {
                    @Override
                    public Observable<? extends KSCGetAcademyResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Like getAcademyForFilter, but the extra string goes through the service's search-token
     * method.
     */
    public Subscription getAcademyListWithSearchToken(ApiSubscriber apiSubscriber, String token, String mFilterString) {
        String authorizationToken = "";
        // The Authorization value is built from token exactly as in getAcademyForFilter.
        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // Same base URL and reply type as the other article list calls. Only the service method
        // differs.
        return apiInterface.getAcademyBasedOnSearchToken(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_ARTICLES),mFilterString)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCGetAcademyResponse>>() {
                    @Override
                    public Observable<? extends KSCGetAcademyResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The typed subscriber receives CompanyDetail, the same type that getCompanyDetails delivers.
     */
    public Subscription getDesignation(ApiSubscriber<CompanyDetail> apiSubscriber, String searchText) {
        // The searchText is passed to the service as a separate argument next to endpoint 135. This
        // request sends no Authorization value.
        return apiInterface.getDesignation(ApiEndpoints.getURL(ApiEndpoints.REQUEST_DESIGNATION_LIST),searchText)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CompanyDetail>>() {
                    @Override
                    public Observable<? extends CompanyDetail> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * Like getDesignation, searchText is a separate argument and no header is sent.
     */
    public Subscription getCompanyDetails(ApiSubscriber<CompanyDetail> apiSubscriber, String searchText) {
        // The request goes to REQUEST_COMPANY_LIST instead of the designation endpoint.
        return apiInterface.getCompanyDetails(ApiEndpoints.getURL(ApiEndpoints.REQUEST_COMPANY_LIST),searchText)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CompanyDetail>>() {
                    @Override
                    public Observable<? extends CompanyDetail> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * The reply is read as KSCSimilarJobResponse.
     */
    public Subscription getSimilarjobs(ApiSubscriber apiSubscriber, String category) {
        // The category is passed as a separate argument next to endpoint 134, with no Authorization
        // value.
        return apiInterface.getSimilarjobs(ApiEndpoints.getURL(ApiEndpoints.REQUEST_SIMILAR_JOBS),category)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCSimilarJobResponse>>() {
                    @Override
                    public Observable<? extends KSCSimilarJobResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }

    /**
     * placeId and apiKey go to the service as separate arguments next to REQUEST_DETAILS. No
     * Authorization value is sent.
     */
    public Subscription getPlace(ApiSubscriber<PlaceResponse> callBack, String placeId, String apiKey) {
        // The caller supplies apiKey on each call. It is not stored in the repository.
        return apiInterface.getPlace(ApiEndpoints.getURL(ApiEndpoints.REQUEST_DETAILS),placeId,apiKey)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PlaceResponse>>() {
                    @Override
                    public Observable<? extends PlaceResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }

    /**
     * apiKey and cityName go to the service as separate arguments next to REQUEST_AUTOCOMPLETE.
     */
    public Subscription getPredictions(ApiSubscriber<PlaceSerializer> callBack, String apiKey, String cityName,String tyep) {
        // The reply is parsed as PlaceSerializer and delivered on the main thread.
        return apiInterface.getPredictions(ApiEndpoints.getURL(ApiEndpoints.REQUEST_AUTOCOMPLETE), apiKey, cityName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PlaceSerializer>>() {
                    @Override
                    public Observable<? extends PlaceSerializer> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }

    /**
     * Loads location models from REQUEST_SAMPLE_JSON. The subscriber receives the ArrayList
     * directly rather than a wrapper object.
     */
    public Subscription getNavigationList(ApiSubscriber<ArrayList<KSCLocationDataModelKSC>> getCurrentLocationCallBack) {
        // Sends no header. Only the URL is passed to the service.
        return  apiInterface.getLocationData(ApiEndpoints.getURL(ApiEndpoints.REQUEST_SAMPLE_JSON))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ArrayList<KSCLocationDataModelKSC>>>() {
                    @Override
                    public Observable<? extends ArrayList<KSCLocationDataModelKSC>> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(getCurrentLocationCallBack);
    }

    /**
     * userId and orderId go to the service as separate arguments, and paymentObj is the body.
     */
    public Subscription fetchPaymentGateWay(ApiSubscriber apiSubscriber, HashMap<String, Object> paymentObj, String userId, String token, String orderId, String gateWayName) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(token)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + token;
        }
        // getURL is called with the number 127 rather than a named constant. The reply is read as
        // SubscriptionResponse.
        return  apiInterface.fetchPaymentUrl(authorizationToken, ApiEndpoints.getURL(127), userId, orderId, paymentObj)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SubscriptionResponse>>() {
                    @Override
                    public Observable<? extends SubscriptionResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * The header is built from the second argument before orderId is added to the URL.
     */
    public Subscription fetchPaymentStatus(ApiSubscriber apiSubscriber, String userId, String orderId) {

        String authorizationToken = "";

        if (TextUtils.isEmpty(userId)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + userId;
        }
        // orderId is appended directly to getURL(128) with no separator, so "o5" lands immediately
        // after that URL's last character.
        return  apiInterface.fetchPaymentStatus(authorizationToken,ApiEndpoints.getURL(128)+orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends TransactionResponse>>() {
                    @Override
                    public Observable<? extends TransactionResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * getCountries reads REQUEST_COUNTRIES into CountriesListResponse for a typed subscriber.
     */
    public Subscription getCountries(ApiSubscriber<CountriesListResponse> apiSubscriber) {
        return apiInterface.getCountries(ApiEndpoints.getURL(ApiEndpoints.REQUEST_COUNTRIES))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CountriesListResponse>>() {
                    @Override
                    public Observable<? extends CountriesListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * getCountryList reads REQUEST_COUNTRIES_ALT into KSCCountryModel for a raw subscriber.
     */
    public Subscription getCountryList(ApiSubscriber apiSubscriber) {
        return apiInterface.getCountryList(ApiEndpoints.getURL(ApiEndpoints.REQUEST_COUNTRIES_ALT))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCCountryModel>>() {
                    @Override
                    public Observable<? extends KSCCountryModel> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * The parameters are final, but nothing inside captures them. The header follows the usual
     * empty-or-Bearer rule.
     */
    public Subscription getNotificationCount(final String accessToken , final ApiSubscriber<KSCNotificationCount> apiSubscriber) {
        String authorizationToken = "";
        if (TextUtils.isEmpty(accessToken)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + accessToken;
        }
        // Only the header and REQUEST_NOTIFICATIONS_COUNT are sent. The reply is a
        // KSCNotificationCount.
        return apiInterface.getNotificationCount(authorizationToken,ApiEndpoints.getURL(ApiEndpoints.REQUEST_NOTIFICATIONS_COUNT))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCNotificationCount>>() {
                    @Override
                    public Observable<? extends KSCNotificationCount> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(apiSubscriber);
    }

    /**
     * The token comes first in this signature, and the typed subscriber receives a
     * KSCNotificationList.
     */
    public Subscription getNotificationList(String userToken, ApiSubscriber<KSCNotificationList> apiSubscriber) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(userToken)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + userToken;
        }
        // Reads REQUEST_NOTIFICATIONS_LIST with the optional header and no paging arguments.
        return apiInterface.getNotification(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_NOTIFICATIONS_LIST))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends KSCNotificationList>>() {
                    @Override
                    public Observable<? extends KSCNotificationList> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(apiSubscriber);
    }


    /**
     * paramsdata is the message body. The reply is KSCMeta, delivered to a subscriber typed for
     * it.
     */
    public Subscription sendMessage(String accesToken, ApiSubscriber<KSCMeta> callBack, HashMap<String, Object> paramsdata) {
        String authorizationToken = "";

        if (TextUtils.isEmpty(accesToken)) {
            authorizationToken = "";
        } else {
            authorizationToken = "Bearer " + accesToken;

        }
        // Posts to REQUEST_MESSAGES, and errors reach callBack unchanged.
        return apiInterface.sendMessage(authorizationToken, ApiEndpoints.getURL(ApiEndpoints.REQUEST_MESSAGES), paramsdata)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends KSCMeta>>() {
                    @Override
                    public rx.Observable<? extends KSCMeta> call(Throwable throwable) {
                        return rx.Observable.error(throwable);
                    }
                })
                .subscribe(callBack);
    }

}
