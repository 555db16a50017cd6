/*
 * Fills the injected fields of KSFChangeLocationFragment: ApiRepository and EventBus inherited
 * from BaseFragment plus a SessionPreferences. Providers are captured once at construction,
 * directly or via create, and each injectMembers call pulls one value from each provider and
 * assigns base-class fields before the fragment's own.
 */
package com.evbetra.view.fragment;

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
public final class KSFChangeLocationFragmentInjector implements MembersInjector<KSFChangeLocationFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFChangeLocationFragmentInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the result as a MembersInjector.
   */
  public static MembersInjector<KSFChangeLocationFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFChangeLocationFragmentInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFChangeLocationFragment instance) {
    // Base-class fields are set through the shared static setters of KSFBaseFragmentInjector.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature(
      "com.evbetra.view.fragment.KSFChangeLocationFragment.preferenceUtils"
  )
  public static void injectPreferenceUtils(KSFChangeLocationFragment instance,
      SessionPreferences preferenceUtils) {
    // The preferences value is written to the fragment's preferences field, which must be
    // non-private for this package-level assignment to compile.
    instance.preferences = preferenceUtils;
  }
}
