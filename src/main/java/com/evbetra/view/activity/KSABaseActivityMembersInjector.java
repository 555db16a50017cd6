/*
 * Fills the three injected fields of a KSABaseActivity from Dagger providers. The constructor, or
 * create, stores one provider per dependency. injectMembers then calls get on each provider once
 * and passes the result to a static setter, in the order repository, event bus, session
 * preferences. The setters are public static so that the KSAMainActivity injector can reuse them
 * for the fields it inherits.
 */
package com.evbetra.view.activity;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KSABaseActivityMembersInjector implements MembersInjector<KSABaseActivity> {
  /**
   * Read afresh on every injectMembers call, so whether activities share one ApiRepository depends
   * on how the provider is scoped.
   */
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<SessionPreferences> preferenceUtilsProvider;

  public KSABaseActivityMembersInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<KSABaseActivity> create(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
    return new KSABaseActivityMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(KSABaseActivity instance) {
    // Each get happens right before its setter, so a provider that throws leaves the fields after
    // it unset.
    injectMRSNetworkManager(instance, networkManagerProvider.get());
    injectMKSCRxBus(instance, rxBusProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.evbetra.view.activity.KSABaseActivity.mRSNetworkManager")
  public static void injectMRSNetworkManager(KSABaseActivity instance, ApiRepository mRSNetworkManager) {
    // The repository is stored in the activity's injectedDependency field, which must be reachable
    // from this package.
    instance.injectedDependency = mRSNetworkManager;
  }

  @InjectedFieldSignature("com.evbetra.view.activity.KSABaseActivity.mKSCRxBus")
  public static void injectMKSCRxBus(KSABaseActivity instance, EventBus mKSCRxBus) {
    // The event bus goes into the activity's presenter field.
    instance.presenter = mKSCRxBus;
  }

  @InjectedFieldSignature("com.evbetra.view.activity.KSABaseActivity.preferenceUtils")
  public static void injectPreferenceUtils(KSABaseActivity instance, SessionPreferences preferenceUtils) {
    // Session preferences go into the activity's dataManager field.
    instance.dataManager = preferenceUtils;
  }
}
