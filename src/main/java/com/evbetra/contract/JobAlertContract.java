/*
 * Declares job-alert roles. Presenter creates, edits, lists and deletes alerts and switches the
 * default one, with the token as the first argument of every call. View2 has one callback per
 * action, and the create, edit and default-switch callbacks all take a CreateAlertResponse.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.CreateAlertResponse;
import com.evbetra.model.DeleteAlertResponse;
import com.evbetra.model.JobAlertrequest;

public interface JobAlertContract {
    interface View2 extends ProgressView {
        void onCreatAlertList(CreateAlertResponse createAlertResponse);

        void getAlertList(CreateAlertListResponse createAlertResponse);

        void deletAlert(DeleteAlertResponse deleteAlertResponse);

        void onEditAlertList(CreateAlertResponse editAlertResponse);

        void switchDefault(CreateAlertResponse createAlertResponse);

    }

    interface Presenter extends ScreenLifecycle {
        void createAlert( String token, JobAlertrequest jobfilterRequest);

        /**
         * Editing reuses the creation request type and names the alert by alertId, passed last.
         */
        void editAlert( String token, JobAlertrequest jobfilterRequest, String alertId);

        void getAlertList(String token);

        void deletAlert( String token, String alertId);

        void switchDefault(String token, String alertId, Boolean isDefault);
    }

}
