/*
 * Supplies the string key for each TMDb screen's ViewModel. Keys come from Class.getName at call
 * time, so they follow the class: moving or renaming a ViewModel changes its key with no edit
 * here. Two keys can match only if they name the same class.
 */
package unnamed

import com.sample.tmdb.bookmark.BookmarkMovieViewModel
import com.sample.tmdb.bookmark.BookmarkTVShowViewModel
import com.sample.tmdb.credit.PersonViewModel
import com.sample.tmdb.detail.MovieDetailViewModel
import com.sample.tmdb.detail.TVShowDetailViewModel
import com.sample.tmdb.feed.MovieFeedViewModel
import com.sample.tmdb.feed.TVShowFeedViewModel
import com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel
import com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel
import com.sample.tmdb.paging.main.movie.PopularMoviesViewModel
import com.sample.tmdb.paging.main.movie.TopRatedMoviesViewModel
import com.sample.tmdb.paging.main.movie.TrendingMoviesViewModel
import com.sample.tmdb.paging.main.movie.UpcomingMoviesViewModel
import com.sample.tmdb.paging.main.tvshow.AiringTodayTvSeriesViewModel
import com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel
import com.sample.tmdb.paging.main.tvshow.OnTheAirTvSeriesViewModel
import com.sample.tmdb.paging.main.tvshow.PopularTvSeriesViewModel
import com.sample.tmdb.paging.main.tvshow.TopRatedTvSeriesViewModel
import com.sample.tmdb.paging.main.tvshow.TrendingTvSeriesViewModel
import com.sample.tmdb.paging.search.SearchMoviesViewModel
import com.sample.tmdb.paging.search.SearchTvSeriesViewModel

// The DI graph's ViewModel keys for the TMDb screens: each is its ViewModel's class name, the key
// Hilt looks a ViewModel up by.

object AiringTodayTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = AiringTodayTvSeriesViewModel::class.java.name }
/**
 * Gives com.sample.tmdb.paging.main.tvshow.DiscoverTvSeriesViewModel: the package, then the
 * class's simple name.
 */
object DiscoverTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = DiscoverTvSeriesViewModel::class.java.name }
object OnTheAirTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = OnTheAirTvSeriesViewModel::class.java.name }
object PopularTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = PopularTvSeriesViewModel::class.java.name }
object TopRatedTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = TopRatedTvSeriesViewModel::class.java.name }
object TrendingTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = TrendingTvSeriesViewModel::class.java.name }
/**
 * Gives com.sample.tmdb.paging.main.movie.DiscoverMoviesViewModel, which differs from the TV
 * discover key in both package and class name.
 */
object DiscoverMoviesViewModelKeyFactory { @JvmStatic fun key(): String = DiscoverMoviesViewModel::class.java.name }
/**
 * Movie list keys all start with com.sample.tmdb.paging.main.movie., for example
 * com.sample.tmdb.paging.main.movie.NowPlayingMoviesViewModel.
 */
object NowPlayingMoviesViewModelKeyFactory { @JvmStatic fun key(): String = NowPlayingMoviesViewModel::class.java.name }
object PopularMoviesViewModelKeyFactory { @JvmStatic fun key(): String = PopularMoviesViewModel::class.java.name }
object TopRatedMoviesViewModelKeyFactory { @JvmStatic fun key(): String = TopRatedMoviesViewModel::class.java.name }
object TrendingMoviesViewModelKeyFactory { @JvmStatic fun key(): String = TrendingMoviesViewModel::class.java.name }
object UpcomingMoviesViewModelKeyFactory { @JvmStatic fun key(): String = UpcomingMoviesViewModel::class.java.name }
/**
 * The two search keys sit under com.sample.tmdb.paging.search, for example
 * com.sample.tmdb.paging.search.SearchMoviesViewModel.
 */
object SearchMoviesViewModelKeyFactory { @JvmStatic fun key(): String = SearchMoviesViewModel::class.java.name }
object SearchTvSeriesViewModelKeyFactory { @JvmStatic fun key(): String = SearchTvSeriesViewModel::class.java.name }
/**
 * Bookmark keys start with com.sample.tmdb.bookmark., matching the imported package.
 */
object BookmarkMovieViewModelKeyFactory { @JvmStatic fun key(): String = BookmarkMovieViewModel::class.java.name }
object BookmarkTVShowViewModelKeyFactory { @JvmStatic fun key(): String = BookmarkTVShowViewModel::class.java.name }
/**
 * Gives com.sample.tmdb.credit.PersonViewModel, which, unlike the lists above, has no movie or TV
 * twin.
 */
object PersonViewModelKeyFactory { @JvmStatic fun key(): String = PersonViewModel::class.java.name }
/**
 * Detail keys share com.sample.tmdb.detail., so this one is
 * com.sample.tmdb.detail.MovieDetailViewModel.
 */
object MovieDetailViewModelKeyFactory { @JvmStatic fun key(): String = MovieDetailViewModel::class.java.name }
object TVShowDetailViewModelKeyFactory { @JvmStatic fun key(): String = TVShowDetailViewModel::class.java.name }
/**
 * Feed keys share com.sample.tmdb.feed. A nested class would add a $ before its own name, since
 * getName returns binary names.
 */
object MovieFeedViewModelKeyFactory { @JvmStatic fun key(): String = MovieFeedViewModel::class.java.name }
/**
 * Twenty-one keys in all, with none repeated, since each object names a different class.
 */
object TVShowFeedViewModelKeyFactory { @JvmStatic fun key(): String = TVShowFeedViewModel::class.java.name }
