/*
 * Implements both bookmark DAOs over one shared body. Each subclass supplies its table name, its
 * entity constructor and a function listing an entity's eight column values. Inserts and deletes
 * go through write, which compiles the SQL, binds the values and runs the statement. rows reads
 * the whole table back through newEntity. Both lambdas must keep the column order used in the SQL
 * below, because values are bound by position and the columns read are passed to newEntity in that
 * order.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.sample.tmdb.data.source.entity.MovieEntity
import com.sample.tmdb.data.source.entity.TVShowEntity
import com.sample.tmdb.data.source.local.MovieDao
import com.sample.tmdb.data.source.local.TVShowDao

/**
 * The DAO bodies Room would generate for the two bookmark tables, which have the same columns
 * (TMDbDatabase_Impl): values go in as bound parameters, writes run in a transaction so that
 * Room's invalidation tracker sees them.
 */
abstract class BookmarkDaoImpl<E>(
    private val db: RoomDatabase,
    private val table: String,
    private val newEntity: (Int, String, String?, String?, String?, String, Double, Int) -> E,
    private val values: (E) -> Array<Any?>,
) {
    /**
     * On a clash with an existing row's unique key, that row is replaced rather than the insert
     * failing.
     */
    protected fun insertRow(entity: E) = write("INSERT OR REPLACE INTO `$table` (`id`,`overview`,`releaseDate`,`posterUrl`," +
        "`backdropUrl`,`name`,`voteAverage`,`voteCount`) VALUES (?,?,?,?,?,?,?,?)", values(entity))

    protected fun deleteRow(id: Int) = write("DELETE FROM `$table` WHERE `id` = ?", arrayOf(id))

    protected fun rows(): List<E> = db.query(SimpleSQLiteQuery("SELECT * FROM `$table`")).use { c ->
        fun column(name: String) = c.getColumnIndexOrThrow(name)
        // Builds the list by moving the cursor to each position in turn. An empty table gives an
        // empty list, and use closes the cursor even if reading throws.
        List(c.count) {
            c.moveToPosition(it)
            newEntity(c.getInt(column("id")), c.getString(column("overview")), c.getString(column("releaseDate")),
                c.getString(column("posterUrl")), c.getString(column("backdropUrl")), c.getString(column("name")),
                c.getDouble(column("voteAverage")), c.getInt(column("voteCount")))
        }
    }

    private fun write(sql: String, args: Array<Any?>) {
        db.assertNotSuspendingTransaction()
        // A failing execute skips setTransactionSuccessful, so endTransaction rolls the write
        // back. The assert above refuses calls made from inside a suspending Room transaction.
        db.beginTransaction()
        try {
            db.compileStatement(sql).use {
                SimpleSQLiteQuery.bind(it, args)
                it.execute()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** No type converters: every column is a plain SQLite type. */
        @JvmStatic
        fun getTypeConverters(): List<Class<*>> = emptyList()
    }
}

class MovieDaoImpl(db: RoomDatabase) : BookmarkDaoImpl<MovieEntity>(db, "Movies", ::MovieEntity,
    { arrayOf(it.id, it.overview, it.releaseDate, it.posterUrl, it.backdropUrl, it.name, it.voteAverage, it.voteCount) }), MovieDao {
    override fun getBookmarks() = rows()
    override fun insert(movie: MovieEntity) = insertRow(movie)
    override fun delete(id: Int) = deleteRow(id)
}

class TVShowDaoImpl(db: RoomDatabase) : BookmarkDaoImpl<TVShowEntity>(db, "TVShows", ::TVShowEntity,
    { arrayOf(it.id, it.overview, it.releaseDate, it.posterUrl, it.backdropUrl, it.name, it.voteAverage, it.voteCount) }), TVShowDao {
    override fun getBookmarks() = rows()
    override fun insert(tvShow: TVShowEntity) = insertRow(tvShow)
    override fun delete(id: Int) = deleteRow(id)
}
