/*
 * Room's concrete database for FenlabexDB at schema version 2: createOpenHelper supplies the SQL
 * that builds and drops the Line and GetMiscInfoResponse tables and hooks the registered callbacks
 * into create, open and destructive migration. The invalidation tracker watches the same two
 * tables so observing queries refresh on writes. The two DAOs are created on first request and
 * then reused, and clearAllTables empties both tables off the main thread.
 */
package com.fenlabex.common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FenlabexDB_Impl extends FenlabexDB {
  // Volatile so that the lock-free first check in linesDao sees a fully built DAO written by
  // another thread.
  private volatile LinesDao _linesDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 and the identity hash "fenlabex-db-2", given as both the expected and the legacy
    // hash, are what RoomOpenHelper compares with the row createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // cacheId is the autoincrementing key, so several rows may share the same NOT NULL id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Line` (`cacheId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DisableIkev2` INTEGER, `category` TEXT, `detectPort` INTEGER, `domain` TEXT, `enName` TEXT, `iPAddr` TEXT, `https_host` TEXT, `id` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isRelay` INTEGER, `location` TEXT, `name` TEXT, `sswURL` TEXT)");
        // One row per user_id; is_new_user and code are the only columns that refuse null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GetMiscInfoResponse` (`user_id` INTEGER, `ads_free` INTEGER, `ads_free_before` TEXT, `ads_free_before_time` INTEGER, `ads_remaining_days` INTEGER, `cc` TEXT, `default_protocol` TEXT, `email` TEXT, `email_verified` INTEGER, `expire_at` TEXT, `expire_at_time` INTEGER, `expired` INTEGER, `google_subscription_status` INTEGER, `is_device_login` INTEGER, `is_pro_user` INTEGER, `is_realname` INTEGER, `is_face_verification` INTEGER, `nick` TEXT, `password_setup` INTEGER, `phone` TEXT, `realname_grace_state` INTEGER, `remaining_days` INTEGER, `remaining_seconds` INTEGER, `fenlabex_id` INTEGER, `is_new_user` INTEGER NOT NULL, `is_need_gps_dialog` INTEGER, `is_new` INTEGER, `is_today_new_user` INTEGER, `code` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fenlabex-db-2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two app tables are dropped; the registered callbacks then learn of the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `Line`");
        db.execSQL("DROP TABLE IF EXISTS `GetMiscInfoResponse`");
        // The callback list is read once into a local, and a null list means no callback is told.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so a
        // callback's onOpen already has a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fenlabex-db-2", "fenlabex-db-2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only Line and GetMiscInfoResponse are tracked, so a write to
    // either invalidates observers of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Line", "GetMiscInfoResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Line`");
      _db.execSQL("DELETE FROM `GetMiscInfoResponse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction; VACUUM is skipped while any
      // transaction is still open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation lists the type converter classes it needs, keyed by its DAO
    // interface.
    _typeConvertersMap.put(LinesDao.class, LinesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LinesDao linesDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from each creating one.
    if (_linesDao != null) {
      return _linesDao;
    } else {
      synchronized(this) {
        if(_linesDao == null) {
          _linesDao = new LinesDao_Impl(this);
        }
        return _linesDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same pattern as linesDao, locking on the database instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
