/*
 * Dagger MembersInjector for KSFLoginWithEmailFragment. It keeps three providers and resolves them
 * only inside injectMembers. The repository and event bus are handed to KSFBaseFragmentInjector
 * for the base-fragment fields, and the session preferences are assigned to the fragment's
 * userPrefs field.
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
public final class KSFLoginWithEmailFragmentMembersInjector implements MembersInjector<KSFLoginWithEmailFragment> {
    private final Provider<ApiRepository> networkManagerProvider;

    private final Provider<EventBus> rxBusProvider;

    private final Provider<SessionPreferences> preferenceUtilsProvider;

    /**
     * Stores the three providers without calling them. Because the fields are final, the same
     * providers serve every fragment this injector handles.
     */
    public KSFLoginWithEmailFragmentMembersInjector(Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    /**
     * Static factory equivalent to the constructor. It creates a new injector each time it is
     * called.
     */
    public static MembersInjector<KSFLoginWithEmailFragment> create(Provider<ApiRepository> networkManagerProvider, Provider<EventBus> rxBusProvider, Provider<SessionPreferences> preferenceUtilsProvider)
     {
        return new KSFLoginWithEmailFragmentMembersInjector(networkManagerProvider, rxBusProvider, preferenceUtilsProvider);
    }

    /**
     * Stores the preferences in the userPrefs field. It is static, so no injector instance
     * is needed.
     */
    @InjectedFieldSignature("com.evbetra.view.fragment.KSFLoginWithEmailFragment.preferenceUtils")
    public static void injectPreferenceUtils(KSFLoginWithEmailFragment instance, SessionPreferences preferenceUtils)
     {
        instance.userPrefs = preferenceUtils;
    }

    @Override
    public void injectMembers(KSFLoginWithEmailFragment instance)
     {
        // Each get() runs per call in this order: network repository, event bus, then preferences.
        // Whether successive fragments share objects depends on the providers' scoping, not on
        // this class.
        KSFBaseFragmentInjector.injectMRSNetworkManager(instance, networkManagerProvider.get());
        KSFBaseFragmentInjector.injectMKSCRxBus(instance, rxBusProvider.get());
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }
}
