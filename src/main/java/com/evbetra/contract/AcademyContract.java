/*
 * Contract for the academy screen: the presenter loads the academy list in full, by filter, or by
 * search token, each with an auth token. The view has a single result callback for the academy
 * response.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCGetAcademyResponse;

public interface AcademyContract {
    interface AcademyView extends ProgressView {
        void onFetchSuccess(KSCGetAcademyResponse academyResponse);
    }

    interface AcademyPresenter extends ScreenLifecycle {
        void fetchAcademyList(String accessToken);
        void fetchAcademyListBasedOnFilter(String authToken, String filter);
        void fetchAcademyListBasedOnSearchToken(String authToken, String searchToken);
    }
}
