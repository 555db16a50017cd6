package com.evbetra.di;

import android.content.Context;

import dagger.Module;

/**
 * Dagger module that provides nothing; the component's builder accepts it and drops it.
 */
@Module
public class UserProfileModule {

    public UserProfileModule(Context context) {
    }
}
