/*
 * Provides the injector for ServiceFragment: a subcomponent for that fragment and a map entry from
 * ServiceFragment.class to its builder in the support fragment injector map.
 */
package com.draretia.house.di;

import android.support.v4.app.Fragment;

import com.draretia.house.main.service.ServiceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ServiceFragmentModule.ServiceFragmentSubcomponent.class})
public abstract class ServiceFragmentModule {
    private ServiceFragmentModule() {
    }

    // The map is keyed by exact class, so a fragment subclassing ServiceFragment would need its
    // own entry.
    @Binds
    @IntoMap
    @FragmentKey(ServiceFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindServiceFragmentInjector(ServiceFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ServiceFragmentSubcomponent extends AndroidInjector<ServiceFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ServiceFragment> {
        }
    }
}
