/*
 * Supplies the FWAlertAppHelper binding. Both get and the static provideFWAlertAppHelper ask the
 * module singleton FWAlertAppHelperModule.INSTANCE for a helper, and create always returns one
 * shared factory.
 */
package com.dorredex.fwalert.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory implements Factory<FWAlertAppHelper> {
  @Override
  public FWAlertAppHelper get() {
    return provideFWAlertAppHelper();
  }

  public static FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FWAlertAppHelper provideFWAlertAppHelper() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null helper.
    return Preconditions.checkNotNullFromProvides(FWAlertAppHelperModule.INSTANCE.provideFWAlertAppHelper());
  }

  private static final class InstanceHolder {
    private static final FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory INSTANCE = new FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory();
  }
}
