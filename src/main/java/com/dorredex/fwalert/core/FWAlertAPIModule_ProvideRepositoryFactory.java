/*
 * Builds an FWAlertAPIRepository for Dagger. get() first pulls a RetrofitAPIService from the
 * injected provider, then passes it to FWAlertAPIModule.INSTANCE.provideRepository, and a null
 * repository fails checkNotNullFromProvides. Each get() call repeats both steps and this factory
 * caches nothing. create() returns a new factory on every call.
 */
package com.dorredex.fwalert.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWAlertAPIModule_ProvideRepositoryFactory implements Factory<FWAlertAPIRepository> {
  private final Provider<RetrofitAPIService> apiServiceProvider;

  public FWAlertAPIModule_ProvideRepositoryFactory(Provider<RetrofitAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FWAlertAPIRepository get() {
    return provideRepository(apiServiceProvider.get());
  }

  public static FWAlertAPIModule_ProvideRepositoryFactory create(
      Provider<RetrofitAPIService> apiServiceProvider) {
    return new FWAlertAPIModule_ProvideRepositoryFactory(apiServiceProvider);
  }

  public static FWAlertAPIRepository provideRepository(RetrofitAPIService apiService) {
    return Preconditions.checkNotNullFromProvides(FWAlertAPIModule.INSTANCE.provideRepository(apiService));
  }
}
