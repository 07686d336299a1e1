/*
 * The NotificationDao implementation DBManager_Impl creates over the list_notification table. Rows
 * are moved by EntityColumns; every call runs on the caller's thread, and writes run in a
 * transaction so that Room's invalidation tracker sees them.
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

public final class NotificationDao_Impl implements NotificationDao {
    private static final String[] COLUMNS = {"notificationId", "pushTime", "type", "imgUrl", "duration", "title",
            "content", "author", "isRead", "specialCoverageId", "actionUrl"};

    private final RoomDatabase __db;

    public NotificationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ListNotification notification) {
        write("INSERT OR REPLACE INTO `list_notification` (`" + TextUtils.join("`,`", COLUMNS) + "`) VALUES (?,?,?,?,?,?,?,?,?,?,?)", stmt -> {
            EntityColumns.bind(stmt, COLUMNS, notification);
            stmt.executeInsert();
        });
    }

    @Override
    public void update(ListNotification notification) {
        write("UPDATE OR ABORT `list_notification` SET `" + TextUtils.join("` = ?,`", COLUMNS) + "` = ? WHERE `notificationId` = ?", stmt -> {
            EntityColumns.bind(stmt, COLUMNS, notification);
            stmt.bindString(COLUMNS.length + 1, notification.getNotificationId());
            stmt.executeUpdateDelete();
        });
    }

    @Override
    public void deleteAllItems() {
        write("DELETE FROM list_notification", SupportSQLiteStatement::executeUpdateDelete);
    }

    @Override
    public void deleteOffset30() {
        write("DELETE FROM list_notification WHERE notificationId NOT IN (SELECT notificationId FROM list_notification ORDER BY pushTime DESC LIMIT 30)",
                SupportSQLiteStatement::executeUpdateDelete);
    }

    @Override
    public Integer getCount() {
        return count("SELECT count(*) FROM list_notification WHERE isRead = 0");
    }

    @Override
    public int getRecentDataCount() {
        return count("SELECT count(*) FROM list_notification");
    }

    @Override
    public List<ListNotification> getData() {
        __db.assertNotSuspendingTransaction();
        try (Cursor cursor = __db.query(new SimpleSQLiteQuery("SELECT * FROM list_notification ORDER BY pushTime DESC"))) {
            List<ListNotification> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(EntityColumns.read(cursor, ListNotification.class));
            }
            return result;
        }
    }

    private int count(String sql) {
        __db.assertNotSuspendingTransaction();
        try (Cursor cursor = __db.query(new SimpleSQLiteQuery(sql))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private void write(String sql, StatementWork work) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        __db.beginTransaction();
        try {
            work.run(stmt);
            __db.setTransactionSuccessful();
        } finally {
            try {
                __db.endTransaction();
            } finally {
                closeQuietly(stmt);
            }
        }
    }

    private static void closeQuietly(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
            // nothing more to release
        }
    }

    interface StatementWork {
        void run(SupportSQLiteStatement stmt);
    }
}
