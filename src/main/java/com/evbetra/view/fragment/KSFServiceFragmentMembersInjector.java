/*
 * Provides a KSFServiceFragment with three injected dependencies. The providers are stored when
 * the injector is built and read only in injectMembers, which sets the repository and event bus
 * through KSFBaseFragmentInjector and then places the session preferences in the fragment's
 * userPrefs field.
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

@QualifierMetadata
@DaggerGenerated
public final class KSFServiceFragmentMembersInjector implements MembersInjector<KSFServiceFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFServiceFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFServiceFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFServiceFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFServiceFragment instance) {
    // If the repository or event bus provider throws, userPrefs is never assigned.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Stores the value straight into userPrefs, null included, so that field cannot be private. The
   * annotation records the key preferenceUtils, while the write targets userPrefs.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFServiceFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFServiceFragment instance, SessionPreferences preferenceUtils) {
    instance.userPrefs = preferenceUtils;
  }
}
