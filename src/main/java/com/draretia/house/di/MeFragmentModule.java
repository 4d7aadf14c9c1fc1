/*
 * Binds the builder of a MeFragment subcomponent into the support fragment injector map under
 * MeFragment.class, the entry AndroidSupportInjection.inject looks up.
 */
package com.draretia.house.di;

import android.support.v4.app.Fragment;

import com.draretia.house.main.me.MeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MeFragmentModule.MeFragmentSubcomponent.class})
public abstract class MeFragmentModule {
    private MeFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMeFragmentInjector(MeFragmentSubcomponent.Builder builder);

    // AndroidSupportInjection searches the parent fragment, then the activity, then the
    // application for a fragment injector, so this entry must sit in the map that one holds.
    @Subcomponent
    public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MeFragment> {
        }
    }
}
