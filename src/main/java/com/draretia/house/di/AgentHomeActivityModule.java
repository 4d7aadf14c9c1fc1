/*
 * Registers an injector for AgentHomeActivity. The subcomponent declared below does the field
 * injection, and its builder is bound as the factory stored under AgentHomeActivity.class in the
 * activity injector map.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.main.house.agent.AgentHomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AgentHomeActivityModule.AgentHomeActivitySubcomponent.class})
public abstract class AgentHomeActivityModule {
    private AgentHomeActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AgentHomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAgentHomeActivityInjector(AgentHomeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AgentHomeActivitySubcomponent extends AndroidInjector<AgentHomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AgentHomeActivity> {
        }
    }
}
