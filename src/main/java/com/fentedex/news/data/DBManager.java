/*
 * A Room database over five entity tables (ListHistory, ListNotification, OfflineArticleList,
 * TribeInfo and ListOfflineArticle), stored in the file "more_db" at schema version 15.
 * getInstance builds it once and returns the same object to every caller, and callers reach the
 * tables only through the DAO getters that Room implements. Fourteen chained migrations take any
 * on-disk version from 1 upward to 15, one step at a time. Each step either creates a table or
 * adds nullable columns, so existing rows keep their data and read NULL in the new columns.
 */
package com.fentedex.news.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.tribe.data.TribeInfo;

import app.chat.dao.OfflineArticleDao;
import app.chat.dao.TribeDao;

/**
 * The version here must equal the end version of the newest Migration. Raising it needs a new
 * Migration added to addMigrations, or Room cannot open an older database because no destructive
 * fallback is configured. After migrating, Room checks the resulting tables against these entity
 * classes and refuses to open on a mismatch in column name, type, nullability or primary key.
 */
@Database(entities = {ListHistory.class, ListNotification.class, OfflineArticleList.class, TribeInfo.class, ListOfflineArticle.class}
        , version = 15, exportSchema = false)
public abstract class DBManager extends RoomDatabase {
    // Room generates the bodies of these DAO getters, and every DAO it returns works on the one
    // shared database.
    public abstract HistoryDao historyDao();

    public abstract NotificationDao notificationDao();

    public abstract OfflineArticleDao offlineArticleDao();

    public abstract TribeDao myTribeDao();

    public abstract ListOfflineDao listOfflineDao();

    // The only database object for the process, assigned inside getInstance and never cleared in
    // this class.
    private static volatile DBManager instance;

    // Uses double-checked locking: the outer null test skips the lock once the database exists,
    // and the inner test stops two threads that both passed the outer test from building two
    // databases. Only the context from the very first call is used; later arguments are ignored.
    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    // Room chains the registered migrations from the stored version to 15. For
                    // example, a device at version 12 runs MIGRATION_12_13, then 13_14, then
                    // 14_15. Any step left out of this list makes opening that older database
                    // fail. build() does not open the file; the upgrade runs on first access.
                    instance = Room.databaseBuilder(context,
                            DBManager.class,
                            "more_db")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                                    MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15)
                            .build();

                }
            }
        }
        return instance;
    }


    // Step 1 to 2 adds four vid_ text columns to ListHistory and creates the list_notification
    // table. Android's SQLiteOpenHelper runs upgrades inside a transaction, so a failing statement
    // rolls the whole upgrade back and leaves the stored version unchanged.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // These columns are nullable with no default. SQLite rejects ADD COLUMN with NOT NULL
            // unless a default is given, so nullable columns are the only way to add to a table
            // that already has rows.
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_authorId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_showStyle TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_sourceType TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_language TEXT");
            // "if not exists" makes this statement a no-op if the table is already there. The NOT
            // NULL DEFAULT columns must match non-null fields in the ListNotification entity for
            // Room's schema check to pass.
            database.execSQL("create table if not exists '"
                    + "list_notification"
                    + "' ('notificationId' TEXT NOT NULL DEFAULT '' primary key,'type' INTEGER NOT NULL DEFAULT 0,'pushTime' INTEGER NOT NULL DEFAULT 0,'imgUrl' TEXT,'duration' TEXT,'title' TEXT,'content' TEXT,'author' TEXT,'isRead' INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // Step 2 to 3 adds four nullable text columns to ListHistory: vid_authorLogo,
    // art_pub_authorLogo, art_microblogVOS and art_headerLogoUrl.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_authorLogo TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_authorLogo TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_microblogVOS TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_headerLogoUrl TEXT");
        }
    };

    // Step 3 to 4 adds twenty-five audio_ columns to ListHistory. Each SQL type (TEXT, INTEGER,
    // REAL) must match the affinity Room derives for the corresponding entity field, or the
    // post-migration check fails.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_id TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_audioUrl TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_audioTime INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_audioSize REAL");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_title TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_authorId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_name TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_logo TEXT");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_authorLogo TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_duration TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_commentId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_commentNum INTEGER");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_likeNum INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_topicId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_contentType INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_viewNum INTEGER");


            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_shareNum INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_showStyle INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_sourceType INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_like TEXT");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_postTime TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_description TEXT");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_coverUrls TEXT");

        }
    };

    // Step 4 to 5 adds specialCoverageId to list_notification, the table created in step 1 to 2.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE list_notification ADD COLUMN specialCoverageId TEXT");
        }
    };

    // Step 5 to 6 creates OfflineArticleList. Its 'id' INTEGER primary key is SQLite's rowid
    // alias, so a row inserted without an id receives the next rowid automatically.
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists 'OfflineArticleList' "
                    + "('id' INTEGER primary key,'articleId' TEXT,"
                    + "'channelName' TEXT,'body' TEXT,"
                    + "'channelId' TEXT,'articleTitle' TEXT,"
                    + "'originUrl' TEXT,'source' TEXT,"
                    + "'releaseTime' TEXT,"
                    + "'updateTime' INTEGER NOT NULL DEFAULT 0,"
                    + "'headerLogoUrl' TEXT,'logoImgUrl' TEXT,"
                    + "'isRed' INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // Step 6 to 7 adds the art_hashTag text column to ListHistory.
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_hashTag TEXT");
        }
    };

    // Step 7 to 8 creates TribeInfo, keyed by a non-null text id, with its counters and flags
    // stored as NOT NULL integers defaulting to 0.
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists 'TribeInfo'"
                    + " ('id' TEXT NOT NULL primary key "
                    + ",'name' TEXT,'logo' TEXT,"
                    + "'background' TEXT,'description' TEXT,"
                    + "'role' INTEGER NOT NULL DEFAULT 0,"
                    + "'members' INTEGER NOT NULL DEFAULT 0,"
                    + "'posts' INTEGER NOT NULL DEFAULT 0,"
                    + "'isJoined' INTEGER NOT NULL DEFAULT 0,"
                    + "'lastUpdateTime' INTEGER NOT NULL DEFAULT 0,"
                    + "'lastPost' INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // Step 8 to 9 adds actionUrl to list_notification.
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE list_notification ADD COLUMN actionUrl TEXT");
        }
    };

    // Step 9 to 10 adds canFollow, isFollow, type, isVip and role columns for each of the
    // art_pub_, vid_ and audio_ prefixes. It also creates ListOfflineArticle, which reuses
    // ListHistory's art_ column names and adds isCached and updateTime. The create must run here,
    // because steps 10 to 11 onward alter that table.
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_body TEXT");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_canFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_isFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_type TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_isVip INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_role INTEGER");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_canFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_isFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_type TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_isVip INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_role INTEGER");

            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_canFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_isFollow INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_type TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_isVip INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_role INTEGER");

            database.execSQL("create table if not exists 'ListOfflineArticle' "
                    + "('id' TEXT NOT NULL primary key "
                    + ",'isCached' INTEGER NOT NULL DEFAULT 0,"
                    + "'art_id' TEXT,'art_showStyle' INTEGER,'art_subStyle' INTEGER,"
                    + "'art_sourceType' INTEGER,'art_headerLogoUrl' TEXT,'art_title' TEXT,"
                    + "'art_releaseTime' TEXT,"
                    + "'art_postTime' INTEGER,'art_updateTime' INTEGER,"
                    + "'art_commentId' TEXT,"
                    + "'art_commentNum' INTEGER,'art_likeNum' INTEGER,"
                    + "'art_microblogVOS' TEXT,"
                    + "'art_body' TEXT,"
                    + "'art_imgUrls' TEXT,'art_originUrl' TEXT,"
                    + "'art_topicId' TEXT,"
                    + "'art_contentType' INTEGER,'art_hashTag' TEXT,"
                    + "'art_pub_name' TEXT,'art_pub_logo' TEXT,"
                    + "'art_pub_authorLogo' TEXT,'art_pub_authorId' TEXT,"
                    + "'art_pub_canFollow' INTEGER,'art_pub_isFollow' INTEGER,"
                    + "'art_pub_type' TEXT,"
                    + "'art_pub_isVip' INTEGER,'art_pub_role' INTEGER,"
                    + "'updateTime' INTEGER NOT NULL DEFAULT 0)");
        }
    };


    // From this step on, every new art_ column is added to both ListHistory and ListOfflineArticle
    // so the two tables keep matching art_ columns.
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_sid TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_sid TEXT");
        }
    };


    // Step 11 to 12 adds identityDisplayName and identityType for the art_pub_, vid_ and audio_
    // prefixes in ListHistory, but only for art_pub_ in ListOfflineArticle.
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_identityDisplayName TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_pub_identityType TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_identityDisplayName TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN vid_identityType TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_identityDisplayName TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN audio_identityType TEXT");

            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_pub_identityDisplayName TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_pub_identityType TEXT");
        }
    };


    // Step 12 to 13 adds art_shortLink to both tables.
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_shortLink TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_shortLink TEXT");

        }
    };


    // Step 13 to 14 adds the same thirteen art_roomInfo_ columns to both tables; only
    // onlinePeopleNum is INTEGER, and the rest are TEXT.
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomLogo TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomSystemId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomName TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomCover TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_roomIcon TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_typeImage TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_country TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_announcement TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_onlinePeopleNum INTEGER");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_configLogoUrls TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_tag TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_topic TEXT");

            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomLogo TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomSystemId TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomId TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomName TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomCover TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_roomIcon TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_typeImage TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_country TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_announcement TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_onlinePeopleNum INTEGER");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_configLogoUrls TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_tag TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_topic TEXT");

        }
    };

    // Step 14 to 15, the current top version, adds the homeowner fields and isFollow under
    // art_roomInfo_ to both tables.
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_homeownerId TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_homeownerName TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_homeownerAvatar TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_homeownerType TEXT");
            database.execSQL("ALTER TABLE ListHistory ADD COLUMN art_roomInfo_isFollow INTEGER");


            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_homeownerId TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_homeownerName TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_homeownerAvatar TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_homeownerType TEXT");
            database.execSQL("ALTER TABLE ListOfflineArticle ADD COLUMN art_roomInfo_isFollow INTEGER");

        }
    };

}
