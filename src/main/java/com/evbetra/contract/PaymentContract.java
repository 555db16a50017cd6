/*
 * Declares payment roles: Presenter fetches a payment gateway and a transaction's status, and
 * View2 takes a SubscriptionResponse and a TransactionResponse for them.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.payment.SubscriptionResponse;
import com.evbetra.model.purchase.transaction.TransactionResponse;

public interface PaymentContract {

    interface View2 extends ProgressView {
        void onSuccess(SubscriptionResponse subscriptionResponse);

        void paymentStatus(TransactionResponse transactionResponse);
    }

    interface Presenter extends ScreenLifecycle {
        /**
         * All six arguments are strings, so the compiler cannot catch a reordering; bearer and
         * lang come last.
         */
        void fetchPaymentGateWay(String montant, String nama, String transactionId, String hashKey, String bearer, String lang);

        void fetchPaymentStatus(String transactionId, String bearer);
    }
}
