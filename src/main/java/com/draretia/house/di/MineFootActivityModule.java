/*
 * Makes MineFootActivity injectable through AndroidInjection by declaring its subcomponent and
 * binding the subcomponent builder under MineFootActivity.class in the activity injector map.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.foot.MineFootActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MineFootActivityModule.MineFootActivitySubcomponent.class})
public abstract class MineFootActivityModule {
    // Private constructor: the module is only a holder for abstract bindings and cannot be
    // instantiated or subclassed.
    private MineFootActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(MineFootActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindMineFootActivityInjector(MineFootActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface MineFootActivitySubcomponent extends AndroidInjector<MineFootActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MineFootActivity> {
        }
    }
}
