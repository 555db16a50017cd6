/*
 * Injects three dependencies into a KSFUserProfileFragmentRevamp. The repository and event bus
 * reach the inherited fields through KSFBaseFragmentInjector, and the session preferences go into
 * the fragment's own userSession field. Providers are kept rather than their values, so one
 * injector serves any number of fragments and asks the providers again each time.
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
public final class KSFUserProfileFragmentRevampMembersInjector implements MembersInjector<KSFUserProfileFragmentRevamp> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFUserProfileFragmentRevampMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFUserProfileFragmentRevamp> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFUserProfileFragmentRevampMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFUserProfileFragmentRevamp instance) {
    // Inherited fields are set before userSession; if a get() throws, the fields after it are not
    // written.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Writes userSession directly, null included, so it must not be private. The annotation records
   * the key preferenceUtils; the value lands in userSession.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFUserProfileFragmentRevamp.preferenceUtils")
  public static void injectPreferenceUtils(KSFUserProfileFragmentRevamp instance, SessionPreferences preferenceUtils) {
    instance.userSession = preferenceUtils;
  }
}
