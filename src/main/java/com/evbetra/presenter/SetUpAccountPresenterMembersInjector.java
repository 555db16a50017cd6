/*
 * Dagger members injector for SetUpAccountPresenter: injectMembers takes a SessionPreferences from
 * the provider and writes it into the presenter's package-visible preferenceUtils field.
 */
package com.evbetra.presenter;

import javax.inject.Provider;

import com.evbetra.utils.SessionPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SetUpAccountPresenterMembersInjector implements MembersInjector<SetUpAccountPresenter> {
    private final Provider<SessionPreferences> provider;

    public SetUpAccountPresenterMembersInjector(Provider<SessionPreferences> provider) {
        this.provider = provider;
    }

    public static MembersInjector<SetUpAccountPresenter> create(Provider<SessionPreferences> provider) {
        return new SetUpAccountPresenterMembersInjector(provider);
    }

    @InjectedFieldSignature("com.evbetra.presenter.KSCSetUpAccountPresenter.preferenceUtils")
    public static void injectPreferenceUtils(SetUpAccountPresenter instance, SessionPreferences preferenceUtils) {
        // Plain field assignment; a later successful sign-up in the presenter overwrites this
        // value.
        instance.preferenceUtils = preferenceUtils;
    }

    @Override
    public void injectMembers(SetUpAccountPresenter instance) {
        // Runs once per instance being injected, and each run asks the provider again.
        injectPreferenceUtils(instance, this.provider.get());
    }
}
