/*
 * Application base class that owns the root SingletonC component and injects the application into
 * it. componentManager wraps a supplier that builds the component with an ApplicationContextModule
 * over this application, and generatedComponent() goes through that manager. onCreate runs the
 * injection before Application.onCreate, and the injected flag limits it to one pass even if
 * hiltInternalInject is called again.
 */
package com.dorredex.fwalert.core;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application: owns SingletonC, built on first use.
 */
public abstract class Hilt_FWAlertApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerFWAlertApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FWAlertApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass sees a ready component once its own
    // super.onCreate() call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because FWAlertApplication extends this class.
      ((FWAlertApplication_GeneratedInjector) generatedComponent()).injectFWAlertApplication(UnsafeCasts.<FWAlertApplication>unsafeCast(this));
    }
  }
}
