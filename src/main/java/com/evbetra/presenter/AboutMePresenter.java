/*
 * Sends an edited about-me text to the profile update endpoint and reports the outcome to the
 * view. The constructor keeps the repository and view, and each request's Subscription goes into a
 * CompositeSubscription that destroy clears, so callbacks that are still pending stop reaching the
 * view. Progress is shown before the request and hidden in each of the three callbacks, before
 * success or an error is passed on.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.AboutMeContract;
import com.evbetra.model.MetaOnlyWrapper;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AboutMePresenter implements AboutMeContract.AboutMePresenter {
    private AboutMeContract.AboutMeView view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;

    public AboutMePresenter(ApiRepository apiRepo, AboutMeContract.AboutMeView aboutMeView) {
        this.apiService = apiRepo;
        this.view = aboutMeView;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void updateAboutmeContent(String userId, String token, String aboutMe) {
        view.showProgress();
        // The body holds the single key aboutMe, so this update carries only that field; a null
        // aboutMe is stored as a null value, not dropped.
        HashMap<String, Object> map = new HashMap<>();
        map.put("aboutMe", aboutMe);
        // The body map is followed by userId and then token in the repository call.
        Subscription subscribe = apiService.updateProfile(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // A Throwable is turned into a string resource id by NetworkErrorMapper. The String
                // failure below is shown as given.
                int message = NetworkErrorMapper.getNetworkErrorMessage(error);
                view.showError(message);
            }

            @Override
            public void onSuccess(MetaOnlyWrapper body) {
                view.hideProgress();
                view.onAboutMeUpdatedSuccess(body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, map, userId, token);
        subscriptions.add(subscribe);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // clear unsubscribes every tracked request but leaves the composite usable, so a request
        // started after destroy would still be tracked and run.
        subscriptions.clear();
    }
}
