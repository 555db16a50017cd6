package com.evbetra.view.fragment;

import com.evbetra.api.ApiRepository;
import com.evbetra.base.EventBus;
import com.evbetra.utils.SessionPreferences;

import d.g;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e;
import dagger.internal.q;

import javax.inject.Provider;

/**
 * Sets the inherited base fields through KSFBaseFragmentInjector, then the fragment's userPrefs
 * field.
 */
@e
@q
public final class KSFRegisterationFragmentInjector implements g<KSFRegisterationFragment> {
    private final Provider<ApiRepository> networkManagerProvider;

    private final Provider<EventBus> rxBusProvider;

    private final Provider<SessionPreferences> preferenceUtilsProvider;

    public KSFRegisterationFragmentInjector(Provider<ApiRepository> networkManagerProvider,
                                            Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public static g<KSFRegisterationFragment> create(
            Provider<ApiRepository> networkManagerProvider,
            Provider<EventBus> rxBusProvider,
            Provider<SessionPreferences> preferenceUtilsProvider) {
        return new KSFRegisterationFragmentInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
    }

    /**
     * Base fields are set first, then userPrefs. Each provider's get() is called exactly once per
     * call.
     */
    @Override
    public void injectMembers(KSFRegisterationFragment instance) {
        KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
        KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }

    /**
     * Assigns userPrefs directly, so that field must stay reachable from this package and keep its
     * name.
     */
    @InjectedFieldSignature(
            "com.evbetra.view.fragment.KSFRegisterationFragment.preferenceUtils"
    )
    public static void injectPreferenceUtils(KSFRegisterationFragment instance,
                                             SessionPreferences preferenceUtils) {
        instance.userPrefs = preferenceUtils;
    }
}
