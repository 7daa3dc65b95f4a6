/*
 * Builds AppHeaderFragmentViewModel instances for Dagger from three held providers. On each get
 * call, every provider is asked for its current value and the three results go to the constructor
 * through newInstance. Static create only wraps the providers, so no dependency is fetched until
 * get runs.
 */
package com.dorredex.fwalert.ui.fragment;

import android.app.Application;

import com.dorredex.fwalert.core.FWAlertAPIRepository;
import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHeaderFragmentViewModel_Factory implements Factory<AppHeaderFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider;

  private final Provider<FWAlertAppHelper> appHelperProvider;

  public AppHeaderFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider,
      Provider<FWAlertAppHelper> appHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.fwAlertAPIRepositoryProvider = fwAlertAPIRepositoryProvider;
    this.appHelperProvider = appHelperProvider;
  }

  @Override
  public AppHeaderFragmentViewModel get() {
    // Providers are read in constructor-argument order, and whether each returns a fresh or shared
    // object depends on that provider's own binding.
    return newInstance(applicationProvider.get(), fwAlertAPIRepositoryProvider.get(), appHelperProvider.get());
  }

  public static AppHeaderFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FWAlertAPIRepository> fwAlertAPIRepositoryProvider,
      Provider<FWAlertAppHelper> appHelperProvider) {
    return new AppHeaderFragmentViewModel_Factory(applicationProvider, fwAlertAPIRepositoryProvider, appHelperProvider);
  }

  /**
   * Lets a caller that already holds all three values build the view model directly, with no
   * providers involved.
   */
  public static AppHeaderFragmentViewModel newInstance(Application application,
      FWAlertAPIRepository fwAlertAPIRepository, FWAlertAppHelper appHelper) {
    return new AppHeaderFragmentViewModel(application, fwAlertAPIRepository, appHelper);
  }
}
