/*
 * Declares salary-editing roles. Presenter saves a current salary or an expected salary from its
 * model object, or removes an entry, each with the user id and token, and View2 has one onSuccess
 * taking a MetaOnlyWrapper.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCCurrentSallaryBody;
import com.evbetra.model.KSCExpectedSalaryModel;
import com.evbetra.model.MetaOnlyWrapper;

public interface CurrentSalaryContract {

    interface View2 extends ProgressView {
        void onSuccess(MetaOnlyWrapper response);
    }

    interface Presenter extends ScreenLifecycle {
        void saveButtonClicked(
                KSCCurrentSallaryBody currentSallaryBody,
                String userId,
                String token);

        void saveExpectedSalaryButtonClicked(
                KSCExpectedSalaryModel kscExpectedSalaryModel,
                String userId,
                String token);

        /**
         * Removal takes only an id string instead of a model, followed by userId and token in the
         * same order as the two save calls.
         */
        void removeButtonClicked(
                String educationId,
                String userId,
                String token);
    }
}
