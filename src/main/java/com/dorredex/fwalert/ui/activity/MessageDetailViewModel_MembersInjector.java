/*
 * Writes the appMemoryDatabase field of a MessageDetailViewModel. injectMembers takes one database
 * from the stored provider per call. The static injectAppMemoryDatabase is the setter that
 * MessageDetailViewModel_Factory calls right after it constructs a view model.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.data.database.AppMemoryDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailViewModel_MembersInjector implements MembersInjector<MessageDetailViewModel> {
  private final Provider<AppMemoryDatabase> appMemoryDatabaseProvider;

  public MessageDetailViewModel_MembersInjector(
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    this.appMemoryDatabaseProvider = appMemoryDatabaseProvider;
  }

  public static MembersInjector<MessageDetailViewModel> create(
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    return new MessageDetailViewModel_MembersInjector(appMemoryDatabaseProvider);
  }

  @Override
  public void injectMembers(MessageDetailViewModel instance) {
    injectAppMemoryDatabase(instance, appMemoryDatabaseProvider.get());
  }

  public static void injectAppMemoryDatabase(MessageDetailViewModel instance,
      AppMemoryDatabase appMemoryDatabase) {
    // This is a plain field assignment: any earlier value is overwritten, and a null argument is
    // stored as it is.
    instance.appMemoryDatabase = appMemoryDatabase;
  }
}
