/*
 * Implements the abstract download database on top of Room. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the single `DownloadDataBase`
 * table, then hands it to the SQLite helper factory from the configuration. When the database
 * opens, the delegate stores the handle and starts the invalidation tracker, which
 * createInvalidationTracker set up to watch only that table. clearAllTables empties the table and
 * compacts the file. downloadDao lazily builds one DownloadDaoImpl that every caller shares,
 * including the lazy holder in the parent class.
 */
package com.fentedex.news.download.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download5.DownloadDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDataBase_Impl extends DownloadDataBase {
  // Cached DAO. It is volatile so that a thread that sees it non-null in downloadDao's unlocked
  // check also sees the fully constructed object.
  public volatile DownloadDao _dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 5 passed here must match the @Database version on the parent class.
    // RoomOpenHelper compares it with the version stored on disk to choose between creating,
    // migrating or simply opening the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must stay in step with the map built in onValidateSchema, or validation
        // fails on the next open. `url` is the primary key, so no two rows can share a url. All
        // the pub_ and roomInfo_ prefixed columns are nullable, so a row may lack those groups
        // entirely.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadDataBase` (`url` TEXT NOT NULL, `parentPath` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `id` TEXT, `showStyle` INTEGER NOT NULL, `subStyle` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `sid` TEXT, `shortLink` TEXT, `headerLogoUrl` TEXT, `title` TEXT, `releaseTime` TEXT, `postTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `commentId` TEXT, `commentNum` INTEGER NOT NULL, `likeNum` INTEGER NOT NULL, `microblogVOS` TEXT, `body` TEXT, `imgUrls` TEXT, `originUrl` TEXT, `topicId` TEXT, `contentType` INTEGER NOT NULL, `hashTag` TEXT, `pub_name` TEXT, `pub_logo` TEXT, `pub_authorLogo` TEXT, `pub_authorId` TEXT, `pub_canFollow` INTEGER, `pub_isFollow` INTEGER, `pub_type` TEXT, `pub_isVip` INTEGER, `pub_role` INTEGER, `pub_identityDisplayName` TEXT, `pub_identityType` TEXT, `roomInfo_roomLogo` TEXT, `roomInfo_roomSystemId` TEXT, `roomInfo_roomId` TEXT, `roomInfo_roomName` TEXT, `roomInfo_roomCover` TEXT, `roomInfo_roomIcon` TEXT, `roomInfo_typeImage` TEXT, `roomInfo_country` TEXT, `roomInfo_announcement` TEXT, `roomInfo_onlinePeopleNum` INTEGER, `roomInfo_configLogoUrls` TEXT, `roomInfo_topic` TEXT, `roomInfo_tag` TEXT, `roomInfo_homeownerId` TEXT, `roomInfo_homeownerName` TEXT, `roomInfo_homeownerAvatar` TEXT, `roomInfo_homeownerType` TEXT, `roomInfo_isFollow` INTEGER, PRIMARY KEY(`url`))");
        // Room's bookkeeping table. The identity string inserted next is the same one passed to
        // RoomOpenHelper below, which reads it back on later opens to check that the on-disk
        // schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0beffa50d47771cd546fbfa9cb58a49')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a destructive migration, so every stored row is lost. Each registered
        // callback is told after the drop, in registration order.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadDataBase`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first-time creation to the callbacks registered through the database builder,
        // in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle for the base class and starts invalidation tracking before any
        // user callback runs. Callbacks therefore see a database whose change tracking is already
        // live.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration. The tracker here declares no
        // shadow tables, so there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table: 53 columns, each with its type, a NOT NULL flag
        // and a primary key position. The position is 1 only for url and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsDownloadDataBase = new HashMap<String, TableInfo.Column>(53);
        _columnsDownloadDataBase.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("parentPath", new TableInfo.Column("parentPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("showStyle", new TableInfo.Column("showStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("subStyle", new TableInfo.Column("subStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("shortLink", new TableInfo.Column("shortLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("headerLogoUrl", new TableInfo.Column("headerLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("releaseTime", new TableInfo.Column("releaseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("postTime", new TableInfo.Column("postTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("commentNum", new TableInfo.Column("commentNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("likeNum", new TableInfo.Column("likeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("microblogVOS", new TableInfo.Column("microblogVOS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("originUrl", new TableInfo.Column("originUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("hashTag", new TableInfo.Column("hashTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_name", new TableInfo.Column("pub_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_logo", new TableInfo.Column("pub_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_authorLogo", new TableInfo.Column("pub_authorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_authorId", new TableInfo.Column("pub_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_canFollow", new TableInfo.Column("pub_canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_isFollow", new TableInfo.Column("pub_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_type", new TableInfo.Column("pub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_isVip", new TableInfo.Column("pub_isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_role", new TableInfo.Column("pub_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_identityDisplayName", new TableInfo.Column("pub_identityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("pub_identityType", new TableInfo.Column("pub_identityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomLogo", new TableInfo.Column("roomInfo_roomLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomSystemId", new TableInfo.Column("roomInfo_roomSystemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomId", new TableInfo.Column("roomInfo_roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomName", new TableInfo.Column("roomInfo_roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomCover", new TableInfo.Column("roomInfo_roomCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_roomIcon", new TableInfo.Column("roomInfo_roomIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_typeImage", new TableInfo.Column("roomInfo_typeImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_country", new TableInfo.Column("roomInfo_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_announcement", new TableInfo.Column("roomInfo_announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_onlinePeopleNum", new TableInfo.Column("roomInfo_onlinePeopleNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_configLogoUrls", new TableInfo.Column("roomInfo_configLogoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_topic", new TableInfo.Column("roomInfo_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_tag", new TableInfo.Column("roomInfo_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_homeownerId", new TableInfo.Column("roomInfo_homeownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_homeownerName", new TableInfo.Column("roomInfo_homeownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_homeownerAvatar", new TableInfo.Column("roomInfo_homeownerAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_homeownerType", new TableInfo.Column("roomInfo_homeownerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDataBase.put("roomInfo_isFollow", new TableInfo.Column("roomInfo_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The schema declares no foreign keys or indices, so both sets are empty, and on-disk ones
        // would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadDataBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadDataBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadDataBase = new TableInfo("DownloadDataBase", _columnsDownloadDataBase, _foreignKeysDownloadDataBase, _indicesDownloadDataBase);
        // Reads the real table definition from SQLite. equals compares columns, foreign keys and
        // indices. For example, if pub_role were stored as INTEGER NOT NULL, its notNull flag
        // would differ from false and validation would fail.
        final TableInfo _existingDownloadDataBase = TableInfo.read(_db, "DownloadDataBase");
        if (!_infoDownloadDataBase.equals(_existingDownloadDataBase)) {
          // A false result makes Room abort the open. The message prints both the expected and the
          // found definitions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "DownloadDataBase(com.fentedex.news.download.model.DownloadTaskInfo).\n"
                  + " Expected:\n" + _infoDownloadDataBase + "\n"
                  + " Found:\n" + _existingDownloadDataBase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0beffa50d47771cd546fbfa9cb58a49", "5d22d55980ad6349a8612afaf168ec05");
    // Combines the database name from the builder configuration with the callback above. The
    // configured factory decides which concrete SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, the tracker watches the one table by name. Observers
    // of DAO queries are notified only when `DownloadDataBase` changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadDataBase");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so a call on the main thread is rejected before
    // any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the delete inside a Room transaction so that invalidation observers are notified as
      // one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadDataBase`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If the DELETE throws,
      // the rows stay, and the cleanup below still runs.
      super.endTransaction();
      // Moves write-ahead log content into the main file so that VACUUM can shrink it. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction on this
      // connection is still open, for example when clearAllTables is called from within
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // DownloadDao is listed with an empty list, so Room requires no type converters to be supplied
    // for it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set means the builder does not have to supply any AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no auto migrations, so any upgrade from an older version must come from migrations
    // or fallback settings in the builder configuration.
    return Arrays.asList();
  }

  @Override
  public DownloadDao downloadDao() {
    // Fast path with no locking once the DAO exists, which covers every call after the first.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one DownloadDaoImpl. Both then receive the same instance.
        if(_dao == null) {
          _dao = new DownloadDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
