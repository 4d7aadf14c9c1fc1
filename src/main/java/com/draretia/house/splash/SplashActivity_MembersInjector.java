/*
 * Injects SplashActivity's IndexApi and Gson fields from two providers. injectMembers sets both
 * after a null check on the activity, while each static helper sets one field without that check.
 * The constructor's asserts reject null providers only when assertions are enabled.
 */
package com.draretia.house.splash;

import com.google.gson.Gson;
import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<IndexApi> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  public SplashActivity_MembersInjector(Provider<IndexApi> dataManagerProvider, Provider<Gson> gsonProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<IndexApi> dataManagerProvider, Provider<Gson> gsonProvider) {  
      return new SplashActivity_MembersInjector(dataManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value from one get() call on its provider, set in this order.
    instance.dataManager = dataManagerProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectDataManager(SplashActivity instance, Provider<IndexApi> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectGson(SplashActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
