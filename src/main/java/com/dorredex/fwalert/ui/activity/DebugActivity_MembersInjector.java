/*
 * Sets the configDao field of a DebugActivity from a stored provider. Each injectMembers call
 * fetches one ConfigDao and assigns it through injectConfigDao, which writes the field directly,
 * so that field must not be private.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.data.database.ConfigDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<ConfigDao> configDaoProvider;

  public DebugActivity_MembersInjector(Provider<ConfigDao> configDaoProvider) {
    this.configDaoProvider = configDaoProvider;
  }

  public static MembersInjector<DebugActivity> create(Provider<ConfigDao> configDaoProvider) {
    return new DebugActivity_MembersInjector(configDaoProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    injectConfigDao(instance, configDaoProvider.get());
  }

  public static void injectConfigDao(DebugActivity instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }
}
