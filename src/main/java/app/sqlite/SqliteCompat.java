/*
 * Stub fallbacks for SQLite calls: executing SQL with bind arguments always throws
 * UnsupportedOperationException, and the WAL query always answers false whatever database is
 * passed.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Fallbacks for database operations that are not supported.
 */
public final class SqliteCompat {
    public static void execSqlUnsupported(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    public static boolean isWalUnsupported(SupportSQLiteDatabase database) {
        return false;
    }
}
