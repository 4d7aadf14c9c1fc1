/*
 * Binds a factory for SplashActivity into the activity-keyed injector map; the factory is the
 * builder of the subcomponent declared here, which injects the activity.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {SplashActivityModule.SplashActivitySubcomponent.class})
public abstract class SplashActivityModule {
    private SplashActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindSplashActivityInjector(SplashActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
