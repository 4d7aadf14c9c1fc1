/*
 * Fills ApplyShopActivity's shopApi field from a Provider<IndexApi>. create wraps the provider,
 * and injectMembers delegates to injectShopApi, which rejects a null activity and assigns a fresh
 * provider.get() result. The static injectShopApiFrom makes the same assignment with a provider
 * passed in by the caller and does no null check.
 */
package com.draretia.house.main.me.bindshop;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyShopActivity_MembersInjector implements MembersInjector<ApplyShopActivity> {
    private final Provider<IndexApi> shopApiProvider;

    public ApplyShopActivity_MembersInjector(Provider<IndexApi> shopApiProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails at the
        // first get().
        assert shopApiProvider != null;
        this.shopApiProvider = shopApiProvider;
    }

    public static MembersInjector<ApplyShopActivity> create(Provider<IndexApi> shopApiProvider) {
        return new ApplyShopActivity_MembersInjector(shopApiProvider);
    }

    @Override
    public void injectMembers(ApplyShopActivity instance) {
        injectShopApi(instance);
    }

    public static void injectShopApiFrom(ApplyShopActivity instance, Provider<IndexApi> shopApiProvider) {
        instance.shopApi = shopApiProvider.get();
    }

    public void injectShopApi(ApplyShopActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shopApi = shopApiProvider.get();
    }
}
