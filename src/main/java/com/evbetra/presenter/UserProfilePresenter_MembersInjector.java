/*
 * A Dagger members injector for ProfileUpdatePresenter. injectMembers takes a SessionPreferences
 * from the provider on each call and passes it to injectPreferenceUtils, which stores it in the
 * presenter's userPrefs field. create() is the factory that builds the injector around that
 * provider.
 */
package com.evbetra.presenter;

import com.evbetra.utils.SessionPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserProfilePresenter_MembersInjector implements MembersInjector<ProfileUpdatePresenter> {
  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public UserProfilePresenter_MembersInjector(Provider<SessionPreferences> preferenceUtilsProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<ProfileUpdatePresenter> create(Provider<SessionPreferences> preferenceUtilsProvider) {
    return new UserProfilePresenter_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileUpdatePresenter instance) {
    // A fresh get() runs for each presenter injected, so whether instances are shared depends on
    // the provider's scope.
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.evbetra.presenter.KSCUserProfileFragmentPresenter.preferenceUtils")
  public static void injectPreferenceUtils(ProfileUpdatePresenter instance, SessionPreferences preferenceUtils) {
    // Assigns userPrefs directly, so that field must stay non-private and visible within this
    // package.
    instance.userPrefs = preferenceUtils;
  }
}
