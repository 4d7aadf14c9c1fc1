/*
 * Registers MineQRCodeFragment for support fragment injection: its subcomponent builder is bound
 * as the factory under MineQRCodeFragment.class in the fragment-keyed map.
 */
package com.draretia.house.di;

import android.support.v4.app.Fragment;

import com.draretia.house.main.me.qrcode.MineQRCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent.class})
public abstract class MineQRCodeFragmentModule {
    private MineQRCodeFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MineQRCodeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMineQRCodeFragmentInjector(MineQRCodeFragmentSubcomponent.Builder builder);

    // With no modules, the fragment can receive only what the enclosing component and its
    // ancestors bind.
    @Subcomponent
    public interface MineQRCodeFragmentSubcomponent extends AndroidInjector<MineQRCodeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MineQRCodeFragment> {
        }
    }
}
