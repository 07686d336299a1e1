/*
 * Binds SQL NULL to three positional parameters of a prepared SupportSQLiteStatement in one call.
 * The indexes are 1-based, as in SQLite.
 */
package com.fentedex.news.data;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementBinder {

    public static void bindNulls(SupportSQLiteStatement statement, int firstIndex, int secondIndex, int thirdIndex) {
        statement.bindNull(firstIndex);
        statement.bindNull(secondIndex);
        statement.bindNull(thirdIndex);
    }

}
