/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get and the static provide call
 * KeyModule.provide, and checkNotNullFromProvides throws if that returns null.
 */
package com.dorredex.fwalert.ui.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder only on first access, so the single shared instance is
    // created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppHeaderFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
