/*
 * Declares service-grid roles: Presenter fetches grid items by token and country, and View2's
 * onSuccess takes a ServiceListResponse through a parameter named subscriptionListResponse.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.servicemodel.servicelist.ServiceListResponse;

public interface ServiceGridContract {

    interface View2 extends ProgressView {
        void onSuccess(ServiceListResponse subscriptionListResponse);
    }

    interface Presenter extends ScreenLifecycle {
        void fetchServiceGridItem(String token, String country);
    }
}
