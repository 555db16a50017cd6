/*
 * Injects a KSAMainActivity in two stages. It first fills the three fields inherited from
 * KSABaseActivity through that class's static setters, then sets the activity's own preferences
 * field. It holds four providers, two of them for SessionPreferences. preferenceUtilsProvider
 * feeds the inherited dataManager and mainPreferenceUtilsProvider feeds prefs. Because each field
 * gets its own get call, the two fields hold the same object only if the provider returns the same
 * instance.
 */
package com.evbetra.view.activity;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KSAMainActivityMembersInjector implements MembersInjector<KSAMainActivity> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  /**
   * A second SessionPreferences source, used only for the subclass field prefs.
   */
  private final Provider<SessionPreferences> mainPreferenceUtilsProvider;

  public KSAMainActivityMembersInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider,
      Provider<SessionPreferences> mainPreferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.mainPreferenceUtilsProvider = mainPreferenceUtilsProvider;
  }

  public static MembersInjector<KSAMainActivity> create(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider,
      Provider<SessionPreferences> mainPreferenceUtilsProvider) {
    return new KSAMainActivityMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider, mainPreferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSAMainActivity instance) {
    // Inherited fields are set first through the base injector's setters, so the base-class
    // assignments are defined in one place.
    KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSABaseActivityMembersInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    KSABaseActivityMembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectPreferenceUtils(instance, mainPreferenceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.evbetra.view.activity.KSAMainActivity.preferenceUtils")
  public static void injectPreferenceUtils(KSAMainActivity instance,
      SessionPreferences preferenceUtils) {
    // Sets prefs, the subclass's own field, which is separate from the inherited dataManager.
    instance.prefs = preferenceUtils;
  }
}
