package com.calmeno.fphh;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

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
import com.calmeno.fphh.movie.ui.channellist.O73e;
import com.calmeno.fphh.movie.ui.channellist.O73e_Factory;
import com.calmeno.fphh.movie.ui.channellist.O73e_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2_Factory;
import com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2_MembersInjector;
import com.calmeno.fphh.movie.ui.detail.N41;
import com.calmeno.fphh.movie.ui.detail.N41_Factory;
import com.calmeno.fphh.movie.ui.detail.N41_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.detail.N41_MembersInjector;
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity;
import com.calmeno.fphh.movie.ui.feedback.Q42774;
import com.calmeno.fphh.movie.ui.feedback.Q42774_Factory;
import com.calmeno.fphh.movie.ui.feedback.Q42774_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.feedback.Q42774_MembersInjector;
import com.calmeno.fphh.movie.ui.main.MainActivity2;
import com.calmeno.fphh.movie.ui.main.history.HistoryFragment;
import com.calmeno.fphh.movie.ui.main.history.v6b0;
import com.calmeno.fphh.movie.ui.main.history.v6b0_HiltModules_KeyModule_ProvideFactory;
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
import com.calmeno.fphh.movie.ui.main.hot.ibc8;
import com.calmeno.fphh.movie.ui.main.hot.ibc8_Factory;
import com.calmeno.fphh.movie.ui.main.hot.ibc8_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.main.my.MyFragment;
import com.calmeno.fphh.movie.ui.main.my.T309;
import com.calmeno.fphh.movie.ui.main.my.T309_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.search.SearchActivity;
import com.calmeno.fphh.movie.ui.search.SearchFragment;
import com.calmeno.fphh.movie.ui.search.ac3db;
import com.calmeno.fphh.movie.ui.search.ac3db_Factory;
import com.calmeno.fphh.movie.ui.search.ac3db_HiltModules_KeyModule_ProvideFactory;
import com.calmeno.fphh.movie.ui.search.ac3db_MembersInjector;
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
import unnamed.b60;
import unnamed.bw0;
import unnamed.c2;
import unnamed.c60;
import unnamed.dw0;
import unnamed.e2;
import unnamed.f2;
import unnamed.hc2;
import unnamed.l63;
import unnamed.ln0;
import unnamed.m63;
import unnamed.qa;
import unnamed.ra;
import unnamed.rf2;
import unnamed.t32;
import unnamed.u1;
import unnamed.w52;
import unnamed.y80;
import unnamed.yj2;
import unnamed.z53;
import unnamed.z63;

/**
 * Component tree rooted at builder(). SingletonCImpl creates ActivityRetainedCImpl and
 * ServiceCImpl. ActivityRetainedCImpl creates ActivityCImpl, and ActivityCImpl creates
 * FragmentCImpl, ViewCImpl and ViewModelCBuilder instances. FragmentCImpl creates
 * ViewWithFragmentCImpl. Every child stores references to all of its ancestors and passes them
 * down. No parent keeps a reference to a child it has built.
 */
public final class DaggerMyApp_HiltComponents_SingletonC {
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three module fields start null. build() fills in the two optional ones, so the only call
   * that must precede build() is applicationContextModule(...).
   */
  public static final class Builder {
    private qa applicationContextModule;

    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder applicationContextModule(qa applicationContextModule) {
      this.applicationContextModule = t32.b(applicationContextModule);
      return this;
    }

    /**
     * Only applicationContextModule has no fallback. dataModule and databaseModule are created
     * with their no-argument constructors when the setters were not called. The three values are
     * handed to SingletonCImpl at this point. Setter calls made after build() do not reach a
     * component that was already built. Each build() call yields a separate SingletonCImpl with
     * its own set of provider fields.
     */
    public MyApp_HiltComponents.SingletonC build() {
      t32.a(applicationContextModule, qa.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new SingletonCImpl(applicationContextModule, dataModule, databaseModule);
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = t32.b(dataModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = t32.b(databaseModule);
      return this;
    }
  }

  /**
   * Each build() makes a new ActivityRetainedCImpl with its own lifecycle provider. The rf2 value
   * is passed through to that constructor.
   */
  public static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private rf2 savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(rf2 savedStateHandleHolder) {
      this.savedStateHandleHolder = t32.b(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      t32.a(savedStateHandleHolder, rf2.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Holds the retained component it came from, so every ActivityCImpl built here shares that
   * retained component's lifecycle provider and view-model wiring.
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
      this.activity = t32.b(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      t32.a(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Receives the activity component from ActivityCImpl.fragmentComponentBuilder. Fragments built
   * here resolve view models through that activity, not on their own.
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
      this.fragment = t32.b(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      t32.a(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The only builder that takes four parents. The FragmentCImpl it receives is the fragmentCImpl
   * self-reference of the fragment component that created it.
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
      this.view = t32.b(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      t32.a(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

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
      this.view = t32.b(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      t32.a(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both setters must be called before build(), because build() hands savedStateHandle and
   * viewModelLifecycle to t32.a before constructing ViewModelCImpl. Each build() produces a
   * ViewModelCImpl whose 31 providers are created afresh.
   */
  public static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private m63 viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = t32.b(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(m63 viewModelLifecycle) {
      this.viewModelLifecycle = t32.b(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      t32.a(savedStateHandle, SavedStateHandle.class);
      t32.a(viewModelLifecycle, m63.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  public static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = t32.b(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      t32.a(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The self-reference is what gets passed into child builders, so any nested component receives
     * this exact instance. ViewWithFragmentCImpl itself creates no children.
     */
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

  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed into ViewWithFragmentCBuilder so that views attached to this fragment share this
     * fragment component.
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
     * The body is empty: nothing is assigned to a FeaturedFragment here. The same holds for every
     * fragment inject method below. The overrides exist only to satisfy
     * MyApp_HiltComponents.FragmentC.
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
    public z63 viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public b60.c getHiltInternalFactoryFactory() {
      // Fragments do not build their own factory. They return the activity's, so view models
      // requested from a fragment resolve against the same keys and the same retained component as
      // the hosting activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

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

  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private w52 airingTodayTvSeriesViewModelProvider;

    private w52 bookmarkMovieViewModelProvider;

    private w52 bookmarkTVShowViewModelProvider;

    private w52 discoverMoviesViewModelProvider;

    private w52 discoverTvSeriesViewModelProvider;

    private w52 featuredViewModelProvider;

    private w52 movieDetailViewModelProvider;

    private w52 movieFeedViewModelProvider;

    private w52 moviesViewModelProvider;

    private w52 movieDetailViewModel2Provider;

    private w52 nowPlayingMoviesViewModelProvider;

    private w52 channelListViewModelProvider;

    private w52 onTheAirTvSeriesViewModelProvider;

    private w52 personViewModelProvider;

    private w52 popularMoviesViewModelProvider;

    private w52 popularTvSeriesViewModelProvider;

    private w52 feedbackViewModelProvider;

    private w52 resultViewModelProvider;

    private w52 searchMoviesViewModelProvider;

    private w52 searchTvSeriesViewModelProvider;

    private w52 myFavoriteViewModelProvider;

    private w52 tVShowDetailViewModelProvider;

    private w52 tVShowFeedViewModelProvider;

    private w52 topRatedMoviesViewModelProvider;

    private w52 topRatedTvSeriesViewModelProvider;

    private w52 trendingMoviesViewModelProvider;

    private w52 trendingTvSeriesViewModelProvider;

    private w52 upcomingMoviesViewModelProvider;

    private w52 searchViewModelProvider;

    private w52 hotMoviesViewModelProvider;

    private w52 favoriteViewModelProvider;

    /**
     * One ViewModelCImpl is built per ViewModelCBuilder.build() call. The SavedStateHandle is kept
     * in a field because cases 6, 13, 18, 19 and 21 pass it into view-model constructors. Every
     * view model built through this instance receives the same handle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        m63 viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * FeaturedViewModel_Factory.newInstance() takes no arguments, so the repository is assigned
     * here after construction. Until this method returns, the instance has no repository.
     */
    private FeaturedViewModel injectFeaturedViewModel(FeaturedViewModel instance) {
      FeaturedViewModel_MembersInjector.injectRepository(instance, (FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get());
      return instance;
    }

    private MoviesViewModel injectMoviesViewModel(MoviesViewModel instance) {
      // MoviesViewModel, O73e, ResultViewModel and ibc8 all go through
      // BaseListViewModel_MembersInjector. All four read provideApiServiceProvider, so they
      // receive whatever that one singleton field returns.
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private N41 injectMovieDetailViewModel2(N41 instance) {
      N41_MembersInjector.injectRepository(instance, (MovieDetailRepository2) singletonCImpl.movieDetailRepository2Provider.get());
      return instance;
    }

    private O73e injectChannelListViewModel(O73e instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Uses Q42774's own injector rather than BaseListViewModel_MembersInjector. It still draws on
     * the same provideApiServiceProvider as the list view models.
     */
    private Q42774 injectFeedbackViewModel(Q42774 instance) {
      Q42774_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private ResultViewModel injectResultViewModel(ResultViewModel instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private ac3db injectSearchViewModel(ac3db instance) {
      ac3db_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private ibc8 injectHotMoviesViewModel(ibc8 instance) {
      BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Ids 0 to 30 must equal the case numbers in SwitchingProvider.get below. Unlike the singleton
     * fields, none of these is wrapped with y80.a. Each get() therefore runs its case again and
     * constructs a new view model. The repositories those view models receive come from
     * SingletonCImpl's fields, not from here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final m63 viewModelLifecycleParam) {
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
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    /**
     * Keys are fully qualified class-name strings, one per provider field, 31 in all, matching the
     * 31 passed to bw0.b. Worked path: the key "com.calmeno.fphh.movie.ui.detail.N41" maps
     * to movieDetailViewModel2Provider. That provider holds id 9, and case 9 builds an N41 through
     * N41_Factory.newInstance() and then injectMovieDetailViewModel2.
     */
    @Override
    public Map<String, w52> getHiltViewModelMap() {
      return bw0.b(31).f("com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel", airingTodayTvSeriesViewModelProvider).f("com.sample.tmdb.bookmark.BookmarkMovieViewModel", bookmarkMovieViewModelProvider).f("com.sample.tmdb.bookmark.BookmarkTVShowViewModel", bookmarkTVShowViewModelProvider).f("com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel", discoverMoviesViewModelProvider).f("com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel", discoverTvSeriesViewModelProvider).f("com.calmeno.fphh.movie.ui.main.home.featured.FeaturedViewModel", featuredViewModelProvider).f("com.sample.tmdb.detail.MovieDetailViewModel", movieDetailViewModelProvider).f("com.sample.tmdb.feed.MovieFeedViewModel", movieFeedViewModelProvider).f("com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel", moviesViewModelProvider).f("com.calmeno.fphh.movie.ui.detail.N41", movieDetailViewModel2Provider).f("com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel", nowPlayingMoviesViewModelProvider).f("com.calmeno.fphh.movie.ui.channellist.O73e", channelListViewModelProvider).f("com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel", onTheAirTvSeriesViewModelProvider).f("com.sample.tmdb.credit.PersonViewModel", personViewModelProvider).f("com.sample.tmdb.paging.main.movie.PopularMoviesViewModel", popularMoviesViewModelProvider).f("com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel", popularTvSeriesViewModelProvider).f("com.calmeno.fphh.movie.ui.feedback.Q42774", feedbackViewModelProvider).f("com.calmeno.fphh.movie.ui.search.result.ResultViewModel", resultViewModelProvider).f("com.sample.tmdb.paging.search.SearchMoviesViewModel", searchMoviesViewModelProvider).f("com.sample.tmdb.paging.search.SearchTvSeriesViewModel", searchTvSeriesViewModelProvider).f("com.calmeno.fphh.movie.ui.main.my.T309", myFavoriteViewModelProvider).f("com.sample.tmdb.detail.TVShowDetailViewModel", tVShowDetailViewModelProvider).f("com.sample.tmdb.feed.TVShowFeedViewModel", tVShowFeedViewModelProvider).f("com.sample.tmdb.paging.main.movie.TopRatedMoviesViewModel", topRatedMoviesViewModelProvider).f("com.sample.tmdb.paging.main.tvshow.TopRatedTvSeriesViewModel", topRatedTvSeriesViewModelProvider).f("com.sample.tmdb.paging.main.movie.TrendingMoviesViewModel", trendingMoviesViewModelProvider).f("com.sample.tmdb.paging.main.tvshow.TrendingTvSeriesViewModel", trendingTvSeriesViewModelProvider).f("com.sample.tmdb.paging.main.movie.UpcomingMoviesViewModel", upcomingMoviesViewModelProvider).f("com.calmeno.fphh.movie.ui.search.ac3db", searchViewModelProvider).f("com.calmeno.fphh.movie.ui.main.hot.ibc8", hotMoviesViewModelProvider).f("com.calmeno.fphh.movie.ui.main.history.v6b0", favoriteViewModelProvider).a();
    }

    /**
     * No assisted view models are registered, so nothing here pairs with getHiltViewModelMap.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return bw0.k();
    }

    public static final class SwitchingProvider<T> implements w52 {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case either calls a constructor with its dependencies or calls a no-argument factory
       * and then a member-injection method. In the second form, the returned object has its fields
       * set before it leaves this method. Ids outside 0 to 30 throw an AssertionError carrying the
       * id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel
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
          return (T) viewModelCImpl.injectFeaturedViewModel(FeaturedViewModel_Factory.newInstance());

          case 6: // com.sample.tmdb.detail.MovieDetailViewModel
          // The argument order follows the constructor: bookmark details repository, detail
          // repository, then this component's SavedStateHandle. Case 21 uses the same shape for
          // the TV variant.
          return (T) new MovieDetailViewModel((BookmarkItemDetailsRepository) singletonCImpl.bookmarkMovieDetailsRepositoryImplProvider.get(), (BaseDetailRepository) singletonCImpl.movieDetailRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.sample.tmdb.feed.MovieFeedViewModel
          return (T) new MovieFeedViewModel((BaseFeedRepository) singletonCImpl.movieFeedRepositoryProvider.get());

          case 8: // com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel
          return (T) viewModelCImpl.injectMoviesViewModel(MoviesViewModel_Factory.newInstance());

          case 9: // com.calmeno.fphh.movie.ui.detail.N41
          return (T) viewModelCImpl.injectMovieDetailViewModel2(N41_Factory.newInstance());

          case 10: // com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel
          return (T) new NowPlayingMoviesViewModel((BasePagingRepository) singletonCImpl.nowPlayingMoviesPagingRepositoryProvider.get());

          case 11: // com.calmeno.fphh.movie.ui.channellist.O73e
          return (T) viewModelCImpl.injectChannelListViewModel(O73e_Factory.newInstance());

          case 12: // com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel
          return (T) new OnTheAirTvSeriesViewModel((BasePagingRepository) singletonCImpl.onTheAirTvSeriesPagingRepositoryProvider.get());

          case 13: // com.sample.tmdb.credit.PersonViewModel
          return (T) new PersonViewModel((BaseRepository) singletonCImpl.personRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.sample.tmdb.paging.main.movie.PopularMoviesViewModel
          return (T) new PopularMoviesViewModel((BasePagingRepository) singletonCImpl.popularMoviesPagingRepositoryProvider.get());

          case 15: // com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel
          return (T) new PopularTvSeriesViewModel((BasePagingRepository) singletonCImpl.popularTvSeriesPagingRepositoryProvider.get());

          case 16: // com.calmeno.fphh.movie.ui.feedback.Q42774
          return (T) viewModelCImpl.injectFeedbackViewModel(Q42774_Factory.newInstance());

          case 17: // com.calmeno.fphh.movie.ui.search.result.ResultViewModel
          return (T) viewModelCImpl.injectResultViewModel(ResultViewModel_Factory.newInstance());

          case 18: // com.sample.tmdb.paging.search.SearchMoviesViewModel
          return (T) new SearchMoviesViewModel((BasePagingRepository) singletonCImpl.searchMoviesPagingRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // com.sample.tmdb.paging.search.SearchTvSeriesViewModel
          // Reads the alias bindSearchTVShowRepository$data_releaseProvider, not
          // searchTvSeriesPagingRepositoryProvider. This keeps the repository behind the y80.a
          // wrapper applied in SingletonCImpl.initialize.
          return (T) new SearchTvSeriesViewModel((BasePagingRepository) singletonCImpl.bindSearchTVShowRepository$data_releaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.calmeno.fphh.movie.ui.main.my.T309
          // Built only from ra.a(applicationContextModule), with no repository. Case 30 has the
          // same shape for v6b0.
          return (T) new T309(ra.a(singletonCImpl.applicationContextModule));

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

          case 28: // com.calmeno.fphh.movie.ui.search.ac3db
          return (T) viewModelCImpl.injectSearchViewModel(ac3db_Factory.newInstance());

          case 29: // com.calmeno.fphh.movie.ui.main.hot.ibc8
          return (T) viewModelCImpl.injectHotMoviesViewModel(ibc8_Factory.newInstance());

          case 30: // com.calmeno.fphh.movie.ui.main.history.v6b0
          return (T) new v6b0(ra.a(singletonCImpl.applicationContextModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to FragmentCBuilder and ViewCBuilder, so fragments and views of one activity share
     * this instance.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The body is empty. None of the activity inject methods below sets anything on the activity.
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

    @Override
    public ln0 fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public z53 viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a fresh builder each call. It captures the singleton and retained components, the
     * same pair that getHiltInternalFactoryFactory uses.
     */
    @Override
    public l63 getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public b60.c getHiltInternalFactoryFactory() {
      // Each call creates a fresh ViewModelCBuilder. It is given only the singleton and retained
      // components, never this ActivityCImpl. View models built through it therefore cannot
      // receive anything held by the activity component.
      return c60.a(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Six keys are passed as leading arguments and the other 25 in the array, 31 in total. That
      // is one key source per view model registered in ViewModelCImpl.getHiltViewModelMap. Adding
      // a view model there means adding its key source here as well.
      return dw0.z(AiringTodayTvSeriesViewModelKeyFactory.key(), BookmarkMovieViewModelKeyFactory.key(), BookmarkTVShowViewModelKeyFactory.key(), DiscoverMoviesViewModelKeyFactory.key(), DiscoverTvSeriesViewModelKeyFactory.key(), FeaturedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), new String[]{MovieDetailViewModelKeyFactory.key(), MovieFeedViewModelKeyFactory.key(), MoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), N41_HiltModules_KeyModule_ProvideFactory.provide(), NowPlayingMoviesViewModelKeyFactory.key(), O73e_HiltModules_KeyModule_ProvideFactory.provide(), OnTheAirTvSeriesViewModelKeyFactory.key(), PersonViewModelKeyFactory.key(), PopularMoviesViewModelKeyFactory.key(), PopularTvSeriesViewModelKeyFactory.key(), Q42774_HiltModules_KeyModule_ProvideFactory.provide(), ResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchMoviesViewModelKeyFactory.key(), SearchTvSeriesViewModelKeyFactory.key(), T309_HiltModules_KeyModule_ProvideFactory.provide(), TVShowDetailViewModelKeyFactory.key(), TVShowFeedViewModelKeyFactory.key(), TopRatedMoviesViewModelKeyFactory.key(), TopRatedTvSeriesViewModelKeyFactory.key(), TrendingMoviesViewModelKeyFactory.key(), TrendingTvSeriesViewModelKeyFactory.key(), UpcomingMoviesViewModelKeyFactory.key(), ac3db_HiltModules_KeyModule_ProvideFactory.provide(), ibc8_HiltModules_KeyModule_ProvideFactory.provide(), v6b0_HiltModules_KeyModule_ProvideFactory.provide()});
    }
  }

  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private w52 provideActivityRetainedLifecycleProvider;

    /**
     * Created once per ActivityRetainedCBuilder.build(). Every activity component and view-model
     * component made from this instance shares its lifecycle provider.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        rf2 savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final rf2 savedStateHandleHolderParam) {
      // The single retained-scope binding is wrapped with y80.a, like the singleton fields.
      // getActivityRetainedLifecycle reads it on every call instead of calling e2.a() itself.
      this.provideActivityRetainedLifecycleProvider = y80.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public u1 activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The cast to f2 relies on id 0 of the retained SwitchingProvider producing the result of
     * e2.a().
     */
    @Override
    public f2 getActivityRetainedLifecycle() {
      return (f2) provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements w52 {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Only id 0 exists in this scope. Any other id throws an AssertionError carrying the id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // unnamed.f2
          return (T) e2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    private final qa applicationContextModule;

    private final DataModule dataModule;

    private final DatabaseModule databaseModule;

    /**
     * Handed to every SwitchingProvider and every child builder. All of them read provider fields
     * and modules from this one instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    private w52 provideNetworkClientProvider;

    private w52 provideTVShowServiceProvider;

    private w52 airingTodayTvSeriesPagingRepositoryProvider;

    private w52 provideTMDbDatabaseProvider;

    private w52 provideMovieDaoProvider;

    private w52 bookmarkMovieRepositoryProvider;

    private w52 provideTVShowDaoProvider;

    private w52 bookmarkTVShowRepositoryProvider;

    private w52 provideMovieServiceProvider;

    private w52 discoverMoviesPagingRepositoryProvider;

    private w52 discoverTvSeriesPagingRepositoryProvider;

    private w52 provideRetrofitProvider;

    private w52 provideApiServiceProvider;

    private w52 featuredRepositoryProvider;

    private w52 bookmarkMovieDetailsRepositoryImplProvider;

    private w52 movieDetailRepositoryProvider;

    private w52 movieFeedRepositoryProvider;

    private w52 provideApiService2Provider;

    private w52 movieDetailRepository2Provider;

    private w52 nowPlayingMoviesPagingRepositoryProvider;

    private w52 onTheAirTvSeriesPagingRepositoryProvider;

    private w52 providePersonServiceProvider;

    private w52 personRepositoryProvider;

    private w52 popularMoviesPagingRepositoryProvider;

    private w52 popularTvSeriesPagingRepositoryProvider;

    private w52 searchMoviesPagingRepositoryProvider;

    private w52 searchTvSeriesPagingRepositoryProvider;

    private w52 bindSearchTVShowRepository$data_releaseProvider;

    private w52 bookmarkTVShowDetailsRepositoryImplProvider;

    private w52 tVShowDetailRepositoryProvider;

    private w52 tVShowFeedRepositoryProvider;

    private w52 topRatedMoviesPagingRepositoryProvider;

    private w52 topRatedTvSeriesPagingRepositoryProvider;

    private w52 trendingMoviesPagingRepositoryProvider;

    private w52 trendingTvSeriesPagingRepositoryProvider;

    private w52 upcomingMoviesPagingRepositoryProvider;

    /**
     * The module fields are assigned before initialize runs. Every case in SwitchingProvider.get
     * reads singletonCImpl.dataModule, databaseModule or applicationContextModule, so those fields
     * must already be in place when providers are first used.
     */
    private SingletonCImpl(qa applicationContextModuleParam,
        DataModule dataModuleParam, DatabaseModule databaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dataModule = dataModuleParam;
      this.databaseModule = databaseModuleParam;
      initialize(applicationContextModuleParam, dataModuleParam, databaseModuleParam);
    }

    /**
     * FeaturedRepository_Factory.newInstance() builds the object without arguments, and its
     * ApiService arrives here. The repository is incomplete until this returns, which happens
     * inside case 11 before any caller sees it.
     */
    private FeaturedRepository injectFeaturedRepository(FeaturedRepository instance) {
      FeaturedRepository_MembersInjector.injectApiService(instance, (ApiService) provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Two fields are set from two different providers. Both of those providers resolve through
     * provideRetrofitProvider (cases 12 and 18). The order of these two calls does not matter
     * because neither injection reads the other field.
     */
    private MovieDetailRepository2 injectMovieDetailRepository2(MovieDetailRepository2 instance) {
      MovieDetailRepository2_MembersInjector.injectApiService(instance, (ApiService) provideApiServiceProvider.get());
      MovieDetailRepository2_MembersInjector.injectApiService2(instance, (ApiService2) provideApiService2Provider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final qa applicationContextModuleParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam) {
      this.provideNetworkClientProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideTVShowServiceProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 1));
      this.airingTodayTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideTMDbDatabaseProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideMovieDaoProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 4));
      this.bookmarkMovieRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideTVShowDaoProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 7));
      this.bookmarkTVShowRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideMovieServiceProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 9));
      this.discoverMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 8));
      this.discoverTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideRetrofitProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideApiServiceProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 12));
      this.featuredRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 11));
      this.bookmarkMovieDetailsRepositoryImplProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 14));
      this.movieDetailRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 15));
      this.movieFeedRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideApiService2Provider = y80.a(new SwitchingProvider<>(singletonCImpl, 18));
      this.movieDetailRepository2Provider = y80.a(new SwitchingProvider<>(singletonCImpl, 17));
      this.nowPlayingMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 19));
      this.onTheAirTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 20));
      this.providePersonServiceProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 22));
      this.personRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 21));
      this.popularMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 23));
      this.popularTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 24));
      this.searchMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 25));
      // This is the only singleton-scope provider not passed through y80.a when it is created. The
      // wrapping is applied to the alias on the next line instead, and the view-model side (its
      // case 19) reads only that alias. Calling get() on this raw field runs case 26 directly,
      // which constructs a new SearchTvSeriesPagingRepository on every call.
      this.searchTvSeriesPagingRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 26);
      // Alias for the same binding as searchTvSeriesPagingRepositoryProvider. Consumers must read
      // this field, not the raw one above, to go through the y80.a wrapper that every other
      // repository field has.
      this.bindSearchTVShowRepository$data_releaseProvider = y80.a(searchTvSeriesPagingRepositoryProvider);
      this.bookmarkTVShowDetailsRepositoryImplProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 27));
      this.tVShowDetailRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 28));
      this.tVShowFeedRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 29));
      this.topRatedMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 30));
      this.topRatedTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 31));
      this.trendingMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 32));
      this.trendingTvSeriesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 33));
      this.upcomingMoviesPagingRepositoryProvider = y80.a(new SwitchingProvider<>(singletonCImpl, 34));
    }

    /**
     * The body is empty. MyApp receives nothing from this component.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return dw0.u();
    }

    @Override
    public c2 retainedComponentBuilder() {
      // Each call returns a new builder bound to this singleton. Every retained component built
      // from it shares this SingletonCImpl's provider fields.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public yj2 serviceComponentBuilder() {
      // Each call returns a new builder. ServiceCImpl keeps only this singleton, not the Service
      // it is given.
      return new ServiceCBuilder(singletonCImpl);
    }

    public static final class SwitchingProvider<T> implements w52 {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.sample.tmdb.data.repository.AiringTodayTvSeriesPagingRepository
          // ra.a(applicationContextModule) is evaluated each time a case runs. It is not kept in a
          // field, unlike the provider-backed dependencies.
          return (T) new AiringTodayTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 1: // com.sample.tmdb.data.network.TVShowService
          return (T) TVShowServiceProvider.provide(singletonCImpl.dataModule, (hc2) singletonCImpl.provideNetworkClientProvider.get());

          // Cases 1, 9 and 22 (TVShowService, MovieService, PersonService) all take their hc2 from
          // provideNetworkClientProvider, which resolves to this case.
          case 2: // unnamed.hc2
          return (T) NetworkClientProvider.provide(singletonCImpl.dataModule);

          case 3: // com.sample.tmdb.data.repository.BookmarkMovieRepository
          // DispatcherProvider.provide() is called directly here and in cases 6, 15, 16, 21, 28
          // and 29. It is not stored in a provider field.
          return (T) new BookmarkMovieRepository((MovieDao) singletonCImpl.provideMovieDaoProvider.get(), ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 4: // com.sample.tmdb.data.source.local.MovieDao
          return (T) MovieDaoProvider.provide(singletonCImpl.databaseModule, (TMDbDatabase) singletonCImpl.provideTMDbDatabaseProvider.get());

          // Cases 4 and 7 both read provideTMDbDatabaseProvider. MovieDao and TVShowDao therefore
          // come from whatever that single field returns, never from a database built inside their
          // own case.
          case 5: // com.sample.tmdb.data.source.local.TMDbDatabase
          return (T) TMDbDatabaseProvider.provide(singletonCImpl.databaseModule, ra.a(singletonCImpl.applicationContextModule));

          case 6: // com.sample.tmdb.data.repository.BookmarkTVShowRepository
          return (T) new BookmarkTVShowRepository((TVShowDao) singletonCImpl.provideTVShowDaoProvider.get(), ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 7: // com.sample.tmdb.data.source.local.TVShowDao
          return (T) TVShowDaoProvider.provide(singletonCImpl.databaseModule, (TMDbDatabase) singletonCImpl.provideTMDbDatabaseProvider.get());

          case 8: // com.sample.tmdb.data.repository.DiscoverMoviesPagingRepository
          return (T) new DiscoverMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 9: // com.sample.tmdb.data.network.MovieService
          return (T) MovieServiceProvider.provide(singletonCImpl.dataModule, (hc2) singletonCImpl.provideNetworkClientProvider.get());

          case 10: // com.sample.tmdb.data.repository.DiscoverTvSeriesPagingRepository
          return (T) new DiscoverTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 11: // com.velvinia.app.movie.ui.main.home.featured.FeaturedRepository
          // Field injection happens through singletonCImpl.injectFeaturedRepository. That method
          // reads provideApiServiceProvider and therefore depends on case 12.
          return (T) singletonCImpl.injectFeaturedRepository(FeaturedRepository_Factory.newInstance());

          case 12: // com.calmeno.fphh.movie.data.api.ApiService
          return (T) AppModule_Companion_ProvideApiServiceFactory.provideApiService((MyRetrofit) singletonCImpl.provideRetrofitProvider.get());

          // Read by two cases: 12 (ApiService) and 18 (ApiService2). Both go through
          // provideRetrofitProvider rather than calling provideRetrofit themselves.
          case 13: // com.calmeno.fphh.movie.data.api.MyRetrofit
          return (T) AppModule_Companion_ProvideRetrofitFactory.provideRetrofit(ra.a(singletonCImpl.applicationContextModule));

          case 14: // com.sample.tmdb.data.repository.BookmarkMovieDetailsRepositoryImpl
          return (T) new BookmarkMovieDetailsRepositoryImpl((MovieDao) singletonCImpl.provideMovieDaoProvider.get());

          case 15: // com.sample.tmdb.data.repository.MovieDetailRepository
          return (T) new MovieDetailRepository((MovieService) singletonCImpl.provideMovieServiceProvider.get(), ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 16: // com.sample.tmdb.data.repository.MovieFeedRepository
          return (T) new MovieFeedRepository(ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide(), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 17: // com.calmeno.fphh.movie.ui.detail.MovieDetailRepository2
          // Field injection reads both provideApiServiceProvider (case 12) and
          // provideApiService2Provider (case 18).
          return (T) singletonCImpl.injectMovieDetailRepository2(MovieDetailRepository2_Factory.newInstance());

          case 18: // com.calmeno.fphh.movie.data.api.ApiService2
          return (T) AppModule_Companion_ProvideApiService2Factory.provideApiService2((MyRetrofit) singletonCImpl.provideRetrofitProvider.get());

          case 19: // com.sample.tmdb.data.repository.NowPlayingMoviesPagingRepository
          return (T) new NowPlayingMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 20: // com.sample.tmdb.data.repository.OnTheAirTvSeriesPagingRepository
          return (T) new OnTheAirTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 21: // com.sample.tmdb.data.repository.PersonRepository
          return (T) new PersonRepository((PersonService) singletonCImpl.providePersonServiceProvider.get(), ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 22: // com.sample.tmdb.data.network.PersonService
          return (T) PersonServiceProvider.provide(singletonCImpl.dataModule, (hc2) singletonCImpl.provideNetworkClientProvider.get());

          case 23: // com.sample.tmdb.data.repository.PopularMoviesPagingRepository
          return (T) new PopularMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 24: // com.sample.tmdb.data.repository.PopularTvSeriesPagingRepository
          return (T) new PopularTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 25: // com.sample.tmdb.data.repository.SearchMoviesPagingRepository
          return (T) new SearchMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 26: // com.sample.tmdb.data.repository.SearchTvSeriesPagingRepository
          return (T) new SearchTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 27: // com.sample.tmdb.data.repository.BookmarkTVShowDetailsRepositoryImpl
          return (T) new BookmarkTVShowDetailsRepositoryImpl((TVShowDao) singletonCImpl.provideTVShowDaoProvider.get());

          case 28: // com.sample.tmdb.data.repository.TVShowDetailRepository
          return (T) new TVShowDetailRepository((TVShowService) singletonCImpl.provideTVShowServiceProvider.get(), ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide());

          case 29: // com.sample.tmdb.data.repository.TVShowFeedRepository
          return (T) new TVShowFeedRepository(ra.a(singletonCImpl.applicationContextModule), DispatcherProvider.provide(), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 30: // com.sample.tmdb.data.repository.TopRatedMoviesPagingRepository
          return (T) new TopRatedMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 31: // com.sample.tmdb.data.repository.TopRatedTvSeriesPagingRepository
          return (T) new TopRatedTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 32: // com.sample.tmdb.data.repository.TrendingMoviesPagingRepository
          return (T) new TrendingMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          case 33: // com.sample.tmdb.data.repository.TrendingTvSeriesPagingRepository
          return (T) new TrendingTvSeriesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (TVShowService) singletonCImpl.provideTVShowServiceProvider.get());

          case 34: // com.sample.tmdb.data.repository.UpcomingMoviesPagingRepository
          return (T) new UpcomingMoviesPagingRepository(ra.a(singletonCImpl.applicationContextModule), (MovieService) singletonCImpl.provideMovieServiceProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
