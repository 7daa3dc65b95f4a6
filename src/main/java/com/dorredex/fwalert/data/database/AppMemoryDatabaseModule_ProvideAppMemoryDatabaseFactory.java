/*
 * Dagger factory for AppMemoryDatabase, which needs no inputs. create() returns the single factory
 * held lazily in InstanceHolder, while get() calls AppMemoryDatabaseModule each time and throws
 * NullPointerException on a null result.
 */
package com.dorredex.fwalert.data.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory implements Factory<AppMemoryDatabase> {
  @Override
  public AppMemoryDatabase get() {
    return provideAppMemoryDatabase();
  }

  public static AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppMemoryDatabase provideAppMemoryDatabase() {
    return Preconditions.checkNotNullFromProvides(AppMemoryDatabaseModule.INSTANCE.provideAppMemoryDatabase());
  }

  private static final class InstanceHolder {
    private static final AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory INSTANCE = new AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory();
  }
}
