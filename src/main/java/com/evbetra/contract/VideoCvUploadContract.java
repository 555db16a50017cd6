/*
 * Declares video CV upload roles: Presenter uploads from a path string with a token, and View2's
 * one callback takes a KSCUploadFileResponse.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUploadFileResponse;

public interface VideoCvUploadContract {
    interface View2 extends ProgressView {
        void onVideoCvUploadSuccess(KSCUploadFileResponse response);
    }

    interface Presenter extends ScreenLifecycle {
        void uploadVideoCv(String videoCvPath, String token);
    }

}
