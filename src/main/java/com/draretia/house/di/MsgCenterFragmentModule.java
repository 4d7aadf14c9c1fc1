/*
 * Binds MsgCenterFragment.class to the builder of a subcomponent that injects MsgCenterFragment,
 * so AndroidSupportInjection can find a factory for it in the support fragment map.
 */
package com.draretia.house.di;

import android.support.v4.app.Fragment;

import com.draretia.house.main.customer.MsgCenterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MsgCenterFragmentModule.MsgCenterFragmentSubcomponent.class})
public abstract class MsgCenterFragmentModule {
    private MsgCenterFragmentModule() {
    }

    // A key for the framework Fragment type would not be found, because this map holds
    // android.support.v4.app.Fragment factories.
    @Binds
    @IntoMap
    @FragmentKey(MsgCenterFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMsgCenterFragmentInjector(MsgCenterFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MsgCenterFragmentSubcomponent extends AndroidInjector<MsgCenterFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MsgCenterFragment> {
        }
    }
}
