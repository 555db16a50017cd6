/*
 * Declares job-detail roles. Presenter fetches job clusters and a job's detail, with a separate
 * push variant, applies for a job, stores a language choice and requests a new access token. View2
 * takes each of these results along with token-expiry signals.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.model.jobdetail.KSCJobDetail;

public interface JobDetailContract {
    interface View2 extends ProgressView {
        void onSuccess(KSCClusterList response);

        void onJobDetail(KSCJobDetail jobDetail);
        void onJobDetailFromPush(KSCJobDetail jobDetail);

        void onApplyJob(KSCApplyJobResponse response);
        void onFinishApiCallCluster();
        /**
         * Two separate expiry callbacks let a view tell an expired access token from an expired
         * refresh token, and onRefreshTokenReceived takes the LoginResponse type.
         */
        void onAccessTokenExpired();
        void onRefreshTokenExpired();
        void onRefreshTokenReceived(LoginResponse response);

        void onSuccessfullChangeLanguage(MetaOnlyWrapper response);
    }
    interface Presenter extends ScreenLifecycle {
        void getCluster(String query,String token, String lang);
        void getJobDetail(String jobId,String token, String lang);
        void getJobDetailFromPush(String jobId,String token, String lang);
        void applyJob(String token, String jobId, String providerId,String userId);
        void updateLanguageChange(String token, String language, String userId);
        void getNewAccessToken(String refreshToken, String userId);
    }
}
