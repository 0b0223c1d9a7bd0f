/*
 * Room-backed SQLite database holding two tables, Movies and TVShows, which have identical
 * columns. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates
 * that schema and passes lifecycle events on to registered callbacks. The invalidation tracker
 * watches both tables so observers learn of writes. getMovieDao and getTvShowDao each lazily build
 * one DAO, shared between threads through volatile fields and double-checked locking.
 * clearAllTables empties both tables in one transaction, then checkpoints the write-ahead log and
 * vacuums the file.
 */
package com.sample.tmdb.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MovieDaoImpl;
import unnamed.TVShowDaoImpl;

public final class TMDbDatabase_Impl extends TMDbDatabase {
   /**
    * Volatile so the unlocked fast-path read in the getters sees a fully constructed DAO published
    * by another thread.
    */
   public volatile MovieDao _movieDao;
   public volatile TVShowDao _tvShowDao;

   public void clearAllTables() {
      // Refuses to run on the main thread, because the deletes and the VACUUM block on disk work.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         // Both deletes share one transaction, so either both tables end up empty or, on failure,
         // neither changes.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `Movies`");
         _db.execSQL("DELETE FROM `TVShows`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs after endTransaction: the cursor from the checkpoint is closed at once, and VACUUM
         // is skipped while any outer transaction is still open, since SQLite cannot vacuum inside
         // a transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   public InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views exist, so only the two named tables are tracked for
      // invalidation.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Movies", "TVShows");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The delegate is built with version 1; the first string passed after it is the same value
      // written into room_master_table below, so a later open can compare the stored value against
      // it.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            // id is the primary key; overview, name, voteAverage and voteCount are NOT NULL, while
            // releaseDate, posterUrl and backdropUrl may be null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `Movies` (`id` INTEGER NOT NULL, `overview` TEXT NOT NULL, `releaseDate` TEXT, `posterUrl` TEXT, `backdropUrl` TEXT, `name` TEXT NOT NULL, `voteAverage` REAL NOT NULL, `voteCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `TVShows` (`id` INTEGER NOT NULL, `overview` TEXT NOT NULL, `releaseDate` TEXT, `posterUrl` TEXT, `backdropUrl` TEXT, `name` TEXT NOT NULL, `voteAverage` REAL NOT NULL, `voteCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id 42 keeps a single row even if table creation runs
            // again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbe655fa7a2f07440fcf1e7a533a5382')");
         }

         // After dropping both tables each registered callback is told of the destructive
         // migration, so it can react to the data loss.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `Movies`");
            _db.execSQL("DROP TABLE IF EXISTS `TVShows`");
            if (TMDbDatabase_Impl.this.mCallbacks != null) {
               Iterator callbackIterator = TMDbDatabase_Impl.this.mCallbacks.iterator();

               while(callbackIterator.hasNext()) {
                  RoomDatabase.Callback _callback = (RoomDatabase.Callback)callbackIterator.next();
                  _callback.onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            if (TMDbDatabase_Impl.this.mCallbacks != null) {
               Iterator callbackIterator = TMDbDatabase_Impl.this.mCallbacks.iterator();

               while(callbackIterator.hasNext()) {
                  RoomDatabase.Callback _callback = (RoomDatabase.Callback)callbackIterator.next();
                  _callback.onCreate(_db);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase _db) {
            // The handle is stored and the invalidation tracker initialized before user callbacks
            // run, so those callbacks already see a working database.
            TMDbDatabase_Impl.this.mDatabase = _db;
            TMDbDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (TMDbDatabase_Impl.this.mCallbacks != null) {
               Iterator callbackIterator = TMDbDatabase_Impl.this.mCallbacks.iterator();

               while(callbackIterator.hasNext()) {
                  RoomDatabase.Callback _callback = (RoomDatabase.Callback)callbackIterator.next();
                  _callback.onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Full-text-search sync triggers are dropped before any migration steps run.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Builds the expected TableInfo for each table and compares it with the one read from the
         // file; Movies is checked first, so a Movies mismatch returns early and hides any TVShows
         // mismatch.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, Column> _columnsMovies = new HashMap(8);
            // Arguments are name, type, not-null flag, primary-key position (1 for id, 0 for the
            // rest), default value and origin; they must match the CREATE statement or validation
            // fails.
            _columnsMovies.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
            _columnsMovies.put("overview", new Column("overview", "TEXT", true, 0, (String)null, 1));
            _columnsMovies.put("releaseDate", new Column("releaseDate", "TEXT", false, 0, (String)null, 1));
            _columnsMovies.put("posterUrl", new Column("posterUrl", "TEXT", false, 0, (String)null, 1));
            _columnsMovies.put("backdropUrl", new Column("backdropUrl", "TEXT", false, 0, (String)null, 1));
            _columnsMovies.put("name", new Column("name", "TEXT", true, 0, (String)null, 1));
            _columnsMovies.put("voteAverage", new Column("voteAverage", "REAL", true, 0, (String)null, 1));
            _columnsMovies.put("voteCount", new Column("voteCount", "INTEGER", true, 0, (String)null, 1));
            HashSet<ForeignKey> _foreignKeysMovies = new HashSet(0);
            HashSet<Index> _indicesMovies = new HashSet(0);
            TableInfo _infoMovies = new TableInfo("Movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
            TableInfo _existingMovies = TableInfo.read(_db, "Movies");
            if (!_infoMovies.equals(_existingMovies)) {
               // The failure message shows both expected and found layouts to make the differing
               // column visible.
               return new ValidationResult(false, "Movies(com.sample.tmdb.data.source.entity.MovieEntity).\n Expected:\n" + _infoMovies + "\n" + " Found:\n" + _existingMovies);
            } else {
               HashMap<String, Column> _columnsTVShows = new HashMap(8);
               _columnsTVShows.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
               _columnsTVShows.put("overview", new Column("overview", "TEXT", true, 0, (String)null, 1));
               _columnsTVShows.put("releaseDate", new Column("releaseDate", "TEXT", false, 0, (String)null, 1));
               _columnsTVShows.put("posterUrl", new Column("posterUrl", "TEXT", false, 0, (String)null, 1));
               _columnsTVShows.put("backdropUrl", new Column("backdropUrl", "TEXT", false, 0, (String)null, 1));
               _columnsTVShows.put("name", new Column("name", "TEXT", true, 0, (String)null, 1));
               _columnsTVShows.put("voteAverage", new Column("voteAverage", "REAL", true, 0, (String)null, 1));
               _columnsTVShows.put("voteCount", new Column("voteCount", "INTEGER", true, 0, (String)null, 1));
               HashSet<ForeignKey> _foreignKeysTVShows = new HashSet(0);
               HashSet<Index> _indicesTVShows = new HashSet(0);
               TableInfo _infoTVShows = new TableInfo("TVShows", _columnsTVShows, _foreignKeysTVShows, _indicesTVShows);
               TableInfo _existingTVShows = TableInfo.read(_db, "TVShows");
               return !_infoTVShows.equals(_existingTVShows) ? new ValidationResult(false, "TVShows(com.sample.tmdb.data.source.entity.TVShowEntity).\n Expected:\n" + _infoTVShows + "\n" + " Found:\n" + _existingTVShows) : new ValidationResult(true, (String)null);
            }
         }
      }, "bbe655fa7a2f07440fcf1e7a533a5382", "b871993eb73771dbceecea87f629fa4f");
      // The RoomOpenHelper becomes the SQLite callback, and the factory from the configuration
      // creates the real helper around it using the configured context and file name.
      Configuration _sqliteConfig = Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   public List getAutoMigrations(Map autoMigrationSpecs) {
      // No auto-migrations are defined, so a new empty list is returned.
      return new ArrayList();
   }

   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   public Map getRequiredTypeConverters() {
      // Maps each DAO interface to the converter classes its implementation reports, so Room can
      // check that they are supplied.
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.getTypeConverters());
      _typeConvertersMap.put(TVShowDao.class, TVShowDaoImpl.getTypeConverters());
      return _typeConvertersMap;
   }

   public MovieDao getMovieDao() {
      // Fast path without locking once the DAO exists.
      if (this._movieDao != null) {
         return this._movieDao;
      } else {
         // Re-checked under the lock so two racing threads still create exactly one instance; the
         // lock on this is shared with getTvShowDao.
         synchronized(this) {
            if (this._movieDao == null) {
               this._movieDao = new MovieDaoImpl(this);
            }

            return this._movieDao;
         }
      }
   }

   public TVShowDao getTvShowDao() {
      // Same double-checked pattern as getMovieDao, sharing the same monitor.
      if (this._tvShowDao != null) {
         return this._tvShowDao;
      } else {
         synchronized(this) {
            if (this._tvShowDao == null) {
               this._tvShowDao = new TVShowDaoImpl(this);
            }

            return this._tvShowDao;
         }
      }
   }
}
