/*
 * Declares the Dagger subcomponent for MineQRCodeActivity and files its builder in the activity
 * injector map under MineQRCodeActivity.class. A request to inject that activity creates the
 * subcomponent and injects the instance.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.me.qrcode.MineQRCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MineQRCodeActivityModule.MineQRCodeActivitySubcomponent.class})
public abstract class MineQRCodeActivityModule {
    private MineQRCodeActivityModule() {
    }

    // Seeding happens inside the builder's create, before build, so the activity instance is bound
    // within the subcomponent.
    @Binds
    @IntoMap
    @ActivityKey(MineQRCodeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindMineQRCodeActivityInjector(MineQRCodeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface MineQRCodeActivitySubcomponent extends AndroidInjector<MineQRCodeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MineQRCodeActivity> {
        }
    }
}
