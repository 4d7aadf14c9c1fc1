/*
 * Sets the api field of an AboutUsActivity from a Provider<IndexApi>. The instance path,
 * injectMembers then inject, rejects a null activity with NullPointerException. The static
 * injectActivity writes the field with no such check. Each call takes a new get() from the
 * provider, so whether activities share one IndexApi depends on that provider.
 */
package com.draretia.house.main.me;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivityMembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<IndexApi> apiProvider;

  public AboutUsActivityMembersInjector(Provider<IndexApi> apiProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first inject.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    inject(instance);
  }

  public void inject(AboutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static MembersInjector<AboutUsActivity> create(Provider<IndexApi> apiProvider) {
    return new AboutUsActivityMembersInjector(apiProvider);
  }

  /**
   * Injects the {@link AboutUsActivity#api} field without a null check.
   */
  public static void injectActivity(
      AboutUsActivity instance, Provider<IndexApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
