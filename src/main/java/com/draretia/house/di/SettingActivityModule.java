/*
 * Declares a SettingActivity subcomponent and binds its builder into the activity injector map
 * under SettingActivity.class, letting AndroidInjection inject the activity's fields.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {SettingActivityModule.SettingActivitySubcomponent.class})
public abstract class SettingActivityModule {
    private SettingActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindSettingActivityInjector(SettingActivitySubcomponent.Builder builder);

    // AndroidInjector.Builder supplies create, which seeds the activity and builds this
    // subcomponent in one call.
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
