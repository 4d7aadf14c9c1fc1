/*
 * Fills CommissionedBuyHouseActivity's houseApi field from a Provider of IndexApi. create and the
 * constructor wrap the provider. injectMembers rejects a null activity and then assigns a value
 * taken from the provider. The static injectService makes the same assignment without the null
 * check.
 */
package com.draretia.house.main.service.commissioned;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissionedBuyHouseActivity_MembersInjector implements MembersInjector<CommissionedBuyHouseActivity> {
    private final Provider<IndexApi> serviceProvider;

    public CommissionedBuyHouseActivity_MembersInjector(Provider<IndexApi> serviceProvider) {
        // This assert runs only when Java assertions are enabled, so a null provider can otherwise
        // pass here.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<CommissionedBuyHouseActivity> create(Provider<IndexApi> serviceProvider) {
        return new CommissionedBuyHouseActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(CommissionedBuyHouseActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A value is requested from the provider on every call, so each injection gets whatever
        // the provider returns at that time.
        activity.houseApi = serviceProvider.get();
    }

    public static void injectService(CommissionedBuyHouseActivity activity, Provider<IndexApi> serviceProvider) {
        activity.houseApi = serviceProvider.get();
    }
}
