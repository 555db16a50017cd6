/*
 * Supplies a KSFChangePasswordFragment with its network repository, event bus and session
 * preferences. The three providers are captured by the constructor or by create, and nothing is
 * fetched until injectMembers runs. That method routes the first two values through the
 * base-fragment helpers in KSFBaseFragmentInjector and stores the third in the fragment's
 * userSession field.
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
public final class KSFChangePasswordFragmentMembersInjector implements MembersInjector<KSFChangePasswordFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call.
   */
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFChangePasswordFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFChangePasswordFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFChangePasswordFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFChangePasswordFragment instance) {
    // Order matters on failure: if a get() throws, the fields later in this sequence are not
    // written.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * This is a direct field write, so userSession cannot be private. Whatever value is passed
   * is stored, null included.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFChangePasswordFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFChangePasswordFragment instance, SessionPreferences preferenceUtils) {
    // Public and static so another caller can write userSession alone, without the two
    // base-fragment fields.
    instance.userSession = preferenceUtils;
  }
}
