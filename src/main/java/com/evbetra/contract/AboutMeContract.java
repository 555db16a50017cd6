/*
 * Contract for the about-me screen: the presenter sends new about-me text for a user together with
 * a token, and the view shows progress and receives the update result.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.MetaOnlyWrapper;

public interface AboutMeContract {
    interface AboutMeView extends ProgressView {
        void onAboutMeUpdatedSuccess(MetaOnlyWrapper response);
    }

    interface AboutMePresenter extends ScreenLifecycle {
        /**
         * aboutMe is the new text. The result arrives at onAboutMeUpdatedSuccess.
         */
        void updateAboutmeContent(String userId, String token, String aboutMe);
    }
}
