package com.evbetra.di;

import com.evbetra.base.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the EventBus; get() asks AppModule for a new bus on every call, so the
 * component wraps it in DoubleCheck to share one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RxBusModule implements Factory<EventBus> {
  private final AppModule module;

  public RxBusModule(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNullFromProvides(module.provideRxBus());
  }

  public static RxBusModule create(AppModule module) {
    return new RxBusModule(module);
  }
}
