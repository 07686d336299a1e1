/*
 * Room DAO of the reading history, newest first.
 */
package com.fentedex.news.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {

    /**
     * Reading the same item again replaces its entry, so it moves to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ListHistory history);

    /**
     * Returns how many entries were deleted.
     */
    @Delete
    int delete(ListHistory... histories);

    @Query("DELETE FROM ListHistory")
    void deleteAllItems();

    /**
     * Keeps the newest 500 entries and deletes the rest.
     */
    @Query("DELETE FROM ListHistory WHERE historyId NOT IN (SELECT historyId FROM ListHistory ORDER BY readTime DESC LIMIT 500)")
    void deleteOffset500();

    @Query("SELECT * FROM ListHistory ORDER BY readTime DESC LIMIT :limit OFFSET :offset")
    List<ListHistory> getData(int offset, int limit);

    @Query("SELECT count(*) FROM ListHistory")
    int getCount();
}
