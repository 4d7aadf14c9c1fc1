/*
 * Gives CommissionedSellHouseActivity a Dagger subcomponent and registers that subcomponent's
 * builder as the injector factory under CommissionedSellHouseActivity.class. That is the key
 * DispatchingAndroidInjector reads from activity.getClass().
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.service.commissioned.CommissionedSellHouseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent.class})
public abstract class CommissionedSellHouseActivityModule {
    private CommissionedSellHouseActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CommissionedSellHouseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindCommissionedSellHouseActivityInjector(CommissionedSellHouseActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CommissionedSellHouseActivitySubcomponent extends AndroidInjector<CommissionedSellHouseActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommissionedSellHouseActivity> {
        }
    }
}
