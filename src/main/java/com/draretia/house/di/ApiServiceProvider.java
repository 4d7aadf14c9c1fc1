package com.draretia.house.di;

import com.draretia.house.IndexApi;

import javax.inject.Provider;

import okhttp3.x;

public final class ApiServiceProvider implements dagger.internal.e<IndexApi> {
  private final NetworkModule module;
  private final Provider<x> clientProvider;

  public ApiServiceProvider(NetworkModule module, Provider<x> clientProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public IndexApi get() {
    // Each call pulls from clientProvider. Whether IndexApi instances share one client depends on
    // that provider.
    return dagger.internal.j.a(
        module.provideApiService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.e<IndexApi> create(
      NetworkModule module, Provider<x> clientProvider) {
    return new ApiServiceProvider(module, clientProvider);
  }

  /** Proxies {@link NetworkModule#provideApiService(x)}. */
  public static IndexApi provideApiService(NetworkModule instance, x client) {
    // Uses the given client instead of clientProvider.
    return instance.provideApiService(client);
  }
}
