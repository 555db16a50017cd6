package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.servicemodel.KSCServiceDetailList;

public interface ServiceDetailsContract {

    interface View2 extends ProgressView {
        void onSuccess(KSCServiceDetailList serviceDetailListResponse);
    }

    interface Presenter extends ScreenLifecycle {
        void fetchServiceDetailsList(String token, String country, String serviceId);
        /**
         * Takes only the token. It has no callback of its own in View2.
         */
        void fetchActiveSubscribe(String token);
    }
}
