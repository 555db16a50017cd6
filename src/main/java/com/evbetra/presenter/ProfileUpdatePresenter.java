/*
 * Backs the profile edit screen. Each update, upload, delete and fetch method builds a request
 * body (a map, a model object or a multipart file part), passes it to one ApiRepository method
 * with an anonymous ApiSubscriber, and keeps the returned Subscription in one shared
 * CompositeSubscription. The calls share a shape: showProgress first, then hideProgress and either
 * a view success callback or showError. Uploads only send a file and hand the upload response to
 * the view, while separate update methods write URL strings, dates, maps and lists onto the
 * profile. destroy unsubscribes whatever is still pending, and the private helpers at the end turn
 * settings models into the id, name and location lists the preference updates carry.
 */
package com.evbetra.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evbetra.KSCApplication;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.KSCUserProfileUpdate;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.utils.SessionPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one view and one composite for its whole life. The view reference is never cleared, so any
 * callback that arrives before destroy reaches it directly.
 */
public class ProfileUpdatePresenter implements ProfileEditContract.ProfileEditPresenter {

    /**
     * Marked for injection, but its only reader is updateBirthDate's success callback. That
     * callback replaces it with a new SessionPreferences built from the application context before
     * using it, so it works whether or not injection has run.
     */
    @Inject
    SessionPreferences userPrefs;

    /**
     * Builds and subscribes each request. Every method hands it an ApiSubscriber and gets back a
     * Subscription.
     */
    private ApiRepository api;
    /**
     * Collects every request's Subscription so destroy can unsubscribe them together. It is
     * created once in the constructor and never replaced.
     */
    private CompositeSubscription subscriptions;
    /**
     * Target of all progress, success and error callbacks. It is set once and used without null
     * checks, so it must be non-null.
     */
    private ProfileEditContract.ProfileEditView view;


    /**
     * Only api and view come from the caller. userPrefs is left to injection, and the composite
     * starts empty.
     */
    public ProfileUpdatePresenter(ApiRepository api, ProfileEditContract.ProfileEditView editView) {
        this.api = api;
        this.view = editView;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * start, pause, resume and stop are all empty. Requests keep running and calling the view
     * across pause and stop; only destroy cancels them.
     */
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

    }

    @Override
    public void destroy() {
        // CompositeSubscription.clear unsubscribes every stored request and empties the set, but
        // leaves the composite usable, so later calls on this presenter can still add
        // subscriptions.
        subscriptions.clear();
    }

    @Override
    public void updateProfileImage(String userId, String token, String url) {
        // Progress is shown before the request and hidden in each of the three callbacks, so every
        // outcome the subscriber reports undoes it.
        view.showProgress();
        HashMap<String, Object> profileImage = new HashMap<>();
        // The body is a one-key map of profilePic to the given URL. updatePdfCV and
        // updateCertificatePdf go through the same updateProfile call with pdfUrl and
        // certificateUrl keys.
        profileImage.put("profilePic", url);
        // Throwable failures pass through NetworkErrorMapper to get a message, while string
        // failures are shown as they arrive. The same pair of failure handlers repeats in most
        // methods below.
        Subscription subscription = api.updateProfile(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onProfileImageUpdatedSuccess(profileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, profileImage, userId, token);
        // Adding to the composite is what lets destroy cancel this request; a subscription left
        // out of it would not be reached by clear.
        subscriptions.add(subscription);
    }

    @Override
    public void updateVideoAndThumbNailImage(String userId, String token, VideoCvResponse videoCV) {
        view.showProgress();
        // videoCV is sent to updateThumbnailVideo as given. Success is reported through
        // onVideoCvUploadSuccessFromGallery, not the onVideoCvUploadSuccess that the video upload
        // methods use.
        Subscription subscription = api.updateThumbnailVideo(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onVideoCvUploadSuccessFromGallery(profileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, userId, token, videoCV);
        subscriptions.add(subscription);
    }

    @Override
    public void updateCurrentLocations(String userId, String token, List<Double> location, String locationSting) {
        view.showProgress();
        KSCUserProfileUpdate.CurLocation curLocation = new KSCUserProfileUpdate.CurLocation();
        // Takes whatever buildCurLocation returns: null when locationSting is null, otherwise an
        // object holding both the coordinate list and the name. That value is the body sent below.
        curLocation = buildCurLocation(location, locationSting);

        // Same updatePreferredOptions call as the job category, preferred location and language
        // updates. Each sends a different body object.
        Subscription subscription = api.updatePreferredOptions(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onCurrentLocationUpdate(profileResponse);

            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, curLocation, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updatePreferredJobCategories(String userId, String token, List<KSCJobCategory> jobCategories, List<KSCFavLocations> favLocations) {
        view.showProgress();
        KSCUserProfileUpdate profileUpdate = new KSCUserProfileUpdate();
        // jobCategories must be non-null because the helper loops over it. An empty list gives an
        // empty favCategory. Example: two categories with ids a and b give the list a, b in that
        // order.
        List<String> categoryIds = toCategoryIds(jobCategories);
        profileUpdate.favCategory = categoryIds;
        // A null favLocations leaves favLocation null, whereas favCategory above is always a list.
        profileUpdate.favLocation = toFavLocations(favLocations);
        Subscription subscription = api.updatePreferredOptions(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onPreferredCategoryUpdate(profileResponse);

            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, profileUpdate, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updatePreferredLocations(String userId, String token, List<KSCFavLocations> locations) {
        view.showProgress();
        KSCUserProfileUpdate profileUpdate = new KSCUserProfileUpdate();
        // Only favLocation is set on this fresh KSCUserProfileUpdate; favCategory is not assigned
        // here.
        profileUpdate.favLocation = toFavLocations(locations);
        Subscription subscription = api.updatePreferredOptions(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onPreferredLocationUpdate(profileResponse);

            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, profileUpdate, userId, token);
        subscriptions.add(subscription);
    }


    @Override
    public void updateBirthDate(String userId, String token, Date date) {
        view.showProgress();
        // birthDate stays null if formatting throws, for example on a null date. The request is
        // still sent, but the success callback then skips the local save.
        String birthDate = null;
        try {
            // The pattern gives a two-digit day, a two-digit month and a four-digit year joined by
            // slashes. Locale.US keeps the digits ASCII on any device locale, and the day is taken
            // in the device's default time zone.
            SimpleDateFormat inputDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            birthDate = inputDate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> dobRequest = new HashMap<>();
        // The map carries the Date object itself under dob. The formatted string is used only for
        // the local copy saved on success.
        dobRequest.put("dob", date);
        // Copied to a final local so the anonymous subscriber can capture it.
        final String finalBirthDate = birthDate;
        Subscription subscription = api.updateBirthDate(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper birthDateResponse) {
                view.hideProgress();
                view.onBirthDateUpdatedSuccess(birthDateResponse);
                // userPrefs is rebuilt from the application context on every success. Whether the
                // date is saved therefore depends on finalBirthDate having been formatted.
                userPrefs = new SessionPreferences(KSCApplication.getContext());
                if (userPrefs != null && finalBirthDate != null) {
                    // Saved only after the server accepted the change, so a failed request leaves
                    // the stored dob unchanged.
                    userPrefs.saveUserDob(finalBirthDate);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, dobRequest, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updateJoiningDate(String userId, String token, Date date) {
        view.showProgress();
        HashMap<String, Object> joiningDate = new HashMap<>();
        // joinDate carries the Date object as given. Unlike updateBirthDate, there is no
        // formatting and no local save.
        joiningDate.put("joinDate", date);
        Subscription subscription = api.updateJoiningDate(new ApiSubscriber<MetaOnlyWrapper>() {

            @Override
            public void onSuccess(MetaOnlyWrapper joiningDateResponse) {
                view.hideProgress();
                view.onJoiningDateUpdatedSuccess(joiningDateResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, joiningDate, userId, token);
        subscriptions.add(subscription);
    }


    @Override
    public void updateNationality(String userId, String token, String nationality) {
        view.showProgress();
        HashMap<String, Object> nationalityReq = new HashMap<>();
        // The value is passed through unchanged under the nationality key, null included, since
        // HashMap accepts null values.
        nationalityReq.put("nationality", nationality);
        Subscription subscription = api.updateNationality(new ApiSubscriber<MetaOnlyWrapper>() {


            @Override
            public void onSuccess(MetaOnlyWrapper nationalityUpdateSuccess) {
                view.hideProgress();
                view.onNationalityUpdate(nationalityUpdateSuccess);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, nationalityReq, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updateWorkExpPresent(String userId, String token, HashMap<String, Object> workExpPresentRequest) {
        view.showProgress();
        // Sends the caller's map unchanged through api.updateNationality, the same call used by
        // updateNationality and updateMaritalOrResidentialStatus. Success is reported through
        // onMaritalOrResidentialUpdate, and the map's keys decide which fields the request names.
        Subscription subscription = api.updateNationality(new ApiSubscriber<MetaOnlyWrapper>() {

            @Override
            public void onSuccess(MetaOnlyWrapper maritalStatusOrResidentialUpdateSuccess) {
                view.hideProgress();
                view.onMaritalOrResidentialUpdate(maritalStatusOrResidentialUpdateSuccess);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, workExpPresentRequest, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updateMaritalOrResidentialStatus(String userId, String token, HashMap<String, Object> maritalOrResidentialRequest) {
        view.showProgress();
        // Same request and callbacks as updateWorkExpPresent, so the caller's map alone decides
        // what the request contains.
        Subscription subscription = api.updateNationality(new ApiSubscriber<MetaOnlyWrapper>() {


            @Override
            public void onSuccess(MetaOnlyWrapper maritalStatusOrResidentialUpdateSuccess) {
                view.hideProgress();
                view.onMaritalOrResidentialUpdate(maritalStatusOrResidentialUpdateSuccess);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, maritalOrResidentialRequest, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updateLanguageCategories(String userId, String token, List<KSCLanguageCategory> languageCategories) {
        view.showProgress();
        KSCUserProfileUpdate.KnownLanguage knownLanguage = new KSCUserProfileUpdate.KnownLanguage();
        // Languages are sent by the names from getName, not by ids as the job category update
        // does. languageCategories must be non-null because the helper loops over it.
        knownLanguage.languagesKnown = toLanguageNames(languageCategories);
        Subscription subscription = api.updatePreferredOptions(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onKnownLanguageUpdate(profileResponse);

            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, knownLanguage, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void updateLicense(String userId, String token, UpdateProfileLicenserequest licenseRequest) {
        view.showProgress();
        // licenseRequest is sent as the body unchanged. On success, the response is also written
        // to the error-level log under the tag res.
        Subscription subscription = api.updateDrivingLicense(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper licenseResponse) {
                view.hideProgress();
                view.onLicenseUpdatedSuccess(licenseResponse);
                Log.e("res","success"+licenseResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, licenseRequest, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadProfileImage(File file, String token) {
        // OkHttp's file body reads the file only when the request is written, so a missing or
        // unreadable file is not detected on this line.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        // Upload calls take the token first and the part last. Only the file is sent, and the
        // whole upload response goes to the view.
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onProfileImageUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadThumbNailImage(File file, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onThumbNailImageUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadProfileImage(String filePath, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), new File(filePath));
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onProfileImageUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadVideoCv(File file, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onVideoCvUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError("Video CV");
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadVideoCv(String filePath, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("video/*"), new File(filePath));
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onVideoCvUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadPdfCv(File file, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/pdf"), file);
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onPdfCvUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadPdfCv(String filePath, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/pdf"), new File(filePath));
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onPdfCvUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void deleteProfileImage(String imageUrl, String token, String userId) {
        // A null URL skips the request entirely: no progress, no request and no callback, so the
        // view gets no signal either way.
        if (imageUrl != null) {
            view.showProgress();
            HashMap<String, Object> requestObjectMap = new HashMap<>();
            // The deleteFile body uses field for the profile field, type user, _id for the owner
            // and url for the file. deleteCertificate and deleteVideoCv use the same keys with
            // certificates and videoCV.
            requestObjectMap.put("field", "profilePic");
            requestObjectMap.put("type", "user");
            requestObjectMap.put("_id", userId);
            requestObjectMap.put("url", imageUrl);
            Subscription subscription = api.deleteFile(new ApiSubscriber<KSCMeta>() {

                @Override
                public void onSuccess(KSCMeta kscMeta) {
                    view.hideProgress();
                    view.onProfileDeleteSuccess(kscMeta);
                }

                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onFailure(String e) {
                    view.hideProgress();
                    view.showError(e);
                }
            }, requestObjectMap, token);
            subscriptions.add(subscription);
        }
    }

    @Override
    public void uploadCertificatePdfCv(File file, String token) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/pdf"), file);
        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {

            @Override
            public void onSuccess(KSCUploadFileResponse uploadFileResponse) {
                view.hideProgress();
                view.onCertificatePdfUploadSuccess(uploadFileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, uploadFile);
        subscriptions.add(subscription);
    }

    @Override
    public void updateCertificatePdf(String userId, String token, String certificatePdf) {
        view.showProgress();
        HashMap<String, Object> pdfRequestObjectMap = new HashMap<>();
        // certificateUrl goes through updateProfile as a one-key map, the same path as profilePic
        // and pdfUrl.
        pdfRequestObjectMap.put("certificateUrl", certificatePdf);
        Subscription subscription = api.updateProfile(new ApiSubscriber<MetaOnlyWrapper>() {

            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onCertificatePdfUpdatedSuccess(profileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, pdfRequestObjectMap, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void deleteCertificate(String certificateUrl, String token, String userId) {
        if (certificateUrl != null) {
            view.showProgress();
            HashMap<String, Object> requestObjectMap = new HashMap<>();
            requestObjectMap.put("field", "certificates");
            requestObjectMap.put("type", "user");
            requestObjectMap.put("_id", userId);
            requestObjectMap.put("url", certificateUrl);
            Subscription subscription = api.deleteFile(new ApiSubscriber<KSCMeta>() {

                @Override
                public void onSuccess(KSCMeta kscMeta) {
                    view.hideProgress();
                    view.onCertificateDeleteSuccess(kscMeta);
                }

                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onFailure(String e) {
                    view.hideProgress();
                    view.showError(e);
                }
            }, requestObjectMap, token);
            subscriptions.add(subscription);
        }
    }

    @Override
    public void updatePdfCV(String userId, String token, String pdfUrl) {
        view.showProgress();
        HashMap<String, Object> pdfRequestObjectMap = new HashMap<>();
        // pdfUrl goes through updateProfile as a one-key map, and success is reported through
        // onPdfUpdatedSuccess.
        pdfRequestObjectMap.put("pdfUrl", pdfUrl);
        Subscription subscription = api.updateProfile(new ApiSubscriber<MetaOnlyWrapper>() {

            @Override
            public void onSuccess(MetaOnlyWrapper profileResponse) {
                view.hideProgress();
                view.onPdfUpdatedSuccess(profileResponse);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, pdfRequestObjectMap, userId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void deleteVideoCv(String videoUrl, String thumbNailUrl, String token, String userId) {
        if (videoUrl != null) {
            view.showProgress();
            HashMap<String, Object> requestObjectMap = new HashMap<>();
            requestObjectMap.put("field", "videoCV");
            requestObjectMap.put("type", "user");
            requestObjectMap.put("_id", userId);
            requestObjectMap.put("url", videoUrl);
            // TextUtils.isEmpty treats null and empty alike, so thumbnailUrl is always present in
            // the map and holds an empty string when there is no thumbnail.
            requestObjectMap.put("thumbnailUrl", TextUtils.isEmpty(thumbNailUrl) ? "" : thumbNailUrl);
            Subscription subscription = api.deleteFile(new ApiSubscriber<KSCMeta>() {

                @Override
                public void onSuccess(KSCMeta kscMeta) {
                    view.hideProgress();
                    view.onVideoCvDeleteSuccess(kscMeta);
                }

                @Override
                public void onFailure(Throwable e) {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }

                @Override
                public void onFailure(String e) {
                    view.hideProgress();
                    view.showError(e);
                }
            }, requestObjectMap, token);
            subscriptions.add(subscription);
        }
    }

    /**
     * deletePDF takes the request, then userId, then token. deleteFile, used by the other deletes,
     * takes only the map and the token.
     */
    @Override
    public void deletePdfCv(UpdatePdfArrayrequest updatePdfArrayrequest, String token, String userId) {
        view.showProgress();
        // Success here carries a MetaOnlyWrapper, while the deleteFile-based deletes receive a
        // KSCMeta.
        Subscription subscription = api.deletePDF(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onSuccess(MetaOnlyWrapper metaOnlyWrapper) {
                view.hideProgress();
                view.onPdfCvDeleteSuccess(metaOnlyWrapper);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
                view.showError(e);
            }
        }, updatePdfArrayrequest, userId, token);
        subscriptions.add(subscription);

    }

    /**
     * Failures of either kind only hide progress, so no error reaches the view here. token goes
     * before the subscriber and userId after it.
     */
    @Override
    public void getUserProfile(String token, String userId) {
        view.showProgress();
        Subscription subscription = api.getUserDetail(token, new ApiSubscriber<KSCUserProfileResponse>() {
            @Override
            public void onSuccess(KSCUserProfileResponse userProfileResponse) {
                view.hideProgress();
                view.onUserProfileDownloadSuccess(userProfileResponse);
            }

            @Override
            public void onFailure(String e) {
                view.hideProgress();
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
            }
        }, userId);
        subscriptions.add(subscription);
    }

    //============private methods===================
    private KSCUserProfileUpdate.CurLocation buildCurLocation(List<Double> location, String locString) {
        // A null locString means no location object at all, even when coordinates were given. A
        // non-null name with a null list still builds an object whose loc is null.
        KSCUserProfileUpdate.CurLocation curLocation = null;
        if (locString != null) {
            curLocation = new KSCUserProfileUpdate.CurLocation();
            curLocation.setLoc(location);
            curLocation.setLocationName(locString);
        }
        return curLocation;
    }

    /**
     * Returns null for null input and an empty list for an empty one.
     */
    private List<KSCUserProfileUpdate.FavLocation> toFavLocations(List<KSCFavLocations> favLocations) {
        List<KSCUserProfileUpdate.FavLocation> updateFavLocations = null;
        if (favLocations != null) {
            updateFavLocations = new ArrayList<>();
            for (KSCFavLocations kscFavLoc : favLocations) {
                KSCUserProfileUpdate.FavLocation favLoc = new KSCUserProfileUpdate.FavLocation();
                // Each entry copies the location value and the English name from
                // getLocName().getEn(), so every entry needs a non-null locName.
                favLoc.setLocValue(kscFavLoc.getLoc());
                favLoc.setCountryName(kscFavLoc.getLocName().getEn());
                updateFavLocations.add(favLoc);
            }
        }
        return updateFavLocations;
    }

    private List<String> toCategoryIds(List<KSCJobCategory> jobCategories) {
        // Keeps input order and duplicates. A null input throws NullPointerException from the
        // for-each loop.
        List<String> categoryIds = new ArrayList<>();
        for (KSCJobCategory cat : jobCategories) {
            categoryIds.add(cat.getId());
        }
        return categoryIds;
    }

    private List<String> toLanguageNames(List<KSCLanguageCategory> languages) {
        // Same shape as toCategoryIds, but it collects getName, so known languages are sent by
        // name in input order.
        List<String> languageNames = new ArrayList<>();
        for (KSCLanguageCategory cat : languages) {
            languageNames.add(cat.getName());
        }
        return languageNames;
    }
}
