/*
 * Dagger factory that hands out the application Context held by an AppModule and checks that it is
 * not null on each get().
 */
package com.evbetra.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the application Context held by AppModule.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContextModule implements Factory<Context> {
  private final AppModule module;

  public ContextModule(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws if provideContext returns null, because the binding is not marked nullable; whether
    // one instance is reused depends on the component's Singleton scope, not on this factory.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static ContextModule create(AppModule module) {
    return new ContextModule(module);
  }
}
