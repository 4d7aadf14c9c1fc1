/*
 * Creates the application component and wires Dagger injection into activity and fragment
 * creation, so screens need not call Dagger themselves. install builds the component, injects the
 * App, then registers lifecycle callbacks. injectActivity injects qualifying activities and gives
 * each FragmentActivity a recursive callback that injects Injectable fragments.
 */
package com.draretia.house.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.draretia.house.App;
import com.draretia.house.base.InjectableActivity;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AppInjector {
    private AppInjector() {
    }

    public static AppComponent install(App application) {
        AppComponent component = DaggerAppComponent.builder().application(application)
                .build();
        // Done before registering callbacks so the App's injector fields are filled before any
        // activity asks for them.
        component.inject(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Runs inside the activity's super.onCreate, so its injected fields are usable
                // only after that call returns.
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        return component;
    }

    private static void injectActivity(Activity activity) {
        // An activity passing this check needs a factory bound for its exact class, or
        // AndroidInjection.inject throws.
        if (activity instanceof HasSupportFragmentInjector || activity instanceof InjectableActivity) {
            AndroidInjection.inject(activity);
        }
        // The fragment callback is registered even when the activity itself was not injected.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager manager, final Fragment fragment,
                                      Bundle savedInstanceState) {
                            // Fires after the fragment's onCreate returns, so its fields are still
                            // null inside onCreate.
                            if (fragment instanceof Injectable) {
                                AndroidSupportInjection.inject(fragment);
                            }
                        }
                    }, true);
        }
    }
}
