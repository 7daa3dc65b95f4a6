/*
 * Registers the view model with Dagger in two parts. BindsModule puts it into a String-keyed
 * ViewModel map, and KeyModule adds the same class name to a String set.
 */
package com.dorredex.fwalert.ui.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppHeaderFragmentViewModel_HiltModules {
  private AppHeaderFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel")
    public abstract ViewModel binds(AppHeaderFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above, since the set entry and the map key name the
      // same view model.
      return "com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel";
    }
  }
}
