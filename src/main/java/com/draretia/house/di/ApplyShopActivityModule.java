/*
 * Supplies the Dagger wiring that lets ApplyShopActivity be injected through AndroidInjection: a
 * subcomponent for the activity and a map binding from ApplyShopActivity.class to its builder.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.bindshop.ApplyShopActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ApplyShopActivityModule.ApplyShopActivitySubcomponent.class})
public abstract class ApplyShopActivityModule {
    // The private constructor keeps the module from being subclassed; Dagger needs no instance
    // because its one binding is abstract.
    private ApplyShopActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ApplyShopActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindApplyShopActivityInjector(ApplyShopActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ApplyShopActivitySubcomponent extends AndroidInjector<ApplyShopActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ApplyShopActivity> {
        }
    }
}
