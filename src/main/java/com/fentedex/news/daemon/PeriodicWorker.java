/*
 * WorkManager job that shows one locally cached notification while the device is offline, the user
 * is logged in, the local time is between 06:00 and 21:00, and enough time has passed since the
 * last push. It first picks a cached greeting whose HH:mm window contains now, otherwise the first
 * cached keep-alive notification, and removes the chosen item from its cache so it is not shown
 * again. A notification whose hashed action URL is among the recent push records is dropped.
 * Otherwise it may be turned into a pop-up by a remote-config index list, then it is dispatched.
 * The record list, daily push count and last push time are saved in shared preferences, and every
 * run ends with the "timer_action" broadcast.
 */
package com.fentedex.news.daemon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.GreetingsBean;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.fcm.NotificationInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.util4.TimeUtils2;

import app.push.PushNotificationManager;

import offlinepush.PushRecordStore;
import offlinepush.NotificationCache;
import offlinepush.GreetingsTypeToken;
import offlinepush.ArticleCacheHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.util9.AccountManagerHolder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.device.HashUtils;
import app.core2.AppConfig;

public class PeriodicWorker extends Worker {

    public PeriodicWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The remote-config value is in minutes and is converted to milliseconds here; for
        // example, 30 becomes 1,800,000. A value of 0 lets every run pass the gate below.
        long noNetPushInterval = FirebaseRemoteConfig.getInstance().getLong("no_net_push_interval") * 60 * 1000L;
        // The default of 0 for the last push time means that on the first run the gap is the whole
        // epoch time, so the gate always passes.
        if (System.currentTimeMillis() - PrefsCache.getKeyValuePrefs().getLong("sp_key_last_push_time", 0) >= noNetPushInterval) {
            long now = System.currentTimeMillis();
            int state = App.state;
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(BaseApp.getAppContext2());
            // Offline pushes only go out when there is no network and an account is signed in;
            // every other case falls through to the broadcast at the end.
            if (!isNetworkConnected && AccountManagerHolder.getInstance().isLoggedIn()) {
                boolean isAfter6am = false;
                boolean isBefore9pm = false;
                // This builds today's 06:00:00.000 in the default time zone so that now can be
                // compared against it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 6);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (now >= calendar.getTimeInMillis()) {
                    isAfter6am = true;
                }
                // A new Calendar instance is needed so that the 21:00 bound is also based on
                // today; 21:00:00.000 itself still counts as inside the window.
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 21);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (now <= calendar.getTimeInMillis()) {
                    isBefore9pm = true;
                }
                if (isAfter6am && isBefore9pm) {
                    // The greetings are stored as a JSON list. A parse error falls back to an
                    // empty list, and an empty string makes Gson return null, which the null check
                    // below handles.
                    String cachedGreetingsStr = PrefsCache.getKeyValuePrefs().getString("sp_key_cache_greetings", "");
                    List<GreetingsBean> greetings;
                    try {
                        greetings = new Gson().fromJson(cachedGreetingsStr, new GreetingsTypeToken().getType());
                    } catch (Exception e) {
                        greetings = new ArrayList<>();
                    }

                    GreetingsBean greeting = null;
                    if (greetings != null) {
                        Iterator<GreetingsBean> greetingsIterator = greetings.iterator();
                        // Zero-padded 24-hour "HH:mm" strings sort in time order, so the string
                        // comparisons below act as time comparisons; for example, "08:05" is less
                        // than "10:00".
                        String now2 = TimeUtils2.formatWithPattern("HH:mm", System.currentTimeMillis());
                        // pick the first greeting whose (possibly open) time range contains the current time
                        while (greetingsIterator.hasNext()) {
                            GreetingsBean next = greetingsIterator.next();
                            // An empty start or end time leaves that side of the window open, and
                            // both ends are inclusive. A window whose start is later than its end,
                            // such as "22:00" to "02:00", never matches.
                            if (next != null && (
                                    (TextUtils.isEmpty(next.startTime) && TextUtils.isEmpty(next.endTime)) ||
                                            (TextUtils.isEmpty(next.startTime) && now2.compareTo(next.endTime) <= 0) ||
                                            (!TextUtils.isEmpty(next.startTime) && now2.compareTo(next.startTime) >= 0 && TextUtils.isEmpty(next.endTime)) ||
                                            (!TextUtils.isEmpty(next.startTime) && now2.compareTo(next.startTime) >= 0 && now2.compareTo(next.endTime) <= 0)
                            )) {
                                greeting = next;
                                break;
                            }
                        }
                        // Removing the chosen greeting through the same iterator and then
                        // re-caching the rest makes each greeting fire at most once.
                        if (greeting != null) {
                            greetingsIterator.remove();
                            NotificationCache.cacheGreetings(greetings);
                        }
                    }

                    boolean isGreeting = false;
                    KeepAliveNotification keepAliveNotification = null;
                    NotificationInfo notificationInfo = null;
                    // Greetings take priority. Keep-alive notifications are only used when no
                    // greeting window matches.
                    if (greeting != null) {
                        notificationInfo = NotificationInfo.fromGreeting(greeting);
                        isGreeting = true;
                    } else {
                        List<KeepAliveNotification> notifications = NotificationCache.getCachedNotifications();
                        if (notifications != null) {
                            // The first non-null cached notification is taken, removed and the
                            // list is written back. Null entries stay in the list.
                            Iterator<KeepAliveNotification> iterator = notifications.iterator();
                            while (iterator.hasNext()) {
                                KeepAliveNotification next = iterator.next();
                                if (next != null) {
                                    keepAliveNotification = next;
                                    break;
                                }
                            }
                            if (keepAliveNotification != null) {
                                iterator.remove();
                                ArticleCacheHelper.cacheKeepAliveNotifications(notifications, false, false);
                            }
                        }

                        if (keepAliveNotification != null) {
                            notificationInfo = NotificationInfo.fromKeepAliveNotification(keepAliveNotification);
                        }
                    }
                    int pushCount = 0;
                    if (notificationInfo != null) {
                        PushRecordStore pushRecordStore = PushRecordStore.getInstance();
                        String actionUrl = notificationInfo.actionUrl;
                        // An empty action URL never counts as recorded. Otherwise the hashed URL
                        // is looked up among the recent pushes so that the same article is not
                        // pushed twice.
                        boolean isNewsPushRecorded = !TextUtils.isEmpty(actionUrl)
                                && ((List<String>) pushRecordStore.source).contains(HashUtils.md5(actionUrl));
                        if (!isNewsPushRecorded) {
                            // "5" is the default push type for these offline pushes. The pop-up
                            // branch below may replace it with "4".
                            notificationInfo.pushType = "5";
                            // The daily count resets by starting from 0 unless the last push
                            // happened on the same calendar day.
                            boolean todayIsSameDay = TimeUtils2.isSameDay(PrefsCache.getKeyValuePrefs().getLong("sp_key_last_push_time", 0), System.currentTimeMillis());
                            if (todayIsSameDay) {
                                pushCount = PrefsCache.getKeyValuePrefs().getInt("sp_key_push_count", 0);
                            }
                            if (!isGreeting) {
                                // This is today's 1-based position of the push being built. With
                                // config "1,3" and two pushes already sent today, the index is 3
                                // and matches, so the notification becomes a pop-up. Greetings are
                                // never turned into pop-ups.
                                int index = pushCount + 1;
                                String config = FirebaseRemoteConfig.getInstance().getString("no_net_push_popup");
                                boolean isSpecifiedIndex = false;
                                try {
                                    for (String value : config.split(",")) {
                                        if (TextUtils.equals(value, String.valueOf(index))) {
                                            isSpecifiedIndex = true;
                                            break;
                                        }
                                    }
                                } catch (Exception ignore) {

                                }
                                if (isSpecifiedIndex) {
                                    notificationInfo.subType = "pop_up:" + notificationInfo.subType;
                                    notificationInfo.pushType = "4";
                                }
                            }
                            int pushState = PushNotificationManager.INITIAL_FLAG;
                            // The notification is dispatched before any bookkeeping, so the
                            // record, count and time below describe a push that has already been
                            // shown.
                            PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(notificationInfo);

                            PushRecordStore recordStore = PushRecordStore.getInstance();
                            String recordUrl = notificationInfo.actionUrl;
                            // The record list holds at most 10 hashed URLs, with the oldest
                            // removed first. It is then persisted as a comma-joined string with a
                            // trailing comma, for example "a,b,".
                            if (!TextUtils.isEmpty(recordUrl)) {
                                // keep only the most recent 10 pushed urls
                                while (((List<String>) recordStore.source).size() >= 10) {
                                    ((List<String>) recordStore.source).remove(0);
                                }
                                ((List<String>) recordStore.source).add(HashUtils.md5(recordUrl));
                                List<String> records = (List<String>) recordStore.source;
                                StringBuilder builder = new StringBuilder();
                                if (records != null) {
                                    for (String record : records) {
                                        builder.append(record);
                                        builder.append(",");
                                    }
                                }
                                PrefsCache.getKeyValuePrefs().edit().putString("sp_key_push_record", builder.toString()).apply();
                            }

                            // The count and the last push time are updated even when the URL is
                            // empty. The new time restarts both the interval gate and the same-day
                            // check on the next run.
                            ++pushCount;
                            boolean isTest = AppConfig.IS_TEST;
                            PrefsCache.getKeyValuePrefs().edit()
                                    .putInt("sp_key_push_count", pushCount)
                                    .apply();
                            long currentTime = System.currentTimeMillis();
                            PrefsCache.getKeyValuePrefs().edit()
                                    .putLong("sp_key_last_push_time", currentTime)
                                    .apply();

                        } else {
                            boolean isTest2 = AppConfig.IS_TEST;
                        }
                    } else {
                        boolean isTest2 = AppConfig.IS_TEST;
                    }
                } else {
                    boolean isTest2 = AppConfig.IS_TEST;
                }
            } else {
                boolean isTest2 = AppConfig.IS_TEST;
            }
        }
        // The broadcast is sent on every path, including when the gate or any check blocked the
        // push.
        sendTimerBroadcast();
        // The method always returns success, so WorkManager never retries a run, even when nothing
        // was pushed.
        return Result.success();
    }

    /**
     * Sends the "timer_action" broadcast with this app's package set, so only receivers in this
     * app get it. The method is static so that it can also be called outside a worker run.
     */
    public static void sendTimerBroadcast() {
        Intent intent = new Intent();
        int state = App.state;
        intent.setPackage(BaseApp.getAppContext2().getPackageName());
        intent.setAction("timer_action");
        BaseApp.getAppContext2().sendBroadcast(intent);
    }
}
