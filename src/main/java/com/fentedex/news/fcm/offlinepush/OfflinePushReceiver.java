/*
 * Handles a single broadcast action that shows a local notification built from a preloaded feed
 * article. It returns early if a shared-preferences flag says a notification was already shown, or
 * if no preloaded articles exist. Otherwise it picks one article at random and hands it to the
 * push notification manager for display.
 */
package com.fentedex.news.fcm.offlinepush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fcm.NotificationInfo;

import app.push.PushNotificationManager;

import app.config3.FeedManager;

import app.util9.PrefsCache;

import java.util.List;
import java.util.Random;

public class OfflinePushReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAG=0;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Actions other than "no_internet_push_action1" fall through and do nothing.
        switch (action) {
            case "no_internet_push_action1": {
                SharedPreferences keyValuePrefs = PrefsCache.getKeyValuePrefs();
                boolean showed = keyValuePrefs.getBoolean("sp_key_notification_showed", false);
                if (showed) {
                    break;
                }
                List<ListArticle> preLoadArticles = FeedManager.getPreLoadArticles();
                if (preLoadArticles == null || preLoadArticles.size() <= 0) {
                    break;
                }
                // nextInt(size) gives an index from 0 to size−1, so with 3 articles any of indexes
                // 0, 1 or 2 is chosen with equal chance.
                ListArticle listArticle = preLoadArticles.get(new Random().nextInt(preLoadArticles.size()));
                NotificationInfo notificationInfo = NotificationInfo.fromLocalArticle(listArticle);
                int pushFlag = PushNotificationManager.INITIAL_FLAG;
                PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(notificationInfo);
            }
            break;
        }
    }
}
