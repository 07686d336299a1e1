/*
 * The HistoryDao implementation DBManager_Impl creates over the ListHistory table. Rows are moved
 * by EntityColumns; every call runs on the caller's thread, and writes run in a transaction so
 * that Room's invalidation tracker sees them.
 */
package com.fentedex.news.data;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;
    private String[] columns;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ListHistory history) {
        String[] columns = columns();
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `ListHistory` (`").append(TextUtils.join("`,`", columns)).append("`) VALUES (?");
        for (int i = 1; i < columns.length; i++) {
            sql.append(",?");
        }
        write(sql.append(")").toString(), stmt -> {
            EntityColumns.bind(stmt, columns, history);
            stmt.executeInsert();
            return 1;
        });
    }

    @Override
    public int delete(ListHistory... histories) {
        return write("DELETE FROM `ListHistory` WHERE `historyId` = ?", stmt -> {
            int deleted = 0;
            for (ListHistory history : histories) {
                stmt.bindString(1, history.getHistoryId());
                deleted += stmt.executeUpdateDelete();
            }
            return deleted;
        });
    }

    @Override
    public void deleteAllItems() {
        write("DELETE FROM ListHistory", SupportSQLiteStatement::executeUpdateDelete);
    }

    @Override
    public void deleteOffset500() {
        write("DELETE FROM ListHistory WHERE historyId NOT IN (SELECT historyId FROM ListHistory ORDER BY readTime DESC LIMIT 500)",
                SupportSQLiteStatement::executeUpdateDelete);
    }

    @Override
    public List<ListHistory> getData(int offset, int limit) {
        __db.assertNotSuspendingTransaction();
        try (Cursor cursor = __db.query(new SimpleSQLiteQuery("SELECT * FROM ListHistory ORDER BY readTime DESC LIMIT ? OFFSET ?", new Object[]{limit, offset}))) {
            List<ListHistory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(EntityColumns.read(cursor, ListHistory.class));
            }
            return result;
        }
    }

    @Override
    public int getCount() {
        __db.assertNotSuspendingTransaction();
        try (Cursor cursor = __db.query(new SimpleSQLiteQuery("SELECT count(*) FROM ListHistory"))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private String[] columns() {
        if (columns == null) {
            try (Cursor cursor = __db.query(new SimpleSQLiteQuery("SELECT * FROM ListHistory LIMIT 0"))) {
                columns = cursor.getColumnNames();
            }
        }
        return columns;
    }

    private int write(String sql, StatementWork work) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        __db.beginTransaction();
        try {
            int result = work.run(stmt);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
            try {
                stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    interface StatementWork {
        int run(SupportSQLiteStatement stmt);
    }
}
