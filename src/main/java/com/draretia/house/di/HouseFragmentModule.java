/*
 * Registers HouseFragment in the support fragment injector map. The key is HouseFragment.class and
 * the value is the builder of the subcomponent below that injects it.
 */
package com.draretia.house.di;

import android.support.v4.app.Fragment;

import com.draretia.house.main.house.HouseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {HouseFragmentModule.HouseFragmentSubcomponent.class})
public abstract class HouseFragmentModule {
    private HouseFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(HouseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindHouseFragmentInjector(HouseFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HouseFragmentSubcomponent extends AndroidInjector<HouseFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HouseFragment> {
        }
    }
}
