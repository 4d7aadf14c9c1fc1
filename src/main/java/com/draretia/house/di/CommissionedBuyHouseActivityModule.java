/*
 * Binds a builder for a CommissionedBuyHouseActivity subcomponent into the activity-keyed injector
 * map. When injection is requested for an instance of exactly that class, the builder is seeded
 * with it and the built subcomponent injects it.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.service.commissioned.CommissionedBuyHouseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent.class})
public abstract class CommissionedBuyHouseActivityModule {
    private CommissionedBuyHouseActivityModule() {
    }

    // @Binds only aliases the builder as a Factory, so no method body or module instance is
    // needed.
    @Binds
    @IntoMap
    @ActivityKey(CommissionedBuyHouseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindCommissionedBuyHouseActivityInjector(CommissionedBuyHouseActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CommissionedBuyHouseActivitySubcomponent extends AndroidInjector<CommissionedBuyHouseActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommissionedBuyHouseActivity> {
        }
    }
}
