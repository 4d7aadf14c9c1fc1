/*
 * Wires BindShopActivity into activity injection by keying a subcomponent builder on
 * BindShopActivity.class. AndroidInjection.inject then asks that builder to create an injector for
 * the running activity.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.bindshop.BindShopActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindShopActivityModule.BindShopActivitySubcomponent.class})
public abstract class BindShopActivityModule {
    private BindShopActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BindShopActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindBindShopActivityInjector(BindShopActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BindShopActivitySubcomponent extends AndroidInjector<BindShopActivity> {
        /**
         * The empty abstract builder is enough: Dagger supplies seedInstance and build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindShopActivity> {
        }
    }
}
