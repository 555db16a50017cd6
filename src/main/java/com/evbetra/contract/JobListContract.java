/*
 * Declares the job-list screen roles. Presenter loads job clusters by query, token and language,
 * jobs near the user, user and job detail, notifications and similar jobs, applies for jobs and
 * changes an application's status. View2 has a callback for each of these except similar jobs.
 */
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
        void getJobList(String query, String token, String lang);

        void getUserLocationJobs(String query, String token, String lang);
        void getUserDetail(String token, String userId);
        void getJobDetail(String jobId, String token, String lang);
        void applyJob(String token, String jobId, String providerId, String userId);
        /**
         * This overload adds isProfileFeatured, which the four-argument form lacks.
         */
        void applyJob(String token, String jobId, String providerId, String userId, boolean isProfileFeatured);
        void getNotificationList(String token);
        /**
         * Takes just a category and no token; the KSCSimilarJobResponse callback sits in
         * SimilarJobsListener, not View2.
         */
        void getSimilarjobs(String category);
        /**
         * The new status comes first and previousStatus last, with token and applicationId between
         * them; all four are plain strings, so the compiler does not check their order.
         */
        void editJobStatus(String status, String token, String applicationId, String previousStatus);
    }

    public interface SimilarJobsListener {
        void onSimilarJobs(KSCSimilarJobResponse response);

    }
}
