/*
 * Fills MainActivity's injector field from a Dagger provider. create wraps the provider. Each call
 * to injectMembers then asks the provider for a DispatchingAndroidInjector of Fragment and stores
 * it in that field, so injection must run before the activity reads the field. A null instance
 * throws NullPointerException. The static injectFields stores the same value without that null
 * check.
 */
package com.draretia.house.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> activityProvider;

    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> activityProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> activityProvider) {
        return new MainActivity_MembersInjector(activityProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.injector = activityProvider.get();
    }

    public static void injectFields(MainActivity instance, Provider<DispatchingAndroidInjector<Fragment>> activityProvider) {
        instance.injector = activityProvider.get();
    }
}
