/*
 * Maps LoginActivity.class to the builder of a LoginActivity subcomponent so the activity can be
 * injected through the dispatching injector.
 */
package com.draretia.house.di;

import android.app.Activity;

import com.draretia.house.account.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {LoginActivityModule.LoginActivitySubcomponent.class})
public abstract class LoginActivityModule {
    private LoginActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindLoginActivityInjector(LoginActivitySubcomponent.Builder builder);

    // The subcomponent is unscoped and lists no modules; it exists only to run the members
    // injection for LoginActivity.
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
