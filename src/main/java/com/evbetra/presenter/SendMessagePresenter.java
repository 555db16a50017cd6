/*
 * Sends a user's message through ApiRepository, together with the app version, device model and OS
 * version, and reports the result to a MessageView. sendMessage shows progress and builds the body
 * map. The ApiSubscriber callbacks then hide progress before delivering the KSCMeta or an error
 * string. The Subscription is held in a CompositeSubscription that stop unsubscribes.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.MessageContract;
import com.evbetra.model.KSCMeta;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SendMessagePresenter implements MessageContract.MessagePresenter {
    private ApiRepository apiService;
    private MessageContract.MessageView view;
    private CompositeSubscription subscriptions;

    public SendMessagePresenter(ApiRepository apiService, MessageContract.MessageView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }
    @Override
    public void sendMessage(String subject, String message, String token, String version, String deviceName, String osVersion) {
        view.showProgress();

        // Every parameter except token goes into the body map; token is passed to the repository
        // separately.
        HashMap<String, Object> map = new HashMap<>();

        map.put("message", message);
        map.put("subject", subject);
        map.put("appVersion", version);
        map.put("deviceModel", deviceName);
        map.put("osVersion",osVersion);
        // The token goes before the subscriber and the body map after it; the outcome arrives only
        // through the callbacks below.
        Subscription messageSubscription = apiService.sendMessage(token, new ApiSubscriber<KSCMeta>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCMeta meta) {
                view.hideProgress();
                view.onMessageSuccess(meta);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, map);
        subscriptions.add(messageSubscription);
    }
    @Override
    public void stop() {
        // Unlike clear, unsubscribe leaves the composite permanently unsubscribed. In RxJava 1 any
        // Subscription added later is unsubscribed at once, so a sendMessage called after stop has
        // its request cancelled immediately.
        subscriptions.unsubscribe();

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
