/*
 * Declares the Dagger component tree for the app: SingletonC is the one root @Component, and every
 * other nested class is a @Subcomponent reached from its parent through a builder module that
 * lists it in subcomponents and binds its Builder to a Hilt builder type. Following where each
 * builder module is installed gives SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ViewModelC and ActivityC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. Each screen view model's KeyModule goes into ActivityRetainedC
 * while its BindsModule goes into ViewModelC. The entry-point interfaces a component implements
 * are how Hilt's managers pull builders or injectors out of it at runtime.
 */
package dev.lansaza.davy;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreenViewModel_HiltModules;
import dev.lansaza.davy.ui.screens.home.HomeScreenViewModel_HiltModules;
import dev.lansaza.davy.ui.screens.player.PlayerScreenViewModel_HiltModules;
import dev.lansaza.davy.ui.screens.search.SearchScreenViewModel_HiltModules;

import jakarta.inject.Singleton;

/**
 * A utility class to provide a compile-time list of all @InstallIn components
 * in this project.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "StaticFinalBuilder",
    "ClassNewInstance",
    "IncrementalAnnotationProcessor",
    "deprecation"
})
public final class DavyApplication_HiltComponents {
  // Private constructor keeps the outer class from being instantiated; it only groups the nested
  // components and modules.
  private DavyApplication_HiltComponents() {
  }

  // Installed in SingletonC, so retained components are children of the root; naming
  // ActivityRetainedC under subcomponents is what lets the parent create it.
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // Installed in ActivityRetainedC, so each ActivityC is created from, and can see bindings of, a
  // retained component.
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
  // its child, so view model bindings cannot depend on activity-level bindings.
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  // Installed directly in SingletonC; service components skip the activity levels entirely.
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // Installed in ActivityC, so a plain ViewC hangs off the activity and not off a fragment.
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // Installed in ActivityC; FragmentC therefore inherits every activity binding.
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // Installed only in FragmentC, so a ViewWithFragmentC can be built only where a fragment
  // component exists.
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // Root component: ApplicationContextModule supplies the application context, and NetworkModule
  // is where the factories below get their provideParsers and provideYummyApi calls. It carries
  // both the jakarta and javax Singleton scopes, so a binding scoped with either annotation can
  // live here. Implementing DavyApplication_GeneratedInjector is what gives it
  // injectDavyApplication.
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements DavyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  // Holds each screen view model's BindsModule; HiltViewModelFactory reads the resulting view
  // model bindings through ViewModelFactoriesEntryPoint. It has no scope annotation here.
  @Subcomponent(
      modules = {
          AnimeDetailsScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          PlayerScreenViewModel_HiltModules.BindsModule.class,
          SearchScreenViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Extending ViewModelComponentBuilder is what allows ViewModelCBuilderModule to bind this
    // Builder to that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Implementing MainActivity_GeneratedInjector means MainActivity is injected from this
  // component, with access to activity, retained and singleton bindings. The Fragment and View
  // builder entry points let Hilt's managers build child components from an activity.
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  // @ActivityRetainedScoped means a binding with that scope is created once per retained component
  // and shared by the ActivityC and ViewModelC instances built under it. Besides the builder
  // modules for both children, it holds the screen KeyModules and the lifecycle and
  // SavedStateHandle modules.
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          AnimeDetailsScreenViewModel_HiltModules.KeyModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          PlayerScreenViewModel_HiltModules.KeyModule.class,
          SearchScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule, which SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Leaf component: it has no modules or child builders of its own, so everything it offers comes
  // from FragmentC and above.
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  // Only ViewWithFragmentCBuilderModule is added here; the entry points let Hilt fetch fragment
  // view model factories and the view-with-fragment builder.
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  // Leaf with no modules of its own; it sees only ActivityC's bindings and those above it.
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  // Leaf under SingletonC with no modules; services therefore see only singleton-level bindings.
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
