package com.evbetra.di;

import android.content.Context;

import com.evbetra.utils.SessionPreferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the session preferences. They are built from the Context that AppModule
 * provides, not from the one given to this module.
 */
@Module
public class CommonModule {

    public CommonModule(Context context) {
    }

    @Provides
    @Singleton
    SessionPreferences providePreferenceUtils(Context context) {
        return new SessionPreferences(context);
    }
}
