/*
 * Callback that receives a clicked KSCDatumDetails and an isSignup flag.
 */
package com.evbetra.base;

import com.evbetra.model.servicemodel.KSCDatumDetails;

public interface BuyPlanListener {
    void buyplanClickInteraction(KSCDatumDetails detail, boolean isSignup);
}
