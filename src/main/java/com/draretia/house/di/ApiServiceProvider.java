/*
 * Dagger factory that produces IndexApi. On every get it asks the client provider for an
 * OkHttpClient and passes it to NetworkModule.provideApiService. Whether separate calls share one
 * client depends on the scope of the supplied provider.
 */
package com.draretia.house.di;

import com.draretia.house.IndexApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceProvider implements dagger.internal.Factory<IndexApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null module or provider is
    // accepted here and fails only when get is called.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public IndexApi get() {
    // A null from the module is turned into an exception with this message instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApiService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IndexApi> create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ApiServiceProvider(module, clientProvider);
  }

  /** Proxies {@link NetworkModule#provideApiService(OkHttpClient)}. */
  public static IndexApi provideApiService(NetworkModule instance, OkHttpClient client) {
    // Calls the module directly, skipping the factory and the provider lookup.
    return instance.provideApiService(client);
  }
}
