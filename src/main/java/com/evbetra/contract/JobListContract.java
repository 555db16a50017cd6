package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.KSCSimilarJobResponse;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCApplyJobResponseAcceptDecline;
import com.evbetra.model.jobdetail.KSCJobDetail;

public interface JobListContract {
    interface View2 extends ProgressView {
        void onJobList(KSCClusterList responsonse);
        void onUserDetail(KSCUserProfileResponse kscUserProfileResponse);
        void onJobDetail(KSCJobDetail kscJobDetail);
        void onApplyJob(KSCApplyJobResponse responsonse);
        void onNotificationList(KSCNotificationList notificationList);
        void onEditJobStatus(KSCApplyJobResponseAcceptDecline responsonse);
        void onUserLocationJobs(KSCClusterList response);
    }

    interface Presenter extends ScreenLifecycle {
        void getJobList(String key, String userId, String userId11);

        void getUserLocationJobs(String limit, String skip, String token);
        void getUserDetail(String bearer, String authorization);
        void getJobDetail(String jobId, String lang, String accountId);
        void applyJob(String bearer, String lang, String appliedVia, String appliedFrom);
        /**
         * This overload adds isDeeplinkCase, which the four-argument form lacks.
         */
        void applyJob(String bearer, String lang, String appliedVia, String appliedFrom, boolean isDeeplinkCase);
        void getNotificationList(String bearer);
        void getSimilarjobs(String locationLatLong);
        void editJobStatus(String jobId, String bearer, String lang, String status);
    }

    /**
     * The only callback taking KSCSimilarJobResponse is on this listener, not on View2.
     */
    public interface SimilarJobsListener {
        void onSimilarJobs(KSCSimilarJobResponse response);

    }
}
