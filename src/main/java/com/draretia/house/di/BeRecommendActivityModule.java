/*
 * Maps BeRecommendActivity.class to the builder of a dedicated subcomponent. Dispatching injection
 * can then create that subcomponent for an activity instance and fill the activity's fields.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.recommend.BeRecommendActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BeRecommendActivityModule.BeRecommendActivitySubcomponent.class})
public abstract class BeRecommendActivityModule {
    private BeRecommendActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BeRecommendActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindBeRecommendActivityInjector(BeRecommendActivitySubcomponent.Builder builder);

    // A new subcomponent is built for each injection call, and it carries no scope of its own.
    @Subcomponent
    public interface BeRecommendActivitySubcomponent extends AndroidInjector<BeRecommendActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BeRecommendActivity> {
        }
    }
}
