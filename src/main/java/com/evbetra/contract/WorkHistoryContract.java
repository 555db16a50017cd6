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
     * Save takes an accountId, while update and delete take an orgId. Save and update each have a
     * View2 callback; delete has none.
     */
    interface Presenter extends ScreenLifecycle {

        void onSaveClicked(KSCWorkHistory historyModel, String headerMap, String accountId);

        void onUpdateClicked(KSCWorkHistory historyModel, String headerMap, String orgId);

        void onDeleteClicked(String headerMap, String orgId);

        void getOrganisationList(String headerMap, String recruiterId);


    }
}
