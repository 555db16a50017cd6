/*
 * Injects the repository, event bus and session preferences into a KSFChangeMobileNumberFragment.
 * create wraps the three providers in a new injector; injectMembers later reads them, sending the
 * first two to the base-fragment setters in KSFBaseFragmentInjector and writing the third into
 * userSession. Values are fetched again on each injectMembers call, never cached here.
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
public final class KSFChangeMobileNumberFragmentMembersInjector implements MembersInjector<KSFChangeMobileNumberFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFChangeMobileNumberFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFChangeMobileNumberFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Returns the interface type, so callers depend only on MembersInjector and not on this class.
    return new KSFChangeMobileNumberFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFChangeMobileNumberFragment instance) {
    // Base fields are written first, then userSession; an exception from any provider leaves the
    // remaining fields unassigned.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * This is a direct field write, so userSession must not be private. The value is stored as
   * given, null included.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFChangeMobileNumberFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFChangeMobileNumberFragment instance, SessionPreferences preferenceUtils) {
    // Being public and static, this can set userSession alone without touching the two base
    // fields.
    instance.userSession = preferenceUtils;
  }
}
