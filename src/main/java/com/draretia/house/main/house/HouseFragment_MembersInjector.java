/*
 * Puts an IndexApi into HouseFragment's api field. create wraps a Provider in an injector, and
 * injectMembers asks that provider for an instance each time it runs. injectHouseApi does the same
 * field write without needing an injector instance.
 */
package com.draretia.house.main.house;

import dagger.MembersInjector;

import com.draretia.house.IndexApi;

import javax.inject.Provider;

public final class HouseFragment_MembersInjector implements MembersInjector<HouseFragment> {
  private final Provider<IndexApi> houseApiProvider;

  public HouseFragment_MembersInjector(Provider<IndexApi> houseApiProvider) {  
    // The assert checks only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert houseApiProvider != null;
    this.houseApiProvider = houseApiProvider;
  }

  public static MembersInjector<HouseFragment> create(Provider<IndexApi> houseApiProvider) {  
      return new HouseFragment_MembersInjector(houseApiProvider);
  }

  @Override
  public void injectMembers(HouseFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = houseApiProvider.get();
  }

  public static void injectHouseApi(HouseFragment instance, Provider<IndexApi> houseApiProvider) {  
    // There is no null check on instance here, so a null fragment throws NullPointerException at
    // the field write.
    instance.api = houseApiProvider.get();
  }
}
