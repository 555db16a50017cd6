/*
 * Contract for sending a message: the presenter takes a subject, a body and a token together with
 * the app version, device model and OS version, and the view receives the response meta.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCMeta;

public interface MessageContract {
    interface MessageView extends ProgressView {
        void onMessageSuccess(KSCMeta kscMeta);
    }

    interface MessagePresenter extends ScreenLifecycle {
        /**
         * appVersion, deviceModel and osVersion are sent along with the message.
         */
        void sendMessage(String subject, String message, String token,
                         String appVersion, String deviceModel, String osVersion);
    }
}
