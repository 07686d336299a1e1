/*
 * Declares the Room database for DownloadEntity rows at schema version 5, and hands out its DAO
 * through a lazy holder so every caller shares one DAO instance.
 */
package com.fentedex.news.download.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.download5.DownloadDao;
import app.model2.DownloadEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

@Database(entities = {
        DownloadEntity.class
}, version = 5, exportSchema = false)
public abstract class DownloadDataBase extends RoomDatabase {

    // The DAO is created on first use and then reused.
    public final Lazy daoLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return downloadDao();
        }
    });

    // Reads daoLazy, so the first call runs downloadDao() and later calls return that cached
    // object.
    public final DownloadDao getDao() {
        return (DownloadDao) daoLazy.getValue();
    }

    // Implemented by DownloadDataBase_Impl, which builds the DAO once under a lock.
    public abstract DownloadDao downloadDao();

}
