/*
 * Supplies an AgentHomeActivity with its IndexApi from a Dagger Provider. create builds the
 * injector, and injectMembers hands off to injectActivity, which rejects a null activity before
 * assigning provider.get() to the houseApi field.
 */
package com.draretia.house.main.house.agent;

import com.draretia.house.IndexApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AgentHomeActivityMembersInjector implements MembersInjector<AgentHomeActivity> {
    private final Provider<IndexApi> provider;

    public AgentHomeActivityMembersInjector(Provider<IndexApi> provider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider fails
        // later, at injection time.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AgentHomeActivity> create(Provider<IndexApi> provider) {
        return new AgentHomeActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(AgentHomeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(AgentHomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.houseApi = this.provider.get();
        }
    }

    /**
     * Static form with no null check on the instance; it calls provider.get() on every use, so
     * whether the same api object comes back depends on the provider.
     */
    public static void injectFields(AgentHomeActivity instance, Provider<IndexApi> provider) {
        instance.houseApi = provider.get();
    }
}
