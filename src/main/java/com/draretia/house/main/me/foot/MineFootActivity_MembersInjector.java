/*
 * Dagger members injector that sets MineFootActivity.dataService from a Provider. injectMembers
 * rejects a null activity, but the static injectDataService skips that check. Each call asks the
 * provider again, so whether instances are shared depends on the provider's scope.
 */
package com.draretia.house.main.me.foot;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFootActivity_MembersInjector implements MembersInjector<MineFootActivity> {
  private final Provider<IndexApi> dataServiceProvider;

  public MineFootActivity_MembersInjector(Provider<IndexApi> dataServiceProvider) {
    // Checked only when assertions are enabled.
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<MineFootActivity> create(Provider<IndexApi> dataServiceProvider) {
    return new MineFootActivity_MembersInjector(dataServiceProvider);
  }

  @Override
  public void injectMembers(MineFootActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = dataServiceProvider.get();
  }

  public static void injectDataService(MineFootActivity instance, Provider<IndexApi> dataServiceProvider) {
    instance.dataService = dataServiceProvider.get();
  }
}
