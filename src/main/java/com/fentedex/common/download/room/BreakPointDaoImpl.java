/*
 * Stores download break-point records in the BreakPointDataBase table through Room, offering
 * insert, update, delete, lookup by url or status, and a live view of one row. The constructor
 * prepares every write statement once against the shared RoomDatabase. Each method then acquires a
 * statement or pooled query, binds its arguments, runs it and releases it in a finally block.
 * Writes run inside their own transaction, so a failing statement leaves the table unchanged.
 * Reads copy each cursor row into a new BreakPointEntity. Every blocking method refuses to run
 * while a suspending transaction is active.
 */
package com.fentedex.common.download.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import breakpoint.BreakPointDao;
import breakpoint.BreakPointEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BreakPointDaoImpl implements BreakPointDao {

    /**
     * Shared by every statement and query below; the transactions and the invalidation tracker
     * used here all come from it.
     */
    public final RoomDatabase database;

    /**
     * Writes a whole entity with INSERT OR REPLACE; used only by insert.
     */
    public final EntityInsertionAdapter<BreakPointEntity> insertionAdapter;

    /**
     * Rewrites a whole entity, matching the row by its url; used only by update.
     */
    public final EntityDeletionOrUpdateAdapter<BreakPointEntity> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Holds one url placeholder, which must be bound before each execution because the compiled
     * statement is reused between calls.
     */
    public final SharedSQLiteStatement deleteByUrlStatement;

    /**
     * Only builds the statement wrappers; no SQL is compiled or run until a method first acquires
     * one.
     */
    public BreakPointDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter =
                new EntityInsertionAdapter<BreakPointEntity>(database) {
                    @Override
                    public String createQuery() {
                        // Binds seven values by position, in the column order listed. If the new
                        // row clashes with a unique or primary-key constraint, SQLite deletes the
                        // clashing row and inserts this one, so inserting an existing record
                        // overwrites it instead of failing.
                        return "INSERT OR REPLACE INTO `BreakPointDataBase` (`url`,`fileName`,`status`,`contentLen`,`currentLen`,`createTime`,`path`)"
                                + " VALUES (?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(
                            SupportSQLiteStatement supportSQLiteStatement,
                            BreakPointEntity breakPointEntity) {
                        // Nullable string fields are checked so that a null becomes SQL NULL; the
                        // numeric fields below are primitives and are bound directly as longs.
                        if (breakPointEntity.url == null) {
                            supportSQLiteStatement.bindNull(1);
                        } else {
                            supportSQLiteStatement.bindString(
                                    1,
                                    breakPointEntity.url);
                        }
                        if (breakPointEntity.fileName == null) {
                            supportSQLiteStatement.bindNull(2);
                        } else {
                            supportSQLiteStatement.bindString(
                                    2,
                                    breakPointEntity.fileName);
                        }
                        // Placeholders 3 to 6 take the four numeric fields in exactly this order.
                        // The order here, not the field names, decides which column each value
                        // lands in.
                        supportSQLiteStatement.bindLong(3,
                                breakPointEntity.status);
                        supportSQLiteStatement.bindLong(4,
                                breakPointEntity.downloadedBytes);
                        supportSQLiteStatement.bindLong(5,
                                breakPointEntity.lastUpdateTime);
                        supportSQLiteStatement.bindLong(6,
                                breakPointEntity.totalBytes);
                        if (breakPointEntity.path == null) {
                            supportSQLiteStatement.bindNull(7);
                        } else {
                            supportSQLiteStatement.bindString(
                                    7,
                                    breakPointEntity.path);
                        }
                    }
                };
        // Deletion adapter is created but never kept or used.
        new EntityDeletionOrUpdateAdapter<BreakPointEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BreakPointDataBase` WHERE `url` = ?";
            }

            @Override
            public void bind(
                    SupportSQLiteStatement supportSQLiteStatement,
                    BreakPointEntity breakPointEntity) {
                if (breakPointEntity.url == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(
                            1,
                            breakPointEntity.url);
                }
            }
        };
        this.updateAdapter =
                new EntityDeletionOrUpdateAdapter<BreakPointEntity>(database) {
                    @Override
                    public String createQuery() {
                        // Rewrites all seven columns of the row whose url equals placeholder 8.
                        // Placeholder 8 is bound from the same url as placeholder 1, so the key
                        // stays the same and only the other columns change.
                        return "UPDATE OR REPLACE `BreakPointDataBase` SET `url` = ?,`fileName` = ?,`status` = ?,`contentLen` = ?,`currentLen` = ?,`createTime` = ?,`path` = ? WHERE `url` = ?";
                    }

                    @Override
                    public void bind(
                            SupportSQLiteStatement supportSQLiteStatement,
                            BreakPointEntity breakPointEntity) {
                        if (breakPointEntity.url == null) {
                            supportSQLiteStatement.bindNull(1);
                        } else {
                            supportSQLiteStatement.bindString(
                                    1,
                                    breakPointEntity.url);
                        }
                        if (breakPointEntity.fileName == null) {
                            supportSQLiteStatement.bindNull(2);
                        } else {
                            supportSQLiteStatement.bindString(
                                    2,
                                    breakPointEntity.fileName);
                        }
                        supportSQLiteStatement.bindLong(3,
                                breakPointEntity.status);
                        supportSQLiteStatement.bindLong(4,
                                breakPointEntity.downloadedBytes);
                        supportSQLiteStatement.bindLong(5,
                                breakPointEntity.lastUpdateTime);
                        supportSQLiteStatement.bindLong(6,
                                breakPointEntity.totalBytes);
                        if (breakPointEntity.path == null) {
                            supportSQLiteStatement.bindNull(7);
                        } else {
                            supportSQLiteStatement.bindString(
                                    7,
                                    breakPointEntity.path);
                        }
                        // Placeholder 8 is the WHERE key. A null url binds NULL, and `url = NULL`
                        // is never true in SQL, so an entity without a url updates no rows.
                        if (breakPointEntity.url == null) {
                            supportSQLiteStatement.bindNull(8);
                        } else {
                            supportSQLiteStatement.bindString(
                                    8,
                                    breakPointEntity.url);
                        }
                    }
                };
        this.deleteAllStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        // Has no WHERE clause, so it empties the whole table. It takes no
                        // arguments, so the shared statement needs no binding before use.
                        return "DELETE from BreakPointDataBase";
                    }
                };
        this.deleteByUrlStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        // The single placeholder is compared against the url column; putting the
                        // placeholder on the left changes nothing about which rows match.
                        return "DELETE from "
                                + "BreakPointDataBase where ? = BreakPointDataBase.url";
                    }
                };
    }

    @Override
    public void deleteAll() {
        // Room throws here if this is called while a suspending transaction is active on this
        // database.
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the single compiled statement owned by deleteAllStatement when it is
        // free, so the SQL is compiled once and reused across calls.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is ignored, so running this on an empty table
            // simply does nothing.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran. If executeUpdateDelete threw, ending
            // the transaction rolls it back and the exception propagates to the caller.
            this.database.endTransaction();
            // Released after the transaction ends, and also on failure, so the shared statement is
            // free for the next call.
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public void deleteByUrl(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByUrlStatement.acquire();
        // Binding replaces whatever argument the shared statement held from an earlier call, so
        // each delete matches only the url passed now.
        acquire.bindString(1, str);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUrlStatement.release(acquire);
        }
    }

    @Override
    public BreakPointEntity findByUrl(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "select * from BreakPointDataBase "
                        + "where url == ?",
                1);
        // A null url binds SQL NULL, and `url == NULL` never matches, so a null argument always
        // yields a null result.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        // Stays null when no row matches; that null is how callers learn the url has no record.
        BreakPointEntity breakPointEntity = null;
        // Passing false reads the cursor directly without copying it first. The null cancellation
        // signal means the query cannot be cancelled.
        Cursor query = DBUtil.query(this.database,
                acquire,
                false,
                null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws IllegalArgumentException instead of silently reading the wrong data.
            int columnIndexOrThrow =
                    CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow2 =
                    CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow3 =
                    CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 =
                    CursorUtil.getColumnIndexOrThrow(query, "contentLen");
            int columnIndexOrThrow5 =
                    CursorUtil.getColumnIndexOrThrow(query, "currentLen");
            int columnIndexOrThrow6 =
                    CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow7 =
                    CursorUtil.getColumnIndexOrThrow(query, "path");
            // Only the first matching row is read; if several rows share a url, the rest are
            // ignored.
            if (query.moveToFirst()) {
                breakPointEntity = new BreakPointEntity(
                        query.isNull(columnIndexOrThrow) ? null :
                                query.getString(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null :
                                query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3),
                        query.getLong(columnIndexOrThrow4),
                        query.getLong(columnIndexOrThrow5),
                        query.getLong(columnIndexOrThrow6),
                        query.isNull(columnIndexOrThrow7) ? null :
                                query.getString(columnIndexOrThrow7));
            }
            return breakPointEntity;
        } finally {
            // Closing the cursor and returning the query to Room's pool both happen even when
            // mapping throws, so neither is leaked.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BreakPointEntity> findByStatus(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "select * from BreakPointDataBase "
                        + "where status == ?",
                1);
        // The int status is widened to a long for binding, and SQLite compares it as an integer.
        acquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database,
                acquire,
                false,
                null);
        try {
            int columnIndexOrThrow =
                    CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow2 =
                    CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow3 =
                    CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 =
                    CursorUtil.getColumnIndexOrThrow(query, "contentLen");
            int columnIndexOrThrow5 =
                    CursorUtil.getColumnIndexOrThrow(query, "currentLen");
            int columnIndexOrThrow6 =
                    CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow7 =
                    CursorUtil.getColumnIndexOrThrow(query, "path");
            // Sized to the row count so adding every row never resizes the list. An empty result
            // gives an empty list, never null.
            ArrayList<BreakPointEntity> arrayList = new ArrayList<>(query.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row, starting
            // with the first.
            while (query.moveToNext()) {
                arrayList.add(new BreakPointEntity(
                        query.isNull(columnIndexOrThrow) ? null :
                                query.getString(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null :
                                query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3),
                        query.getLong(columnIndexOrThrow4),
                        query.getLong(columnIndexOrThrow5),
                        query.getLong(columnIndexOrThrow6),
                        query.isNull(columnIndexOrThrow7) ? null :
                                query.getString(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BreakPointEntity> getAll() {
        // The argument count is zero because this query has no placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "select * from BreakPointDataBase", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database,
                acquire,
                false,
                null);
        try {
            int columnIndexOrThrow =
                    CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow2 =
                    CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow3 =
                    CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 =
                    CursorUtil.getColumnIndexOrThrow(query, "contentLen");
            int columnIndexOrThrow5 =
                    CursorUtil.getColumnIndexOrThrow(query, "currentLen");
            int columnIndexOrThrow6 =
                    CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow7 =
                    CursorUtil.getColumnIndexOrThrow(query, "path");
            // Rows come back in whatever order SQLite returns them, because the query has no ORDER
            // BY.
            ArrayList<BreakPointEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new BreakPointEntity(
                        query.isNull(columnIndexOrThrow) ? null :
                                query.getString(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null :
                                query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3),
                        query.getLong(columnIndexOrThrow4),
                        query.getLong(columnIndexOrThrow5),
                        query.getLong(columnIndexOrThrow6),
                        query.isNull(columnIndexOrThrow7) ? null :
                                query.getString(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insert(BreakPointEntity breakPointEntity) {
        // No statement is acquired here; the insertion adapter acquires and releases its own
        // statement inside insert.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(breakPointEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(BreakPointEntity breakPointEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity, runs the UPDATE and returns the number of changed rows,
            // which is discarded. An entity whose url matches no row changes nothing and raises no
            // error.
            this.updateAdapter.handle(breakPointEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<BreakPointEntity> observeByUrl(String str) {
        // This query is not released when the method returns. The LiveData re-runs it every time
        // the table changes, so it must stay bound for the LiveData's whole lifetime.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                "select * from BreakPointDataBase "
                        + "where ? = BreakPointDataBase.url",
                1);
        // Bound once here, so every later re-run of call uses this same url.
        acquire.bindString(1, str);
        // The tracker watches BreakPointDataBase, so any insert, update or delete on that table
        // re-runs call and delivers the new result. The false argument means call is not wrapped
        // in a transaction.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[] {"BreakPointDataBase"},
                        false,
                        new Callable<BreakPointEntity>() {
                            // Returns the query to Room's pool only when this Callable is garbage
                            // collected, which ends the query's shared lifetime.
                            @Override
                            public void finalize() {
                                acquire.release();
                            }

                            @Override
                            public BreakPointEntity call() throws Exception {
                                BreakPointEntity breakPointEntity = null;
                                // Each run opens a new cursor on the same bound query, so the
                                // result reflects the table at that moment.
                                Cursor query = DBUtil.query(database,
                                        acquire,
                                        false,
                                        null);
                                try {
                                    int columnIndexOrThrow =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "url");
                                    int columnIndexOrThrow2 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "fileName");
                                    int columnIndexOrThrow3 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "status");
                                    int columnIndexOrThrow4 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "contentLen");
                                    int columnIndexOrThrow5 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "currentLen");
                                    int columnIndexOrThrow6 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "createTime");
                                    int columnIndexOrThrow7 =
                                            CursorUtil.getColumnIndexOrThrow(
                                                    query,
                                                    "path");
                                    // Delivers null when the url has no row, including after the
                                    // row is deleted, so observers must handle a null value.
                                    if (query.moveToFirst()) {
                                        breakPointEntity = new BreakPointEntity(
                                                query.isNull(columnIndexOrThrow) ?
                                                        null :
                                                        query.getString(
                                                                columnIndexOrThrow),
                                                query.isNull(columnIndexOrThrow2) ?
                                                        null :
                                                        query.getString(
                                                                columnIndexOrThrow2),
                                                query.getInt(columnIndexOrThrow3),
                                                query.getLong(columnIndexOrThrow4),
                                                query.getLong(columnIndexOrThrow5),
                                                query.getLong(columnIndexOrThrow6),
                                                query.isNull(columnIndexOrThrow7) ?
                                                        null :
                                                        query.getString(
                                                                columnIndexOrThrow7));
                                    }
                                    return breakPointEntity;
                                } finally {
                                    // Only the cursor is closed here. Releasing the query would
                                    // break later re-runs, so that is left to finalize.
                                    query.close();
                                }
                            }
                        });
    }
}
