package com.evbetra.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Field injector for SessionPreferences. It assigns appContext directly, so that field must stay
 * non-private and in this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class PreferenceUtilsFactory {
    private PreferenceUtilsFactory() {
    }

    @InjectedFieldSignature("com.evbetra.utils.SessionPreferences.appContext")
    public static void injectContext(SessionPreferences instance, Context appContext) {
        instance.appContext = appContext;
    }
}
