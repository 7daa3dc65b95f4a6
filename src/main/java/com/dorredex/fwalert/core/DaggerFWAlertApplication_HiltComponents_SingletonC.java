/*
 * Builds and wires the app's dependency-injection graph. Builder turns an ApplicationContextModule
 * into SingletonCImpl, and each component hands out builders for the level below it: retained,
 * then activity, then fragment, then view-with-fragment, with view, view-model and service
 * components on the side. Providers wrapped in DoubleCheck are created once, on their first get(),
 * and then shared by every activity and view model that asks for them. Activities are filled in
 * through ActivityCImpl's inject methods, which read those providers. View models come from
 * ViewModelCImpl's provider map, which is matched by class name against ActivityCImpl's key set,
 * while the API service and repository go back to their module methods on each request.
 */
package com.dorredex.fwalert.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorredex.fwalert.data.database.AppDatabase;
import com.dorredex.fwalert.data.database.AppDatabaseModule_ProvideAppDatabaseFactory;
import com.dorredex.fwalert.data.database.AppDatabaseModule_ProvideConfigDaoFactory;
import com.dorredex.fwalert.data.database.AppMemoryDatabase;
import com.dorredex.fwalert.data.database.AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory;
import com.dorredex.fwalert.data.database.ConfigDao;
import com.dorredex.fwalert.helper.FWAlertAppHelper;
import com.dorredex.fwalert.helper.FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory;
import com.dorredex.fwalert.ui.activity.BindAccountActivity;
import com.dorredex.fwalert.ui.activity.BindAccountActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.DebugActivity;
import com.dorredex.fwalert.ui.activity.DebugActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.MainActivity;
import com.dorredex.fwalert.ui.activity.MainActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.MessageDetailActivity;
import com.dorredex.fwalert.ui.activity.MessageDetailActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.MessageDetailViewModel;
import com.dorredex.fwalert.ui.activity.MessageDetailViewModel_Factory;
import com.dorredex.fwalert.ui.activity.MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dorredex.fwalert.ui.activity.MessagesActivity;
import com.dorredex.fwalert.ui.activity.MessagesActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.MessagesViewModel;
import com.dorredex.fwalert.ui.activity.MessagesViewModel_Factory;
import com.dorredex.fwalert.ui.activity.MessagesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dorredex.fwalert.ui.activity.ScanQRCodeActivity;
import com.dorredex.fwalert.ui.activity.ScanQRCodeActivity_MembersInjector;
import com.dorredex.fwalert.ui.activity.WelcomeActivity;
import com.dorredex.fwalert.ui.activity.WelcomeActivity_MembersInjector;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragment;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel_Factory;
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements the component tree of FWAlertApplication_HiltComponents. Each child component keeps
 * references to its ancestors and reads their scoped providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFWAlertApplication_HiltComponents_SingletonC {
  // Private, so the only way to get a component is builder().build().
  private DaggerFWAlertApplication_HiltComponents_SingletonC() {
  }

  // Entry point used by Hilt_FWAlertApplication; each call starts a new, independent component
  // tree.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module. Passing null to the setter throws NullPointerException at
  // once, and build() throws IllegalStateException if applicationContextModule(...) was never
  // called.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public FWAlertApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Created by SingletonCImpl.retainedComponentBuilder(); it needs no inputs, so build() always
  // yields a new ActivityRetainedCImpl with its own lifecycle provider.
  private static final class ActivityRetainedCBuilder implements FWAlertApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public FWAlertApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Each activity builder is tied to the retained component that created it, so activities built
  // from one retained component share its lifecycle object. The activity must be set before
  // build().
  private static final class ActivityCBuilder implements FWAlertApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Same pattern one level down: the fragment is required, and the built FragmentCImpl reaches
  // activity, retained and singleton bindings through the three stored parents.
  private static final class FragmentCBuilder implements FWAlertApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Views inside a fragment get a component that also holds the fragment component; views attached
  // straight to an activity use ViewCBuilder instead.
  private static final class ViewWithFragmentCBuilder implements FWAlertApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements FWAlertApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both SavedStateHandle and ViewModelLifecycle must be set, and build() checks them in that
  // order, so a missing handle is reported first. The builder's parents stop at the retained
  // component, so view models cannot reach activity- or fragment-level bindings.
  private static final class ViewModelCBuilder implements FWAlertApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services hang directly off the singleton component and see only singleton bindings.
  private static final class ServiceCBuilder implements FWAlertApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FWAlertApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its four ancestors only; it declares no bindings or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends FWAlertApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component: besides the empty AppHeaderFragment injection, it forwards
  // view-model factory lookups to the activity and creates builders for views inside the fragment.
  private static final class FragmentCImpl extends FWAlertApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * AppHeaderFragment has no @Inject fields, so there is nothing to set.
     */
    @Override
    public void injectAppHeaderFragment(AppHeaderFragment appHeaderFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means a fragment's Hilt view models use the same key set, and a builder on the
      // same retained parent, as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // fragmentCImpl is this component itself, passed down as the parent of the views inside the
      // fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // View component for views attached directly to an activity; it only stores its ancestors.
  private static final class ViewCImpl extends FWAlertApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. Each public inject method forwards to a private injectX2 helper,
  // which sets @Inject fields through the matching MembersInjector and returns the same instance.
  private static final class ActivityCImpl extends FWAlertApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectBindAccountActivity(BindAccountActivity bindAccountActivity) {
      injectBindAccountActivity2(bindAccountActivity);
    }

    @Override
    public void injectDebugActivity(DebugActivity debugActivity) {
      injectDebugActivity2(debugActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
      injectMessageDetailActivity2(messageDetailActivity);
    }

    @Override
    public void injectMessagesActivity(MessagesActivity messagesActivity) {
      injectMessagesActivity2(messagesActivity);
    }

    @Override
    public void injectScanQRCodeActivity(ScanQRCodeActivity scanQRCodeActivity) {
      injectScanQRCodeActivity2(scanQRCodeActivity);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on each call. It pairs the current key set with a new
      // ViewModelCBuilder bound to this activity's retained component, so each view-model request
      // can get its own ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The keys of the view models that HiltViewModelFactory creates; any other class goes to the
     * default factory.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The size hint 3 matches the three add calls. A new @HiltViewModel needs a key here and an
      // entry in ViewModelCImpl.getHiltViewModelMap, and both must use the same string.
      return SetBuilder.<String>newSetBuilder(3).add(AppHeaderFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessagesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Also a new builder per call, with the same retained parent that
     * getHiltInternalFactoryFactory uses.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get this activity component as their parent, so several fragments of one
      // activity share its retained and singleton ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The API service comes straight from the module's static method with no caching here. The app
     * helper comes from the singleton DoubleCheck provider, so every activity gets the same helper
     * instance.
     */
    private BindAccountActivity injectBindAccountActivity2(BindAccountActivity instance) {
      BindAccountActivity_MembersInjector.injectApiService(instance, FWAlertAPIModule_ProvideAPIServiceFactory.provideAPIService());
      BindAccountActivity_MembersInjector.injectAppHelper(instance, singletonCImpl.provideFWAlertAppHelperProvider.get());
      return instance;
    }

    /**
     * The first get() on provideConfigDaoProvider also forces creation of the singleton
     * AppDatabase, and through it a read of the application Context, if no earlier caller did.
     */
    private DebugActivity injectDebugActivity2(DebugActivity instance) {
      DebugActivity_MembersInjector.injectConfigDao(instance, singletonCImpl.provideConfigDaoProvider.get());
      return instance;
    }

    /**
     * fWAlertAPIRepository() is not cached by the component: each MainActivity injection calls the
     * module method again.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppHelper(instance, singletonCImpl.provideFWAlertAppHelperProvider.get());
      MainActivity_MembersInjector.injectApiRepository(instance, singletonCImpl.fWAlertAPIRepository());
      return instance;
    }

    /**
     * Same uncached repository path as MainActivity.
     */
    private MessageDetailActivity injectMessageDetailActivity2(MessageDetailActivity instance) {
      MessageDetailActivity_MembersInjector.injectApiRepository(instance, singletonCImpl.fWAlertAPIRepository());
      return instance;
    }

    /**
     * Receives the singleton in-memory database, the same instance MessageDetailViewModel gets
     * through provideAppMemoryDatabaseProvider.
     */
    private MessagesActivity injectMessagesActivity2(MessagesActivity instance) {
      MessagesActivity_MembersInjector.injectAppMemoryDatabase(instance, singletonCImpl.provideAppMemoryDatabaseProvider.get());
      return instance;
    }

    private ScanQRCodeActivity injectScanQRCodeActivity2(ScanQRCodeActivity instance) {
      ScanQRCodeActivity_MembersInjector.injectAppHelper(instance, singletonCImpl.provideFWAlertAppHelperProvider.get());
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectAppHelper(instance, singletonCImpl.provideFWAlertAppHelperProvider.get());
      return instance;
    }
  }

  // One ViewModelCImpl is built per ViewModelCBuilder.build(). Its providers are assigned in the
  // constructor and handed out through getHiltViewModelMap.
  private static final class ViewModelCImpl extends FWAlertApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppHeaderFragmentViewModel> appHeaderFragmentViewModelProvider;

    private Provider<MessageDetailViewModel> messageDetailViewModelProvider;

    private Provider<MessagesViewModel> messagesViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * View models are unscoped: each get() builds a new one, and the ViewModelStore keeps it.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // provideRepositoryProvider is the only input here without DoubleCheck, so the component
      // does not cache the repository these view models receive. The app helper and memory
      // database are singletons, and the Application comes from the context module.
      this.appHeaderFragmentViewModelProvider = AppHeaderFragmentViewModel_Factory.create(singletonCImpl.provideApplicationProvider, singletonCImpl.provideRepositoryProvider, singletonCImpl.provideFWAlertAppHelperProvider);
      this.messageDetailViewModelProvider = MessageDetailViewModel_Factory.create(singletonCImpl.provideRepositoryProvider, singletonCImpl.provideAppMemoryDatabaseProvider);
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(singletonCImpl.provideRepositoryProvider, singletonCImpl.provideFWAlertAppHelperProvider);
    }

    /**
     * Keyed by class name, the same strings as getViewModelKeys().
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each raw Provider cast widens a specific view-model provider to Provider<ViewModel>; the
      // class-level unchecked/rawtypes suppression covers these casts.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel", ((Provider) appHeaderFragmentViewModelProvider)).put("com.dorredex.fwalert.ui.activity.MessageDetailViewModel", ((Provider) messageDetailViewModelProvider)).put("com.dorredex.fwalert.ui.activity.MessagesViewModel", ((Provider) messagesViewModelProvider)).build();
    }
  }

  // Retained component: one instance per ActivityRetainedCBuilder.build(). It owns the
  // ActivityRetainedLifecycle and is the parent passed to every activity and view-model builder it
  // creates.
  private static final class ActivityRetainedCImpl extends FWAlertApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // DoubleCheck makes the lifecycle a single, lazily created object for this component, so
      // every getActivityRetainedLifecycle() call returns the same one.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Service component; it stores only the singleton parent and offers no bindings or inject
  // methods.
  private static final class ServiceCImpl extends FWAlertApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component holding every app-wide provider; all other components reach these fields
  // through their singletonCImpl reference.
  private static final class SingletonCImpl extends FWAlertApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private Provider<FWAlertAppHelper> provideFWAlertAppHelperProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<AppMemoryDatabase> provideAppMemoryDatabaseProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<FWAlertAPIRepository> provideRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // All providers are assigned here before the constructor returns, so they are set before any
      // builder or inject method can read them.
      initialize(applicationContextModuleParam);
    }

    /**
     * Built on each call: the API service and the repository go through static module methods with
     * no caching in the component, unlike the DoubleCheck-wrapped fields.
     */
    private FWAlertAPIRepository fWAlertAPIRepository() {
      return FWAlertAPIModule_ProvideRepositoryFactory.provideRepository(FWAlertAPIModule_ProvideAPIServiceFactory.provideAPIService());
    }

    /**
     * Only creates providers: every @Singleton binding is built lazily, on its first get().
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Order matters because each create() captures the provider field as it is at that moment.
      // provideContextProvider must be set before the AppDatabase factory, and
      // provideAppDatabaseProvider before the ConfigDao factory, or those factories would receive
      // null.
      this.provideFWAlertAppHelperProvider = DoubleCheck.provider(FWAlertAppHelperModule_ProvideFWAlertAppHelperFactory.create());
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      this.provideAppDatabaseProvider = DoubleCheck.provider(AppDatabaseModule_ProvideAppDatabaseFactory.create(provideContextProvider));
      // The first provideConfigDaoProvider.get() runs the ConfigDao factory, which calls
      // provideAppDatabaseProvider.get(); that creates and caches the AppDatabase, reading
      // provideContextProvider. Later calls return the cached ConfigDao without touching the
      // database provider.
      this.provideConfigDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideConfigDaoFactory.create(provideAppDatabaseProvider));
      this.provideAppMemoryDatabaseProvider = DoubleCheck.provider(AppMemoryDatabaseModule_ProvideAppMemoryDatabaseFactory.create());
      // Context and Application both come from the same ApplicationContextModule, and neither is
      // wrapped in DoubleCheck.
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
      // No DoubleCheck: the repository is unscoped, and
      // FWAlertAPIModule_ProvideAPIServiceFactory.create() supplies the service it is built from.
      this.provideRepositoryProvider = FWAlertAPIModule_ProvideRepositoryFactory.create(FWAlertAPIModule_ProvideAPIServiceFactory.create());
    }

    /**
     * FWAlertApplication has no @Inject fields, so there is nothing to set.
     */
    @Override
    public void injectFWAlertApplication(FWAlertApplication fWAlertApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: nothing contributes a value to this flag, so Hilt uses its default behaviour.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, while the singleton component passed into it is shared by
      // everything built from it.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
