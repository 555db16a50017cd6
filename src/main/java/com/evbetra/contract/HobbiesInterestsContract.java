/*
 * Declares the roles for saving a user's hobbies and interests: Presenter sends an InterestList
 * with the user id and token, and View2's single callback takes a MetaOnlyWrapper.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.InterestList;
import com.evbetra.model.MetaOnlyWrapper;

public interface HobbiesInterestsContract {

    interface View2 extends ProgressView {
        void onHobbiesInterestsUpdatedSuccess(MetaOnlyWrapper response);
    }

    interface Presenter extends ScreenLifecycle {
        void updateHobbiesInterestsContent(String userId, String token, InterestList interestList);
    }
}
