package com.evbetra.base;

/**
 * Used by billing to interact back press
 */
public interface BillingBackListener {
    /**
     * Called on back press; the returned flag tells the caller whether billing handled it.
     */
    boolean onBackPressedBilling();
}
