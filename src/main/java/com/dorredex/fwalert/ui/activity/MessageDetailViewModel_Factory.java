/*
 * Builds MessageDetailViewModel instances in two steps. newInstance passes the repository to the
 * constructor, and then MessageDetailViewModel_MembersInjector writes the in-memory database into
 * a field. create only wraps the two providers, and each get call produces a new view model.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.core.FWAlertAPIRepository;
import com.dorredex.fwalert.data.database.AppMemoryDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailViewModel_Factory implements Factory<MessageDetailViewModel> {
  private final Provider<FWAlertAPIRepository> apiRepositoryProvider;

  private final Provider<AppMemoryDatabase> appMemoryDatabaseProvider;

  public MessageDetailViewModel_Factory(Provider<FWAlertAPIRepository> apiRepositoryProvider,
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.appMemoryDatabaseProvider = appMemoryDatabaseProvider;
  }

  @Override
  public MessageDetailViewModel get() {
    MessageDetailViewModel instance = newInstance(apiRepositoryProvider.get());
    // The constructor has already run by this point, so it cannot see the injected database; only
    // code that runs after get returns can rely on appMemoryDatabase.
    MessageDetailViewModel_MembersInjector.injectAppMemoryDatabase(instance, appMemoryDatabaseProvider.get());
    return instance;
  }

  public static MessageDetailViewModel_Factory create(
      Provider<FWAlertAPIRepository> apiRepositoryProvider,
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    return new MessageDetailViewModel_Factory(apiRepositoryProvider, appMemoryDatabaseProvider);
  }

  public static MessageDetailViewModel newInstance(FWAlertAPIRepository apiRepository) {
    return new MessageDetailViewModel(apiRepository);
  }
}
