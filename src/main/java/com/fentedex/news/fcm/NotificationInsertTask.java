/*
 * Turns a batch of notification entries into stored list rows, then asks the listener to reload
 * its list. For each entry with a non-empty action URL not seen before, it records the URL, maps
 * the entry's type (or, for "push", the URL host) to a numeric row type, and takes the row id from
 * the URL's "id" query parameter. Entries without an id are dropped. The insert happens once per
 * entry, and the reload happens once after the loop.
 */
package com.fentedex.news.fcm;

import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListNotification;

import app.push.PushNotificationManager;

import app.util9.FileUtils;

import java.util.List;
import java.util.Map;

public class NotificationInsertTask implements Runnable {
    public final NotificationListFragment.NotificationSource listener;
    public final List notifications;

    public NotificationInsertTask(NotificationListFragment fragment, NotificationListFragment.NotificationSource listener, List notifications) {
        this.listener = listener;
        this.notifications = notifications;
    }

    @Override
    public void run() {
        // With no listener there is nothing to refresh, so nothing is inserted either.
        if (listener == null) {
            return;
        }
        for (NotificationInfo info : (List<NotificationInfo>) notifications) {
            int pushFlag = PushNotificationManager.INITIAL_FLAG;
            // The URL is checked against the shown-URL record before anything else, so a URL that
            // appears twice in a batch or across batches yields at most one row.
            if (PushNotificationManager.InstanceHolder.INSTANCE.isUrlShown(info.actionUrl) || TextUtils.isEmpty(info.actionUrl)) {
                continue;
            }
            // The URL is recorded before the id check below, so a URL without an id is also marked
            // and skipped on later runs.
            PushNotificationManager.InstanceHolder.INSTANCE.recordUrl(info.actionUrl);
            Uri data = Uri.parse(info.actionUrl);
            ListNotification dbBean = new ListNotification();
            // Type codes: 1 article, 2 video (from a "push" host), 3 lannetro, 4 football_match, 5
            // youtube, 6 listening, 7 specialCoverage, 8 live; any other type, or a "push" URL
            // with another host, leaves the row type unset.
            if (TextUtils.equals("lannetro", info.type)) {
                dbBean.setType(3);
            } else if (TextUtils.equals("football_match", info.type)) {
                dbBean.setType(4);
            } else if (TextUtils.equals("youtube", info.type)) {
                dbBean.setType(5);
            } else if (TextUtils.equals("listening", info.type)) {
                dbBean.setType(6);
            } else if (TextUtils.equals("specialCoverage", info.type)) {
                dbBean.setType(7);
            } else if(TextUtils.equals("live",info.type)) {
                dbBean.setType(8);
            }else if (TextUtils.equals("push", info.type) && data.getHost() != null) {
                String host = data.getHost();
                switch (host) {
                    case "news_article_detail":
                        dbBean.setType(1);
                        break;
                    case "news_video_detail":
                        dbBean.setType(2);
                        break;
                }
            }
            // For example, an action URL ending in "?id=abc" gives the id "abc", which becomes the
            // row's notification id.
            Map<String, String> queryParameterMap = FileUtils.getQueryParameterMap(data);
            String id = queryParameterMap.get("id");
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            dbBean.setNotificationId(id);
            dbBean.setPushTime(info.pushTime);
            dbBean.setImgUrl(info.imageUrl);
            dbBean.setDuration(info.videoDuration);
            dbBean.setTitle(info.title);
            dbBean.setContent(info.content);
            dbBean.setAuthor(info.postSource);
            dbBean.setSpecialCoverageId(info.specialCoverageId);
            // New rows always start unread.
            dbBean.setIsRead(0);
            dbBean.setActionUrl(info.actionUrl);
            int appFlag = App.defaultFlag;
            DBManager.getInstance(BaseApp.getAppContext()).notificationDao().insert(dbBean);
        }
        ((NotificationLoader) listener).loadNotifications();
    }
}
