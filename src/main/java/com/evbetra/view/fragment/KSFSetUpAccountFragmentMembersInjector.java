/*
 * Completes dependency setup of a KSFSetUpAccountFragment. create or the constructor captures
 * three providers; injectMembers then reads them in a fixed order, sending the repository and
 * event bus to KSFBaseFragmentInjector for the inherited fields and the session preferences to the
 * fragment's sessionPrefs field. The injector keeps no per-fragment state and can be reused.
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
public final class KSFSetUpAccountFragmentMembersInjector implements MembersInjector<KSFSetUpAccountFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFSetUpAccountFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Stored without null checks; a null provider only fails when injectMembers calls get() on it.
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFSetUpAccountFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Returns the interface type, letting callers hold it as a plain MembersInjector.
    return new KSFSetUpAccountFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFSetUpAccountFragment instance) {
    // The base fields are written first, so an exception from any get() leaves sessionPrefs
    // unassigned.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * This is a direct field write, so sessionPrefs cannot be private. The value is stored as
   * given, null included.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFSetUpAccountFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFSetUpAccountFragment instance, SessionPreferences preferenceUtils) {
    instance.sessionPrefs = preferenceUtils;
  }
}
