/*
 * Fills the injected fields of a KSCSplashVideoActivity from four Dagger providers. injectMembers
 * first sets the three base-class fields through KSABaseActivityMembersInjector, then sets the
 * activity's own preferenceUtils. Two separate SessionPreferences providers serve the base-class
 * field and this class's field. Each get() runs at injection time, so whether both fields hold one
 * object depends on how the providers are bound.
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
public final class SplashVideoActivityMembersInjector implements MembersInjector<KSCSplashVideoActivity> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> appPreferenceUtilsProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  /**
   * Only stores the providers; none is called until injectMembers.
   */
  public SplashVideoActivityMembersInjector(
      Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> appPreferenceUtilsProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.appPreferenceUtilsProvider = appPreferenceUtilsProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSCSplashVideoActivity> create(
      Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> appPreferenceUtilsProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new SplashVideoActivityMembersInjector(
        networkManagerProvider, rxBusProvider, appPreferenceUtilsProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSCSplashVideoActivity instance) {
    KSABaseActivityMembersInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSABaseActivityMembersInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    KSABaseActivityMembersInjector.injectPreferenceUtils(instance, appPreferenceUtilsProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Writes the package-visible field directly; the annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.evbetra.view.activity.KSCSplashVideoActivity.preferenceUtils")
  public static void injectPreferenceUtils(
      KSCSplashVideoActivity instance, SessionPreferences preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }
}
