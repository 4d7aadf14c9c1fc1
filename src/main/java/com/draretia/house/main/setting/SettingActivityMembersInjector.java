/*
 * Dagger member injector that sets SettingActivity.apiService from an IndexApi provider.
 * injectMembers casts and passes to injectActivity, which rejects a null activity; the static
 * injectProvider does the same assignment without that check.
 */
package com.draretia.house.main.setting;

import com.draretia.house.IndexApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector {
  private final Provider<IndexApi> provider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((SettingActivity) instance);
  }

  public SettingActivityMembersInjector(Provider<IndexApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingActivity> create(Provider<IndexApi> provider) {
    return new SettingActivityMembersInjector(provider);
  }

  public void injectActivity(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called on each injection, so whether the same IndexApi is reused depends
    // on the provider.
    instance.apiService = provider.get();
  }

  public static void injectProvider(SettingActivity instance, Provider<IndexApi> provider) {
    instance.apiService = provider.get();
  }
}
