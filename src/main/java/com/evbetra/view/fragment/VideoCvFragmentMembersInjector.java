/*
 * Dagger members injector for KSFVideoCVFragment. injectMembers asks each of three providers for a
 * value and assigns it to the fragment. The network manager and event bus are set through the
 * base-fragment injector, and the session preferences on the fragment's preferenceUtils field.
 * Nothing is cached, so repeated injection queries the providers again and sharing depends on
 * their scoping.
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

@DaggerGenerated
@QualifierMetadata
public final class VideoCvFragmentMembersInjector implements MembersInjector<KSFVideoCVFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public VideoCvFragmentMembersInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Factory that captures the providers in a new injector without fetching anything.
   */
  public static MembersInjector<KSFVideoCVFragment> create(
      Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider,
      Provider<SessionPreferences> preferenceUtilsProvider) {
    return new VideoCvFragmentMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  /**
   * Static setter for the fragment's preferenceUtils field, callable without an injector instance.
   */
  @InjectedFieldSignature("com.evbetra.view.fragment.KSFVideoCVFragment.preferenceUtils")
  public static void injectPreferenceUtils(KSFVideoCVFragment instance,
      SessionPreferences preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }

  /**
   * Injects the base-fragment dependencies before the fragment's own preferences, with one get()
   * per provider.
   */
  @Override
  public void injectMembers(KSFVideoCVFragment instance) {
    KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
    KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }
}
