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
         * companyId and bookmarkJobId link the message to a company and a bookmarked job.
         */
        void sendMessage(String accessToken, String userId, String subject,
                         String body, String companyId, String bookmarkJobId);
    }
}
