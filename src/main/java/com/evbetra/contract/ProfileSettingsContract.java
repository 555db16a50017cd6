/*
 * Contract for loading profile settings: the presenter fetches countries, settings data and the
 * user's details, and asks for a new access token with a refresh token. The view has separate
 * finished callbacks for the country call and the settings call, apart from their data callbacks.
 * It also separates access-token expiry from refresh-token expiry, and receives the new login
 * response when a refresh succeeds.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCUserProfileResponse;
import com.evbetra.model.LoginResponse;
import com.evbetra.model.country.KSCCountryModel;
import com.evbetra.model.settings.KSCSettingsModel;

public interface ProfileSettingsContract {
    interface ProfileSettingsView extends ProgressView {
        void onCountriesData(KSCCountryModel countryModel);
        void onSettingsData(KSCSettingsModel settingsModel);
        void onApiCallFinishedCountries();
        void onApiCallFinishedSettings();
        void onSuccess(KSCUserProfileResponse userProfileResponse);
        void onFailure();
        void onAccessTokenExpired();
        void onRefreshTokenExpired();
        void onRefreshTokenReceived(LoginResponse response);
    }

    interface ProfileSettingsPresenter extends ScreenLifecycle {
        void getCountries();
        void getUserDetail(String token, String userId);
        /**
         * Takes the user id and the refresh token; the result arrives in onRefreshTokenReceived,
         * and refresh-token expiry has its own callback.
         */
        void getNewAccessToken(String userId, String refreshToken);
        void getSettingsData();
    }
}
