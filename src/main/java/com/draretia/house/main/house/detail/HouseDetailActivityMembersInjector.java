/*
 * Supplies HouseDetailActivity with its IndexApi. On each call, injectMembers takes a value from
 * the provider and writes it into the activity's indexApi field, rejecting a null activity with
 * NullPointerException. The static injectIndexApi makes the same assignment without that check.
 */
package com.draretia.house.main.house.detail;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns indexApi straight to the HouseDetailActivity field, which therefore must not be private.
 */
public final class HouseDetailActivityMembersInjector implements MembersInjector<HouseDetailActivity> {
    private final Provider<IndexApi> indexApiProvider;

    public HouseDetailActivityMembersInjector(Provider<IndexApi> indexApiProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert indexApiProvider != null;
        this.indexApiProvider = indexApiProvider;
    }

    public static MembersInjector<HouseDetailActivity> create(Provider<IndexApi> indexApiProvider) {
        return new HouseDetailActivityMembersInjector(indexApiProvider);
    }

    @Override
    public void injectMembers(HouseDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.indexApi = indexApiProvider.get();
    }

    public static void injectIndexApi(HouseDetailActivity instance, Provider<IndexApi> indexApiProvider) {
        instance.indexApi = indexApiProvider.get();
    }
}
