/*
 * Fills the injected fields of KSFPlayVideoFragment: ApiRepository and EventBus inherited from
 * BaseFragment, and a SessionPreferences. Providers are stored once through the constructor or
 * create; every injectMembers call takes one value from each provider and sets the base-class
 * fields before the fragment's own field.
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
public final class KSFPlayVideoFragmentInjector implements MembersInjector<KSFPlayVideoFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFPlayVideoFragmentInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, returned as a
   * MembersInjector.
   */
  public static MembersInjector<KSFPlayVideoFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFPlayVideoFragmentInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFPlayVideoFragment instance) {
    // The base-class fields reuse KSFBaseFragmentInjector's static setters, so only the
    // preferences field is handled here.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature(
      "com.evbetra.view.fragment.KSFPlayVideoFragment.preferenceUtils"
  )
  public static void injectPreferenceUtils(KSFPlayVideoFragment instance,
      SessionPreferences preferenceUtils) {
    // The preferences object lands in mSession, which must not be private for this package-level
    // assignment to compile.
    instance.mSession = preferenceUtils;
  }
}
