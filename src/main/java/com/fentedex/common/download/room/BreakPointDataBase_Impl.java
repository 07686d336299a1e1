/*
 * The BreakPointDataBase implementation that Room instantiates: it creates and validates the
 * BreakPointDataBase table and hands out one BreakPointDaoImpl.
 */
package com.fentedex.common.download.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import breakpoint.BreakPointDao;

public final class BreakPointDataBase_Impl extends BreakPointDataBase {
    private static final String TABLE = "CREATE TABLE IF NOT EXISTS `BreakPointDataBase` (`url` TEXT NOT NULL, `fileName` TEXT NOT NULL, "
            + "`status` INTEGER NOT NULL, `contentLen` INTEGER NOT NULL, `currentLen` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, "
            + "`path` TEXT NOT NULL, PRIMARY KEY(`url`))";
    private static final String IDENTITY = "3c5e0b1f6a2d4e8b9f7c1a0d2e4b6c8a";

    private volatile BreakPointDao _breakPointDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(TABLE);
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `BreakPointDataBase`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                column(columns, "url", "TEXT", 1);
                column(columns, "fileName", "TEXT", 0);
                column(columns, "status", "INTEGER", 0);
                column(columns, "contentLen", "INTEGER", 0);
                column(columns, "currentLen", "INTEGER", 0);
                column(columns, "createTime", "INTEGER", 0);
                column(columns, "path", "TEXT", 0);
                TableInfo expected = new TableInfo("BreakPointDataBase", columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(_db, "BreakPointDataBase");
                return expected.equals(existing) ? new RoomOpenHelper.ValidationResult(true, null)
                        : new RoomOpenHelper.ValidationResult(false, "BreakPointDataBase(breakpoint.BreakPointEntity).\n Expected:\n"
                        + expected + "\n Found:\n" + existing);
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    private static void column(Map<String, TableInfo.Column> columns, String name, String type, int primaryKeyPosition) {
        columns.put(name, new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "BreakPointDataBase");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `BreakPointDataBase`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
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
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(BreakPointDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public BreakPointDao breakPointDao() {
        if (_breakPointDao == null) {
            synchronized (this) {
                if (_breakPointDao == null) {
                    _breakPointDao = new BreakPointDaoImpl(this);
                }
            }
        }
        return _breakPointDao;
    }
}
