/*
 * Supplies SessionPreferences to the graph by joining two parts: the Context provider, which
 * CommonModule's comment ties to AppModule's Context, and CommonModule, which wraps that Context.
 * A Factory builds a fresh object on every get(), so one shared instance comes only from the
 * Singleton scope the component applies.
 */
package com.evbetra.di;

import android.content.Context;

import com.evbetra.utils.SessionPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for SessionPreferences; each get() resolves the Context provider first and
 * builds new preferences from it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PreferenceUtilsModule implements Factory<SessionPreferences> {
  private final CommonModule module;
  /**
   * Held as a Provider, not as a Context, so the Context is looked up only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public PreferenceUtilsModule(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPreferences get() {
    // A null return from providePreferenceUtils is rejected with an exception here, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(module.providePreferenceUtils(contextProvider.get()));
  }

  public static PreferenceUtilsModule create(CommonModule module,
      Provider<Context> contextProvider) {
    return new PreferenceUtilsModule(module, contextProvider);
  }
}
