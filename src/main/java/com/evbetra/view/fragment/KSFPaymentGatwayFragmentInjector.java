/*
 * Fills the injected fields of KSFPaymentGatwayFragment: the ApiRepository and EventBus inherited
 * from BaseFragment and a SessionPreferences of its own. The constructor or create keeps the three
 * providers, and each injectMembers call draws one value from every provider and writes them in
 * base-first order.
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
public final class KSFPaymentGatwayFragmentInjector implements MembersInjector<KSFPaymentGatwayFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFPaymentGatwayFragmentInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor, exposed as the MembersInjector interface.
   */
  public static MembersInjector<KSFPaymentGatwayFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFPaymentGatwayFragmentInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFPaymentGatwayFragment instance) {
    // Inherited fields are filled first through KSFBaseFragmentInjector's static setters, then the
    // fragment-specific field below.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature(
      "com.evbetra.view.fragment.KSFPaymentGatwayFragment.preferenceUtils"
  )
  public static void injectPreferenceUtils(KSFPaymentGatwayFragment instance,
      SessionPreferences preferenceUtils) {
    // Stores the preferences in the fragment's session field; that field must be visible from this
    // package for the assignment to compile.
    instance.session = preferenceUtils;
  }
}
