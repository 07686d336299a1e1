/*
 * The implementation of ChatDatabase that Room loads by name (the annotation processor does not run
 * in this build): the two tables, their DAOs, change tracking and clearing.
 */
package com.fentedex.news.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.dao.ChatMessageDao;
import app.chat.dao.ChatMessageDaoImpl;

public final class ChatDatabase_Impl extends ChatDatabase {
    public static final String IDENTITY_HASH = "chat_db_1";

    private volatile ChatMessageDao _chatMessageDao;
    private volatile ConversationDao _conversationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sendByMe` INTEGER NOT NULL, `from_userId` TEXT, `from_nickname` TEXT, `from_avatar` TEXT, `to_userId` TEXT, `to_nickname` TEXT, `to_avatar` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatMessage_messageId` ON `ChatMessage` (`messageId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `unreadCount` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `msg_localId` INTEGER, `msg_messageId` INTEGER, `msg_time` INTEGER, `msg_content` TEXT, `msg_type` INTEGER, `msg_status` INTEGER, `msg_sendByMe` INTEGER, `msg_from_userId` TEXT, `msg_from_nickname` TEXT, `msg_from_avatar` TEXT, `msg_to_userId` TEXT, `msg_to_nickname` TEXT, `msg_to_avatar` TEXT, PRIMARY KEY(`conversationId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
                db.execSQL("DROP TABLE IF EXISTS `Conversation`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "ChatMessage", "Conversation");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ChatMessage`");
            db.execSQL("DELETE FROM `Conversation`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Collections.emptyList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(ChatMessageDao.class, Collections.<Class<?>>emptyList());
        converters.put(ConversationDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public ChatMessageDao chatMessageDao() {
        if (_chatMessageDao == null) {
            synchronized (this) {
                if (_chatMessageDao == null) {
                    _chatMessageDao = new ChatMessageDaoImpl(this);
                }
            }
        }
        return _chatMessageDao;
    }

    @Override
    public ConversationDao conversationDao() {
        if (_conversationDao == null) {
            synchronized (this) {
                if (_conversationDao == null) {
                    _conversationDao = new ConversationDao_Impl(this);
                }
            }
        }
        return _conversationDao;
    }
}
