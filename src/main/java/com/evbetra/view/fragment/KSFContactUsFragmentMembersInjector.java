/*
 * Fills the dependencies of a KSFContactUsFragment once it exists. injectMembers draws a value
 * from each of three providers, passes the repository and event bus to the shared setters in
 * KSFBaseFragmentInjector, and assigns the session preferences to userSession. The same injector
 * can be reused for many fragments because it keeps only the providers and asks them again on
 * every call.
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
public final class KSFContactUsFragmentMembersInjector implements MembersInjector<KSFContactUsFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFContactUsFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // No null check here; a null provider surfaces as a NullPointerException when injectMembers
    // first calls get() on it.
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFContactUsFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFContactUsFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFContactUsFragment instance) {
    // The two inherited fields are set before userSession, so a throwing provider stops the
    // sequence at that point.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so userSession must not be private.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFContactUsFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFContactUsFragment instance, SessionPreferences preferenceUtils) {
    instance.userSession = preferenceUtils;
  }
}
