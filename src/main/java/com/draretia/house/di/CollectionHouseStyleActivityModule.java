/*
 * Provides the injector for CollectionHouseStyleActivity: a subcomponent typed to that activity.
 * Its builder is bound into the activity injector map under CollectionHouseStyleActivity.class, so
 * dispatch by the activity's runtime class reaches it.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent.class})
public abstract class CollectionHouseStyleActivityModule {
    private CollectionHouseStyleActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CollectionHouseStyleActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindCollectionHouseStyleActivityInjector(CollectionHouseStyleActivitySubcomponent.Builder builder);

    // The subcomponent declares no modules, so the activity can only receive bindings already
    // present in the enclosing component.
    @Subcomponent
    public interface CollectionHouseStyleActivitySubcomponent extends AndroidInjector<CollectionHouseStyleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CollectionHouseStyleActivity> {
        }
    }
}
