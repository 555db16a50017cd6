/*
 * Contract for a profile form: the presenter saves a map of field values or removes an entry by
 * education id, always with a user id and a token; the view has one success callback.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.MetaOnlyWrapper;

import java.util.HashMap;

public interface FormContract {
    interface FormView extends ProgressView {
        void onSuccess(MetaOnlyWrapper metaOnlyWrapper);
    }

    interface FormPresenter extends ScreenLifecycle {
        void saveButtonClicked(HashMap<String, Object> formData,String userId, String token);
        void removeButtonClicked(String educationId, String userId, String token);
    }
}
