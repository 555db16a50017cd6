/*
 * Completes the dependency setup of a KSFForgotPasswordFragment. The injector keeps three
 * providers; injectMembers takes one value from each, hands the repository and event bus to
 * KSFBaseFragmentInjector for the inherited fields, and stores the session preferences in the
 * fragment's session field. No value is cached between calls, so a second injection asks the
 * providers again.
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
public final class KSFForgotPasswordFragmentMembersInjector implements MembersInjector<KSFForgotPasswordFragment> {
  /**
   * These providers are only dereferenced inside injectMembers, so constructing the injector calls
   * none of them.
   */
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFForgotPasswordFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFForgotPasswordFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Same as calling the constructor; lets code obtain the injector as a plain MembersInjector.
    return new KSFForgotPasswordFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFForgotPasswordFragment instance) {
    // The inherited fields are filled first; if any provider throws, session is never written.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * This is a direct field write, so session cannot be private. The value is stored as
   * given, null included.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFForgotPasswordFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFForgotPasswordFragment instance, SessionPreferences preferenceUtils) {
    instance.session = preferenceUtils;
  }
}
