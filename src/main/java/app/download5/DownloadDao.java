/*
 * Declares the Room queries on the DownloadDataBase table, keyed by url: insert, lookup,
 * newest-first observation by createTime, and deletes.
 */
package app.download5;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.model2.DownloadEntity;

import java.util.List;

@Dao
public abstract interface DownloadDao {
    @Insert(onConflict = 1)
    public abstract void insert(DownloadEntity download);

    @Query("select * from DownloadDataBase where url == :urlQuery")
    public abstract DownloadEntity findByUrl(String urlQuery);

    @Query("select * from DownloadDataBase order by createTime desc")
    public abstract LiveData<List<DownloadEntity>> getAll();

    @Query("DELETE from DownloadDataBase where :url = DownloadDataBase.url")
    public abstract void deleteByUrl(String url);

    @Query("DELETE from DownloadDataBase")
    public abstract void deleteAll();
}
