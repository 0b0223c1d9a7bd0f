/*
 * Wires an Android app's object graph with Dagger and Hilt. One singleton component owns cached
 * providers for a Retrofit client, a local database and its DAOs, the network services and every
 * repository, and child components hang below it. Builders nest in a fixed order: Builder makes
 * SingletonCImpl, which hands out retained-activity and service builders. The retained component
 * hands out activity builders, which in turn hand out fragment, view and view-model builders. Each
 * child keeps references to its ancestors and resolves bindings through SingletonCImpl's fields,
 * and every binding is a SwitchingProvider whose integer id picks a case in its get() switch.
 */
package com.calmeno.fphh;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sample.tmdb.bookmark.BookmarkMovieViewModel;
import com.sample.tmdb.bookmark.BookmarkTVShowViewModel;
import com.sample.tmdb.common.base.BaseRepository;
import com.sample.tmdb.credit.PersonViewModel;
import com.sample.tmdb.data.di.DataModule;
import com.sample.tmdb.data.di.DatabaseModule;
import com.sample.tmdb.data.network.MovieService;
import com.sample.tmdb.data.network.PersonService;
import com.sample.tmdb.data.network.TVShowService;
import com.sample.tmdb.data.repository.AiringTodayTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.BookmarkMovieDetailsRepositoryImpl;
import com.sample.tmdb.data.repository.BookmarkMovieRepository;
import com.sample.tmdb.data.repository.BookmarkTVShowDetailsRepositoryImpl;
import com.sample.tmdb.data.repository.BookmarkTVShowRepository;
import com.sample.tmdb.data.repository.DiscoverMoviesPagingRepository;
import com.sample.tmdb.data.repository.DiscoverTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.MovieDetailRepository;
import com.sample.tmdb.data.repository.MovieFeedRepository;
import com.sample.tmdb.data.repository.NowPlayingMoviesPagingRepository;
import com.sample.tmdb.data.repository.OnTheAirTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.PersonRepository;
import com.sample.tmdb.data.repository.PopularMoviesPagingRepository;
import com.sample.tmdb.data.repository.PopularTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.SearchMoviesPagingRepository;
import com.sample.tmdb.data.repository.SearchTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.TVShowDetailRepository;
import com.sample.tmdb.data.repository.TVShowFeedRepository;
import com.sample.tmdb.data.repository.TopRatedMoviesPagingRepository;
import com.sample.tmdb.data.repository.TopRatedTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.TrendingMoviesPagingRepository;
import com.sample.tmdb.data.repository.TrendingTvSeriesPagingRepository;
import com.sample.tmdb.data.repository.UpcomingMoviesPagingRepository;
import com.sample.tmdb.data.source.local.MovieDao;
import com.sample.tmdb.data.source.local.TMDbDatabase;
import com.sample.tmdb.data.source.local.TVShowDao;
import com.sample.tmdb.detail.MovieDetailViewModel;
import com.sample.tmdb.detail.TVShowDetailViewModel;
import com.sample.tmdb.domain.repository.BaseDetailRepository;
import com.sample.tmdb.domain.repository.BaseFeedRepository;
import com.sample.tmdb.domain.repository.BasePagingRepository;
import com.sample.tmdb.domain.repository.BookmarkItemDetailsRepository;
import com.sample.tmdb.feed.MovieFeedViewModel;
import com.sample.tmdb.feed.TVShowFeedViewModel;
import com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel;
import com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel;
import com.sample.tmdb.paging.main.movie.PopularMoviesViewModel;
import com.sample.tmdb.paging.main.movie.TopRatedMoviesViewModel;
import com.sample.tmdb.paging.main.movie.TrendingMoviesViewModel;
import com.sample.tmdb.paging.main.movie.UpcomingMoviesViewModel;
import com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel;
import com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel;
import com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel;
import com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel;
import com.sample.tmdb.paging.main.tvshow.TopRatedTvSeriesViewModel;
import com.sample.tmdb.paging.main.tvshow.TrendingTvSeriesViewModel;
import com.sample.tmdb.paging.search.SearchMoviesViewModel;
import com.sample.tmdb.paging.search.SearchTvSeriesViewModel;
import com.calmeno.fphh.movie.AppModule_Companion_ProvideApiService2Factory;
import com.calmeno.fphh.movie.AppModule_Companion_ProvideApiServiceFactory;
import com.calmeno.fphh.movie.AppModule_Companion_ProvideRetrofitFactory;
import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.ApiService2;
import com.calmeno.fphh.movie.data.api.MyRetrofit;
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity;
import com.calmeno.fphh.movie.ui.channellist.ChannelListFragment;
import com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel;
import com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel_Factory;
import com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2_Factory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2_MembersInjector;
import com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2;
import com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2_Factory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2_MembersInjector;
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity;
import com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel;
import com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel_Factory;
import com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel_MembersInjector;
import com.calmeno.fphh.movie.ui.main.MainActivity2;
import com.calmeno.fphh.movie.ui.main.history.HistoryFragment;
import com.calmeno.fphh.movie.ui.main.history.FavoriteViewModel;
import com.calmeno.fphh.movie.ui.main.history.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedFragment;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedRepository;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedRepository_Factory;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedRepository_MembersInjector;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel_Factory;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel_MembersInjector;
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesFragment;
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel;
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel_Factory;
import com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesFragment;
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel;
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel_Factory;
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.main.my.MyFragment;
import com.calmeno.fphh.movie.ui.search.SearchActivity;
import com.calmeno.fphh.movie.ui.search.SearchFragment;
import com.calmeno.fphh.movie.ui.search.SearchViewModel;
import com.calmeno.fphh.movie.ui.search.SearchViewModel_Factory;
import com.calmeno.fphh.movie.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.search.SearchViewModel_MembersInjector;
import com.calmeno.fphh.movie.ui.search.result.ResultFragment;
import com.calmeno.fphh.movie.ui.search.result.ResultViewModel;
import com.calmeno.fphh.movie.ui.search.result.ResultViewModel_Factory;
import com.calmeno.fphh.movie.ui.search.result.ResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.ui.MainActivity;

import java.util.Map;
import java.util.Set;

import unnamed.AiringTodayTvSeriesViewModelKeyFactory;
import unnamed.BookmarkMovieViewModelKeyFactory;
import unnamed.BookmarkTVShowViewModelKeyFactory;
import unnamed.DiscoverMoviesViewModelKeyFactory;
import unnamed.DiscoverTvSeriesViewModelKeyFactory;
import unnamed.DispatcherProvider;
import unnamed.MovieDaoProvider;
import unnamed.MovieDetailViewModelKeyFactory;
import unnamed.MovieFeedViewModelKeyFactory;
import unnamed.MovieServiceProvider;
import unnamed.NetworkClientProvider;
import unnamed.NowPlayingMoviesViewModelKeyFactory;
import unnamed.OnTheAirTvSeriesViewModelKeyFactory;
import unnamed.PersonServiceProvider;
import unnamed.PersonViewModelKeyFactory;
import unnamed.PopularMoviesViewModelKeyFactory;
import unnamed.PopularTvSeriesViewModelKeyFactory;
import unnamed.SearchMoviesViewModelKeyFactory;
import unnamed.SearchTvSeriesViewModelKeyFactory;
import unnamed.TMDbDatabaseProvider;
import unnamed.TVShowDaoProvider;
import unnamed.TVShowDetailViewModelKeyFactory;
import unnamed.TVShowFeedViewModelKeyFactory;
import unnamed.TVShowServiceProvider;
import unnamed.TopRatedMoviesViewModelKeyFactory;
import unnamed.TopRatedTvSeriesViewModelKeyFactory;
import unnamed.TrendingMoviesViewModelKeyFactory;
import unnamed.TrendingTvSeriesViewModelKeyFactory;
import unnamed.UpcomingMoviesViewModelKeyFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import retrofit2.Retrofit;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Holds no state of its own. The static builder() and the nested component and builder types are
 * its only entry points, because the constructor below is private.
 */
public final class DaggerMyApp_HiltComponents_SingletonC {
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Two builders built separately yield two SingletonCImpl
   * objects with separate DoubleCheck caches, so each would get its own TMDbDatabase, Retrofit and
   * MyRetrofit instances rather than sharing them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules the singleton needs, and only the application-context module has no
   * default. Calling build() twice on one Builder returns two separate SingletonCImpl graphs over
   * the same module objects.
   */
  public static final class Builder {
    /**
     * Required: build() fails while this is still null, because every case that needs an
     * application context reads it from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional, like databaseModule below. If no setter supplies one, build() creates a default
     * instance.
     */
    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Null is rejected at once by checkNotNull, so a bad argument is reported here rather than
     * inside build(). A second call simply replaces the earlier value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Validates first, fills defaults second, then constructs the singleton. For example,
     * builder().applicationContextModule(m).build() passes the check, creates new DataModule and
     * DatabaseModule objects, and returns a SingletonCImpl using all three. Leaving out
     * applicationContextModule(m) makes checkBuilderRequirement throw IllegalStateException before
     * any module is created.
     */
    public MyApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The null tests keep a module passed through dataModule(...) or databaseModule(...). Only
      // an unset field is filled with a new instance.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Construction runs initialize, which only creates provider objects. No service, database or
      // repository is built until the first get() on its provider.
      return new SingletonCImpl(applicationContextModule, dataModule, databaseModule);
    }

    /**
     * Lets a caller substitute its own DataModule. Cases 1, 2, 9 and 22 of the singleton
     * SwitchingProvider pass this object to the network factory calls.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Lets a caller substitute its own DatabaseModule, which cases 4, 5 and 7 pass to the database
     * and DAO factory calls.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }

  /**
   * Each build() makes a new ActivityRetainedCImpl with its own lifecycle provider. The SavedStateHandleHolder value
   * is passed through to that constructor.
   */
  public static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set through savedStateHandleHolder(...) and checked in build(). A builder whose setter was
     * never called throws IllegalStateException there.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates one ActivityCImpl per build(). The singleton and retained parents are fixed by the
   * constructor, so every activity component from this builder shares the repositories and
   * retained lifecycle of the component that created it.
   */
  public static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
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
    public MyApp_HiltComponents.ActivityC build() {
      // An activity must have been supplied. Otherwise checkBuilderRequirement throws
      // IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestors so that the FragmentCImpl it builds can pass them on to
   * view-with-fragment builders and forward view-model factory requests to its activity component.
   */
  public static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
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
    public MyApp_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment(...) was never called with a non-null
      // fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component placed under a fragment component. ViewCBuilder below instead places a
   * view directly under an activity component, with no fragment in between.
   */
  public static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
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
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same shape as ViewWithFragmentCBuilder without the fragment parent. build() requires view(...)
   * to have been called with a non-null view.
   */
  public static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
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
    public MyApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both setters must be called before build(), because build() hands savedStateHandle and
   * viewModelLifecycle to Preconditions.checkBuilderRequirement before constructing ViewModelCImpl. Each build() produces a
   * ViewModelCImpl whose 31 providers are created afresh.
   */
  public static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stored here and later exposed as ViewModelCImpl.savedStateHandle. Cases 6, 13, 18, 19 and 21
     * of the view-model switch pass it to the constructors that take one.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required together with savedStateHandle. It is passed to ViewModelCImpl, whose initialize
     * receives it alongside the handle.
     */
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
    public MyApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Attaches services directly to the singleton component. Unlike the activity chain there is no
   * retained or activity parent, so a ServiceCImpl can reach only singleton-scoped providers.
   */
  public static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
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
    public MyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Stores only its four ancestors and declares no bindings of its own, so anything it resolves
   * comes from the parent components.
   */
  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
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

  /**
   * Fragment-level component. It supplies view-with-fragment builders and forwards view-model
   * factory requests to the activity component, so a fragment and its activity use the same key
   * set and builder wiring.
   */
  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed as the fragment parent when viewWithFragmentComponentBuilder() creates a builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The body is empty, so calling it sets no fields on the fragment. The same holds for every
     * other fragment inject method below.
     */
    @Override
    public void injectFeaturedFragment(FeaturedFragment featuredFragment) {
    }

    @Override
    public void injectChannelListFragment(ChannelListFragment channelListFragment) {
    }

    @Override
    public void injectMoviesFragment(MoviesFragment moviesFragment) {
    }

    @Override
    public void injectResultFragment(ResultFragment resultFragment) {
    }

    @Override
    public void injectHotMoviesFragment(HotMoviesFragment hotMoviesFragment) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectMyFragment(MyFragment myFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call creates a new builder, so every view built under this fragment gets its own
      // ViewWithFragmentCImpl.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // No factory is built here. The call forwards to ActivityCImpl, which makes a new factory
      // containing a fresh ViewModelCBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * View component placed directly under an activity. It keeps its three ancestors and adds no
   * bindings.
   */
  public static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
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

  /**
   * Per-view-model component: one is built for each ViewModelCBuilder.build(). It holds that view
   * model's SavedStateHandle, 31 unscoped providers, and the singleton parent whose repositories
   * those providers read.
   */
  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by SwitchingProvider cases whenever a view-model constructor takes a SavedStateHandle.
     * Every view model built through this component sees the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Self-reference handed to each SwitchingProvider in initialize, so the cases can call the
     * private injectX methods and read savedStateHandle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fields use the raw Provider type. The unchecked conversions happen in getHiltViewModelMap,
     * where each is stored as Provider<ViewModel>, and in the casts inside SwitchingProvider.get.
     */
    private Provider airingTodayTvSeriesViewModelProvider;

    private Provider bookmarkMovieViewModelProvider;

    private Provider bookmarkTVShowViewModelProvider;

    private Provider discoverMoviesViewModelProvider;

    private Provider discoverTvSeriesViewModelProvider;

    private Provider featuredViewModelProvider;

    private Provider movieDetailViewModelProvider;

    private Provider movieFeedViewModelProvider;

    private Provider moviesViewModelProvider;

    private Provider movieDetailViewModel2Provider;

    private Provider nowPlayingMoviesViewModelProvider;

    private Provider channelListViewModelProvider;

    private Provider onTheAirTvSeriesViewModelProvider;

    private Provider personViewModelProvider;

    private Provider popularMoviesViewModelProvider;

    private Provider popularTvSeriesViewModelProvider;

    private Provider feedbackViewModelProvider;

    private Provider resultViewModelProvider;

    private Provider searchMoviesViewModelProvider;

    private Provider searchTvSeriesViewModelProvider;

    private Provider myFavoriteViewModelProvider;

    private Provider tVShowDetailViewModelProvider;

    private Provider tVShowFeedViewModelProvider;

    private Provider topRatedMoviesViewModelProvider;

    private Provider topRatedTvSeriesViewModelProvider;

    private Provider trendingMoviesViewModelProvider;

    private Provider trendingTvSeriesViewModelProvider;

    private Provider upcomingMoviesViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider hotMoviesViewModelProvider;

    private Provider favoriteViewModelProvider;

    /**
     * Stores the parents and the handle, then creates all 31 providers. None of them constructs a
     * view model until its get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Field injection after a no-argument construction: FeaturedViewModel_Factory.newInstance()
     * builds the object and the repository is set afterwards. Because featuredRepositoryProvider
     * is DoubleCheck-wrapped, every FeaturedViewModel from any ViewModelCImpl receives the same
     * FeaturedRepository.
     */
    private FeaturedViewModel injectFeaturedViewModel(FeaturedViewModel instance) {
      FeaturedViewModel_MembersInjector.injectRepository(instance, (FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get());
      return instance;
    }

    private MoviesViewModel injectMoviesViewModel(MoviesViewModel instance) {
      // MoviesViewModel, ChannelListViewModel, ResultViewModel and HotMoviesViewModel all go through
      // BaseListViewModel_MembersInjector. All four read provideApiServiceProvider, so they
      // receive whatever that one singleton field returns.
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Trace: case 9 calls this with a new MovieDetailViewModel2. movieDetailRepository2Provider
     * (singleton case 17) builds MovieDetailRepository2 once. That repository in turn receives
     * ApiService (case 12) and ApiService2 (case 18), both created from the single MyRetrofit of
     * case 13.
     */
    private MovieDetailViewModel2 injectMovieDetailViewModel2(MovieDetailViewModel2 instance) {
      MovieDetailViewModel2_MembersInjector.injectRepository(instance, (MovieDetailRepository2) singletonCImpl.movieDetailRepository2Provider.get());
      return instance;
    }

    /**
     * Same pattern as injectMoviesViewModel. Only the concrete type passed to
     * BaseListViewModel_MembersInjector differs.
     */
    private ChannelListViewModel injectChannelListViewModel(ChannelListViewModel instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Uses FeedbackViewModel's own injector rather than BaseListViewModel_MembersInjector. It still draws on
     * the same provideApiServiceProvider as the list view models.
     */
    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      FeedbackViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * ResultViewModel goes through the list-view-model injector, so it holds the same cached
     * ApiService as the other list view models.
     */
    private ResultViewModel injectResultViewModel(ResultViewModel instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * SearchViewModel has its own injector class, unlike the list view models, but the ApiService
     * it receives is the same cached instance.
     */
    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      SearchViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private HotMoviesViewModel injectHotMoviesViewModel(HotMoviesViewModel instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Ids 0 to 30 must equal the case numbers in SwitchingProvider.get below. Unlike the singleton
     * fields, none of these is wrapped with DoubleCheck.provider. Each get() therefore runs its case again and
     * constructs a new view model. The repositories those view models receive come from
     * SingletonCImpl's fields, not from here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 goes to AiringTodayTvSeriesViewModel, and the remaining ids follow the field
      // declaration order above. Adding a view model therefore needs a new field, a new id here, a
      // new case in SwitchingProvider.get and a new map entry.
      this.airingTodayTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookmarkMovieViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookmarkTVShowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.discoverMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.discoverTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.featuredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.movieDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.movieFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.moviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.movieDetailViewModel2Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.nowPlayingMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.channelListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.onTheAirTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.personViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.popularMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.popularTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.resultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.searchTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myFavoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.tVShowDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.tVShowFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.topRatedMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.topRatedTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.trendingMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.trendingTvSeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.upcomingMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.hotMoviesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      // Id 30 is the last case. An id of 31 or more would reach the default branch and throw
      // AssertionError on get().
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    /**
     * Keys are fully qualified class-name strings, one per provider field, 31 in all, matching the
     * 31 passed to ImmutableMap.builderWithExpectedSize. Worked path: the key "com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2" maps
     * to movieDetailViewModel2Provider. That provider holds id 9, and case 9 builds an MovieDetailViewModel2 through
     * MovieDetailViewModel2_Factory.newInstance() and then injectMovieDetailViewModel2.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new ImmutableMap on every call. Guava's builder throws IllegalArgumentException
      // at build() on a repeated key, so the two FavoriteViewModel entries must stay distinct;
      // their keys differ in the package segment my versus history. A lookup finds a provider only
      // when its string equals one of these literals, so the strings returned by
      // ActivityCImpl.getViewModelKeys have to match them.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(31).put("com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel", airingTodayTvSeriesViewModelProvider).put("com.sample.tmdb.bookmark.BookmarkMovieViewModel", bookmarkMovieViewModelProvider).put("com.sample.tmdb.bookmark.BookmarkTVShowViewModel", bookmarkTVShowViewModelProvider).put("com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel", discoverMoviesViewModelProvider).put("com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel", discoverTvSeriesViewModelProvider).put("com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel", featuredViewModelProvider).put("com.sample.tmdb.detail.MovieDetailViewModel", movieDetailViewModelProvider).put("com.sample.tmdb.feed.MovieFeedViewModel", movieFeedViewModelProvider).put("com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel", moviesViewModelProvider).put("com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2", movieDetailViewModel2Provider).put("com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel", nowPlayingMoviesViewModelProvider).put("com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel", channelListViewModelProvider).put("com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel", onTheAirTvSeriesViewModelProvider).put("com.sample.tmdb.credit.PersonViewModel", personViewModelProvider).put("com.sample.tmdb.paging.main.movie.PopularMoviesViewModel", popularMoviesViewModelProvider).put("com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel", popularTvSeriesViewModelProvider).put("com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel", feedbackViewModelProvider).put("com.calmeno.fphh.movie.ui.search.result.ResultViewModel", resultViewModelProvider).put("com.sample.tmdb.paging.search.SearchMoviesViewModel", searchMoviesViewModelProvider).put("com.sample.tmdb.paging.search.SearchTvSeriesViewModel", searchTvSeriesViewModelProvider).put("com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel", myFavoriteViewModelProvider).put("com.sample.tmdb.detail.TVShowDetailViewModel", tVShowDetailViewModelProvider).put("com.sample.tmdb.feed.TVShowFeedViewModel", tVShowFeedViewModelProvider).put("com.sample.tmdb.paging.main.movie.TopRatedMoviesViewModel", topRatedMoviesViewModelProvider).put("com.sample.tmdb.paging.main.tvshow.TopRatedTvSeriesViewModel", topRatedTvSeriesViewModelProvider).put("com.sample.tmdb.paging.main.movie.TrendingMoviesViewModel", trendingMoviesViewModelProvider).put("com.sample.tmdb.paging.main.tvshow.TrendingTvSeriesViewModel", trendingTvSeriesViewModelProvider).put("com.sample.tmdb.paging.main.movie.UpcomingMoviesViewModel", upcomingMoviesViewModelProvider).put("com.calmeno.fphh.movie.ui.search.SearchViewModel", searchViewModelProvider).put("com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel", hotMoviesViewModelProvider).put("com.calmeno.fphh.movie.ui.main.history.FavoriteViewModel", favoriteViewModelProvider).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty map: no view model in this component is created through an assisted factory, so each
      // one is reached through getHiltViewModelMap.
      return ImmutableMap.of();
    }

    /**
     * One class serves all 31 view-model bindings. The id chosen in initialize selects a case, and
     * the parent references give each case access to singleton providers and to this component's
     * injectX methods and handle.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never reassigned, so a given provider always builds the same
       * type.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel
          // The repository comes from a DoubleCheck-wrapped singleton provider, so every
          // AiringTodayTvSeriesViewModel built by any view-model component holds the same
          // repository object. Cases 1 to 4, 7, 10, 12, 14, 15 and 22 to 27 pass a single
          // singleton repository the same way.
          return (T) new AiringTodayTvSeriesViewModel((BasePagingRepository) singletonCImpl.airingTodayTvSeriesPagingRepositoryProvider.get());

          case 1: // com.sample.tmdb.bookmark.BookmarkMovieViewModel
          return (T) new BookmarkMovieViewModel((BaseRepository) singletonCImpl.bookmarkMovieRepositoryProvider.get());

          case 2: // com.sample.tmdb.bookmark.BookmarkTVShowViewModel
          return (T) new BookmarkTVShowViewModel((BaseRepository) singletonCImpl.bookmarkTVShowRepositoryProvider.get());

          case 3: // com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel
          return (T) new DiscoverMoviesViewModel((BasePagingRepository) singletonCImpl.discoverMoviesPagingRepositoryProvider.get());

          case 4: // com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel
          return (T) new DiscoverTvSeriesViewModel((BasePagingRepository) singletonCImpl.discoverTvSeriesPagingRepositoryProvider.get());

          case 5: // com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel
          // No constructor arguments here: the view model is created first and its repository
          // injected afterwards by injectFeaturedViewModel. Cases 8, 9, 11, 16, 17, 28 and 29 use
          // the same two-step form.
          return (T) viewModelCImpl.injectFeaturedViewModel(FeaturedViewModel_Factory.newInstance());

          case 6: // com.sample.tmdb.detail.MovieDetailViewModel
          // Takes a BookmarkItemDetailsRepository, a BaseDetailRepository and this component's
          // SavedStateHandle. Case 21 mirrors it with the TV-show repositories.
          return (T) new MovieDetailViewModel((BookmarkItemDetailsRepository) singletonCImpl.bookmarkMovieDetailsRepositoryImplProvider.get(), (BaseDetailRepository) singletonCImpl.movieDetailRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.sample.tmdb.feed.MovieFeedViewModel
          return (T) new MovieFeedViewModel((BaseFeedRepository) singletonCImpl.movieFeedRepositoryProvider.get());

          case 8: // com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel
          return (T) viewModelCImpl.injectMoviesViewModel(MoviesViewModel_Factory.newInstance());

          case 9: // com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2
          return (T) viewModelCImpl.injectMovieDetailViewModel2(MovieDetailViewModel2_Factory.newInstance());

          case 10: // com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel
          return (T) new NowPlayingMoviesViewModel((BasePagingRepository) singletonCImpl.nowPlayingMoviesPagingRepositoryProvider.get());

          case 11: // com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel
          return (T) viewModelCImpl.injectChannelListViewModel(ChannelListViewModel_Factory.newInstance());

          case 12: // com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel
          return (T) new OnTheAirTvSeriesViewModel((BasePagingRepository) singletonCImpl.onTheAirTvSeriesPagingRepositoryProvider.get());

          case 13: // com.sample.tmdb.credit.PersonViewModel
          // The handle passed here is the one given to ViewModelCBuilder.savedStateHandle, read
          // from the enclosing component at get() time.
          return (T) new PersonViewModel((BaseRepository) singletonCImpl.personRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.sample.tmdb.paging.main.movie.PopularMoviesViewModel
          return (T) new PopularMoviesViewModel((BasePagingRepository) singletonCImpl.popularMoviesPagingRepositoryProvider.get());

          case 15: // com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel
          return (T) new PopularTvSeriesViewModel((BasePagingRepository) singletonCImpl.popularTvSeriesPagingRepositoryProvider.get());

          case 16: // com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel
          return (T) viewModelCImpl.injectFeedbackViewModel(FeedbackViewModel_Factory.newInstance());

          case 17: // com.calmeno.fphh.movie.ui.search.result.ResultViewModel
          return (T) viewModelCImpl.injectResultViewModel(ResultViewModel_Factory.newInstance());

          case 18: // com.sample.tmdb.paging.search.SearchMoviesViewModel
          // Unlike case 19, this reads searchMoviesPagingRepositoryProvider directly. That field
          // is itself DoubleCheck-wrapped, so no alias is needed.
          return (T) new SearchMoviesViewModel((BasePagingRepository) singletonCImpl.searchMoviesPagingRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // com.sample.tmdb.paging.search.SearchTvSeriesViewModel
          // Reads the alias bindSearchTVShowRepository$data_releaseProvider, not
          // searchTvSeriesPagingRepositoryProvider. This keeps the repository behind the DoubleCheck.provider
          // wrapper applied in SingletonCImpl.initialize.
          return (T) new SearchTvSeriesViewModel((BasePagingRepository) singletonCImpl.bindSearchTVShowRepository$data_releaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel
          // Built only from ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), with no repository. Case 30 has the
          // same shape for history.FavoriteViewModel.
          return (T) new com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.sample.tmdb.detail.TVShowDetailViewModel
          return (T) new TVShowDetailViewModel((BookmarkItemDetailsRepository) singletonCImpl.bookmarkTVShowDetailsRepositoryImplProvider.get(), (BaseDetailRepository) singletonCImpl.tVShowDetailRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 22: // com.sample.tmdb.feed.TVShowFeedViewModel
          return (T) new TVShowFeedViewModel((BaseFeedRepository) singletonCImpl.tVShowFeedRepositoryProvider.get());

          case 23: // com.sample.tmdb.paging.main.movie.TopRatedMoviesViewModel
          return (T) new TopRatedMoviesViewModel((BasePagingRepository) singletonCImpl.topRatedMoviesPagingRepositoryProvider.get());

          case 24: // com.sample.tmdb.paging.main.tvshow.TopRatedTvSeriesViewModel
          return (T) new TopRatedTvSeriesViewModel((BasePagingRepository) singletonCImpl.topRatedTvSeriesPagingRepositoryProvider.get());

          case 25: // com.sample.tmdb.paging.main.movie.TrendingMoviesViewModel
          return (T) new TrendingMoviesViewModel((BasePagingRepository) singletonCImpl.trendingMoviesPagingRepositoryProvider.get());

          case 26: // com.sample.tmdb.paging.main.tvshow.TrendingTvSeriesViewModel
          return (T) new TrendingTvSeriesViewModel((BasePagingRepository) singletonCImpl.trendingTvSeriesPagingRepositoryProvider.get());

          case 27: // com.sample.tmdb.paging.main.movie.UpcomingMoviesViewModel
          return (T) new UpcomingMoviesViewModel((BasePagingRepository) singletonCImpl.upcomingMoviesPagingRepositoryProvider.get());

          case 28: // com.calmeno.fphh.movie.ui.search.SearchViewModel
          return (T) viewModelCImpl.injectSearchViewModel(SearchViewModel_Factory.newInstance());

          case 29: // com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel
          return (T) viewModelCImpl.injectHotMoviesViewModel(HotMoviesViewModel_Factory.newInstance());

          case 30: // com.calmeno.fphh.movie.ui.main.history.FavoriteViewModel
          // Refers to the imported history.FavoriteViewModel, while case 20 names
          // my.FavoriteViewModel in full, because the simple name alone would be ambiguous between
          // them.
          return (T) new FavoriteViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only by an id outside 0 to 30, and the id is put in the AssertionError
          // message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It holds the singleton and retained parents and creates builders for
   * the fragment, view and view-model components beneath it.
   */
  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed as the activity parent to fragment and view builders.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty body, like the other activity inject methods below, so this component sets no fields
     * on the activity.
     */
    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectChannelListActivity(ChannelListActivity channelListActivity) {
    }

    @Override
    public void injectMovieDetailActivity(MovieDetailActivity movieDetailActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectMainActivity2(MainActivity2 mainActivity2) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call makes a fresh builder, so nothing is shared between two builders obtained from the
     * same activity component; the view builder below follows the same rule.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The view-model builder receives only the singleton and retained parents, not this activity
      // component. View-model bindings can therefore reach only singleton and retained references.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the full key set with a new ViewModelCBuilder. Each call allocates both, so callers
      // receive independent factories that still resolve to the same singleton repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Passes six leading keys and a 25-element array to ImmutableSet.of, 31 keys in all, one for
      // each provider in ViewModelCImpl. ImmutableSet.of drops duplicates, so if two key calls
      // returned the same string the set would hold fewer than 31 entries without any error.
      return ImmutableSet.of(AiringTodayTvSeriesViewModelKeyFactory.key(), BookmarkMovieViewModelKeyFactory.key(), BookmarkTVShowViewModelKeyFactory.key(), DiscoverMoviesViewModelKeyFactory.key(), DiscoverTvSeriesViewModelKeyFactory.key(), FeaturedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), new String[]{MovieDetailViewModelKeyFactory.key(), MovieFeedViewModelKeyFactory.key(), MoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory.provide(), NowPlayingMoviesViewModelKeyFactory.key(), ChannelListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnTheAirTvSeriesViewModelKeyFactory.key(), PersonViewModelKeyFactory.key(), PopularMoviesViewModelKeyFactory.key(), PopularTvSeriesViewModelKeyFactory.key(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchMoviesViewModelKeyFactory.key(), SearchTvSeriesViewModelKeyFactory.key(), com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TVShowDetailViewModelKeyFactory.key(), TVShowFeedViewModelKeyFactory.key(), TopRatedMoviesViewModelKeyFactory.key(), TopRatedTvSeriesViewModelKeyFactory.key(), TrendingMoviesViewModelKeyFactory.key(), TrendingTvSeriesViewModelKeyFactory.key(), UpcomingMoviesViewModelKeyFactory.key(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()});
    }
  }

  /**
   * Component that lives for the retained lifetime of an activity. It holds one cached
   * ActivityRetainedLifecycle and builds activity components.
   */
  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed as the retained parent to every ActivityCBuilder and to its own SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider that initialize wraps in DoubleCheck. getActivityRetainedLifecycle casts its
     * result.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The single retained-scope binding is wrapped with DoubleCheck.provider, like the singleton fields.
      // getActivityRetainedLifecycle reads it on every call instead of calling ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() itself.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new ActivityCBuilder per call. All activities built through this component share
      // this retained component and its lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The cast to ActivityRetainedLifecycle relies on id 0 of the retained SwitchingProvider producing the result of
     * ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle().
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-id form of the provider pattern: only id 0 exists here. The DoubleCheck around it
     * means get() below runs at most once per retained component.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component that keeps only its singleton parent and adds no bindings.
   */
  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root component: owns the three modules and 36 provider fields. Thirty-five of those fields are
   * wrapped in DoubleCheck, so each of their bindings yields one shared instance for the life of
   * this object.
   */
  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    /**
     * Read by many cases through singletonCImpl.applicationContextModule to obtain the Context
     * each time a case runs.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to the network factory calls in cases 1, 2, 9 and 22.
     */
    private final DataModule dataModule;

    /**
     * Passed to the database and DAO factory calls in cases 4, 5 and 7.
     */
    private final DatabaseModule databaseModule;

    /**
     * Self-reference given to every SwitchingProvider and child builder, so all of them reach the
     * same cached providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * All provider fields are raw and non-final because initialize assigns them after
     * construction. Each case casts the value it reads to the parameter type it needs.
     */
    private Provider provideNetworkClientProvider;

    private Provider provideTVShowServiceProvider;

    private Provider airingTodayTvSeriesPagingRepositoryProvider;

    private Provider provideTMDbDatabaseProvider;

    private Provider provideMovieDaoProvider;

    private Provider bookmarkMovieRepositoryProvider;

    private Provider provideTVShowDaoProvider;

    private Provider bookmarkTVShowRepositoryProvider;

    private Provider provideMovieServiceProvider;

    private Provider discoverMoviesPagingRepositoryProvider;

    private Provider discoverTvSeriesPagingRepositoryProvider;

    private Provider provideRetrofitProvider;

    private Provider provideApiServiceProvider;

    private Provider featuredRepositoryProvider;

    private Provider bookmarkMovieDetailsRepositoryImplProvider;

    private Provider movieDetailRepositoryProvider;

    private Provider movieFeedRepositoryProvider;

    private Provider provideApiService2Provider;

    private Provider movieDetailRepository2Provider;

    private Provider nowPlayingMoviesPagingRepositoryProvider;

    private Provider onTheAirTvSeriesPagingRepositoryProvider;

    private Provider providePersonServiceProvider;

    private Provider personRepositoryProvider;

    private Provider popularMoviesPagingRepositoryProvider;

    private Provider popularTvSeriesPagingRepositoryProvider;

    private Provider searchMoviesPagingRepositoryProvider;

    private Provider searchTvSeriesPagingRepositoryProvider;

    private Provider bindSearchTVShowRepository$data_releaseProvider;

    private Provider bookmarkTVShowDetailsRepositoryImplProvider;

    private Provider tVShowDetailRepositoryProvider;

    private Provider tVShowFeedRepositoryProvider;

    private Provider topRatedMoviesPagingRepositoryProvider;

    private Provider topRatedTvSeriesPagingRepositoryProvider;

    private Provider trendingMoviesPagingRepositoryProvider;

    private Provider trendingTvSeriesPagingRepositoryProvider;

    private Provider upcomingMoviesPagingRepositoryProvider;

    /**
     * The modules are stored before initialize runs. Cases read them through singletonCImpl only
     * when get() is first called, so they are set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataModule dataModuleParam, DatabaseModule databaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dataModule = dataModuleParam;
      this.databaseModule = databaseModuleParam;
      initialize(applicationContextModuleParam, dataModuleParam, databaseModuleParam);
    }

    /**
     * FeaturedRepository is created with no arguments by its factory, then its ApiService is set
     * here. Case 11 reaches this once, because featuredRepositoryProvider caches the result.
     */
    private FeaturedRepository injectFeaturedRepository(FeaturedRepository instance) {
      FeaturedRepository_MembersInjector.injectApiService(instance, (ApiService) provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Sets two services on one MovieDetailRepository2. Both come from DoubleCheck providers built
     * on provideRetrofitProvider, so ApiService and ApiService2 share the one MyRetrofit of case
     * 13.
     */
    private MovieDetailRepository2 injectMovieDetailRepository2(MovieDetailRepository2 instance) {
      MovieDetailRepository2_MembersInjector.injectApiService(instance, (ApiService) provideApiServiceProvider.get());
      MovieDetailRepository2_MembersInjector.injectApiService2(instance, (ApiService2) provideApiService2Provider.get());
      return instance;
    }

    /**
     * Only creates providers, so assignment order does not decide build order; dependencies are
     * resolved lazily when a case reads another field. The one order that matters is the raw
     * search-TV field before its alias, because DoubleCheck.provider takes the provider object at
     * the moment it is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam) {
      // Ids need not follow field order: this first field uses id 2. The link from field to case
      // is fixed only by these constructor arguments matching the cases in SwitchingProvider.get.
      this.provideNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideTVShowServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // The first repository provider. Like the rest it is cached, so every view model that asks
      // for it through id 0 of the view-model switch gets the same instance.
      this.airingTodayTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      // The database is cached once. Both DAO providers (ids 4 and 7), and through them the
      // bookmark and bookmark-details repositories, read this one TMDbDatabase.
      this.provideTMDbDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideMovieDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.bookmarkMovieRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideTVShowDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.bookmarkTVShowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      // MovieService is cached once and shared by the discover, detail, feed, now-playing,
      // popular, search, top-rated, trending and upcoming movie repositories.
      this.provideMovieServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.discoverMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.discoverTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      // MyRetrofit backs ApiService and ApiService2. It is separate from the Retrofit built by
      // provideNetworkClientProvider for the movie, TV and person services.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.featuredRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.bookmarkMovieDetailsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.movieDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.movieFeedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideApiService2Provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.movieDetailRepository2Provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.nowPlayingMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.onTheAirTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      // Assigned before the repository that uses it, but ids 22 and 21 would resolve correctly in
      // either order, since nothing is built during initialize.
      this.providePersonServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.personRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.popularMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.popularTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.searchMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      // This is the only singleton-scope provider not passed through DoubleCheck.provider when it is created. The
      // wrapping is applied to the alias on the next line instead, and the view-model side (its
      // case 19) reads only that alias. Calling get() on this raw field runs case 26 directly,
      // which constructs a new SearchTvSeriesPagingRepository on every call.
      this.searchTvSeriesPagingRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 26);
      // Alias for the same binding as searchTvSeriesPagingRepositoryProvider. Consumers must read
      // this field, not the raw one above, to go through the DoubleCheck.provider wrapper that every other
      // repository field has.
      this.bindSearchTVShowRepository$data_releaseProvider = DoubleCheck.provider(searchTvSeriesPagingRepositoryProvider);
      this.bookmarkTVShowDetailsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      this.tVShowDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.tVShowFeedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.topRatedMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.topRatedTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.trendingMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.trendingTvSeriesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.upcomingMoviesPagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
    }

    /**
     * Empty: the application object receives no fields from this component.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    /**
     * Returns an empty set, since no binding contributes a Boolean to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained builder tied to this singleton, so every retained
      // component shares these cached providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new ServiceCBuilder tied to this same singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Serves all 35 singleton bindings by id. When reached through its DoubleCheck field, each
     * case runs once per SingletonCImpl; id 26 runs again whenever its raw field is read directly.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases read their dependencies through the cached fields, so building one object may
        // trigger other cases the first time. For example, id 0 reads provideTVShowServiceProvider
        // (id 1), which reads provideNetworkClientProvider (id 2).
        switch (id) {
          case 0: // com.sample.tmdb.data.repository.AiringTodayTvSeriesPagingRepository
          // ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule) is evaluated each time a case runs. It is not kept in a
          // field, unlike the provider-backed dependencies.
          return (T) new AiringTodayTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 1: // com.sample.tmdb.data.network.TVShowService
          // Retrofit comes from id 2, so the TV service and every other service built on
          // provideNetworkClientProvider share one Retrofit.
          return (T) TVShowServiceProvider.provide(singletonCImpl.dataModule, (Retrofit) singletonCImpl.provideNetworkClientProvider.get());

          // Cases 1, 9 and 22 (TVShowService, MovieService, PersonService) all take their Retrofit from
          // provideNetworkClientProvider, which resolves to this case.
          case 2: // retrofit2.Retrofit
          return (T) NetworkClientProvider.provide(singletonCImpl.dataModule);

          case 3: // com.sample.tmdb.data.repository.BookmarkMovieRepository
          // DispatcherProvider.provide() is called each time this case runs rather than kept in a
          // field. The MovieDao comes from id 4, which is built on the shared database of id 5.
          return (T) new BookmarkMovieRepository((MovieDao) singletonCImpl.provideMovieDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 4: // com.sample.tmdb.data.source.local.MovieDao
          return (T) MovieDaoProvider.provide(singletonCImpl.databaseModule, (TMDbDatabase) singletonCImpl.provideTMDbDatabaseProvider.get());

          case 5: // com.sample.tmdb.data.source.local.TMDbDatabase
          // Needs both the database module and the application context. Being cached, it is
          // created once no matter how many DAOs ask for it.
          return (T) TMDbDatabaseProvider.provide(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.sample.tmdb.data.repository.BookmarkTVShowRepository
          return (T) new BookmarkTVShowRepository((TVShowDao) singletonCImpl.provideTVShowDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 7: // com.sample.tmdb.data.source.local.TVShowDao
          return (T) TVShowDaoProvider.provide(singletonCImpl.databaseModule, (TMDbDatabase) singletonCImpl.provideTMDbDatabaseProvider.get());

          case 8: // com.sample.tmdb.data.repository.DiscoverMoviesPagingRepository
          // Each paging repository case passes the application context first and the service
          // second, as with ids 0, 19, 20, 23 to 26 and 30 to 34.
          return (T) new DiscoverMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 9: // com.sample.tmdb.data.network.MovieService
          return (T) MovieServiceProvider.provide(singletonCImpl.dataModule, (Retrofit) singletonCImpl.provideNetworkClientProvider.get());

          case 10: // com.sample.tmdb.data.repository.DiscoverTvSeriesPagingRepository
          return (T) new DiscoverTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 11: // com.velvinia.app.movie.ui.main.home.featured.FeaturedRepository
          return (T) singletonCImpl.injectFeaturedRepository(FeaturedRepository_Factory.newInstance());

          case 12: // com.calmeno.fphh.movie.data.api.ApiService
          // ApiService is built on the MyRetrofit of id 13, not on the Retrofit of id 2.
          return (T) AppModule_Companion_ProvideApiServiceFactory.provideApiService((MyRetrofit) singletonCImpl.provideRetrofitProvider.get());

          case 13: // com.calmeno.fphh.movie.data.api.MyRetrofit
          // MyRetrofit is built from the application context alone. Ids 12 and 18 both read it
          // through provideRetrofitProvider.
          return (T) AppModule_Companion_ProvideRetrofitFactory.provideRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.sample.tmdb.data.repository.BookmarkMovieDetailsRepositoryImpl
          // Needs only the MovieDao. Case 27 does the same with the TVShowDao for TV-show details.
          return (T) new BookmarkMovieDetailsRepositoryImpl((MovieDao) singletonCImpl.provideMovieDaoProvider.get());

          case 15: // com.sample.tmdb.data.repository.MovieDetailRepository
          return (T) new MovieDetailRepository((MovieService) singletonCImpl.provideMovieServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 16: // com.sample.tmdb.data.repository.MovieFeedRepository
          return (T) new MovieFeedRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide(), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 17: // com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2
          // Same two-step form as id 11: construct with no arguments, then inject fields in
          // injectMovieDetailRepository2.
          return (T) singletonCImpl.injectMovieDetailRepository2(MovieDetailRepository2_Factory.newInstance());

          case 18: // com.calmeno.fphh.movie.data.api.ApiService2
          return (T) AppModule_Companion_ProvideApiService2Factory.provideApiService2((MyRetrofit) singletonCImpl.provideRetrofitProvider.get());

          case 19: // com.sample.tmdb.data.repository.NowPlayingMoviesPagingRepository
          return (T) new NowPlayingMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 20: // com.sample.tmdb.data.repository.OnTheAirTvSeriesPagingRepository
          return (T) new OnTheAirTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 21: // com.sample.tmdb.data.repository.PersonRepository
          // Person data uses its own service from id 22, which is built on the same Retrofit as
          // the movie and TV services.
          return (T) new PersonRepository((PersonService) singletonCImpl.providePersonServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 22: // com.sample.tmdb.data.network.PersonService
          return (T) PersonServiceProvider.provide(singletonCImpl.dataModule, (Retrofit) singletonCImpl.provideNetworkClientProvider.get());

          case 23: // com.sample.tmdb.data.repository.PopularMoviesPagingRepository
          return (T) new PopularMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 24: // com.sample.tmdb.data.repository.PopularTvSeriesPagingRepository
          return (T) new PopularTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 25: // com.sample.tmdb.data.repository.SearchMoviesPagingRepository
          return (T) new SearchMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 26: // com.sample.tmdb.data.repository.SearchTvSeriesPagingRepository
          // Reached through the raw field searchTvSeriesPagingRepositoryProvider. The alias
          // field's DoubleCheck is what limits it to one construction for callers that read the
          // alias.
          return (T) new SearchTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 27: // com.sample.tmdb.data.repository.BookmarkTVShowDetailsRepositoryImpl
          return (T) new BookmarkTVShowDetailsRepositoryImpl((TVShowDao) singletonCImpl.provideTVShowDaoProvider.get());

          case 28: // com.sample.tmdb.data.repository.TVShowDetailRepository
          // The TV-show detail and feed repositories also take a dispatcher from
          // DispatcherProvider.provide(), fetched anew each time the case runs. With caching, that
          // happens once per SingletonCImpl.
          return (T) new TVShowDetailRepository((TVShowService) singletonCImpl.provideTVShowServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 29: // com.sample.tmdb.data.repository.TVShowFeedRepository
          return (T) new TVShowFeedRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherProvider.provide(), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 30: // com.sample.tmdb.data.repository.TopRatedMoviesPagingRepository
          return (T) new TopRatedMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 31: // com.sample.tmdb.data.repository.TopRatedTvSeriesPagingRepository
          return (T) new TopRatedTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 32: // com.sample.tmdb.data.repository.TrendingMoviesPagingRepository
          return (T) new TrendingMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 33: // com.sample.tmdb.data.repository.TrendingTvSeriesPagingRepository
          return (T) new TrendingTvSeriesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 34: // com.sample.tmdb.data.repository.UpcomingMoviesPagingRepository
          return (T) new UpcomingMoviesPagingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          // Ids outside 0 to 34 throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
