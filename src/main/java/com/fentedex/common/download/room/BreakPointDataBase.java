/*
 * The Room database of download break points: one table, BreakPointDataBase, of BreakPointEntity
 * rows, at schema version 2. BreakPointDatabaseProvider builds it.
 */
package com.fentedex.common.download.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import breakpoint.BreakPointDao;
import breakpoint.BreakPointEntity;

@Database(entities = {BreakPointEntity.class}, version = 2, exportSchema = false)
public abstract class BreakPointDataBase extends RoomDatabase {
    public abstract BreakPointDao breakPointDao();
}
