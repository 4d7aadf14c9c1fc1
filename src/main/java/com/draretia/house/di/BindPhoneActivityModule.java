/*
 * Declares how BindPhoneActivity gets injected: a subcomponent for that class plus a @Binds entry
 * that files its builder under BindPhoneActivity.class in the activity injector map.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.account.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindPhoneActivityModule.BindPhoneActivitySubcomponent.class})
public abstract class BindPhoneActivityModule {
    private BindPhoneActivityModule() {
    }

    // If another installed module bound the same class key, Dagger would reject the duplicate map
    // entry at build time.
    @Binds
    @IntoMap
    @ActivityKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindBindPhoneActivityInjector(BindPhoneActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {
        }
    }
}
