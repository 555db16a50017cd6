/*
 * Fills the two injected fields of the messaging service from Dagger providers. create wraps the
 * providers, and injectMembers takes one value from each and passes it to the static setters. The
 * setters write straight into the service's fields, so those fields must stay reachable from this
 * package and must not become private.
 */
package com.evbetra.fcm;

import com.evbetra.api.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FcmServiceMembersInjector implements MembersInjector<KSCFirebaseMessagingService> {
    private final Provider<com.evbetra.api.ApiRepository> networkManagerProvider;

    private final Provider<com.evbetra.utils.SessionPreferences> preferenceUtilsProvider;

    public FcmServiceMembersInjector(Provider<ApiRepository> networkManagerProvider,
                                     Provider<com.evbetra.utils.SessionPreferences> preferenceUtilsProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public static MembersInjector<KSCFirebaseMessagingService> create(
            Provider<com.evbetra.api.ApiRepository> networkManagerProvider,
            Provider<com.evbetra.utils.SessionPreferences> preferenceUtilsProvider) {
        return new FcmServiceMembersInjector(networkManagerProvider, preferenceUtilsProvider);
    }


    /**
     * Each call asks the providers again, so whether instances are shared between services depends
     * on how the providers are scoped.
     */
    @Override
    public void injectMembers(KSCFirebaseMessagingService instance) {
        injectMRSNetworkManager(instance, networkManagerProvider.get());
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }

    @InjectedFieldSignature("com.evbetra.fcm.KSCFirebaseMessagingService.mRSNetworkManager")
    public static void injectMRSNetworkManager(KSCFirebaseMessagingService instance,
                                               com.evbetra.api.ApiRepository networkManager) {
        // The repository lands in networkManager, which the service uses to register its push
        // token.
        instance.networkManager = networkManager;
    }

    @InjectedFieldSignature("com.evbetra.fcm.KSCFirebaseMessagingService.preferenceUtils")
    public static void injectPreferenceUtils(KSCFirebaseMessagingService instance,
                                             com.evbetra.utils.SessionPreferences preferenceUtils) {
        // The preferences object supplies the access token and stores the push token for the
        // service.
        instance.preferenceUtils = preferenceUtils;
    }
}
