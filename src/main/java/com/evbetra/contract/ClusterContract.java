package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.model.country.KSCCountryModel;

public interface ClusterContract {
    interface ClusterView extends ProgressView {
        void onSuccess(KSCCountryModel clusterResponse);
        void onChangeLocation(KSCClusterList location);

    }

    interface ClusterPresenter extends ScreenLifecycle {
        void getCountryCodes();
        /**
         * query selects which cluster list is fetched. Location changes come back through
         * onChangeLocation.
         */
        void getCluster(String query, String token, String lang);
    }
}
