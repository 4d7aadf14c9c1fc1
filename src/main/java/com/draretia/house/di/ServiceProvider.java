/*
 * Supplies ApiService to dependency injection by passing the OkHttpClient from its provider to
 * NetworkModule.provideService. No scoping is applied here, so each get() asks the module again. A
 * null result from the module fails at once.
 */
package com.draretia.house.di;

import com.draretia.house.ApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceProvider implements dagger.internal.Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ServiceProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    // checkNotNull throws a NullPointerException carrying this message if provideService returns
    // null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApiService> create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ServiceProvider(module, clientProvider);
  }

  /** Proxies {@link NetworkModule#provideService(OkHttpClient)}. */
  public static ApiService provideService(NetworkModule instance, OkHttpClient client) {
    return instance.provideService(client);
  }
}
