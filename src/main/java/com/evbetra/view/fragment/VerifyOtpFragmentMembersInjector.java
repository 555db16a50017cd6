/*
 * Dagger members injector for VerifyOtpFragment. It holds three providers, and each injectMembers
 * call takes one value from each and writes it onto the fragment. The network manager and event
 * bus go into base-fragment fields via KSFBaseFragmentInjector, and the session preferences into
 * the fragment's preferenceUtils field. VerifyOtpFragment.onCreate triggers this through the
 * application component, so the fields are set before its views are built.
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
public final class VerifyOtpFragmentMembersInjector implements MembersInjector<VerifyOtpFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public VerifyOtpFragmentMembersInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Static factory that only stores the providers; none is resolved until injection.
   */
  public static MembersInjector<VerifyOtpFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new VerifyOtpFragmentMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  /**
   * Writes the preferences into the fragment's package-visible preferenceUtils field.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFVerifyOtpFragment.preferenceUtils")
  public static void injectPreferenceUtils(VerifyOtpFragment instance,
      SessionPreferences preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }

  /**
   * Base-class fields are set first, then preferenceUtils. One get() is made per provider on every
   * call.
   */
  @Override
  public void injectMembers(VerifyOtpFragment instance) {
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }
}
