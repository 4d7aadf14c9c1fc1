/*
 * Builds Repository instances for dependency injection: get() asks the stored IndexApi provider
 * for an API on each call and wraps it in a new Repository. newRepository does the same with a
 * given API.
 */
package com.draretia.house;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<IndexApi> apiProvider;

  /**
   * The assert runs only when Java assertions are enabled. Otherwise a null provider is stored and
   * fails later, on the first get().
   */
  public Repository_Factory(Provider<IndexApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Repository get() {
    return new Repository(apiProvider.get());
  }

  public static Factory<Repository> create(Provider<IndexApi> apiProvider) {
    return new Repository_Factory(apiProvider);
  }

  public static Repository newRepository(IndexApi api) {
    return new Repository(api);
  }
}
