/*
 * Sends a user's salary and education edits through ApiRepository: removing an education entry,
 * updating the current salary and saving the expected salary. All three actions follow one
 * pattern: show progress, then pass an ApiSubscriber of MetaOnlyWrapper plus the payload, userId
 * and token. The callbacks then hide progress and either hand the wrapper to the view's onSuccess
 * or show an error message. Although the class implements CurrentSalaryContract.Presenter, it
 * reports to a MobileVerifyContract.MobileVerifyView. Subscriptions collect in one
 * CompositeSubscription that destroy clears.
 */
package com.evbetra.presenter;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.MobileVerifyContract;
import com.evbetra.contract.CurrentSalaryContract;
import com.evbetra.model.KSCCurrentSallaryBody;
import com.evbetra.model.KSCExpectedSalaryModel;
import com.evbetra.model.MetaOnlyWrapper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SalaryEducationPresenter implements CurrentSalaryContract.Presenter {
    private ApiRepository apiService;
    /**
     * Every action reports success through this view's single onSuccess, so the view cannot tell
     * from the callback which of the three requests finished and must track that itself.
     */
    private MobileVerifyContract.MobileVerifyView view;
    private CompositeSubscription subscriptions;
    public SalaryEducationPresenter(ApiRepository apiService, MobileVerifyContract.MobileVerifyView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Clearing unsubscribes any pending removals or saves and drops them from the composite,
        // which stays usable afterwards.
        subscriptions.clear();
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

    /**
     * Calls removeEducation with educationId, userId and token after the subscriber, in that
     * order; progress is hidden in every callback.
     */
    @Override
    public void removeButtonClicked(String educationId,String userId,String token) {

        view.showProgress();
        // The returned Subscription is only stored; the request's outcome reaches the view solely
        // through the subscriber callbacks.
        Subscription sallarySubscription = apiService.removeEducation(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper kscMeta) {
                view.hideProgress();
                view.onSuccess(kscMeta);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, educationId, userId, token);
        // Each click adds a new Subscription, so two quick clicks send two requests and both stay
        // in the composite.
        subscriptions.add(sallarySubscription);
    }

    /**
     * Sends the current salary body; the argument order to updateCurrentSallary is subscriber,
     * body, userId, token.
     */
    @Override
    public void saveButtonClicked(KSCCurrentSallaryBody currentSallaryBody, String userId, String token) {
        view.showProgress();

        // Throwable failures become text through NetworkErrorMapper, while string failures are
        // shown as given; both paths hide progress first.
        Subscription sallarySubscription = apiService.updateCurrentSallary(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper kscMeta) {
                view.hideProgress();
                view.onSuccess(kscMeta);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, currentSallaryBody, userId, token);
        subscriptions.add(sallarySubscription);
    }

    /**
     * Sends the expected-salary model with userId and token; the view gets showProgress first,
     * and each callback clears it before reporting.
     */
    @Override
    public void saveExpectedSalaryButtonClicked(KSCExpectedSalaryModel expectedSalaryModel, String userId, String token) {
        view.showProgress();
        // The repository method has the same name as this presenter method; its MetaOnlyWrapper
        // result goes to the same onSuccess as the other two actions.
        Subscription sallarySubscription = apiService.saveExpectedSalaryButtonClicked(new ApiSubscriber<MetaOnlyWrapper>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(MetaOnlyWrapper kscMeta) {
                view.hideProgress();
                view.onSuccess(kscMeta);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        }, expectedSalaryModel, userId, token);
        subscriptions.add(sallarySubscription);
    }
}
