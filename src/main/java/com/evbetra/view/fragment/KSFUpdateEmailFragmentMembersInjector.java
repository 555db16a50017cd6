/*
 * Sets the injected dependencies of a KSFUpdateEmailFragment. injectMembers reads each of the
 * three stored providers, passes the repository and event bus to the shared setters in
 * KSFBaseFragmentInjector, and assigns the session preferences to the fragment's sessionManager
 * field. Providers are read on every call rather than cached.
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
public final class KSFUpdateEmailFragmentMembersInjector implements MembersInjector<KSFUpdateEmailFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFUpdateEmailFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFUpdateEmailFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFUpdateEmailFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFUpdateEmailFragment instance) {
    // Base fields first, sessionManager last; a failing get() halts the sequence and leaves later
    // fields untouched.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Direct assignment to sessionManager with no null check, so the field must be visible from this
   * package. The annotation records the key preferenceUtils; the value lands in sessionManager.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFUpdateEmailFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFUpdateEmailFragment instance, SessionPreferences preferenceUtils) {
    instance.sessionManager = preferenceUtils;
  }
}
