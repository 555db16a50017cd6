/*
 * Declares recommended-job roles: Presenter pages recommendations by skip, limit and alertId and
 * dismisses a job with a SeekerJobdismiss, while View2 has separate first-page and paginated
 * callbacks.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.BaseResponse;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.model.settings.SeekerJobdismiss;

public interface RecommendedJobsContract {
    interface View2 extends ProgressView {
        void onRecommendedList(RecommendedListResponse recommendedListResponse);

        void onRecommendedPaginatedList(RecommendedListResponse respons);

        void deleterecomentedjobs(BaseResponse respons);
    }

    interface Presenter extends ScreenLifecycle {

        /**
         * deleterecomentedjobs is declared in both interfaces; here it takes the request
         * arguments, while in View2 it takes a BaseResponse.
         */
        void deleterecomentedjobs(String token, String jobId, SeekerJobdismiss jobdismiss);

        void recomentedjobs(String token, Integer skip, Integer limit, String alertId);
    }

}
