/*
 * Registers MessagesViewModel for view-model lookup. BindsModule adds the instance to a ViewModel
 * map under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings. Private constructors keep the holder classes from being instantiated.
 */
package com.dorredex.fwalert.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dorredex.fwalert.ui.activity.MessagesViewModel")
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dorredex.fwalert.ui.activity.MessagesViewModel";
    }
  }
}
