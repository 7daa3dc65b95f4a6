/*
 * Fills the appHelper and apiService fields of a BindAccountActivity. The two providers are stored
 * at construction. injectMembers pulls one value from each provider and writes it through the
 * static inject methods. Code that already holds the values can call those methods directly.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.core.RetrofitAPIService;
import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector implements MembersInjector<BindAccountActivity> {
  private final Provider<FWAlertAppHelper> appHelperProvider;

  private final Provider<RetrofitAPIService> apiServiceProvider;

  public BindAccountActivity_MembersInjector(Provider<FWAlertAppHelper> appHelperProvider,
      Provider<RetrofitAPIService> apiServiceProvider) {
    this.appHelperProvider = appHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BindAccountActivity> create(
      Provider<FWAlertAppHelper> appHelperProvider,
      Provider<RetrofitAPIService> apiServiceProvider) {
    return new BindAccountActivity_MembersInjector(appHelperProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BindAccountActivity instance) {
    // The helper is assigned before the API service. If a provider's get throws, injection stops
    // and any later field is left unset.
    injectAppHelper(instance, appHelperProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectAppHelper(BindAccountActivity instance, FWAlertAppHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectApiService(BindAccountActivity instance,
      RetrofitAPIService apiService) {
    instance.apiService = apiService;
  }
}
