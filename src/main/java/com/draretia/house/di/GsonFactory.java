/*
 * Dagger-style Factory that yields the Gson from a NetworkModule. get() fails with a
 * NullPointerException if the module returns null, while the static provideGson calls the module
 * without that check.
 */
package com.draretia.house.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule networkModule;

    public GsonFactory(NetworkModule networkModule) {
        // Runs only with Java assertions enabled; otherwise a null module fails later in get().
        assert networkModule != null;
        this.networkModule = networkModule;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(this.networkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(NetworkModule networkModule) {
        return new GsonFactory(networkModule);
    }

    public static Gson provideGson(NetworkModule instance) {
        return instance.provideGson();
    }
}
