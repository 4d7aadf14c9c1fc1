/*
 * Binds a factory for AppealActivity into the activity-keyed injector map, backed by a
 * subcomponent whose only job is to inject that activity's fields.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.customer.manage.appeal.AppealActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AppealActivityModule.AppealActivitySubcomponent.class})
public abstract class AppealActivityModule {
    private AppealActivityModule() {
    }

    // Lookups use the runtime class exactly, so a subclass of AppealActivity would find no entry
    // here.
    @Binds
    @IntoMap
    @ActivityKey(AppealActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAppealActivityInjector(AppealActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AppealActivitySubcomponent extends AndroidInjector<AppealActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppealActivity> {
        }
    }
}
