/*
 * Holds the Room setup for the breakpoint database: the migration list, a create callback, and
 * databaseLazy, which is built from DatabaseInitializer and read by getDatabase.
 * DatabaseInitializer takes the migrations and CreateCallback from here when it builds the
 * database, so changes to either take effect only through that builder.
 */
package breakpoint;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fentedex.common.download.room.BreakPointDataBase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;
import ps.m_2;
import ps.q_2;

public final class BreakPointDatabaseProvider {
    public static final BreakPointDatabaseProvider instance = null;

    /**
     * Moves the schema from version 1 to 2 without running any SQL, so existing rows and columns
     * stay as they are.
     */
    public static final class Migration1To2 extends Migration {
        public static final Migration1To2 INSTANCE = new Migration1To2();

        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
        }
    }


    public static final class CreateCallback extends RoomDatabase.Callback {
        public static final CreateCallback INSTANCE = new CreateCallback();

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            ArrayList arrayList = new ArrayList(migrations.length);
            for (Migration migration : migrations)
                arrayList.add(q_2.a);
        }
    }

    /**
     * Every migration listed here is handed to the builder, so a later schema version needs its
     * Migration added to this array.
     */
    public static final Migration1To2[] migrations = {Migration1To2.INSTANCE};

    public static final Lazy databaseLazy = g_2.b(DatabaseInitializer.INSTANCE);

    /**
     * The value is cast without a check, so databaseLazy must produce a BreakPointDataBase, as
     * DatabaseInitializer.invoke does.
     */
    public static final BreakPointDataBase getDatabase() {
        return (BreakPointDataBase)((m_2) databaseLazy).getValue();
    }
}
