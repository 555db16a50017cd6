/*
 * Declares key-skill roles: Presenter sends a SkillsSet with the user id and token, and
 * KeySkillsView's one callback takes a MetaOnlyWrapper, though its parameter is named skillsSet.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.SkillsSet;

public interface KeySkillsContract {
    interface KeySkillsView extends ProgressView {
        void onKeySkillsUpdatedSuccess(MetaOnlyWrapper skillsSet);
    }

    interface Presenter extends ScreenLifecycle {
        void updateKeySkillsContentData(
                String userId,
                String token,
                SkillsSet skillsSet
        );
    }

}
