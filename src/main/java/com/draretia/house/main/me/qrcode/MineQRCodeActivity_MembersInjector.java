/*
 * Injects the DispatchingAndroidInjector into MineQRCodeActivity's androidInjector field, taking a
 * value from the provider at each injection.
 */
package com.draretia.house.main.me.qrcode;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MineQRCodeActivity_MembersInjector implements MembersInjector<MineQRCodeActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> provider;

    public MineQRCodeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        // This null check runs only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MineQRCodeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new MineQRCodeActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MineQRCodeActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.androidInjector = provider.get();
    }

    /**
     * Does the same field write as injectMembers, but it is static and has no null check, so a
     * null instance fails on the write itself.
     */
    public static void injectActivity(MineQRCodeActivity instance, Provider<DispatchingAndroidInjector<Fragment>> provider) {
        instance.androidInjector = provider.get();
    }
}
