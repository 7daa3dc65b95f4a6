/*
 * Sets the appMemoryDatabase field of a MessagesActivity. The provider given at construction is
 * queried once per injectMembers call, and injectAppMemoryDatabase writes the value. Calling
 * injectMembers again replaces the field with whatever the provider returns next.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.data.database.AppMemoryDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<AppMemoryDatabase> appMemoryDatabaseProvider;

  public MessagesActivity_MembersInjector(
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    this.appMemoryDatabaseProvider = appMemoryDatabaseProvider;
  }

  public static MembersInjector<MessagesActivity> create(
      Provider<AppMemoryDatabase> appMemoryDatabaseProvider) {
    return new MessagesActivity_MembersInjector(appMemoryDatabaseProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    injectAppMemoryDatabase(instance, appMemoryDatabaseProvider.get());
  }

  public static void injectAppMemoryDatabase(MessagesActivity instance,
      AppMemoryDatabase appMemoryDatabase) {
    instance.appMemoryDatabase = appMemoryDatabase;
  }
}
