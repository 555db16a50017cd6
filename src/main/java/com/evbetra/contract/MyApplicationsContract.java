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
         * The unfiltered list takes a header map, and the filtered one takes an applied value
         * instead.
         */
        void getMyApplicationsList(String headerMap, String lang);

        void getNotificationList(String bearer);
        void getMyApplicationListFiltered(String applied, String lang);

        /**
         * getJobDetail and getArticleDetail match the signatures in JobListContract and
         * ArticleDetailContract.
         */
        void getJobDetail(String jobId, String lang, String accountId);

        void getArticleDetail(String articleId, String token);
    }
}
