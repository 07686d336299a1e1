/*
 * Room entity for the list_notification table that holds one pushed notification. Besides plain
 * accessors, it sorts itself into day buckets by pushTime relative to local midnight, and it
 * orders itself newest first when sorted.
 */
package com.fentedex.news.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

@Entity(tableName = "list_notification")
public class ListNotification implements Comparable<ListNotification> {

    @NonNull
    @PrimaryKey
    private String notificationId;
    /**
     * Epoch milliseconds: itemGroup compares it directly with Calendar.getTimeInMillis values.
     */
    private long pushTime;
    private int type;
    private String content;
    private String title;
    private String actionUrl;
    private String author;
    private int isRead;
    private String imgUrl;

    private String duration;
    private String specialCoverageId;


    public String getActionUrl() {
        return actionUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsRead() {
        return isRead;
    }


    @NonNull
    public String getNotificationId() {
        return notificationId;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getSpecialCoverageId() {
        return specialCoverageId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    // 将通知分组
    public int itemGroup() {
        // 当天
        Calendar calendar = Calendar.getInstance();
        // Clears hour, minute, second and millisecond of the current local time to get the start of
        // today. The later boundaries are taken by stepping this same Calendar back one day at a
        // time.
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();

        // 昨日
        calendar.add(Calendar.DATE, -1);
        long yesterday = calendar.getTimeInMillis();

        // 前天
        calendar.add(Calendar.DATE, -1);
        long yesterdayAgo = calendar.getTimeInMillis();

        // Checks the newest boundary first, so each bucket is the span between two midnights.
        // Example: a push at 23:00 yesterday fails pushTime >= today but passes pushTime >=
        // yesterday, so it returns 1.
        if (pushTime >= today) {
            return 0;
        } else if (pushTime >= yesterday) {
            return 1;
        } else if (pushTime >= yesterdayAgo) {
            return 2;
        } else {
            // Anything before the start of the day before yesterday, including a pushTime of 0,
            // lands in the last bucket.
            return 3;
        }
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNotificationId(@NonNull String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setSpecialCoverageId(String specialCoverageId) {
        this.specialCoverageId = specialCoverageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 时间降序排列
    @Override
    public int compareTo(@NonNull ListNotification o) {
        // Equal push times yield 0.
        return Long.compare(o.pushTime, pushTime);
    }



}
