/*
 * Gives AboutUsActivity its own Dagger subcomponent and binds that subcomponent's builder into the
 * map of activity injector factories. The key is the exact class AboutUsActivity, which is where
 * AndroidInjection.inject looks up a factory.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.AboutUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AboutUsActivityModule.AboutUsActivitySubcomponent.class})
public abstract class AboutUsActivityModule {
    private AboutUsActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AboutUsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAboutUsActivityInjector(AboutUsActivitySubcomponent.Builder builder);

    // Lists no modules, so injection sees only bindings from the parent component.
    @Subcomponent
    public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutUsActivity> {
        }
    }
}
