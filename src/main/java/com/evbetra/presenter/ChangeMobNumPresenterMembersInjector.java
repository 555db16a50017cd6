/*
 * Dagger members injector for PhoneVerifyPresenter: each injectMembers call takes one
 * SessionPreferences from the provider and stores it in the presenter's preferences field, which
 * must therefore be reachable from this package.
 */
package com.evbetra.presenter;

import javax.inject.Provider;

import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ChangeMobNumPresenterMembersInjector implements MembersInjector<PhoneVerifyPresenter> {
    private final Provider<SessionPreferences> provider;

    public ChangeMobNumPresenterMembersInjector(Provider<SessionPreferences> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneVerifyPresenter> create(Provider<SessionPreferences> provider) {
        return new ChangeMobNumPresenterMembersInjector(provider);
    }

    @InjectedFieldSignature("com.evbetra.presenter.KSCChangeMobNumFragmentPresenter.preferenceUtils")
    public static void injectPreferenceUtils(PhoneVerifyPresenter instance, SessionPreferences preferenceUtils) {
        instance.preferences = preferenceUtils;
    }

    @Override
    public void injectMembers(PhoneVerifyPresenter instance) {
        // The provider is asked again on every injection, so whether presenters share one
        // SessionPreferences depends on how that binding is scoped.
        injectPreferenceUtils(instance, this.provider.get());
    }
}
