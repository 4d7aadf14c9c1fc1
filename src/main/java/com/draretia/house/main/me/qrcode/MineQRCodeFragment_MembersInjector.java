/*
 * Injects an IndexApi into MineQRCodeFragment's indexApi field, taking a value from the provider
 * at each injection.
 */
package com.draretia.house.main.me.qrcode;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineQRCodeFragment_MembersInjector implements MembersInjector<MineQRCodeFragment> {
    private final Provider<IndexApi> provider;

    public MineQRCodeFragment_MembersInjector(Provider<IndexApi> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MineQRCodeFragment> create(Provider<IndexApi> provider) {
        return new MineQRCodeFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MineQRCodeFragment instance) {
        // A null fragment is rejected before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.indexApi = provider.get();
    }

    /**
     * A static form of the same write, without the null check.
     */
    public static void injectFragment(MineQRCodeFragment instance, Provider<IndexApi> provider) {
        instance.indexApi = provider.get();
    }
}
