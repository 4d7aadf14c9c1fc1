/*
 * Root singleton Dagger component built from the application instance: it injects App and exposes
 * the API service, repository and current user to code outside injection.
 */
package com.draretia.house.di;

import android.app.Application;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.Repository;
import com.draretia.house.bean.UserBean;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        NetworkModule.class,
        ActivityBindingModule.class
})
public interface AppComponent extends AndroidInjector<App> {
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    @Override
    void inject(App instance);

    ApiService getApiService();

    Repository getRepository();

    // The user binding is unscoped, so each call reads the user from App again and may return
    // null.
    UserBean getUser();
}
