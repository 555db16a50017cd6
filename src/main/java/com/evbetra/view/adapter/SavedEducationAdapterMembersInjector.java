/*
 * Dagger members injector for SavedEducationAdapter that writes the preferenceUtils field from a
 * Provider. create wraps the provider, and injectMembers fetches a value from it on each call and
 * assigns it through the static helper.
 */
package com.evbetra.view.adapter;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.evbetra.utils.SessionPreferences;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SavedEducationAdapterMembersInjector
        implements MembersInjector<SavedEducationAdapter> {
    private final Provider<SessionPreferences> preferenceUtilsProvider;

    public SavedEducationAdapterMembersInjector(Provider<SessionPreferences> preferenceUtilsProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public static MembersInjector<SavedEducationAdapter> create(Provider<SessionPreferences> preferenceUtilsProvider) {
        return new SavedEducationAdapterMembersInjector(preferenceUtilsProvider);
    }

    @Override
    public void injectMembers(SavedEducationAdapter instance) {
        // provider.get() runs once per injection; whether each adapter receives the same
        // SessionPreferences depends on how the binding is scoped.
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }

    @InjectedFieldSignature("com.evbetra.view.adapter.KSCAddEditEduRecyclerAdapter.preferenceUtils")
    public static void injectPreferenceUtils(SavedEducationAdapter instance, SessionPreferences preferenceUtils) {
        // A direct field write, which works because preferenceUtils is package-private in the same
        // package.
        instance.preferenceUtils = preferenceUtils;
    }
}
