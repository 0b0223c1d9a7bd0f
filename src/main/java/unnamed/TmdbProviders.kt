/*
 * Supplies the TMDb data layer: the Retrofit client, the three services built on it, the database,
 * its two DAOs and the dispatcher. None of these objects caches, so each call runs the module
 * method again and may build a new object.
 */
package unnamed

import android.content.Context
import com.sample.tmdb.data.di.DataModule
import com.sample.tmdb.data.di.DatabaseModule
import com.sample.tmdb.data.source.local.TMDbDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

// The DI graph's factories for the TMDb bindings: each hands over to its module's provide method.

object NetworkClientProvider {
    @JvmStatic fun provide(module: DataModule): Retrofit = module.provideNetworkClient()
}

object MovieServiceProvider {
    /**
     * All three services take the Retrofit from NetworkClientProvider, so that one must be
     * provided first.
     */
    @JvmStatic fun provide(module: DataModule, retrofit: Retrofit) = module.provideMovieService(retrofit)
}

object TVShowServiceProvider {
    @JvmStatic fun provide(module: DataModule, retrofit: Retrofit) = module.provideTVShowService(retrofit)
}

object PersonServiceProvider {
    @JvmStatic fun provide(module: DataModule, retrofit: Retrofit) = module.providePersonService(retrofit)
}

object TMDbDatabaseProvider {
    @JvmStatic fun provide(module: DatabaseModule, context: Context) = module.provideDatabase(context)
}

object MovieDaoProvider {
    @JvmStatic fun provide(module: DatabaseModule, database: TMDbDatabase) = module.provideMovieDao(database)
}

object TVShowDaoProvider {
    @JvmStatic fun provide(module: DatabaseModule, database: TMDbDatabase) = module.provideTVShowDao(database)
}

/** The repositories' dispatcher for network and database work. */
object DispatcherProvider {
    /**
     * Dispatchers.IO is a shared pool, so every caller gets the same dispatcher.
     */
    @JvmStatic fun provide(): CoroutineDispatcher = Dispatchers.IO
}
