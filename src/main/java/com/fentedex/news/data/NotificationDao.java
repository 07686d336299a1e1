/*
 * Room DAO of the received notifications kept for the notification list, newest first.
 */
package com.fentedex.news.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ListNotification notification);

    @Update
    void update(ListNotification notification);

    @Query("DELETE FROM list_notification")
    void deleteAllItems();

    /**
     * Keeps the newest 30 notifications and deletes the rest.
     */
    @Query("DELETE FROM list_notification WHERE notificationId NOT IN (SELECT notificationId FROM list_notification ORDER BY pushTime DESC LIMIT 30)")
    void deleteOffset30();

    /**
     * The notifications not read yet.
     */
    @Query("SELECT count(*) FROM list_notification WHERE isRead = 0")
    Integer getCount();

    /**
     * All stored notifications.
     */
    @Query("SELECT count(*) FROM list_notification")
    int getRecentDataCount();

    @Query("SELECT * FROM list_notification ORDER BY pushTime DESC")
    List<ListNotification> getData();
}
