/*
 * Supplies the Room database that stores download records in downloadTask.db. getDatabase reads
 * databaseLazy, which g_2.b builds around DatabaseInitializer, and its invoke creates the database
 * with MIGRATIONS. An existing file at schema version 1 to 4 is therefore upgraded step by step by
 * the nested migration classes, each adding columns to the DownloadDataBase table.
 */
package app.download5;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.download.room.DownloadDataBase;

import kotlin.Lazy;
import ps.g_2;
import ps.m_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadDatabaseProvider {

    /**
     * The steps form the chain 1→2→3→4→5; Room follows them from the file's stored version to the
     * current database version, and if a step on that path is missing Room fails to open the older
     * file.
     */
    public static final Migration[] MIGRATIONS = {Migration1To2.INSTANCE, Migration2To3.INSTANCE, Migration3To4.INSTANCE, Migration4To5.INSTANCE};

    public static final Lazy databaseLazy = g_2.b(DatabaseInitializer.INSTANCE);

    public static final DownloadDatabaseProvider INSTANCE = null;

    /**
     * Each call casts databaseLazy to m_2 and returns its getValue() cast to DownloadDataBase.
     */
    public static final DownloadDataBase getDatabase() {
        return (DownloadDataBase) ((m_2)databaseLazy).getValue();
    }

    public static final class Migration1To2 extends Migration {
        public static final Migration1To2 INSTANCE = new Migration1To2();

        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ADD COLUMN leaves the new columns null in rows that already exist; the names must
            // match what Room expects for the entity, because Room checks the table against it
            // after migrating.
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN pub_identityDisplayName TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN pub_identityType TEXT");
        }
    }

    public static final class Migration2To3 extends Migration {
        public static final Migration2To3 INSTANCE = new Migration2To3();

        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN shortLink TEXT");
        }
    }

    public static final class Migration3To4 extends Migration {
        public static final Migration3To4 INSTANCE = new Migration3To4();

        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // One statement per column, since SQLite's ALTER TABLE adds a single column each time;
            // roomInfo_onlinePeopleNum is the only INTEGER among these thirteen.
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomLogo TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomSystemId TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomId TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomName TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomCover TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_roomIcon TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_typeImage TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_country TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_announcement TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_onlinePeopleNum INTEGER");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_configLogoUrls TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_tag TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_topic TEXT");
        }
    }

    public static final class Migration4To5 extends Migration {
        public static final Migration4To5 INSTANCE = new Migration4To5();

        public Migration4To5() {
            super(4, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds the homeowner fields and roomInfo_isFollow, which, like
            // roomInfo_onlinePeopleNum, is INTEGER while the others are TEXT.
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_homeownerId TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_homeownerName TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_homeownerAvatar TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_homeownerType TEXT");
            database.execSQL("ALTER TABLE DownloadDataBase ADD COLUMN roomInfo_isFollow INTEGER");
        }
    }

    // Builds the download database with all migrations on first access.
    public static final class DatabaseInitializer extends Lambda implements Function0 {
        public static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

        @Override
        public DownloadDataBase invoke() {
            int seed = App.defaultFlag ;
            // The file name and the application context from BaseApp.getAppContext2 fix where the
            // data lives; with a different name Room would create a new empty database instead of
            // migrating the old one.
            return Room.databaseBuilder(BaseApp.getAppContext2(), DownloadDataBase.class, "downloadTask.db").addMigrations(MIGRATIONS).build();
        }

        public DatabaseInitializer() {
            super(0);
        }
    }
}
