/*
 * Sets the apiService and gson fields of a LoginActivity from a provider of IndexApi and a
 * provider of Gson, which are stored at construction. injectMembers reads each provider once per
 * call and assigns the results; injectService and injectGson do the same for one field using a
 * caller-supplied provider rather than the stored one.
 */
package com.draretia.house.account;

import com.google.gson.Gson;
import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<IndexApi> serviceProvider;

    private final Provider<Gson> gsonProvider;

    public LoginActivityMembersInjector(
            Provider<IndexApi> serviceProvider,
            Provider<Gson> gsonProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<IndexApi> serviceProvider,
            Provider<Gson> gsonProvider) {
        return new LoginActivityMembersInjector(serviceProvider, gsonProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Rejecting null here means a missing activity surfaces as this NullPointerException
        // before either provider has been called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = serviceProvider.get();
        instance.gson = gsonProvider.get();
    }

    public static void injectService(LoginActivity instance, Provider<IndexApi> serviceProvider) {
        instance.apiService = serviceProvider.get();
    }

    public static void injectGson(LoginActivity instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
