/*
 * Injects the repository, event bus and session preferences into a KSFServiceListFragment.
 * injectMembers takes one value from each held provider, hands the first two to the base-fragment
 * setters in KSFBaseFragmentInjector, and stores the preferences in the fragment's preferences
 * field. Each call asks the providers again; nothing is cached here.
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
public final class KSFServiceListFragmentMembersInjector implements MembersInjector<KSFServiceListFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFServiceListFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFServiceListFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFServiceListFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFServiceListFragment instance) {
    // Inherited fields are set before preferences; a throwing provider stops the remaining
    // assignments.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Writes preferences directly, keeping null as given, so the field must not be private. Public
   * and static so this one field can be set without the other two.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFServiceListFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFServiceListFragment instance, SessionPreferences preferenceUtils) {
    instance.preferences = preferenceUtils;
  }
}
