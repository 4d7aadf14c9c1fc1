/*
 * Dagger factory that builds the OkHttpClient through NetworkModule.provideOkHttpClient. It takes
 * the logging interceptor from its provider on each get call. Its product type matches the
 * Provider<OkHttpClient> that ApiServiceProvider consumes.
 */
package com.draretia.house.di;

import com.draretia.house.util.interceptor.HttpLoggingInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
      // With assertions disabled these checks do nothing, and a null argument surfaces only on the
      // first get.
      assert module != null;
      this.module = module;
      assert loggingInterceptorProvider != null;
      this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched anew on each call, so reuse depends on that provider's scope. A
    // null client from the module raises an exception here.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideOkHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OkHttpClient> create(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Static factory so callers can build this provider without using the constructor.
    return new OkHttpClientProvider(module, loggingInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#provideOkHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    // Static proxy that takes the interceptor directly instead of pulling it from a provider.
    return instance.provideOkHttpClient(loggingInterceptor);
  }
}
