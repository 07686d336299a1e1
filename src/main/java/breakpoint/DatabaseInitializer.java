/*
 * Builds the Room database for BreakPointDataBase in the file breakPointDownload.db, using the
 * application from DownloadTaskManager and registering CreateCallback and the migrations.
 * BreakPointDatabaseProvider wraps this builder in databaseLazy.
 */
package breakpoint;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fentedex.common.download.room.BreakPointDataBase;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DownloadTaskManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DatabaseInitializer extends Lambda implements Function0 {
    public static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

    public DatabaseInitializer() {
        super(0);
    }

    public Object invoke() {
        // The migrations array is copied before it is passed as varargs, so the builder never
        // holds the shared static array.
        RoomDatabase database = Room.databaseBuilder(DownloadTaskManager.Companion.getAppContext(), BreakPointDataBase.class, "breakPointDownload.db").addCallback(BreakPointDatabaseProvider.CreateCallback.INSTANCE).addMigrations(Arrays.copyOf(BreakPointDatabaseProvider.migrations, BreakPointDatabaseProvider.migrations.length)).build();
        Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(\n       \u2026ONS)\n            .build()");
        return (BreakPointDataBase) database;
    }
}
