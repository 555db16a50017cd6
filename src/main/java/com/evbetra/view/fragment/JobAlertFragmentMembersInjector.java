/*
 * Dagger members injector for KSFJobAlertFragment. injectMembers takes one value from each of
 * three providers and writes them onto the fragment. The network manager and event bus go into
 * base-fragment fields via KSFBaseFragmentInjector, and the session preferences go into the
 * fragment's sessionManager field. Providers are read at injection time, so what is handed over
 * follows their scoping.
 */
package com.evbetra.view.fragment;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class JobAlertFragmentMembersInjector implements MembersInjector<KSFJobAlertFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public JobAlertFragmentMembersInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Static factory that only stores the providers; it resolves none of them.
   */
  public static MembersInjector<KSFJobAlertFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new JobAlertFragmentMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  /**
   * Assigns the preferences to the fragment's sessionManager field; static, so no injector
   * instance is needed.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFJobAlertFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFJobAlertFragment instance,
      SessionPreferences preferenceUtils) {
    instance.sessionManager = preferenceUtils;
  }

  /**
   * Base-class dependencies are injected first, then the fragment's own field. Each provider is
   * asked once per call.
   */
  @Override
  public void injectMembers(KSFJobAlertFragment instance) {
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }
}
