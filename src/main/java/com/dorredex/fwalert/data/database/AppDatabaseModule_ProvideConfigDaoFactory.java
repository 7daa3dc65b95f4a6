/*
 * Dagger factory for ConfigDao: get() first asks the AppDatabase provider for the database, then
 * hands it to AppDatabaseModule.provideConfigDao, which must not return null. In SingletonCImpl
 * the provider passed in is the DoubleCheck-wrapped database, so DAOs are built from the one
 * shared AppDatabase.
 */
package com.dorredex.fwalert.data.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideConfigDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideConfigDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideConfigDaoFactory(appDatabaseProvider);
  }

  public static ConfigDao provideConfigDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideConfigDao(appDatabase));
  }
}
