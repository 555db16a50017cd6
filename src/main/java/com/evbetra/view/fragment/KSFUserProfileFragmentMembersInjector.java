/*
 * Gives a KSFUserProfileFragment its network repository, event bus and session preferences. The
 * three providers are held from construction and queried in injectMembers, which sets the first
 * two through KSFBaseFragmentInjector and then stores the preferences in the fragment's
 * preferenceUtils field.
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
public final class KSFUserProfileFragmentMembersInjector implements MembersInjector<KSFUserProfileFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFUserProfileFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // No null checks; a null provider is only noticed when its get() is called during injection.
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFUserProfileFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFUserProfileFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFUserProfileFragment instance) {
    // An exception from either base-field provider stops injection before preferenceUtils is set.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Plain field store that keeps null as given; public and static so preferenceUtils can be set
   * without the two base fields.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFUserProfileFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFUserProfileFragment instance, SessionPreferences preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }
}
