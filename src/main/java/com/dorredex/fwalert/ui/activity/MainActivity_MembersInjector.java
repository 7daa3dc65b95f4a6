/*
 * Fills the appHelper and apiRepository fields of a MainActivity. Providers for both are kept from
 * construction. Each injectMembers call draws one value from each provider and assigns it through
 * the static setters, which other code may also call to set a field by hand.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.core.FWAlertAPIRepository;
import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FWAlertAppHelper> appHelperProvider;

  private final Provider<FWAlertAPIRepository> apiRepositoryProvider;

  public MainActivity_MembersInjector(Provider<FWAlertAppHelper> appHelperProvider,
      Provider<FWAlertAPIRepository> apiRepositoryProvider) {
    this.appHelperProvider = appHelperProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<FWAlertAppHelper> appHelperProvider,
      Provider<FWAlertAPIRepository> apiRepositoryProvider) {
    return new MainActivity_MembersInjector(appHelperProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are assigned in a fixed order, helper first. If a provider throws, injection stops
    // and the later field keeps its previous value.
    injectAppHelper(instance, appHelperProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectAppHelper(MainActivity instance, FWAlertAppHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectApiRepository(MainActivity instance,
      FWAlertAPIRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
