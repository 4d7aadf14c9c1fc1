/*
 * Sets the IndexApi field of a BeRecommendActivity from a Dagger Provider; injectMembers and the
 * static injectAppComponent each call get() once per injection.
 */
package com.draretia.house.main.me.recommend;

import com.draretia.house.IndexApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BeRecommendActivity_MembersInjector implements MembersInjector<BeRecommendActivity> {
  private final Provider<IndexApi> appComponentProvider;

  public BeRecommendActivity_MembersInjector(Provider<IndexApi> appComponentProvider) {
    // Checked only when JVM assertions are enabled.
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<BeRecommendActivity> create(Provider<IndexApi> appComponentProvider) {
    return new BeRecommendActivity_MembersInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(BeRecommendActivity instance) {
    // A null activity is rejected here, whereas injectAppComponent has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appComponentProvider.get();
  }

  public static void injectAppComponent(BeRecommendActivity instance, Provider<IndexApi> appComponentProvider) {
    instance.appComponent = appComponentProvider.get();
  }
}
