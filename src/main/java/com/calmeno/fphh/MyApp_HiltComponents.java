/*
 * Declares the dependency graph's component hierarchy as abstract classes, each paired with a
 * nested Builder and a binding interface. SingletonC is the root and hands out builders for
 * retained-activity and service components. ActivityRetainedC hands out activity builders.
 * ActivityC hands out fragment, view and view-model builders, and FragmentC hands out
 * view-with-fragment builders. Screens are injected through the component that matches their
 * lifecycle, because their injector interfaces are mixed into ActivityC or FragmentC. The
 * *CBuilderModule interfaces map each concrete Builder to the generic builder type that the
 * lifecycle managers request.
 */
package com.calmeno.fphh;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.calmeno.fphh.movie.ui.channellist.ChannelListFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity_GeneratedInjector;
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity_GeneratedInjector;
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity_GeneratedInjector;
import com.calmeno.fphh.movie.ui.main.MainActivity2_GeneratedInjector;
import com.calmeno.fphh.movie.ui.main.history.HistoryFragment_GeneratedInjector;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.main.my.MyFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.search.SearchActivity_GeneratedInjector;
import com.calmeno.fphh.movie.ui.search.SearchFragment_GeneratedInjector;
import com.calmeno.fphh.movie.ui.search.result.ResultFragment_GeneratedInjector;
import com.calmeno.fphh.ui.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class MyApp_HiltComponents {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Component for views created inside a fragment; it mixes in no injector interfaces, so no view
   * class is injected through it.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      /**
       * Takes the view that the built component is bound to.
       */
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Fragment-scoped component; implementing each fragment's injector interface lets this one type
   * inject all eight listed fragments, including FeaturedFragment from a different package.
   */
  public abstract static class FragmentC implements ChannelListFragment_GeneratedInjector, HistoryFragment_GeneratedInjector, FeaturedFragment_GeneratedInjector, MoviesFragment_GeneratedInjector, HotMoviesFragment_GeneratedInjector, MyFragment_GeneratedInjector, SearchFragment_GeneratedInjector, ResultFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Reached from a fragment's component to build ViewWithFragmentC for views inside that
     * fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Builder handed out by ActivityC; the fragment to bind is passed to fragment() before
     * build().
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for views attached directly to an activity, built through
   * ActivityC.viewComponentBuilder().
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * View-model component; as a factories entry point, it exposes the provider maps that view-model
   * creation looks up.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Builds one component per view model, binding that view model's SavedStateHandle and
     * ViewModelLifecycle so they can be injected.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * The activity injectors live here.
   */
  public abstract static class ActivityC implements ChannelListActivity_GeneratedInjector, MovieDetailActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, MainActivity2_GeneratedInjector, SearchActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * The activity component injects the six listed activities and, through its entry points,
     * hands out fragment builders to FragmentComponentManager.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Gives the view-model factory a way to start a ViewModelC for each view model it creates.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Raw set of keys naming the view models this graph can create.
     */
    @Override
    public abstract Set getViewModelKeys();

    /**
     * For views bound directly to the activity rather than to a fragment.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * The activity is passed to activity() before build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Retained component that survives configuration changes of one activity; it builds ActivityC
   * and exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      /**
       * Takes the holder that carries the SavedStateHandle for this retained scope.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Service component with no injector interfaces mixed in, so no service is injected through it.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root of the tree, built in Hilt_MyApp; it injects MyApp and starts every other component
   * chain.
   */
  public abstract static class SingletonC implements MyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Maps a concrete Builder to the generic builder type that component managers request; the six
   * interfaces below follow the same pattern.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
