package com.evbetra.di;

import android.app.Application;
import android.content.Context;

import com.evbetra.base.EventBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for app-wide objects: the application Context and the one event bus shared by
 * activities and fragments.
 */
@Module
public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    EventBus provideRxBus() {
        return new EventBus();
    }
}
