/*
 * Describes the HTTP requests the app makes to its backend and to a few outside lookup services;
 * Retrofit generates the implementation, so each method stands for one request shape. Callers pass
 * the request address as the @Url argument, and for account-bound calls an Authorization header,
 * plus a lang header for job listings. Most methods return an rx Observable, which only sends its
 * request once subscribed; getAlertListSec returns a Call instead. Request data travels as form
 * fields from a HashMap, as a body object serialized by the converter the Retrofit instance is
 * built with, as a multipart file part, or as query parameters added to the URL.
 */
package com.evbetra.api;

import com.evbetra.model.AlertSwitchDefault;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.CountriesListResponse;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.InterestList;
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
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.MetaWrapper;
import com.evbetra.model.SettingsModelForFilter;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.UserProfileResponse;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;
import com.evbetra.model.payment.SubscriptionResponse;
import com.evbetra.model.purchase.transaction.TransactionResponse;
import com.evbetra.model.places.PlaceResponse;
import com.evbetra.model.places.PlaceSerializer;
import com.evbetra.model.SkillsSet;
import com.evbetra.model.search.CompanyDetail;
import com.evbetra.model.servicemodel.KSCServiceDetailList;
import com.evbetra.model.servicemodel.servicelist.ServiceListResponse;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.model.settings.SeekerJobdismiss;
import com.evbetra.model.MetaOnlyWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit endpoints; every call receives its full request URL.
 */
public interface ApiService {
    /**
     * Sent without an Authorization header; each map entry becomes one form field with its value
     * turned into text by Retrofit, and a null key or value makes Retrofit throw while building
     * the request.
     */
    @FormUrlEncoded
    @POST
    Observable<KSCRegisterationResponse> registerUser(@Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * Multipart request with a single part; the caller builds the MultipartBody.Part, including
     * its form-data name and media type, before calling.
     */
    @Multipart
    @POST
    Observable<KSCUploadFileResponse> uploadFile(@Header("Authorization") String token, @Url String url, @Part MultipartBody.Part file);

    /**
     * Authorized form POST whose reply is read only as the KSCMeta status object.
     */
    @FormUrlEncoded
    @POST
    Observable<KSCMeta> registerForPush(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @GET
    Observable<CreateAlertListResponse> getAlertList(@Header("Authorization") String token, @Url String url);

    /**
     * Same request as getAlertList but returned as a Call, so the caller runs it with execute()
     * off the main thread or with enqueue(); a Call runs once, and clone() is needed to send it
     * again.
     */
    @GET
    Call<CreateAlertListResponse> getAlertListSec(@Header("Authorization") String token, @Url String url);

    /**
     * DELETE without a body, so the alert to remove is named only by the URL.
     */
    @DELETE
    Observable<DeleteAlertResponse> deleateAlert(@Header("Authorization") String token, @Url String url);

    /**
     * Sends the same JobAlertrequest body type as onJobalert; on this side the two differ only in
     * using PUT rather than POST.
     */
    @PUT
    Observable<CreateAlertResponse> editAlert(@Header("Authorization") String token, @Url String url, @Body JobAlertrequest jobAlertrequest);

    @POST
    Observable<CreateAlertResponse> onJobalert(@Header("Authorization") String token, @Url String url, @Body JobAlertrequest jobAlertrequest);

    /**
     * Body is an AlertSwitchDefault object, and the reply is parsed into the same
     * CreateAlertResponse type that editAlert and onJobalert use.
     */
    @PUT
    Observable<CreateAlertResponse> switchDefault(@Header("Authorization") String token, @Url String url, @Body AlertSwitchDefault alertSwitchDefault);

    /**
     * The device is identified through deviceId and deviceType headers instead of a token;
     * Retrofit leaves a header out of the request when its value is null.
     */
    @FormUrlEncoded
    @POST
    Observable<KSCUser> checkLocalLogin(@Header("deviceId") String deviceId, @Header("deviceType") String deviceType, @Url String string, @FieldMap HashMap<String, Object> fields);

    /**
     * Form fields sent with PUT and no Authorization header, unlike processChangePassword below.
     */
    @FormUrlEncoded
    @PUT
    Observable<KSCForgotPasswordResponse> processForgotPassword(@Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @PUT
    Observable<KSCChangePasswordResponse> processChangePassword(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @POST
    Observable<KSCMeta> sendMessage(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @GET
    Observable<KSCNotificationList> getNotification(@Header("Authorization") String token, @Url String url);

    @GET
    Observable<KSCNotificationCount> getNotificationCount(@Header("Authorization") String token, @Url String url);

    /**
     * PUT with no body parameter; Retrofit then sends an empty request body, so the URL alone
     * carries what is marked as read.
     */
    @PUT
    Observable<KSCNotificationCount> updateAnnouncementRead(@Header("Authorization") String token, @Url String url);

    @FormUrlEncoded
    @PUT
    Observable<KSCMeta> deleteFile(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * Removal is sent as a PUT of an UpdatePdfArrayrequest body rather than as a DELETE.
     */
    @PUT
    Observable<MetaOnlyWrapper> deletePdf(@Header("Authorization") String token, @Url String url, @Body UpdatePdfArrayrequest updatePdfArrayrequest);

    @FormUrlEncoded
    @POST
    Observable<MetaOnlyWrapper> updateEducation(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * Body-less DELETE; the URL alone selects the entry to drop.
     */
    @DELETE
    Observable<MetaOnlyWrapper> removeEducation(@Header("Authorization") String token, @Url String url);

    @GET
    Observable<KSCUserProfileResponse> getUserDetail(@Header("Authorization") String token, @Url String url);

    @PUT
    Observable<MetaOnlyWrapper> updateKeySkills(@Header("Authorization") String token, @Url String url, @Body SkillsSet keySkillModel);

    /**
     * Unlike the form-encoded updates, this map is serialized by the converter as a single body
     * object, so nested values keep their structure.
     */
    @PUT
    Observable<MetaOnlyWrapper> updateJoiningDate(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Object> fields);

    @PUT
    Observable<MetaOnlyWrapper> updateCurrentSallary(@Header("Authorization") String token, @Url String url, @Body KSCCurrentSallaryBody fields);

    @PUT
    Observable<MetaOnlyWrapper> saveExpectedSalaryButtonClicked(@Header("Authorization") String token, @Url String url, @Body KSCExpectedSalaryModel ksfExpectedSalaryModel);

    /**
     * Declared as Object, so any body can be passed and nothing at compile time ties it to a
     * model; what gets written depends on the converter.
     */
    @PUT
    Observable<MetaOnlyWrapper> updatePreferedOptions(@Header("Authorization") String token, @Url String url, @Body Object fields);

    /**
     * String-only map sent as the body, not as form fields.
     */
    @PUT
    Observable<MetaOnlyWrapper> updatePhoneNumber(@Header("Authorization") String token, @Url String url, @Body HashMap<String, String> fields);

    @FormUrlEncoded
    @PUT
    Observable<MetaOnlyWrapper> updateEmail(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @PUT
    Observable<MetaOnlyWrapper> updateBirthDate(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @PUT
    Observable<MetaOnlyWrapper> updateSuspendPeriod(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @PUT
    Observable<MetaOnlyWrapper> updateProfileImage(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @PUT
    Observable<MetaOnlyWrapper> updateDrivingLicense(@Header("Authorization") String token, @Url String url, @Body UpdateProfileLicenserequest updateProfileLicenserequest);

    @GET
    Observable<com.evbetra.model.RecommendedListResponse> onRecommendedList(@Header("Authorization") String token, @Url String url);

    @FormUrlEncoded
    @POST
    Observable<KSCApplyJobResponse> applyJob(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @PUT
    Observable<KSCApplyJobResponseAcceptDecline> editJobStatus(@Header("Authorization") String token, @Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * The lang header is added next to the token; a null lang is simply left out of the request by
     * Retrofit.
     */
    @GET
    Observable<KSCGetJobListModel> getJobList(@Header("Authorization") String token, @Header("lang") String lang, @Url String url);

    @GET
    Observable<KSCJobDetail> getJobDetail(@Header("Authorization") String token, @Header("lang") String lang, @Url String url);

    @GET
    Observable<KSCClusterList> getClusterJobs(@Header("Authorization") String token, @Header("lang") String lang, @Url String url);

    /**
     * Filter criteria travel in a POST body, and the reply uses the same KSCClusterList type as
     * getClusterJobs.
     */
    @POST
    Observable<KSCClusterList> getJobfilterJobs(@Header("Authorization") String token, @Header("lang") String lang, @Url String url, @Body JobfilterRequest jobfilterRequest);

    @GET
    Observable<KSCCountryModel> getCountryList(@Url String url);

    /**
     * The reply is a bare JSON array, read straight into an ArrayList with no wrapper object.
     */
    @GET
    Observable<ArrayList<KSCLocationDataModelKSC>> getLocationData(@Url String url);

    @PUT
    Observable<UserProfileResponse> setResetPassword(@Url String url, @Body KSCSignUpRequestDataModel signUpRequestDataModel);

    @FormUrlEncoded
    @PUT
    Observable<UserProfileResponse> verifyOtp(@Url String url, @FieldMap HashMap<String, Object> fields);

    @GET
    Observable<KSCSettingsModel> getSettings(@Url String url);

    @GET
    Observable<SettingsModelForFilter> getFilterSettings(@Url String url);

    /**
     * type is URL-encoded and appended as a query parameter, joined with & if the URL already has
     * a query string; a null type is omitted.
     */
    @GET
    Observable<MetaWrapper> resendOtp(@Url String url, @Query("type") String type);

    @GET
    Observable<KSCMyApplicationResponse> getMyApplicationsList(@Header("Authorization") String token, @Url String url);

    /**
     * key and input are both appended as query parameters, so the key is part of the request URL.
     */
    @GET
    Observable<PlaceSerializer> getPredictions(@Url String url, @Query("key") String key, @Query("input") String input);

    @GET
    Observable<PlaceResponse> getPlace(@Url String url, @Query("key") String key, @Query("placeid") String placeid);

    /**
     * Shares its reply type and searchText parameter with getDesignation; only the URL passed
     * tells the two apart.
     */
    @GET
    Observable<CompanyDetail> getCompanyDetails(@Url String url, @Query("searchText") String searchText);

    @GET
    Observable<CompanyDetail> getDesignation(@Url String url, @Query("searchText") String searchText);

    /**
     * Carries no Authorization header; everything the request needs travels in the form fields.
     */
    @FormUrlEncoded
    @PUT
    Observable<LoginResponse> getNewAccessToken(@Url String url, @FieldMap HashMap<String, Object> fields);

    @GET
    Observable<CountriesListResponse> getCountries(@Url String url);

    @GET
    Observable<com.evbetra.model.OrganizationListResponse> getOrg(@Header("Authorization") String token, @Url String url);

    /**
     * Add, update and delete of work history use POST, PUT and DELETE; the first two send the same
     * kind of map body and all three reply with OrgDetailResponse.
     */
    @POST
    Observable<OrgDetailResponse> addWorkHistory(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Object> jobDetailRequest);

    @PUT
    Observable<OrgDetailResponse> updateWorkHistory(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Object> jobDetailRequest);

    @DELETE
    Observable<OrgDetailResponse> deleteWorkHistory(@Header("Authorization") String token, @Url String url);

    /**
     * skip and limit are boxed Integers, so passing null drops that parameter; for example skip 20
     * and limit 10 append skip=20&limit=10 and then userId. No token is sent; the user is named
     * only by userId.
     */
    @GET
    Observable<KSCBookMarkListResponse> getBookMarkList(@Url String url, @Query("skip") Integer skip, @Query("limit") Integer limit, @Query("userId") String userId);

    @POST
    Observable<KSCBookMarkResponse> setBookMark(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Object> fields);

    @GET
    Observable<KSCRecentlyVisitedListResponse> recentlyvisitedList(@Url String url, @Query("userId") String userId);

    /**
     * Sent without a token; the map body is serialized as a single object by the converter.
     */
    @POST
    Observable<KSCRecentlyVisitedResponse> setrecentlyvisited(@Url String url, @Body HashMap<String, Object> body);

    @GET
    Observable<KSCSimilarJobResponse> getSimilarjobs(@Url String url, @Query("category") String category);

    /**
     * country becomes a query parameter alongside the Authorization header.
     */
    @GET
    Observable<ServiceListResponse> getServiceGrid(@Header("Authorization") String token, @Url String url, @Query("country") String country);

    @GET
    Observable<KSCServiceDetailList> getActiveSubscribeDetails(@Header("Authorization") String token, @Url String url);

    @GET
    Observable<KSCServiceDetailList> getServiceListDetails(@Header("Authorization") String token, @Url String url, @Query("country") String country, @Query("filter") String filter);

    /**
     * country and address go into the URL as query parameters while the map entries go into the
     * form-encoded body, so one request carries data in both places.
     */
    @FormUrlEncoded
    @POST
    Observable<SubscriptionResponse> fetchPaymentUrl(@Header("Authorization") String token, @Url String url, @Query("country") String country, @Query("address") String address, @FieldMap HashMap<String, Object> fields);

    @GET
    Observable<TransactionResponse> fetchPaymentStatus(@Header("Authorization") String token, @Url String url);

    @PUT
    Observable<MetaOnlyWrapper> subscribeOrUnsubscribeEmail(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Boolean> subscribeOrUnsubscribeModel);

    @GET
    Observable<KSCAcademyItem> getAcademyDetailBasedOnJobId(@Header("Authorization") String token, @Url String url);

    @GET
    Observable<KSCGetAcademyResponse> getAcademyList(@Header("Authorization") String token, @Url String url);

    @GET
    Observable<KSCGetAcademyResponse> getAcademyBasedOnSearchToken(@Header("Authorization") String token, @Url String url, @Query("searchText") String searchText);

    @GET
    Observable<KSCGetAcademyResponse> getAcademyBasedOnCatId(@Header("Authorization") String token, @Url String url, @Query("category") String category);

    @PUT
    Observable<MetaOnlyWrapper> updateInterest(@Header("Authorization") String token, @Url String url, @Body InterestList interestList);

    @PUT
    Observable<MetaOnlyWrapper> updateThumbNailAndVideo(@Header("Authorization") String token, @Url String url, @Body VideoCvResponse videoCvResponse);

    /**
     * Account removal goes out as a PUT with a Boolean map body rather than a DELETE.
     */
    @PUT
    Observable<KSCDeleteUserResponse> deleteUsers(@Header("Authorization") String token, @Url String url, @Body HashMap<String, Boolean> fields);

    /**
     * Dismissal is sent as a SeekerJobdismiss body, and the reply is read only as a BaseResponse.
     */
    @PUT
    Observable<BaseResponse> deleterecomentedjobs(@Header("Authorization") String token, @Url String url, @Body SeekerJobdismiss seekerJobdismiss);

}
