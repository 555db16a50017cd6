/*
 * Dagger factory producing ApiRepository: get() takes an ApiService from its provider, hands it to
 * the module's providesNetworkWrapper and rejects a null result through checkNotNullFromProvides.
 * The static create and providesNetworkWrapper let component code build the factory or call the
 * module directly. Singleton caching is left to the component.
 */
package com.evbetra.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkWrapperFactory implements Factory<ApiRepository> {
  private final NetworkModule module;
  private final Provider<ApiService> userApiProvider;

  public NetworkWrapperFactory(NetworkModule module, Provider<ApiService> userApiProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ApiRepository get() {
    return providesNetworkWrapper(module, userApiProvider.get());
  }

  public static NetworkWrapperFactory create(NetworkModule module,
      Provider<ApiService> userApiProvider) {
    return new NetworkWrapperFactory(module, userApiProvider);
  }

  public static ApiRepository providesNetworkWrapper(NetworkModule instance,
      ApiService userApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkWrapper(userApi));
  }
}
