/*
 * Declares a subcomponent that injects LaunchActivity and binds its builder as the factory for
 * LaunchActivity.class in the activity injector map.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.splash.LaunchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {LaunchActivityModule.LaunchActivitySubcomponent.class})
public abstract class LaunchActivityModule {
    private LaunchActivityModule() {
    }

    // Once LaunchActivity is injected, AndroidInjection.inject throws unless a factory for its
    // class is bound in the component the application uses.
    @Binds
    @IntoMap
    @ActivityKey(LaunchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindLaunchActivityInjector(LaunchActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {
        }
    }
}
