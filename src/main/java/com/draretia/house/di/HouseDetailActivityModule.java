/*
 * Lets HouseDetailActivity be field-injected through AndroidInjection by binding a builder for its
 * subcomponent into the activity injector map under HouseDetailActivity.class.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.house.detail.HouseDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {HouseDetailActivityModule.HouseDetailActivitySubcomponent.class})
public abstract class HouseDetailActivityModule {
    private HouseDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(HouseDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindHouseDetailActivityInjector(HouseDetailActivitySubcomponent.Builder builder);

    // Each injection builds a fresh instance of this subcomponent from the parent, with only the
    // parent's bindings available.
    @Subcomponent
    public interface HouseDetailActivitySubcomponent extends AndroidInjector<HouseDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HouseDetailActivity> {
        }
    }
}
