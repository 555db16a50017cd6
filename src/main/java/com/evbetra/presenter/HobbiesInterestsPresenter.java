/*
 * Sends a student's list of interests to the server and reports the outcome to the view.
 * updateHobbiesInterestsContent shows progress and passes the InterestList, the student id and the
 * token to ApiRepository.updateInterest. Each callback hides progress, then either hands the
 * returned metadata to the view or shows an error. The Subscription is added to a
 * CompositeSubscription created in the constructor, which the empty lifecycle methods leave
 * untouched.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.HobbiesInterestsContract;
import com.evbetra.model.InterestList;
import com.evbetra.model.MetaOnlyWrapper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HobbiesInterestsPresenter implements HobbiesInterestsContract.Presenter {

    private HobbiesInterestsContract.View2 view;
    private ApiRepository apiService;
    private CompositeSubscription compositeSubscription;

    public HobbiesInterestsPresenter(ApiRepository apiService, HobbiesInterestsContract.View2 view) {
        this.apiService = apiService;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {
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

    @Override
    public void updateHobbiesInterestsContent(String studentId, String token, InterestList interests) {
        view.showProgress();
        Subscription subscription = apiService.updateInterest(new ApiSubscriber<MetaOnlyWrapper>() {
            // A Throwable failure is turned into a message by NetworkErrorMapper, while the String
            // overload passes its message to the view unchanged.
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper metadata) {
                view.hideProgress();
                view.onHobbiesInterestsUpdatedSuccess(metadata);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, interests, studentId, token);
        compositeSubscription.add(subscription);
    }
}
