/*
 * Fills the apiService and gson fields of a BindPhoneActivity from two providers it holds. create
 * or the constructor stores the providers; injectMembers then pulls one value from each and writes
 * both fields, while the two static helpers each set a single field from a provider passed in.
 */
package com.draretia.house.account;

import com.google.gson.Gson;
import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<IndexApi> serviceProvider;

    private final Provider<Gson> gsonProvider;

    public BindPhoneActivityMembersInjector(
            Provider<IndexApi> serviceProvider,
            Provider<Gson> gsonProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(
            Provider<IndexApi> serviceProvider,
            Provider<Gson> gsonProvider) {
        return new BindPhoneActivityMembersInjector(serviceProvider, gsonProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // A null target fails fast here, before any provider is asked for a value, so neither
        // provider's get runs for a null reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = serviceProvider.get();
        instance.gson = gsonProvider.get();
    }

    public static void injectService(BindPhoneActivity instance, Provider<IndexApi> serviceProvider) {
        instance.apiService = serviceProvider.get();
    }

    public static void injectGson(BindPhoneActivity instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
