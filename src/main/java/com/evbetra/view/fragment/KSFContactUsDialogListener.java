package com.evbetra.view.fragment;

import com.evbetra.utils.DialogHelper;

/**
 * KSFContactUsDialogListener
 * <p/>
 * WHERE THIS CLASS USED
 * 1.Implements the dialog click event.
 * <p/>
 * PURPOSE
 * 1.This class will take the action when user clicks the positive or negative click action.
 */

class KSFContactUsDialogListener implements DialogHelper.PositiveNegativeCallback {
    final KSFContactUsFragment fragment;

    KSFContactUsDialogListener(KSFContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        // getActivity() returns null once the fragment is detached, so a late positive click does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    /**
     * A negative click takes no action.
     */
    @Override
    public void onNegativeButtonClick() {

    }
}
