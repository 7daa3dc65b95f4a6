/*
 * Sets the apiRepository field of a MessageDetailActivity. The provider is held from construction,
 * and each injectMembers call fetches a value from it and stores it through injectApiRepository.
 * The static setter lets a caller supply a repository directly.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.core.FWAlertAPIRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<FWAlertAPIRepository> apiRepositoryProvider;

  public MessageDetailActivity_MembersInjector(
      Provider<FWAlertAPIRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<FWAlertAPIRepository> apiRepositoryProvider) {
    return new MessageDetailActivity_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(MessageDetailActivity instance,
      FWAlertAPIRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
