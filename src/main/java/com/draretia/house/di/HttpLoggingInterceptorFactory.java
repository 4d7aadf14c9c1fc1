/*
 * Dagger-style Factory for the HttpLoggingInterceptor built by
 * NetworkModule.provideLoggingInterceptor, rejecting a null result with a NullPointerException.
 * create wraps a module, and the static provideHttpLoggingInterceptor skips the null check.
 */
package com.draretia.house.di;

import com.draretia.house.util.interceptor.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule networkModule;

    public HttpLoggingInterceptorFactory(NetworkModule networkModule) {
        assert null != networkModule;
        this.networkModule = networkModule;
    }

    /**
     * Holds no cached instance, so each get() asks the module again and, as
     * provideLoggingInterceptor is written, gets a new interceptor.
     */
    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(this.networkModule.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable " + "@Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(NetworkModule networkModule) {
        return new HttpLoggingInterceptorFactory(networkModule);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
        return instance.provideLoggingInterceptor();
    }
}
