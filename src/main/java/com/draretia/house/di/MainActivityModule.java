/*
 * Provides MainActivity's injector: a subcomponent whose builder is bound into the activity-keyed
 * factory map under MainActivity.class.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MainActivityModule.MainActivitySubcomponent.class})
public abstract class MainActivityModule {
    private MainActivityModule() {
    }

    // The map key must be the concrete class, since lookup uses the instance's getClass() rather
    // than walking supertypes.
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindMainActivityInjector(MainActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
