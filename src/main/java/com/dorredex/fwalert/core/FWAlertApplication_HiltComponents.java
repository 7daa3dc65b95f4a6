/*
 * Declares the Hilt component hierarchy as nested Dagger component types. SingletonC is the
 * @Singleton root; it installs the API, helper and database modules plus builder modules for
 * ActivityRetainedC and ServiceC. Each builder module registers a subcomponent and binds its
 * Builder to the matching Hilt builder interface, which is how a parent creates its children.
 * ActivityRetainedC creates ActivityC and ViewModelC, ActivityC creates FragmentC and ViewC, and
 * FragmentC creates ViewWithFragmentC. A component exposes injection for a class by implementing
 * that class's injector interface.
 */
package com.dorredex.fwalert.core;

import com.dorredex.fwalert.data.database.AppDatabaseModule;
import com.dorredex.fwalert.data.database.AppMemoryDatabaseModule;
import com.dorredex.fwalert.helper.FWAlertAppHelperModule;
import com.dorredex.fwalert.ui.activity.BindAccountActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.DebugActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.MainActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.MessageDetailActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.MessageDetailViewModel_HiltModules;
import com.dorredex.fwalert.ui.activity.MessagesActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.MessagesViewModel_HiltModules;
import com.dorredex.fwalert.ui.activity.ScanQRCodeActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.activity.WelcomeActivity_GeneratedInjector;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel_HiltModules;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class FWAlertApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested types are
   * used.
   */
  private FWAlertApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ServiceC is a direct child of the singleton component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, not ActivityC, so ViewModelC hangs off the retained component.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so an ActivityC can only be built after its retained parent
   * exists.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityC, so a ViewC can only be created from an activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes FragmentC a child of an activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on FragmentC, so ViewWithFragmentC can only be created from a fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Subcomponents see their parents' bindings, so the modules listed here provide bindings to
   * every component below. The entry point interfaces let Hilt's managers fetch the retained and
   * service component builders from this root.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          FWAlertAPIModule.class,
          FWAlertAppHelperModule.class,
          AppMemoryDatabaseModule.class,
          AppDatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FWAlertApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Holds one injector interface per activity; an activity that needs injection must appear in
   * this list. Its modules supply the FragmentC and ViewC builders and the default ViewModel
   * factories for activities.
   */
  @Subcomponent(
      modules = {
          FWAlertApplication_HiltComponents.FragmentCBuilderModule.class,
          FWAlertApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BindAccountActivity_GeneratedInjector,
      DebugActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MessageDetailActivity_GeneratedInjector,
      MessagesActivity_GeneratedInjector,
      ScanQRCodeActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      GeneratedComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Extends ActivityComponentBuilder so ActivityCBuilderModule can bind it to Hilt's generic
    // builder type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Only AppHeaderFragment is injected at fragment scope. The FragmentEntryPoint gives fragments
   * their default ViewModel factories.
   */
  @Subcomponent(
      modules = {
          FWAlertApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AppHeaderFragment_GeneratedInjector,
      GeneratedComponent,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injectors, so it offers only the bindings it inherits.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, it adds no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs one BindsModule per view model. ViewModelFactoriesEntryPoint is the route through
   * which HiltViewModelFactory reads those view model bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AppHeaderFragmentViewModel_HiltModules.BindsModule.class,
          MessageDetailViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements GeneratedComponent,
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each view model appears twice: its KeyModule here and its BindsModule in ViewModelC. Adding or
   * removing a view model means changing both lists.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          FWAlertApplication_HiltComponents.ViewModelCBuilderModule.class,
          AppHeaderFragmentViewModel_HiltModules.KeyModule.class,
          MessageDetailViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * No modules or injector interfaces, so no service is injected through this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
