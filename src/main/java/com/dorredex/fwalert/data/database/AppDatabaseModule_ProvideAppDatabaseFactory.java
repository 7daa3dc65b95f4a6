/*
 * Dagger factory for AppDatabase: get() reads the Context from the provider given to create() and
 * passes it to AppDatabaseModule.provideAppDatabase. A null result is rejected with
 * NullPointerException. The Context is fetched on each get() rather than at construction, so the
 * provider passed to create() can stay lazy.
 */
package com.dorredex.fwalert.data.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public AppDatabaseModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppDatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new AppDatabaseModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  /**
   * Unscoped by itself: the component wraps this factory in DoubleCheck for the @Singleton scope.
   */
  public static AppDatabase provideAppDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideAppDatabase(appContext));
  }
}
