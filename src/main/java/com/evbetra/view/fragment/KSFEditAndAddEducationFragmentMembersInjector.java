/*
 * Injects three dependencies into a KSFEditAndAddEducationFragment. The repository and event bus
 * are written through KSFBaseFragmentInjector, the same helpers each injector in this package
 * calls, while the session preferences go straight into the fragment's userSession field.
 * Providers are stored at construction and read on every injectMembers call.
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
public final class KSFEditAndAddEducationFragmentMembersInjector implements MembersInjector<KSFEditAndAddEducationFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFEditAndAddEducationFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFEditAndAddEducationFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSFEditAndAddEducationFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFEditAndAddEducationFragment instance) {
    // Base-fragment fields come first and userSession last; an exception from one get() leaves the
    // fields after it unset.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Assigns userSession directly, storing null as given, so the field must be visible from this
   * package. The annotation records the key preferenceUtils while the value lands in userSession.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFEditAndAddEducationFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFEditAndAddEducationFragment instance, SessionPreferences preferenceUtils) {
    instance.userSession = preferenceUtils;
  }
}
