/*
 * Completes dependency setup for a KSFAboutMeFragment. Its injectMembers reads the three stored
 * providers in a fixed order: the repository and event bus go to the base-fragment fields through
 * KSFBaseFragmentInjector, and the session preferences go into the fragment's userSession field.
 * The injector holds no per-fragment state, so one instance can inject any number of fragments.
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
public final class KSFAboutMeFragmentMembersInjector implements MembersInjector<KSFAboutMeFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFAboutMeFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Providers are stored with no null check; a null one only fails later, when injectMembers
    // calls get() on it.
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFAboutMeFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFAboutMeFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFAboutMeFragment instance) {
    // Whether the same repository object comes back on every call depends on how the provider was
    // bound.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so userSession cannot be private.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFAboutMeFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFAboutMeFragment instance, SessionPreferences preferenceUtils) {
    instance.userSession = preferenceUtils;
  }
}
