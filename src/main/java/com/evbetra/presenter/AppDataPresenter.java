/*
 * Loads the country list and settings, fetches a user profile, and exchanges a refresh token for a
 * new access token through ApiRepository, reporting each outcome to a ProfileSettingsView. Every
 * request passes an anonymous ApiSubscriber whose callbacks hide progress before handing data or
 * an error message to the view. The Subscription each request returns is added to one shared
 * CompositeSubscription. Three of the four requests call showProgress first; getUserDetail does
 * not, though its callbacks still call hideProgress. The two token-bearing requests override
 * onError so that an HTTP 401 reaches the view as an expiry callback rather than as error text.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ProfileSettingsContract;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.settings.KSCSettingsModel;
import com.evbetra.utils.Logger;

import java.util.HashMap;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AppDataPresenter implements ProfileSettingsContract.ProfileSettingsPresenter {

    private ApiRepository apiService;
    private ProfileSettingsContract.ProfileSettingsView view;
    /**
     * Holds the Subscription of every request started here; no method in this class clears or
     * unsubscribes it.
     */
    private CompositeSubscription subscriptions;
    public AppDataPresenter(ApiRepository apiService, ProfileSettingsContract.ProfileSettingsView view) {
        this.apiService = apiService;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }
    @Override
    public void getCountries() {
        view.showProgress();
        if (apiService==null){
            Logger.d("JOB","Nulll>>>>>>>");
        }

        // The subscriber is the only argument. Both failure paths end with
        // onApiCallFinishedCountries, so the view learns the call is over, while success reports
        // only through onCountriesData.
        Subscription jobSubscription = apiService.getCountryList(new ApiSubscriber<KSCCountryModel>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                view.onApiCallFinishedCountries();
            }

            @Override
            public void onSuccess(KSCCountryModel kscCountryModel) {
                view.hideProgress();
                view.onCountriesData(kscCountryModel);
                Logger.d("KR","response success");
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
                view.onApiCallFinishedCountries();
            }
        });
        subscriptions.add(jobSubscription);

    }
/**
 * To refresh access token when expired*/
    @Override
    public void getNewAccessToken(String userId,String refreshToken){
        view.showProgress();
        HashMap<String, Object> map = new HashMap<>();
        // The userId argument is sent under the "user" key, next to the refresh token.
        map.put("user", userId);
        map.put("refreshToken", refreshToken);
      // The body map follows the subscriber in the argument list; the response reaches the view
      // only through the callbacks below.
      Subscription newTokenSubscription=  apiService.getNewAccessToken(new ApiSubscriber<LoginResponse>() {
            // Overriding onError splits HTTP errors by status. A 401 goes to onRefreshTokenExpired
            // with no message shown. Any other status, say 500, or a non-HTTP throwable such as a
            // timeout, is turned into text by NetworkErrorMapper and shown.
            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    if(exception.response().code()==401){
                    view.hideProgress();
                        view.onRefreshTokenExpired();
                    } else {
                        view.hideProgress();
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    }
                }
                else {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                view.hideProgress();
                view.onRefreshTokenReceived(loginResponse);
            }

            // This string failure only hides progress; unlike the other callbacks, it passes no
            // message to the view.
            @Override
            public void onFailure(String message) {
                view.hideProgress();
            }
        },map);
        subscriptions.add(newTokenSubscription);
    }
    @Override
    public void getSettingsData() {
        Log.d("Push","getSettingsData in  " );
        view.showProgress();

        if (apiService==null){
            Log.d("Settings","Nulll>>>>>>>");
        }

        // Only onFailure(Throwable) signals onApiCallFinishedSettings; the string failure path
        // shows its message without that callback.
        Subscription settingsJobSubscription = apiService.getSettings(new ApiSubscriber<KSCSettingsModel>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                view.onApiCallFinishedSettings();
                Log.d("Push","onFailure in  " );
            }

            @Override
            public void onSuccess(KSCSettingsModel kscSettingsModel) {
                view.hideProgress();
                view.onSettingsData(kscSettingsModel);
                Log.d("KR","response success"+kscSettingsModel);
                Log.d("Push","onSettingsData in  " );
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
                Log.d("Push","onFailure in  " );
            }
        });
        subscriptions.add(settingsJobSubscription);

    }

    @Override
    public void getUserDetail(String token, String userId) {
    // The token goes before the subscriber and userId after it.
    Subscription subscriptionUser=    apiService.getUserDetail(token, new ApiSubscriber<KSCUserProfileResponse>() {
            // As in the token refresh, a 401 response routes to onAccessTokenExpired instead of an
            // error message; every other error is mapped to text by NetworkErrorMapper.
            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    if(exception.response().code()==401){
                        view.hideProgress();
                        view.onAccessTokenExpired();

                    } else {
                        view.hideProgress();
                        view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                    }
                }
                else {
                    view.hideProgress();
                    view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }

            @Override
            public void onSuccess(KSCUserProfileResponse response) {
                view.hideProgress();
                view.onSuccess(response);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showError(message);
            }
        },userId);
        subscriptions.add(subscriptionUser);
    }

    /**
     * All five lifecycle hooks are empty, so none of them cancels a pending request.
     */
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

    @Override
    public void stop() {

    }
}
