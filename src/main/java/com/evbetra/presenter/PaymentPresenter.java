/*
 * Starts and checks payments for a subscription plan. fetchPaymentGateWay shows progress and
 * requests a SubscriptionResponse for a user, plan id and amount, which goes to view.onSuccess.
 * fetchPaymentStatus requests the TransactionResponse for an order, which goes to
 * view.paymentStatus. Both hide progress in every callback, map Throwable errors with
 * NetworkErrorMapper, and add their Subscription to one CompositeSubscription. Every lifecycle
 * method here, destroy() included, is empty.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.PaymentContract;
import com.evbetra.model.payment.SubscriptionResponse;
import com.evbetra.model.purchase.transaction.TransactionResponse;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentPresenter implements PaymentContract.Presenter {
    private ApiRepository api;
    private PaymentContract.View2 view;
    private CompositeSubscription subscriptions;
    public PaymentPresenter(ApiRepository api, PaymentContract.View2 view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }
    @Override
    public void start() {

    }

    @Override
    public void fetchPaymentGateWay(String userId, String token, String sub_id, String amount, String service,String paymentMode) {
        view.showProgress();
        // Only service and paymentMode go into the body map. Token, userId, sub_id and amount are
        // passed as separate arguments after it, in that order.
        HashMap<String, Object> data = new HashMap<>();
        data.put("service", service);
        data.put("paymentMode", paymentMode);
        Subscription subscription = api.fetchPaymentGateWay(new ApiSubscriber<SubscriptionResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(SubscriptionResponse response) {
                view.hideProgress();
                view.onSuccess(response);
                Log.d("KR", "fetched payment url");
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, data, token,userId,sub_id, amount);
        subscriptions.add(subscription);
    }

    @Override
    public void fetchPaymentStatus(String orderId, String token) {
        // No showProgress is called here, but each callback still calls hideProgress, so any
        // indicator already on screen is hidden when the status call ends.
        Subscription subscription = api.fetchPaymentStatus(new ApiSubscriber<TransactionResponse>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onSuccess(TransactionResponse status) {
                view.hideProgress();
                // The status goes to paymentStatus, a different view method from the onSuccess
                // that receives the gateway result.
                view.paymentStatus(status);
                Log.d("KR", "fetched payment status");
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);
            }
        }, orderId, token);
        subscriptions.add(subscription);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

}
