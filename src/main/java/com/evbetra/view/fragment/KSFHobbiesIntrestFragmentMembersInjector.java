/*
 * Sets the injected fields of a KSFHobbiesIntrestFragment. injectMembers calls get() on each
 * stored provider in turn, writes the repository and event bus through KSFBaseFragmentInjector,
 * and writes the session preferences into userSession. Because only providers are retained, the
 * injector keeps no state tied to a particular fragment and can be reused.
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
public final class KSFHobbiesIntrestFragmentMembersInjector implements MembersInjector<KSFHobbiesIntrestFragment> {
  private final Provider<ApiRepository> mrsNetworkManagerProvider;

  private final Provider<EventBus> mksRxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSFHobbiesIntrestFragmentMembersInjector(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Providers are kept as given; nothing is checked until injectMembers runs.
    this.mrsNetworkManagerProvider = mrsNetworkManagerProvider;
    this.mksRxBusProvider = mksRxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSFHobbiesIntrestFragment> create(
      Provider<ApiRepository> mrsNetworkManagerProvider, Provider<EventBus> mksRxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    // Returns the interface type so callers need not name this class.
    return new KSFHobbiesIntrestFragmentMembersInjector(mrsNetworkManagerProvider, mksRxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSFHobbiesIntrestFragment instance) {
    // A failure in an earlier get() stops the later assignments, so userSession is written only if
    // both earlier steps succeed.
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, mrsNetworkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, mksRxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so userSession must not be private.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFHobbiesIntrestFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFHobbiesIntrestFragment instance, SessionPreferences preferenceUtils) {
    instance.userSession = preferenceUtils;
  }
}
