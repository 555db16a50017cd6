package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCWorkHistory;
import com.evbetra.model.OrgDetailResponse;
import com.evbetra.model.OrganizationListResponse;

public interface WorkHistoryContract {


    interface View2 extends ProgressView {
        void onSaveSuccess(OrgDetailResponse response);
        void onUpdateSuccess(OrgDetailResponse response);
        void onFetchOrgSuccess(OrganizationListResponse response);
    }

    /**
     * Save takes a userId, update an orgId and delete a workHistoryId. Save and update each have a
     * View2 callback; delete has none.
     */
    interface Presenter extends ScreenLifecycle {

        void onSaveClicked(KSCWorkHistory historyModel, String userId, String token);

        void onUpdateClicked(KSCWorkHistory historyModel, String orgId, String token);

        void onDeleteClicked(String workHistoryId, String token);

        void getOrganisationList(String userId, String token);


    }
}
