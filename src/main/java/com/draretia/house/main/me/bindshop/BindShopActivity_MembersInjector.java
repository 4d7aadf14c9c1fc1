/*
 * Fills BindShopActivity's shopApi field from a Provider<IndexApi>. create wraps the provider, and
 * injectMembers delegates to injectShopApi, which rejects a null activity and assigns a fresh
 * provider.get() result. The static injectShopApiFrom makes the same assignment with a
 * caller-given provider and skips the null check.
 */
package com.draretia.house.main.me.bindshop;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindShopActivity_MembersInjector implements MembersInjector<BindShopActivity> {
    private final Provider<IndexApi> shopApiProvider;

    public BindShopActivity_MembersInjector(Provider<IndexApi> shopApiProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert shopApiProvider != null;
        this.shopApiProvider = shopApiProvider;
    }

    public static MembersInjector<BindShopActivity> create(Provider<IndexApi> shopApiProvider) {
        return new BindShopActivity_MembersInjector(shopApiProvider);
    }

    @Override
    public void injectMembers(BindShopActivity instance) {
        injectShopApi(instance);
    }

    public static void injectShopApiFrom(BindShopActivity instance, Provider<IndexApi> shopApiProvider) {
        instance.shopApi = shopApiProvider.get();
    }

    public void injectShopApi(BindShopActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shopApi = shopApiProvider.get();
    }
}
