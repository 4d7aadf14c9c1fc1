/*
 * Binds injector factories for five fragments into the fragment-keyed map that fragment injection
 * reads. ActivityBindingModule includes this module, so the factories live in the application
 * component.
 */
package com.draretia.house.di;

import com.draretia.house.main.customer.MsgCenterFragment;
import com.draretia.house.main.house.HouseFragment;
import com.draretia.house.main.me.MeFragment;
import com.draretia.house.main.me.qrcode.MineQRCodeFragment;
import com.draretia.house.main.service.ServiceFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBindingModule {
    /**
     * AppInjector injects a fragment only if it implements Injectable, and then its class must
     * have an entry here.
     */
    @ContributesAndroidInjector
    abstract HouseFragment contributeHouseFragment();

    @ContributesAndroidInjector
    abstract MeFragment contributeMeFragment();

    @ContributesAndroidInjector
    abstract MsgCenterFragment contributeMsgCenterFragment();

    @ContributesAndroidInjector
    abstract ServiceFragment contributeServiceFragment();

    @ContributesAndroidInjector
    abstract MineQRCodeFragment contributeMineQRCodeFragment();
}
