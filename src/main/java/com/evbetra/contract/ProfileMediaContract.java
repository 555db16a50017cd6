/*
 * Declares profile-media roles. Presenter uploads a thumbnail image and a video CV, and separately
 * updates the profile with a VideoCvResponse. View2 has one callback for each upload and one for
 * the profile update.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.VideoCvResponse;

import java.io.File;

public interface ProfileMediaContract {

    interface View2 extends ProgressView {
        void onThumbNailImageUploadSuccess(KSCUploadFileResponse response);
        void onVideoCvUploadSuccess(KSCUploadFileResponse response);
        void onProfileUpdatedSuccess(MetaOnlyWrapper response);
    }

    interface Presenter extends ScreenLifecycle {
        void uploadThumbNailImage(File file,String token);
        void updateVideoAndThumbNailImage(String userId, String token, VideoCvResponse response);
        /**
         * The thumbnail upload takes a File, while the video upload takes a path string.
         */
        void uploadVideoCv(String path, String token);
    }
}
