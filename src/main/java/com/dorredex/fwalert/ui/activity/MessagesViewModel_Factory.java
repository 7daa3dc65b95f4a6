/*
 * Creates MessagesViewModel instances with both dependencies passed to the constructor. get pulls
 * a repository and an app helper from the stored providers and hands them to newInstance. Unlike
 * the detail view model, no field is set after construction, so no members-injector step follows.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.core.FWAlertAPIRepository;
import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider;

  private final Provider<FWAlertAppHelper> appHelperProvider;

  public MessagesViewModel_Factory(Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider,
      Provider<FWAlertAppHelper> appHelperProvider) {
    this.fwAlertAPIRepositoryProvider = fwAlertAPIRepositoryProvider;
    this.appHelperProvider = appHelperProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // helper provider.
    return newInstance(fwAlertAPIRepositoryProvider.get(), appHelperProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider,
      Provider<FWAlertAppHelper> appHelperProvider) {
    return new MessagesViewModel_Factory(fwAlertAPIRepositoryProvider, appHelperProvider);
  }

  public static MessagesViewModel newInstance(FWAlertAPIRepository fwAlertAPIRepository,
      FWAlertAppHelper appHelper) {
    return new MessagesViewModel(fwAlertAPIRepository, appHelper);
  }
}
