/*
 * Fills LaunchActivity's IndexApi field, calling the provider's get() once per injection.
 */
package com.draretia.house.splash;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<IndexApi> dataManagerProvider;

  public LaunchActivity_MembersInjector(Provider<IndexApi> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<IndexApi> dataManagerProvider) {  
      return new LaunchActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {  
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets the single field with no null check on the activity.
   */
  public static void injectDataManager(LaunchActivity instance, Provider<IndexApi> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
