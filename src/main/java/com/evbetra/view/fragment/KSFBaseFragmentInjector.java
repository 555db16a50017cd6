/*
 * Sets the two injected fields of BaseFragment from providers given at construction or through
 * create. injectMembers pulls one ApiRepository and one EventBus per call and passes them to the
 * public static setters, which the other fragment injectors in this package also call to fill the
 * same inherited fields.
 */
package com.evbetra.view.fragment;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KSFBaseFragmentInjector implements MembersInjector<BaseFragment> {
  private final Provider<ApiRepository> networkManagerProvider;

  private final Provider<EventBus> rxBusProvider;

  public KSFBaseFragmentInjector(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ApiRepository> networkManagerProvider,
      Provider<EventBus> rxBusProvider) {
    return new KSFBaseFragmentInjector(networkManagerProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The network repository is assigned before the event bus; whether repeated calls share
    // instances depends on how the providers are bound.
    injectMRSNetworkManager(instance, networkManagerProvider.get());
    injectMKSCRxBus(instance, rxBusProvider.get());
  }

  /**
   * Static so subclass injectors can set the base-class field without holding an instance of this
   * injector.
   */
  @InjectedFieldSignature(
      "com.evbetra.view.fragment.KSFBaseFragment.mRSNetworkManager"
  )
  public static void injectMRSNetworkManager(BaseFragment instance,
      ApiRepository mRSNetworkManager) {
    instance.networkManager = mRSNetworkManager;
  }

  @InjectedFieldSignature(
      "com.evbetra.view.fragment.KSFBaseFragment.mKSCRxBus"
  )
  public static void injectMKSCRxBus(BaseFragment instance, EventBus mKSCRxBus) {
    instance.rxBus = mKSCRxBus;
  }
}
