package com.draretia.house.di;

import com.draretia.house.bean.UserBean;

import dagger.internal.Factory;

public final class UserFactory implements Factory<UserBean> {
    private final NetworkModule networkModule;

    public UserFactory(NetworkModule networkModule) {
        assert networkModule != null;
        this.networkModule = networkModule;
    }

    /**
     * Not scoped: every call reads the user App holds now, which is null when logged out.
     */
    @Override
    public UserBean get() {
        return this.networkModule.provideUser();
    }

    public static Factory<UserBean> create(NetworkModule networkModule) {
        return new UserFactory(networkModule);
    }

    public static UserBean provideUser(NetworkModule instance) {
        return instance.provideUser();
    }
}
