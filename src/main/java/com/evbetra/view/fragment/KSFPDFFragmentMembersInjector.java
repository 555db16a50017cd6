/*
 * Dagger MembersInjector for KSFPDFFragment. injectMembers pulls a repository, an event bus and
 * session preferences from the held providers. The first two are set through
 * KSFBaseFragmentInjector's base-fragment setters, and the preferences are written to the
 * fragment's session field.
 */
package com.evbetra.view.fragment;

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
public final class KSFPDFFragmentMembersInjector implements MembersInjector<KSFPDFFragment> {
    private final Provider<ApiRepository> networkManagerProvider;

    private final Provider<EventBus> rxBusProvider;

    private final Provider<SessionPreferences> preferenceUtilsProvider;

    public KSFPDFFragmentMembersInjector(Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    /**
     * Static factory mirroring the constructor. Providers are kept unresolved.
     */
    public static MembersInjector<KSFPDFFragment> create(Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider)
     {
        return new KSFPDFFragmentMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
    }

    @InjectedFieldSignature("com.evbetra.view.fragment.KSFPDFFragment.preferenceUtils")
    public static void injectPreferenceUtils(KSFPDFFragment instance, SessionPreferences preferenceUtils)
     {
        instance.session = preferenceUtils;
    }

    @Override
    public void injectMembers(KSFPDFFragment instance)
     {
        // Providers are resolved per call in this order. Whether instances are shared across
        // fragments depends on the providers' scoping.
        KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
        KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }
}
