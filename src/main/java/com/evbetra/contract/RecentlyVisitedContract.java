/*
 * Declares recently-visited roles: Presenter adds or removes one job for a user by isDelete and
 * lists a user's entries; neither call takes a token.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCRecentlyVisitedListResponse;
import com.evbetra.model.KSCRecentlyVisitedResponse;

public interface RecentlyVisitedContract {
    interface View2 extends ProgressView {
        void onUpdateRecetlyVisited(KSCRecentlyVisitedResponse kscRecentlyVisitedResponse);

        /**
         * Both callbacks share one name and differ only in parameter type, so the argument's
         * static type picks which one runs.
         */
        void onUpdateRecetlyVisited(KSCRecentlyVisitedListResponse respons);
    }

    interface Presenter extends ScreenLifecycle {
        void recentlyvisited(String userId, String jobId, Boolean isDelete);

        void recentlyvisitedList(String userId);
    }

}
