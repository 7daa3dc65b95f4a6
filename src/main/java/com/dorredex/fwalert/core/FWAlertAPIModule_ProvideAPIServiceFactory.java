/*
 * Supplies a RetrofitAPIService to Dagger by calling
 * FWAlertAPIModule.INSTANCE.provideAPIService(), and fails through checkNotNullFromProvides if
 * that call returns null. Every get() repeats the call with no caching here. Because the factory
 * holds no state, create() returns one shared instance kept in a lazily loaded holder class.
 */
package com.dorredex.fwalert.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWAlertAPIModule_ProvideAPIServiceFactory implements Factory<RetrofitAPIService> {
  @Override
  public RetrofitAPIService get() {
    return provideAPIService();
  }

  public static FWAlertAPIModule_ProvideAPIServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitAPIService provideAPIService() {
    return Preconditions.checkNotNullFromProvides(FWAlertAPIModule.INSTANCE.provideAPIService());
  }

  private static final class InstanceHolder {
    private static final FWAlertAPIModule_ProvideAPIServiceFactory INSTANCE = new FWAlertAPIModule_ProvideAPIServiceFactory();
  }
}
