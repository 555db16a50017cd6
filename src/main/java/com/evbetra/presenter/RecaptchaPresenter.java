/*
 * Sends a reCAPTCHA token check and reports the outcome to a view. getSiteverify shows progress
 * and builds a map with "secret" and "response". It then creates a RecaptchaApi from
 * RetrofitClient's client and subscribes to its call. Every outcome hides progress and either
 * passes the RecaptchaResponse to the view or shows an error text. Each subscription is added to a
 * CompositeSubscription that destroy clears; the other lifecycle methods do nothing.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.RecaptchaApi;
import com.evbetra.api.RetrofitClient;
import com.evbetra.contract.RecaptchaContract;
import com.evbetra.model.RecaptchaResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RecaptchaPresenter implements RecaptchaContract.Presenter {

    private ApiRepository client;
    private RecaptchaContract.View2 view;
    private CompositeSubscription subscriptions;

    public RecaptchaPresenter(ApiRepository client, RecaptchaContract.View2 view) {
        this.client = client;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear unsubscribes pending requests but keeps the composite usable, so a later
        // getSiteverify can still add its subscription.
        subscriptions.clear();
    }

    @Override
    public void getSiteverify(String sk,String token) {
        view.showProgress();
        Map<String, Object> noticeData = new HashMap<String, Object>();
        noticeData.put("secret", sk);
        noticeData.put("response", token);
        final RecaptchaApi mService = RetrofitClient.getClient().create(RecaptchaApi.class);
        try {
            // The request runs on a new thread, and callbacks come back on the Android main
            // thread, where the view calls run. onErrorResumeNext re-emits the same error, so
            // failures still reach the subscriber.
            Subscription subscription = mService.getSiteverify(noticeData)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends RecaptchaResponse>>() {
                        @Override
                        public Observable<? extends RecaptchaResponse> call(Throwable throwable) {
                            return Observable.error(throwable);
                        }
                    })
                    .subscribe(new ApiSubscriber<RecaptchaResponse>() {

                        // onError is overridden as well as both onFailure forms. super.onError
                        // runs first, then progress is hidden and the throwable's message is
                        // shown.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.hideProgress();
                            view.showError(e.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            view.hideProgress();
                            view.showError(error.getMessage());
                        }

                        @Override
                        public void onSuccess(RecaptchaResponse result) {
                            // Unlike the failure paths, the view gets the result before progress
                            // is hidden.
                            view.onSuccess(result);
                            view.hideProgress();
                        }

                        @Override
                        public void onFailure(String error) {
                            view.hideProgress();
                            view.showError(error);
                        }

                    });
            this.subscriptions.add(subscription);
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are only printed; no view callback
            // runs for them.
            e.printStackTrace();
        }

    }
}
