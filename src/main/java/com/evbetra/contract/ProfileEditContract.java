/*
 * Contract for the profile edit screen and its sub-forms. The presenter uploads files (image,
 * thumbnail, video CV, PDF CV, certificate), loads the profile, and updates or deletes single
 * profile fields for a user. Each operation has its own view callback. Uploads report a
 * KSCUploadFileResponse, while field updates and most deletes report a MetaOnlyWrapper or a
 * KSCMeta. ProfileFieldListener carries choices made in pickers and child forms back to the host
 * screen.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCBaseModel;
import com.evbetra.model.KSCFavLocations;
import com.evbetra.model.KSCMeta;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.UpdatePdfArrayrequest;
import com.evbetra.model.UpdateProfileLicenserequest;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCLanguageCategory;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface ProfileEditContract {
    interface ProfileEditView extends ProgressView {
        /**
         * Each update callback receives only the response wrapper, not the changed value, so the
         * view must already hold what it sent.
         */
        void onProfileImageUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onKnownLanguageUpdate(MetaOnlyWrapper metaOnlyWrapper);
        void onPreferredLocationUpdate(MetaOnlyWrapper metaOnlyWrapper);
        void onCurrentLocationUpdate(MetaOnlyWrapper metaOnlyWrapper);
        void onJoiningDateUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onBirthDateUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onProfileUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onProfileDeleteSuccess(KSCMeta kscMeta);
        void onUserProfileDownloadSuccess(KSCUserProfileResponse userProfileResponse);
        /**
         * Upload callbacks receive a KSCUploadFileResponse; note that
         * onVideoCvUploadSuccessFromGallery instead receives a MetaOnlyWrapper.
         */
        void onProfileImageUploadSuccess(KSCUploadFileResponse uploadFileResponse);
        void onThumbNailImageUploadSuccess(KSCUploadFileResponse uploadFileResponse);
        void onVideoCvUploadSuccess(KSCUploadFileResponse uploadFileResponse);
        void onVideoCvUploadSuccessFromGallery(MetaOnlyWrapper metaOnlyWrapper);
        void onPdfCvUploadSuccess(KSCUploadFileResponse uploadFileResponse);
        void onCertificatePdfUploadSuccess(KSCUploadFileResponse uploadFileResponse);
        void onVideoCvDeleteSuccess(KSCMeta kscMeta);
        void onPdfCvDeleteSuccess(MetaOnlyWrapper uploadFileResponse);
        void onCertificateDeleteSuccess(KSCMeta kscMeta);
        void onPdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onPreferredCategoryUpdate(MetaOnlyWrapper uploadFileResponse);
        void onCertificatePdfUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onLicenseUpdatedSuccess(MetaOnlyWrapper metaOnlyWrapper);
        void onMaritalOrResidentialUpdate(MetaOnlyWrapper metaOnlyWrapper);
        void onNationalityUpdate(MetaOnlyWrapper metaOnlyWrapper);
    }

    interface ProfileEditPresenter extends ScreenLifecycle {
        /**
         * Profile image, video CV and PDF CV uploads are overloaded to take either a path string
         * or a File; the thumbnail and certificate uploads take only a File.
         */
        void uploadProfileImage(String filePath,String token);
        void uploadProfileImage(File file,String token);
        void uploadThumbNailImage(File file,String token);
        void uploadVideoCv(String filePath,String token);
        void uploadVideoCv(File file,String token);
        void uploadPdfCv(String filePath,String token);
        void uploadPdfCv(File file,String token);
        void uploadCertificatePdfCv(File file,String token);

        void getUserProfile(String token, String userId);
        /**
         * The current location is sent as a list of doubles together with a display name, the same
         * shape that notifyCurrentLocationsSelected delivers.
         */
        void updateCurrentLocations(String userId, String token,
                                    List<Double> locations, String locationName);
        void updatePreferredLocations(String userId, String token,
                                      List<KSCFavLocations> locations);
        /**
         * Unlike the other update methods, this one also takes the preferred locations along with
         * the categories.
         */
        void updatePreferredJobCategories(String userId, String token,
                                          List<KSCJobCategory> categories, List<KSCFavLocations> locations);
        /**
         * Work experience and marital or residential status are sent as loose key-value maps, so
         * their keys are not checked at compile time.
         */
        void updateWorkExpPresent(String userId, String token, HashMap<String, Object> selectedMap);
        void updateLanguageCategories(String userId, String token, List<KSCLanguageCategory> categories);
        void updateJoiningDate(String userId, String token,Date date);
        void updateBirthDate(String userId, String token, Date date);
        /**
         * The URL argument is named thumbNailUrl, yet it is the only URL this profile image update
         * takes.
         */
        void updateProfileImage(String userId, String token, String thumbNailUrl);
        void updateVideoAndThumbNailImage(String userId, String token, VideoCvResponse videoCvResponse);
        void updatePdfCV(String userId, String token, String pdfCVUrl);
        void updateCertificatePdf(String userId, String token, String pdfCVUrl);
        /**
         * The delete methods put the resource first, then the token, then the user id, whereas the
         * update methods start with the user id and the token; keep this order in mind when
         * calling them.
         */
        void deleteCertificate(String certificateUrl, String token, String userId);
        /**
         * The PDF to delete is passed as a request object, not as a URL string like the other
         * deletes.
         */
        void deletePdfCv(UpdatePdfArrayrequest pdfId, String accessToken, String userId);
        void deleteProfileImage(String imageUrl,String token,String userId);
        /**
         * A video CV delete takes both the video URL and the thumbnail URL.
         */
        void deleteVideoCv(String videoUrl,String thumbnailUrl,String token,String userId);
        void updateLicense(String userId, String token, UpdateProfileLicenserequest request);
        void updateMaritalOrResidentialStatus(String userId, String token, HashMap<String, Object> selectedFilterMap);
        void updateNationality(String userId, String token, String country);
    }

    /**
     * Callbacks from pickers and child forms back to the host screen. Selections arrive as lists
     * or status strings, and onAboutMeUpdated and onEducationUpdated pass on the response of their
     * child form's save.
     */
    interface ProfileFieldListener {
        void notifyCurrentLocationsSelected(List<Double> ids, String address);
        void notifyPreferredLocationsSelected(List<KSCFavLocations>  ids);
        void notifyPreferredCategoriesSelected(List<KSCJobCategory>  ids);
        void notifyGenderOptionChanged(String genderType);
        void notifyMaritalStatusChanged(String status);
        void notifyResidentialStatusChanged(String status);
        void notifyDrivingLiscensePresent(String status);
        void notifyLanguageCategoriesSelected(List<KSCLanguageCategory>  ids);
        void notifyPDFSelected(String fileno);
        /**
         * isChecked is a boxed Boolean, so a handler must allow for null.
         */
        void notifyItemClicked(KSCBaseModel baseModel, Boolean isChecked);
        void onWorkExperienceAdded(OrgDetailResponse orgDetailResponse);
        void onAboutMeUpdated(MetaOnlyWrapper metaOnlyWrapper);
        void onEducationUpdated(MetaOnlyWrapper metaOnlyWrapper);
        void onLocationChanged(KSCClusterList cluster);
        /**
         * The overload below adds the cluster position and a sub-cluster flag; a handler may
         * receive either form.
         */
        void onJobChanged(KSCClusterList cluster, String level);
        void onJobChanged(KSCClusterList cluster, String level, int clusterPosition, boolean isSubCluster);
    }
}
