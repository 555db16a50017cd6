package com.evbetra.view.adapter;

import d.g;

import dagger.internal.e;
import dagger.internal.j;

import com.evbetra.utils.SessionPreferences;

import javax.inject.Provider;

/**
 * Sets the injected preferenceUtils field on a SavedEducationAdapter from a provider.
 */
@e
@dagger.internal.q
public final class SavedEducationAdapterMembersInjector
        implements g<SavedEducationAdapter> {
    private final Provider<SessionPreferences> preferenceUtilsProvider;

    public SavedEducationAdapterMembersInjector(Provider<SessionPreferences> preferenceUtilsProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public static g<SavedEducationAdapter> create(Provider<SessionPreferences> preferenceUtilsProvider) {
        return new SavedEducationAdapterMembersInjector(preferenceUtilsProvider);
    }

    @Override
    public void injectMembers(SavedEducationAdapter instance) {
        // The provider is asked on every injection, so each instance gets whatever the provider
        // supplies at that moment.
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    }

    @j("com.evbetra.view.adapter.KSCAddEditEduRecyclerAdapter.preferenceUtils")
    public static void injectPreferenceUtils(SavedEducationAdapter instance, SessionPreferences preferenceUtils) {
        // The field is package-private, which lets this class in the same package assign it
        // directly.
        instance.preferenceUtils = preferenceUtils;
    }
}
