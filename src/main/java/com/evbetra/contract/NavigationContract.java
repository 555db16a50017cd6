/*
 * Declares navigation roles: getNavigationData takes no arguments, and View2 has an init hook plus
 * onSuccess taking an ArrayList of KSCLocationDataModelKSC items.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCLocationDataModelKSC;

import java.util.ArrayList;

public interface NavigationContract {

    interface View2 extends ProgressView {
        void init();

        void onSuccess(ArrayList<KSCLocationDataModelKSC> navigationItems);
    }

    interface Presenter extends ScreenLifecycle {
        void getNavigationData();
    }

}
