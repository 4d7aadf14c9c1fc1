/*
 * Fills the three injected fields of App, the activity injector, the IndexApi and the Gson, each
 * with whatever its provider returns. The constructor or create() takes the providers once.
 * injectMembers then sets all three fields on one App, while each static inject method sets a
 * single field.
 */
package com.draretia.house;

import android.app.Activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills App.activityInjector, App.api and App.gson from their providers.
 */
public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
  private final Provider<IndexApi> apiProvider;
  private final Provider<Gson> gsonProvider;

  public AppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                            Provider<IndexApi> apiProvider, Provider<Gson> gsonProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get() is called.
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                            Provider<IndexApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AppMembersInjector(activityInjectorProvider, apiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null App is rejected up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityInjector = activityInjectorProvider.get();
    instance.api = apiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null App, so a null one gives a plain
   * NullPointerException.
   */
  public static void injectActivityInjector(App instance, Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    instance.activityInjector = activityInjectorProvider.get();
  }

  public static void injectApi(App instance, Provider<IndexApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectGson(App instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
