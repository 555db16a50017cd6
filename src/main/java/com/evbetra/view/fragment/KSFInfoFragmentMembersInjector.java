/*
 * Gives a KSFInfoFragment its repository, event bus and session preferences after construction.
 * injectMembers fetches each value from its provider, routes the first two to the base-fragment
 * setters in KSFBaseFragmentInjector, and assigns the third to the fragment's preferenceUtils
 * field.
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
public final class KSFInfoFragmentMembersInjector implements MembersInjector<KSFInfoFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFInfoFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFInfoFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFInfoFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFInfoFragment instance) {
    // Base fields are set first; an exception from any get() leaves the later fields unwritten.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * A plain field store with no null check, so a null value is kept and preferenceUtils must be
   * reachable from this package. Public and static so the field can be set on its own, without the
   * two base fields.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFInfoFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFInfoFragment instance, SessionPreferences preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }
}
