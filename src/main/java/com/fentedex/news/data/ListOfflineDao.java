/*
 * Room DAO for ListOfflineArticle rows. Inserts overwrite rows with the same id. Reads filter on
 * the isCached column and return rows by ascending updateTime, so the oldest come first, capped by
 * a limit.
 */
package com.fentedex.news.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ListOfflineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ListOfflineArticle... appData);

    @Update
    void update(ListOfflineArticle appData);


    @Delete
    void delete(ListOfflineArticle... appData);

    @Query("DELETE FROM ListOfflineArticle WHERE id = :id")
    void delete(String id);

    @Query("DELETE FROM ListOfflineArticle")
    void deleteAll();

    /**
     * Room binds the boolean as SQLite 0 or 1, matching the literal 0 used in getUnCachedArticles.
     */
    @Query("SELECT count() FROM ListOfflineArticle where isCached = :cached")
    int count(boolean cached);

    @Query("SELECT count() FROM ListOfflineArticle")
    int count();

    @Query("SELECT * FROM ListOfflineArticle WHERE isCached = 0 ORDER BY updateTime")
    List<ListOfflineArticle> getUnCachedArticles();

    /**
     * limit caps the number of rows; the oldest matching entries fill it first.
     */
    @Query("SELECT * FROM ListOfflineArticle WHERE isCached = :isCached ORDER BY updateTime LIMIT :limit")
    List<ListOfflineArticle> getArticles(int limit, boolean isCached);

    /**
     * art_showStyle is the embedded article's showStyle column, named through the entity's art_
     * prefix.
     */
    @Query("SELECT * FROM ListOfflineArticle WHERE isCached = :isCached AND art_showStyle = :showType ORDER BY updateTime LIMIT :limit")
    List<ListOfflineArticle> getArticlesByShowType(int showType, int limit, boolean isCached);
    /**
     * Returns LiveData that Room refreshes whenever the ListOfflineArticle table changes, unlike
     * the one-shot count above.
     */
    @Query("SELECT count() FROM ListOfflineArticle where isCached = :cached")
    LiveData<Integer> countLive(boolean cached);
}
