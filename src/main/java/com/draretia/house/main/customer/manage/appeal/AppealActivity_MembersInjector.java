/*
 * Fills AppealActivity's injected api field from a Provider of IndexApi, either through an
 * injector instance or through the static injectApi helper.
 */
package com.draretia.house.main.customer.manage.appeal;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealActivity_MembersInjector implements MembersInjector<AppealActivity> {
  private final Provider<IndexApi> apiProvider;

  public AppealActivity_MembersInjector(Provider<IndexApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AppealActivity> create(Provider<IndexApi> apiProvider) {
    return new AppealActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AppealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call; whether it returns a shared or a new IndexApi depends on
    // its binding. injectMembers rejects a null activity first.
    instance.api = apiProvider.get();
  }

  public static void injectApi(AppealActivity instance, Provider<IndexApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
