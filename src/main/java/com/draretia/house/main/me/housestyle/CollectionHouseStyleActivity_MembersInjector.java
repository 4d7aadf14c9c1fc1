/*
 * Dagger members injector that sets CollectionHouseStyleActivity.dataService from a Provider.
 * injectMembers throws on a null activity, while the static injectDataService does no null check.
 * Each call fetches from the provider again, so whether instances are shared depends on the
 * provider's scope.
 */
package com.draretia.house.main.me.housestyle;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionHouseStyleActivity_MembersInjector implements MembersInjector<CollectionHouseStyleActivity> {
  private final Provider<IndexApi> dataServiceProvider;

  public CollectionHouseStyleActivity_MembersInjector(Provider<IndexApi> dataServiceProvider) {
    // Checked only when assertions are enabled.
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<CollectionHouseStyleActivity> create(Provider<IndexApi> dataServiceProvider) {
    return new CollectionHouseStyleActivity_MembersInjector(dataServiceProvider);
  }

  @Override
  public void injectMembers(CollectionHouseStyleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = dataServiceProvider.get();
  }

  public static void injectDataService(CollectionHouseStyleActivity instance, Provider<IndexApi> dataServiceProvider) {
    instance.dataService = dataServiceProvider.get();
  }
}
