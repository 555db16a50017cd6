package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCAcademyItem;
import com.evbetra.model.KSCMyApplicationResponse;
import com.evbetra.model.KSCNotificationList;
import com.evbetra.model.jobdetail.KSCJobDetail;

public interface MyApplicationsContract {

    interface View2 extends ProgressView {
        void onSuccess(KSCMyApplicationResponse kscMyApplicationResponse);

        void onJobDetail(KSCJobDetail kscMyApplicationResponse);
        void onArticleDetail(KSCAcademyItem kscArticleDetailResponse);

        void onNotification(KSCNotificationList notificationList);
    }

    interface Presenter extends ScreenLifecycle {
        /**
         * Both lists take the token and a query that is appended to the request URL, for
         * example "status=applied" for the filtered one.
         */
        void getMyApplicationsList(String token, String query);

        void getNotificationList(String token);
        void getMyApplicationListFiltered(String token, String query);

        /**
         * getJobDetail and getArticleDetail match the signatures in JobListContract and
         * ArticleDetailContract.
         */
        void getJobDetail(String jobId, String token, String lang);

        void getArticleDetail(String articleId, String token);
    }
}
