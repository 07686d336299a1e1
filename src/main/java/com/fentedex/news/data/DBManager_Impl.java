/*
 * Defines the Room database behind the news app, with five tables: reading history, notifications,
 * two offline-article stores and tribe info. createOpenHelper hands Room an open callback. That
 * callback creates or drops the tables, checks the live schema against the expected columns and
 * relays lifecycle events to the registered callbacks. createInvalidationTracker names the same
 * five tables so that change notifications cover them. clearAllTables empties them in one
 * transaction. The DAO getters each build their implementation lazily, once per database instance.
 * Table names must agree across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, or some path will miss a table.
 */
package com.fentedex.news.data;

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

import app.chat.dao.OfflineArticleDao;
import app.chat.dao.OfflineArticleListDaoImpl;
import app.chat.dao.TribeDao;
import app.chat.dao.TribeInfoDaoImpl;

/**
 * Concrete subclass of DBManager that Room instantiates. It supplies the schema, the validation
 * and the DAO instances that DBManager's abstract accessors declare.
 */
public final class DBManager_Impl extends DBManager {
  /**
   * Cached DAO instance, null until historyDao() first runs. It is volatile so the unsynchronized
   * fast-path read in the getter sees a fully published object written by another thread inside
   * the synchronized block.
   */
  private volatile HistoryDao _historyDao;

  /**
   * Same lazy, volatile caching as the other DAO fields; it is written only inside
   * notificationDao() while holding this instance's monitor.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Typed as the OfflineArticleDao interface but filled with an OfflineArticleListDaoImpl by
   * offlineArticleDao(), so callers only see the interface.
   */
  private volatile OfflineArticleDao _offlineArticleDao;

  /**
   * Backs myTribeDao(); the implementation placed here is TribeInfoDaoImpl, not a class named
   * after the field.
   */
  private volatile TribeDao _myTribeDao;

  /**
   * Backs listOfflineDao(), which serves the ListOfflineArticle table rather than
   * OfflineArticleList.
   */
  private volatile ListOfflineDao _listOfflineDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 15. The two strings after it are handed to
    // RoomOpenHelper as well. The first one is the same literal that createAllTables writes into
    // room_master_table, so a database created by this code matches it when opened again.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The four statements passed here define ListHistory, list_notification,
        // OfflineArticleList and TribeInfo. ListHistory and TribeInfo use TEXT primary keys.
        // OfflineArticleList uses an AUTOINCREMENT INTEGER key, so SQLite assigns ids that are
        // never reused after deletion.
        execAll(_db, "CREATE TABLE IF NOT EXISTS `ListHistory` (`type` INTEGER NOT NULL, `historyId` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `art_id` TEXT, `art_showStyle` INTEGER, `art_subStyle` INTEGER, `art_sourceType` INTEGER, `art_sid` TEXT, `art_shortLink` TEXT, `art_headerLogoUrl` TEXT, `art_title` TEXT, `art_releaseTime` TEXT, `art_postTime` INTEGER, `art_updateTime` INTEGER, `art_commentId` TEXT, `art_commentNum` INTEGER, `art_likeNum` INTEGER, `art_microblogVOS` TEXT, `art_body` TEXT, `art_imgUrls` TEXT, `art_originUrl` TEXT, `art_topicId` TEXT, `art_contentType` INTEGER, `art_hashTag` TEXT, `art_pub_name` TEXT, `art_pub_logo` TEXT, `art_pub_authorLogo` TEXT, `art_pub_authorId` TEXT, `art_pub_canFollow` INTEGER, `art_pub_isFollow` INTEGER, `art_pub_type` TEXT, `art_pub_isVip` INTEGER, `art_pub_role` INTEGER, `art_pub_identityDisplayName` TEXT, `art_pub_identityType` TEXT, `art_roomInfo_roomLogo` TEXT, `art_roomInfo_roomSystemId` TEXT, `art_roomInfo_roomId` TEXT, `art_roomInfo_roomName` TEXT, `art_roomInfo_roomCover` TEXT, `art_roomInfo_roomIcon` TEXT, `art_roomInfo_typeImage` TEXT, `art_roomInfo_country` TEXT, `art_roomInfo_announcement` TEXT, `art_roomInfo_onlinePeopleNum` INTEGER, `art_roomInfo_configLogoUrls` TEXT, `art_roomInfo_topic` TEXT, `art_roomInfo_tag` TEXT, `art_roomInfo_homeownerId` TEXT, `art_roomInfo_homeownerName` TEXT, `art_roomInfo_homeownerAvatar` TEXT, `art_roomInfo_homeownerType` TEXT, `art_roomInfo_isFollow` INTEGER, `vid_id` TEXT, `vid_title` TEXT, `vid_videoUrl` TEXT, `vid_coverUrls` TEXT, `vid_duration` TEXT, `vid_releaseTime` TEXT, `vid_commentId` TEXT, `vid_commentNum` INTEGER, `vid_likeNum` INTEGER, `vid_topicId` TEXT, `vid_contentType` INTEGER, `vid_height` INTEGER, `vid_width` INTEGER, `vid_like` TEXT, `vid_language` TEXT, `vid_showStyle` TEXT, `vid_sourceType` TEXT, `vid_postTime` INTEGER, `vid_durationNum` INTEGER, `vid_size` INTEGER, `vid_viewNum` INTEGER, `vid_shareNum` INTEGER, `vid_name` TEXT, `vid_logo` TEXT, `vid_authorLogo` TEXT, `vid_authorId` TEXT, `vid_canFollow` INTEGER, `vid_isFollow` INTEGER, `vid_type` TEXT, `vid_isVip` INTEGER, `vid_role` INTEGER, `vid_identityDisplayName` TEXT, `vid_identityType` TEXT, `audio_id` TEXT, `audio_audioUrl` TEXT, `audio_audioTime` INTEGER, `audio_audioSize` REAL, `audio_title` TEXT, `audio_duration` TEXT, `audio_commentId` TEXT, `audio_commentNum` INTEGER, `audio_likeNum` INTEGER, `audio_topicId` TEXT, `audio_contentType` INTEGER, `audio_viewNum` INTEGER, `audio_shareNum` INTEGER, `audio_showStyle` INTEGER, `audio_sourceType` INTEGER, `audio_like` TEXT, `audio_postTime` TEXT, `audio_description` TEXT, `audio_coverUrls` TEXT, `audio_name` TEXT, `audio_logo` TEXT, `audio_authorLogo` TEXT, `audio_authorId` TEXT, `audio_canFollow` INTEGER, `audio_isFollow` INTEGER, `audio_type` TEXT, `audio_isVip` INTEGER, `audio_role` INTEGER, `audio_identityDisplayName` TEXT, `audio_identityType` TEXT, PRIMARY KEY(`historyId`))", "CREATE TABLE IF NOT EXISTS `list_notification` (`notificationId` TEXT NOT NULL, `pushTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `imgUrl` TEXT, `duration` TEXT, `title` TEXT, `content` TEXT, `author` TEXT, `isRead` INTEGER NOT NULL, `specialCoverageId` TEXT, `actionUrl` TEXT, PRIMARY KEY(`notificationId`))", "CREATE TABLE IF NOT EXISTS `OfflineArticleList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT, `channelName` TEXT, `body` TEXT, `channelId` TEXT, `articleTitle` TEXT, `originUrl` TEXT, `source` TEXT, `releaseTime` TEXT, `updateTime` INTEGER NOT NULL, `headerLogoUrl` TEXT, `logoImgUrl` TEXT, `isRed` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `TribeInfo` (`id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, `background` TEXT, `description` TEXT, `role` INTEGER NOT NULL, `members` INTEGER NOT NULL, `posts` INTEGER NOT NULL, `isJoined` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `lastPost` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ListOfflineArticle repeats the art_-prefixed columns of ListHistory, with its own TEXT
        // id, isCached flag and updateTime. The column list must stay identical to the one checked
        // in onValidateSchema for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListOfflineArticle` (`id` TEXT NOT NULL, `isCached` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `art_id` TEXT, `art_showStyle` INTEGER, `art_subStyle` INTEGER, `art_sourceType` INTEGER, `art_sid` TEXT, `art_shortLink` TEXT, `art_headerLogoUrl` TEXT, `art_title` TEXT, `art_releaseTime` TEXT, `art_postTime` INTEGER, `art_updateTime` INTEGER, `art_commentId` TEXT, `art_commentNum` INTEGER, `art_likeNum` INTEGER, `art_microblogVOS` TEXT, `art_body` TEXT, `art_imgUrls` TEXT, `art_originUrl` TEXT, `art_topicId` TEXT, `art_contentType` INTEGER, `art_hashTag` TEXT, `art_pub_name` TEXT, `art_pub_logo` TEXT, `art_pub_authorLogo` TEXT, `art_pub_authorId` TEXT, `art_pub_canFollow` INTEGER, `art_pub_isFollow` INTEGER, `art_pub_type` TEXT, `art_pub_isVip` INTEGER, `art_pub_role` INTEGER, `art_pub_identityDisplayName` TEXT, `art_pub_identityType` TEXT, `art_roomInfo_roomLogo` TEXT, `art_roomInfo_roomSystemId` TEXT, `art_roomInfo_roomId` TEXT, `art_roomInfo_roomName` TEXT, `art_roomInfo_roomCover` TEXT, `art_roomInfo_roomIcon` TEXT, `art_roomInfo_typeImage` TEXT, `art_roomInfo_country` TEXT, `art_roomInfo_announcement` TEXT, `art_roomInfo_onlinePeopleNum` INTEGER, `art_roomInfo_configLogoUrls` TEXT, `art_roomInfo_topic` TEXT, `art_roomInfo_tag` TEXT, `art_roomInfo_homeownerId` TEXT, `art_roomInfo_homeownerName` TEXT, `art_roomInfo_homeownerAvatar` TEXT, `art_roomInfo_homeownerType` TEXT, `art_roomInfo_isFollow` INTEGER, PRIMARY KEY(`id`))");
        // Creates the bookkeeping table in which Room keeps the schema identity string; it has
        // only an integer id and that string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 is the primary key, so INSERT OR REPLACE always overwrites the single
        // row instead of adding another. The hash string must match the first string passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19d2459b2e2a780bccd6de726797f19a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same four tables whose CREATE statements are passed in createAllTables; IF
        // EXISTS keeps this from failing on a database that lacks any of them.
        execAll(_db, "DROP TABLE IF EXISTS `ListHistory`", "DROP TABLE IF EXISTS `list_notification`", "DROP TABLE IF EXISTS `OfflineArticleList`", "DROP TABLE IF EXISTS `TribeInfo`");
        // ListOfflineArticle is dropped separately, matching how it is created separately; leaving
        // it out would let stale rows and columns survive a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ListOfflineArticle`");
        // mCallbacks is null when no callback was registered on the builder, so every notification
        // loop guards against it.
        if (mCallbacks != null) {
          // Indexed iteration caches the size once; callbacks are invoked in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited field before anything else, so DBManager
        // code reached from the callbacks below already has a database to use.
        mDatabase = _db;
        // Sets up the invalidation tracker's triggers on this connection before user callbacks
        // run; without it, observers of the five tables would not be notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes triggers that keep FTS tables in sync with their content tables, so that
        // migrations can alter tables without old triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 116 equals the number of ListHistory columns put below, so the map is
        // sized for every entry added.
        final HashMap<String, TableInfo.Column> _columnsListHistory = new HashMap<String, TableInfo.Column>(116);
        // Column arguments are name, SQL type affinity, not-null flag, position in the primary key
        // (0 meaning not part of it), default value and origin. For example, type is INTEGER, NOT
        // NULL and outside the key, which matches `type` INTEGER NOT NULL in the CREATE statement.
        _columnsListHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // historyId has primary-key position 1 and not-null true, matching PRIMARY
        // KEY(`historyId`) and TEXT NOT NULL in the DDL; a single-column key always sits at
        // position 1.
        _columnsListHistory.put("historyId", new TableInfo.Column("historyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, every art_, vid_ and audio_ column is nullable with no default. A history
        // row can therefore leave any of these groups entirely null, and a NOT NULL added to the
        // DDL without changing these flags would fail validation.
        _columnsListHistory.put("art_id", new TableInfo.Column("art_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_showStyle", new TableInfo.Column("art_showStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_subStyle", new TableInfo.Column("art_subStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_sourceType", new TableInfo.Column("art_sourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_sid", new TableInfo.Column("art_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_shortLink", new TableInfo.Column("art_shortLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_headerLogoUrl", new TableInfo.Column("art_headerLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_title", new TableInfo.Column("art_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_releaseTime", new TableInfo.Column("art_releaseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_postTime", new TableInfo.Column("art_postTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_updateTime", new TableInfo.Column("art_updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_commentId", new TableInfo.Column("art_commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_commentNum", new TableInfo.Column("art_commentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_likeNum", new TableInfo.Column("art_likeNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_microblogVOS", new TableInfo.Column("art_microblogVOS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_body", new TableInfo.Column("art_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_imgUrls", new TableInfo.Column("art_imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_originUrl", new TableInfo.Column("art_originUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_topicId", new TableInfo.Column("art_topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_contentType", new TableInfo.Column("art_contentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_hashTag", new TableInfo.Column("art_hashTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_name", new TableInfo.Column("art_pub_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_logo", new TableInfo.Column("art_pub_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_authorLogo", new TableInfo.Column("art_pub_authorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_authorId", new TableInfo.Column("art_pub_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_canFollow", new TableInfo.Column("art_pub_canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_isFollow", new TableInfo.Column("art_pub_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_type", new TableInfo.Column("art_pub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_isVip", new TableInfo.Column("art_pub_isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_role", new TableInfo.Column("art_pub_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_identityDisplayName", new TableInfo.Column("art_pub_identityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_pub_identityType", new TableInfo.Column("art_pub_identityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomLogo", new TableInfo.Column("art_roomInfo_roomLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomSystemId", new TableInfo.Column("art_roomInfo_roomSystemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomId", new TableInfo.Column("art_roomInfo_roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomName", new TableInfo.Column("art_roomInfo_roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomCover", new TableInfo.Column("art_roomInfo_roomCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_roomIcon", new TableInfo.Column("art_roomInfo_roomIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_typeImage", new TableInfo.Column("art_roomInfo_typeImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_country", new TableInfo.Column("art_roomInfo_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_announcement", new TableInfo.Column("art_roomInfo_announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_onlinePeopleNum", new TableInfo.Column("art_roomInfo_onlinePeopleNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_configLogoUrls", new TableInfo.Column("art_roomInfo_configLogoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_topic", new TableInfo.Column("art_roomInfo_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_tag", new TableInfo.Column("art_roomInfo_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_homeownerId", new TableInfo.Column("art_roomInfo_homeownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_homeownerName", new TableInfo.Column("art_roomInfo_homeownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_homeownerAvatar", new TableInfo.Column("art_roomInfo_homeownerAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_homeownerType", new TableInfo.Column("art_roomInfo_homeownerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("art_roomInfo_isFollow", new TableInfo.Column("art_roomInfo_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_id", new TableInfo.Column("vid_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_title", new TableInfo.Column("vid_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_videoUrl", new TableInfo.Column("vid_videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_coverUrls", new TableInfo.Column("vid_coverUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_duration", new TableInfo.Column("vid_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_releaseTime", new TableInfo.Column("vid_releaseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_commentId", new TableInfo.Column("vid_commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_commentNum", new TableInfo.Column("vid_commentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_likeNum", new TableInfo.Column("vid_likeNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_topicId", new TableInfo.Column("vid_topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_contentType", new TableInfo.Column("vid_contentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_height", new TableInfo.Column("vid_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_width", new TableInfo.Column("vid_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_like", new TableInfo.Column("vid_like", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_language", new TableInfo.Column("vid_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_showStyle", new TableInfo.Column("vid_showStyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_sourceType", new TableInfo.Column("vid_sourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_postTime", new TableInfo.Column("vid_postTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_durationNum", new TableInfo.Column("vid_durationNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_size", new TableInfo.Column("vid_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_viewNum", new TableInfo.Column("vid_viewNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_shareNum", new TableInfo.Column("vid_shareNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_name", new TableInfo.Column("vid_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_logo", new TableInfo.Column("vid_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_authorLogo", new TableInfo.Column("vid_authorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_authorId", new TableInfo.Column("vid_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_canFollow", new TableInfo.Column("vid_canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_isFollow", new TableInfo.Column("vid_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_type", new TableInfo.Column("vid_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_isVip", new TableInfo.Column("vid_isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_role", new TableInfo.Column("vid_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_identityDisplayName", new TableInfo.Column("vid_identityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("vid_identityType", new TableInfo.Column("vid_identityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_id", new TableInfo.Column("audio_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_audioUrl", new TableInfo.Column("audio_audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_audioTime", new TableInfo.Column("audio_audioTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // audio_audioSize is the only REAL column in the table; its affinity must stay REAL in
        // both places or TableInfo equality fails.
        _columnsListHistory.put("audio_audioSize", new TableInfo.Column("audio_audioSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_title", new TableInfo.Column("audio_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_duration", new TableInfo.Column("audio_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_commentId", new TableInfo.Column("audio_commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_commentNum", new TableInfo.Column("audio_commentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_likeNum", new TableInfo.Column("audio_likeNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_topicId", new TableInfo.Column("audio_topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_contentType", new TableInfo.Column("audio_contentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_viewNum", new TableInfo.Column("audio_viewNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_shareNum", new TableInfo.Column("audio_shareNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_showStyle", new TableInfo.Column("audio_showStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_sourceType", new TableInfo.Column("audio_sourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_like", new TableInfo.Column("audio_like", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // audio_postTime is TEXT here while art_postTime and vid_postTime are INTEGER; each column
        // is compared by its own declared type, so they cannot be unified in one place only.
        _columnsListHistory.put("audio_postTime", new TableInfo.Column("audio_postTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_description", new TableInfo.Column("audio_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_coverUrls", new TableInfo.Column("audio_coverUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_name", new TableInfo.Column("audio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_logo", new TableInfo.Column("audio_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_authorLogo", new TableInfo.Column("audio_authorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_authorId", new TableInfo.Column("audio_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_canFollow", new TableInfo.Column("audio_canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_isFollow", new TableInfo.Column("audio_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_type", new TableInfo.Column("audio_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_isVip", new TableInfo.Column("audio_isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_role", new TableInfo.Column("audio_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_identityDisplayName", new TableInfo.Column("audio_identityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListHistory.put("audio_identityType", new TableInfo.Column("audio_identityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared on any table in this database, so every expected
        // table carries empty sets, and the read-back table must also have none to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysListHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListHistory = new TableInfo("ListHistory", _columnsListHistory, _foreignKeysListHistory, _indicesListHistory);
        // Reads the live structure of the table from the database. For a table that does not
        // exist, the result has no columns and so cannot equal the expected info.
        final TableInfo _existingListHistory = TableInfo.read(_db, "ListHistory");
        // TableInfo equality compares the table name, the columns (name, affinity, not-null flag
        // and primary-key position), foreign keys and indices. Declared column order does not
        // matter because columns are held in a name-keyed map.
        if (!_infoListHistory.equals(_existingListHistory)) {
          // The message names the table and its entity class and prints expected and found
          // structures; returning here skips the checks of all later tables.
          return new RoomOpenHelper.ValidationResult(false, "ListHistory(com.fentedex.news.data.ListHistory).\n"
                  + " Expected:\n" + _infoListHistory + "\n"
                  + " Found:\n" + _existingListHistory);
        }
        // list_notification has 11 columns, hence the capacity. Its Java-side validation uses the
        // entity ListNotification even though the SQL table name is lower-case with an underscore.
        final HashMap<String, TableInfo.Column> _columnsListNotification = new HashMap<String, TableInfo.Column>(11);
        // notificationId is the sole primary key (position 1) and non-null; pushTime, type and
        // isRead are the other NOT NULL columns and everything else may be null.
        _columnsListNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("pushTime", new TableInfo.Column("pushTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRead is non-null INTEGER, so a read flag is stored as an integer and every inserted
        // notification must supply it.
        _columnsListNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("specialCoverageId", new TableInfo.Column("specialCoverageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListNotification.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListNotification = new TableInfo("list_notification", _columnsListNotification, _foreignKeysListNotification, _indicesListNotification);
        final TableInfo _existingListNotification = TableInfo.read(_db, "list_notification");
        if (!_infoListNotification.equals(_existingListNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "list_notification(com.fentedex.news.data.ListNotification).\n"
                  + " Expected:\n" + _infoListNotification + "\n"
                  + " Found:\n" + _existingListNotification);
        }
        // OfflineArticleList has 13 columns; its entity lives under com.fentedex.news.db.entity, as
        // the failure message below states.
        final HashMap<String, TableInfo.Column> _columnsOfflineArticleList = new HashMap<String, TableInfo.Column>(13);
        // The id is at key position 1 but flagged nullable, because the DDL declares INTEGER
        // PRIMARY KEY AUTOINCREMENT without NOT NULL; adding NOT NULL to either side alone would
        // break equality.
        _columnsOfflineArticleList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("originUrl", new TableInfo.Column("originUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("releaseTime", new TableInfo.Column("releaseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // updateTime and isRed are the only NOT NULL columns in this table besides none on the
        // key, so inserts must always provide them.
        _columnsOfflineArticleList.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("headerLogoUrl", new TableInfo.Column("headerLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("logoImgUrl", new TableInfo.Column("logoImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineArticleList.put("isRed", new TableInfo.Column("isRed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineArticleList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineArticleList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineArticleList = new TableInfo("OfflineArticleList", _columnsOfflineArticleList, _foreignKeysOfflineArticleList, _indicesOfflineArticleList);
        final TableInfo _existingOfflineArticleList = TableInfo.read(_db, "OfflineArticleList");
        if (!_infoOfflineArticleList.equals(_existingOfflineArticleList)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineArticleList(com.fentedex.news.db.entity.OfflineArticleList).\n"
                  + " Expected:\n" + _infoOfflineArticleList + "\n"
                  + " Found:\n" + _existingOfflineArticleList);
        }
        // TribeInfo has 11 columns; id is a non-null TEXT key, and every numeric column (role,
        // members, posts, isJoined, lastUpdateTime, lastPost) is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTribeInfo = new HashMap<String, TableInfo.Column>(11);
        // Key position 1 on a TEXT id means tribes are identified by a caller-supplied string, not
        // an assigned integer.
        _columnsTribeInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("members", new TableInfo.Column("members", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("posts", new TableInfo.Column("posts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("isJoined", new TableInfo.Column("isJoined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTribeInfo.put("lastPost", new TableInfo.Column("lastPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTribeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTribeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTribeInfo = new TableInfo("TribeInfo", _columnsTribeInfo, _foreignKeysTribeInfo, _indicesTribeInfo);
        final TableInfo _existingTribeInfo = TableInfo.read(_db, "TribeInfo");
        if (!_infoTribeInfo.equals(_existingTribeInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TribeInfo(com.fentedex.news.tribe.data.TribeInfo).\n"
                  + " Expected:\n" + _infoTribeInfo + "\n"
                  + " Found:\n" + _existingTribeInfo);
        }
        // 53 columns: the three ListOfflineArticle-specific ones plus the same 50 art_ columns
        // that ListHistory carries.
        final HashMap<String, TableInfo.Column> _columnsListOfflineArticle = new HashMap<String, TableInfo.Column>(53);
        // id is a non-null TEXT primary key; isCached and updateTime below are the only other
        // non-null columns, while every art_ column is nullable.
        _columnsListOfflineArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("isCached", new TableInfo.Column("isCached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_id", new TableInfo.Column("art_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_showStyle", new TableInfo.Column("art_showStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_subStyle", new TableInfo.Column("art_subStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_sourceType", new TableInfo.Column("art_sourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_sid", new TableInfo.Column("art_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_shortLink", new TableInfo.Column("art_shortLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_headerLogoUrl", new TableInfo.Column("art_headerLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_title", new TableInfo.Column("art_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_releaseTime", new TableInfo.Column("art_releaseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_postTime", new TableInfo.Column("art_postTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_updateTime", new TableInfo.Column("art_updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_commentId", new TableInfo.Column("art_commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_commentNum", new TableInfo.Column("art_commentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_likeNum", new TableInfo.Column("art_likeNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_microblogVOS", new TableInfo.Column("art_microblogVOS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_body", new TableInfo.Column("art_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_imgUrls", new TableInfo.Column("art_imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_originUrl", new TableInfo.Column("art_originUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_topicId", new TableInfo.Column("art_topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_contentType", new TableInfo.Column("art_contentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_hashTag", new TableInfo.Column("art_hashTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_name", new TableInfo.Column("art_pub_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_logo", new TableInfo.Column("art_pub_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_authorLogo", new TableInfo.Column("art_pub_authorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_authorId", new TableInfo.Column("art_pub_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_canFollow", new TableInfo.Column("art_pub_canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_isFollow", new TableInfo.Column("art_pub_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_type", new TableInfo.Column("art_pub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_isVip", new TableInfo.Column("art_pub_isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_role", new TableInfo.Column("art_pub_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_identityDisplayName", new TableInfo.Column("art_pub_identityDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_pub_identityType", new TableInfo.Column("art_pub_identityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomLogo", new TableInfo.Column("art_roomInfo_roomLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomSystemId", new TableInfo.Column("art_roomInfo_roomSystemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomId", new TableInfo.Column("art_roomInfo_roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomName", new TableInfo.Column("art_roomInfo_roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomCover", new TableInfo.Column("art_roomInfo_roomCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_roomIcon", new TableInfo.Column("art_roomInfo_roomIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_typeImage", new TableInfo.Column("art_roomInfo_typeImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_country", new TableInfo.Column("art_roomInfo_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_announcement", new TableInfo.Column("art_roomInfo_announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_onlinePeopleNum", new TableInfo.Column("art_roomInfo_onlinePeopleNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_configLogoUrls", new TableInfo.Column("art_roomInfo_configLogoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_topic", new TableInfo.Column("art_roomInfo_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_tag", new TableInfo.Column("art_roomInfo_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_homeownerId", new TableInfo.Column("art_roomInfo_homeownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_homeownerName", new TableInfo.Column("art_roomInfo_homeownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_homeownerAvatar", new TableInfo.Column("art_roomInfo_homeownerAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_homeownerType", new TableInfo.Column("art_roomInfo_homeownerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListOfflineArticle.put("art_roomInfo_isFollow", new TableInfo.Column("art_roomInfo_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListOfflineArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListOfflineArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListOfflineArticle = new TableInfo("ListOfflineArticle", _columnsListOfflineArticle, _foreignKeysListOfflineArticle, _indicesListOfflineArticle);
        final TableInfo _existingListOfflineArticle = TableInfo.read(_db, "ListOfflineArticle");
        if (!_infoListOfflineArticle.equals(_existingListOfflineArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "ListOfflineArticle(com.fentedex.news.data.ListOfflineArticle).\n"
                  + " Expected:\n" + _infoListOfflineArticle + "\n"
                  + " Found:\n" + _existingListOfflineArticle);
        }
        // Reached only when all five tables matched; a null message accompanies the valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19d2459b2e2a780bccd6de726797f19a", "7e09af20ba5091349d487f4099380923");
    // The database file name and context come from the Room configuration, and the callback built
    // above drives create, upgrade and open for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory held by the configuration decides the concrete SQLite helper, so a custom
    // factory supplied when building the database is honoured here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is only created here; the database file is opened later, when a readable or
    // writable database is first requested.
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // An empty shadow-table map: no FTS tables map to content tables in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view depends on these tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these five table names are tracked; a table added to createAllTables but missing here
    // would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ListHistory","list_notification","OfflineArticleList","TribeInfo","ListOfflineArticle");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Taking the writable database here opens the file if it is not open yet, which may run
    // create, migration and validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through DBManager rather than the raw connection, so Room's own
      // transaction bookkeeping, including the invalidation tracker, sees it.
      super.beginTransaction();
      // Plain DELETE without WHERE empties the table. With no foreign keys declared, deletion
      // order between tables does not matter.
      _db.execSQL("DELETE FROM `ListHistory`");
      _db.execSQL("DELETE FROM `list_notification`");
      _db.execSQL("DELETE FROM `OfflineArticleList`");
      _db.execSQL("DELETE FROM `TribeInfo`");
      _db.execSQL("DELETE FROM `ListOfflineArticle`");
      // Marks success only after all five deletes, so an exception in any of them leaves the
      // transaction to be rolled back by endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete threw; it commits only if setTransactionSuccessful
      // was reached.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log content into the main database file when
      // WAL is in use; the returned cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When clearAllTables was called inside an outer transaction, the connection is still in a
      // transaction here. SQLite refuses to VACUUM inside a transaction, so the step is skipped in
      // that case.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is returned to the file
        // system rather than kept as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no arguments this returns an empty fixed-size list; callers cannot add to it.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for this DAO comes from the implementation class itself, so it stays in
    // step with whatever the implementation declares.
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    // OfflineArticleDao and TribeDao need no converters, so they get shared immutable empty lists
    // instead of lists from their implementations.
    _typeConvertersMap.put(OfflineArticleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TribeDao.class, Collections.<Class<?>>emptyList());
    // ListOfflineDao's implementation reports its own converters, like the history and
    // notification DAOs.
    _typeConvertersMap.put(ListOfflineDao.class, ListOfflineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HistoryDao historyDao() {
    // Fast path without locking: once the volatile field is set, later calls never enter the
    // synchronized block.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      // Locking on this instance serialises first-time creation across all five DAO getters, since
      // they share the same monitor.
      synchronized(this) {
        // Second check inside the lock stops two threads that both saw null from each constructing
        // a DAO; only the first creates it.
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public ListOfflineDao listOfflineDao() {
    if (_listOfflineDao != null) {
      return _listOfflineDao;
    } else {
      synchronized(this) {
        if(_listOfflineDao == null) {
          _listOfflineDao = new ListOfflineDao_Impl(this);
        }
        return _listOfflineDao;
      }
    }
  }

  @Override
  public TribeDao myTribeDao() {
    if (_myTribeDao != null) {
      return _myTribeDao;
    } else {
      synchronized(this) {
        if(_myTribeDao == null) {
          // Constructed with this database so the DAO runs its queries through the same connection
          // and invalidation tracker as the others.
          _myTribeDao = new TribeInfoDaoImpl(this);
        }
        return _myTribeDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public OfflineArticleDao offlineArticleDao() {
    if (_offlineArticleDao != null) {
      return _offlineArticleDao;
    } else {
      synchronized(this) {
        if(_offlineArticleDao == null) {
          // The implementation is OfflineArticleListDaoImpl, and it is handed this database so its
          // queries share connections and invalidation with the other DAOs.
          _offlineArticleDao = new OfflineArticleListDaoImpl(this);
        }
        return _offlineArticleDao;
      }
    }
  }

  /** Runs each statement in order on db. */
  private static void execAll(SupportSQLiteDatabase db, String... statements) {
    for (String statement : statements) {
      db.execSQL(statement);
    }
  }
}
