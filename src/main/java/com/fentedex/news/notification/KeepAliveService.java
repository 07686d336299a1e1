/*
 * Keeps an ongoing news notification in the foreground and rotates which item it shows. onCreate
 * creates the silent "more_news" channel, goes foreground with a placeholder, registers a receiver
 * for the app's own action broadcasts and observes KeepAliveManager.liveNotifications. Fetching
 * runs in CacheTask on a daemon thread, and fetched lists enter pendingNotifications through the
 * finish_get_notification_action broadcast. showNotification writes title, intents and hot-search
 * fields into the shared notificationViews, then buildNotification turns those fields into
 * RemoteViews, so the fields must be set before each build. Taps and timer ticks become broadcasts
 * that post messages to KeepAliveHandler, which switches items or checks the load timeout.
 */
package com.fentedex.news.notification;

import android.util.LruCache;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.constraintlayout.motion.widget.a_2;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.config3.SourceCodeMap;
import app.deeplink.DeepLinkRouter;
import app.device.ClientIds;
import app.util4.WindowFlags;
import task.TaskRunnable;
import app.notification.CacheTask;
import app.notification.KeepAliveManager;
import app.notification.KeepAliveTask;
import app.notification.OngoingNotificationBuilder;
import app.notification.OngoingNotificationHelper;
import app.push.NotificationUtils;
import app.click3.ReportItemBuilder;
import app.startup2.StartupTask;
import app.util9.AppExecutors;
import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.daemon.PeriodicWorker;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.receiver.MainReceiver;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KeepAliveService extends Service {
    // 缓存已上报的推送链接，避免重复上报
    public static final LruCache<String, String> cache = new LruCache<>(200);
    /**
     * Wall-clock time of the last accepted refresh tap; any tap less than 500 ms after it is
     * dropped.
     */
    public long lastClickTime = 0;

    /**
     * RemoteView 实际显示的热搜列表。
     * 注意：这个列表的元素顺序对应 RemoteView 中控件的顺序。
     */
    public final List<KeepAliveNotification> hotNotifications = KeepAliveManager.getInstance().visibleNotifications;

    /**
     * 单个服务内部的数据队列（私有队列）
     */
    public final ArrayList<KeepAliveNotification> pendingNotifications = new ArrayList<>();

    /**
     * Set only in showNotification once startForeground has been attempted there; the placeholder
     * started in onCreate leaves it false. It chooses startForeground or notify, and image-loaded
     * broadcasts are ignored while it is false.
     */
    public boolean isForeground;
    /**
     * Read and cleared by the first fetchNotifications, so only the very first CacheTask receives
     * true.
     */
    public boolean isFirstRun = true;
    /**
     * Copied from forceDisplay on each fetch; when the fetched list arrives, true means the head
     * of the queue is shown at once.
     */
    public boolean isLoading;
    /**
     * elapsedRealtime of the last fetch; 0 means no fetch yet, and the timeout check then does
     * nothing.
     */
    public long lastLoadTime = 0;
    /**
     * Minutes allowed between fetches; 60 gives a threshold of 60 * 60 * 1000 = 3,600,000 ms in
     * the timeout check.
     */
    public long timeoutMinutes = 60;

    /**
     * Item currently displayed, reused for redraws; stays null until showNotification receives a
     * non-null item.
     */
    public KeepAliveNotification currentNotification;
    /**
     * Picture URL of the latest item with a picture; a loaded image is applied only when its URL
     * equals this value.
     */
    public String currentPicUrl;
    /**
     * Mutable view state shared by showNotification, fetchNotifications, the receiver and
     * buildNotification.
     */
    public OngoingNotificationBuilder notificationViews;
    public NotificationManager notificationManager;

    /**
     * 为 17 时，下一次构建的通知不设置 onlyAlertOnce
     */
    public int layoutMode = 0;

    // 维护一个 Handler 处理业务逻辑
    public Handler handler;
    /**
     * Wall-clock time of the last 10-minute rotation in onStartCommand; starting at 0 lets the
     * first check pass as soon as the queue has items.
     */
    public long lastSyncTime;

    public KeepAliveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        notificationViews = new OngoingNotificationBuilder(getPackageName());
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Created without a Looper, so it binds to the thread that runs onCreate, which for a
        // Service is the main thread.
        handler = new KeepAliveHandler(this);

        // The channel and the early foreground call exist only on Android O and later, where a
        // foreground notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("more_news",
                    getString(com.tencent.imsdk.R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // High importance but silent: it bypasses Do Not Disturb, is hidden on the lock
            // screen, and has no sound and no vibration.
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);
            NotificationManagerCompat.from(this).createNotificationChannel(channel);
            try {
                // The placeholder uses id 103, the same id every later notify and startForeground
                // uses, so later builds replace it in place.
                startForeground(103, OngoingNotificationHelper.buildNotification(this, false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_action");
        filter.addAction("refresh_local_notification");
        filter.addAction("detail_action");
        filter.addAction("timer_action");
        filter.addAction("hot_search_click_action");
        filter.addAction("finish_get_notification_action");
        filter.addAction("FINISH_LOAD_IMG_ACTION");
        // Not exported, so only broadcasts addressed to this package arrive; the refresh
        // PendingIntent and the close intents set the package for that reason.
        // (Context.RECEIVER_NOT_EXPORTED is 4 and is asked for from API 33 on.)
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, filter, 4);
        } else {
            ContextCompat.registerReceiver(this, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        PeriodicWorker.sendTimerBroadcast();

        // observeForever is not tied to a lifecycle, which is why onDestroy removes the observer
        // explicitly.
        KeepAliveManager.getInstance().liveNotifications.observeForever(refreshObserver);
        // KeepAliveTask with mode 1 runs on the daemon thread after 10 s, while
        // the timeout read (TaskRunnable code 1) is posted at once.
        AppUtilHolder.postDaemonDelayed((new KeepAliveTask(this, 1)), 10 * 1000L);
        AppUtilHolder.postDaemon(new app.pushdetail.listeners.TaskRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that exception is swallowed.
            unregisterReceiver(actionReceiver);
            pendingNotifications.clear();
            isForeground = false;
        } catch (IllegalArgumentException e) {
        }
        try {
            // Pairs with observeForever in onCreate; without it LiveData would keep a reference to
            // this destroyed service.
            KeepAliveManager.getInstance().liveNotifications.removeObserver(refreshObserver);
        } catch (
                Exception e) {
            Log.e("HotSearchBar", Log.getStackTraceString(e));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves the code at -1 and takes the default
        // branch.
        int code = -1;
        if (null != intent) {
            code = intent.getIntExtra("path_code", -1);
        }
        // Code 3 does no work and only keeps the service sticky.
        if (3 != code) {
            // Below Android M, every start returns at once without touching the notification.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return START_STICKY;
            }

            // For a start whose source extra is "leoric", O+ goes foreground with the placeholder
            // if not already foreground, then redraws the current item when there is one.
            boolean isLeoric = null != intent && "leoric".equals(intent.getStringExtra("source"));
            if (isLeoric && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isForeground) {
                startForeground(103,
                        OngoingNotificationHelper.buildNotification(this, false));

                showNextNotification(false);
            }

            // Codes 2 and 5 drive display: an empty queue triggers a forced fetch, a sync older
            // than 10 minutes rotates layout and item, and otherwise the current item is redrawn.
            // Any other code posts KeepAliveTask with mode 0 to the main thread after 3 s.
            if (2 == code || 5 == code) {
                try {
                    if (pendingNotifications.isEmpty()) {
                        fetchNotifications(true);
                    } else if (System.currentTimeMillis() - lastSyncTime > 10 * 60 * 1000) { //10分钟一变
                        lastSyncTime = System.currentTimeMillis();
                        notificationViews.updateLayout();
                        // Flips between 16 and 17 on each rotation. From 0 it becomes 17, so the
                        // next build alerts, and the build masks it to 1. At the next rotation it
                        // becomes 16, builds to 0, and the cycle repeats, so every other rotation
                        // alerts.
                        if ((layoutMode & 1) != 0) {
                            layoutMode = 16;
                        } else {
                            layoutMode = 17;
                        }

                        KeepAliveManager.getInstance().rotateQueue();

                        if (pendingNotifications.size() > 0) {
                            // The head is moved to the tail, so the queue cycles without draining:
                            // [A, B, C] shows A and becomes [B, C, A].
                            KeepAliveNotification current = pendingNotifications.remove(0);
                            showNotification(current, false);
                            pendingNotifications.add(current);
                        }
                    } else {
                        showNextNotification(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtilHolder.postMainDelayed((new KeepAliveTask(this, 0))
                        , 3000L);
            }
        }
        return START_STICKY;
    }

    /**
     * Returns null for any type other than the three handled. The detail and refresh intents use
     * their type constant as request code, so with FLAG_UPDATE_CURRENT each new one replaces the
     * extras of the previous one.
     */
    public PendingIntent createPendingIntent(int actionType, KeepAliveNotification notification) {
        int flag = WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = null;
        switch (actionType) {
            case TYPE_DETAIL: {
                int requestCode = actionType;
                Intent detailIntent = new Intent(this, SplashActivity.class);

                detailIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                );

                if (notification != null) {
                    String detailLink = notification.url;
                    detailIntent.putExtra("url", DeepLinkRouter.appendFrom(detailLink + "&isPush=true", "ongoing"));
                    detailIntent.putExtra("title", notification.title);
                    detailIntent.putExtra("pic", notification.picUrl);
                }
                // The extras mark the tap as a detail action from the ongoing notification for
                // SplashActivity.
                detailIntent.putExtra("extra_action_type", "detail_action");
                detailIntent.putExtra("key_from", "keep_alive");
                pendingIntent = PendingIntent.getActivity(this, requestCode, detailIntent, flag);
                break;
            }
            case TYPE_HOT_SEARCH: {
                flag = WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT);
                // A random request code from 200 to 299 keeps the two hot-search buttons on
                // separate PendingIntents unless both draws match. A shared code would let
                // FLAG_UPDATE_CURRENT give both buttons the second URL.
                int requestCode = new Random().nextInt(100) + 200;
                Intent hotIntent = new Intent(this, SplashActivity.class);

                hotIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                );

                if (notification != null) {
                    String detailLink = notification.url;
                    hotIntent.putExtra("url", DeepLinkRouter.appendFrom(detailLink, "ongoing"));
                }
                hotIntent.putExtra("extra_action_type", "hot_search_click_action");
                hotIntent.putExtra("key_from", "keep_alive");
                pendingIntent = PendingIntent.getActivity(this, requestCode, hotIntent, flag);
                break;
            }
            case TYPE_REFRESH: {
                int requestCode = actionType;
                // An implicit action limited to this package, so the non-exported actionReceiver
                // receives it.
                Intent refreshIntent = new Intent("refresh_action");
                refreshIntent.setPackage(getPackageName());
                pendingIntent = PendingIntent.getBroadcast(this, requestCode, refreshIntent, flag);
                break;
            }
        }
        return pendingIntent;
    }

    /**
     * 显示下一条推送
     * 分两种情况:
     * 1. pendingNotifications 队列不为空，从pendingNotifications中取出下一条推送
     * 2. pendingNotifications 队列为空，重新拉取数据
     */
    public final void showNextNotification(boolean isChangeLayout) {
        // With false, only the current item is redrawn and the queue is untouched; nothing happens
        // before the first item is shown.
        if (!isChangeLayout) {
            if (null != currentNotification) {
                showNotification(currentNotification, false);
            }
            return;
        }
        if (pendingNotifications.size() > 0) {
            KeepAliveNotification current = pendingNotifications.remove(0);
            // The receipt report is sent for the last queued item unconditionally. For earlier
            // items it needs a non-null installation id that is a key of SourceCodeMap.codeByUuid.
            boolean hasClick = true;
            if ((pendingNotifications.size() != 0)) {
                String uuid = ClientIds.getInstallationId();
                if (uuid == null) {
                    hasClick = false;
                } else {
                    if (!SourceCodeMap.codeByUuid.containsKey(uuid)) {
                        hasClick = false;
                    }
                }
            }
            showNotification(current, hasClick);
            // Taking the last item starts a background refill without the loading icon, so the
            // next switch has data.
            if (pendingNotifications.size() == 0) {
                fetchNotifications(false);
            }
        } else {
            // An empty queue forces a fetch, which shows the loading icon over the current item.
            fetchNotifications(true);
        }
    }

    /**
     * 把推送的 detail 交给后台线程处理
     *
     * @param itemData 推送Item
     */
    public final void prefetchDetail(KeepAliveNotification itemData) {
        // Null items and items with an empty detail URL are skipped; otherwise the URL is handed
        // to a_2 on the shared executor.
        if (itemData == null) return;
        final String url = itemData.detail;
        if (TextUtils.isEmpty(url)) return;
        AppExecutors.getInstance().executor.execute(
                new a_2(KeepAliveService.this, url));
    }

    public final void fetchNotifications(boolean forceDisplay) {
        // The flag is captured before it is cleared, so only the first fetch passes true to
        // CacheTask.
        final boolean firstTime = isFirstRun;
        isFirstRun = false;
        isLoading = forceDisplay;
        // The loading icon shows only for a forced fetch while an item is on screen. Clearing
        // contentIntent removes the refresh tap until a later showNotification restores both.
        if (isLoading && null != currentNotification) {
            notificationViews.closeIconId = R.drawable.notification_refresh_loading;
            notificationViews.contentIntent = null;
            Notification notification = buildNotification();
            if (null != notificationManager) {
                try {
                    notificationManager.notify(103, notification);
                } catch (Exception e) {
                }
            }
        }
        // The timeout check measures from this point, so each fetch restarts the 60-minute window.
        lastLoadTime = SystemClock.elapsedRealtime();
        AppUtilHolder.postDaemon(new CacheTask(firstTime, KeepAliveService.this, 1));
    }

    public final void showNotification(KeepAliveNotification itemData, boolean hasClick) {
        // closeIntent opens the item's detail and is attached to the whole row (ll_root), while
        // contentIntent sends the refresh broadcast and is attached to refresh_icon. Resetting the
        // icon here also ends any loading state.
        notificationViews.closeIconId = R.drawable.notification_refresh;
        notificationViews.closeIntent = createPendingIntent(TYPE_DETAIL, itemData);
        notificationViews.contentIntent = createPendingIntent(TYPE_REFRESH, itemData);
        // With a null item, only the icon and the two intents change; title and hot-search text
        // keep their previous values.
        if (null != itemData && null != notificationViews) {
            notificationViews.isShowHotSearch = false;
            notificationViews.isContainQuit = false;
            // The lock is the list object that KeepAliveManager exposes as visibleNotifications.
            synchronized (hotNotifications) {
                //当 hotNotifications 没有数据时,判断 size 避免异常.
                if (hotNotifications.size() != 0) {
                    // Entry 0 fills tv_hot_1 and entry 1 fills tv_hot_2; the two flags decide
                    // which slots buildNotification shows.
                    final KeepAliveNotification hotN = hotNotifications.get(0);
                    if (null != hotN) {
                        notificationViews.hotText1 = hotN.title;
                        notificationViews.rbackIntent = createPendingIntent(TYPE_HOT_SEARCH, hotN);
                        notificationViews.isShowHotSearch = true;
                    }
                    if (hotNotifications.size() >= 2) {
                        if (null != hotNotifications.get(1)) {
                            notificationViews.hotText2 = hotNotifications.get(1).title;
                            notificationViews.rforwardIntent = createPendingIntent(TYPE_HOT_SEARCH, hotNotifications.get(1));
                            notificationViews.isContainQuit = true;
                        }
                    }
                }
            }

            // Only a non-null item replaces the current one, so a null call rebuilds from the old
            // state.
            currentNotification = itemData;
            if (!TextUtils.isEmpty(itemData.title)) {
                notificationViews.titleText = itemData.title;
            } else {
                notificationViews.titleText = getString(R.string.click_for_more_details);
            }
            // A receipt is reported once per URL while the URL is still held by the 200-entry
            // cache, and only when hasClick is true.
            if (hasClick && null == cache.get(itemData.url)) {
                Report.Builder report = ReportItemBuilder.buildItemReport(new Report.Builder(), itemData.url, "0", "action_push_received");
                MainReceiver.scheduleReport(this, report
                        .progress(String.valueOf(NotificationUtils.isNotificationEnabled(BaseApp.getAppContext2())))
                        .systemVersion(String.valueOf(Build.VERSION.SDK_INT))
                        .deviceModel(Build.BRAND + "_" + Build.MODEL)
                        .refer("referrer_push_ongoing"));
                cache.put(itemData.url, itemData.url);
            }
        }

        // Built with the default icon unless an earlier image is marked loaded; the picture
        // arrives later through FINISH_LOAD_IMG_ACTION.
        Notification notification = buildNotification();
        String imgUrl = null;
        if (null != itemData && !TextUtils.isEmpty(itemData.picUrl)) {
            imgUrl = itemData.picUrl;
        }

        // currentPicUrl is replaced only when the new item has a picture.
        if (!TextUtils.isEmpty(imgUrl)) {
            currentPicUrl = imgUrl;
            if (!TextUtils.isEmpty(currentPicUrl)) {
                AppUtilHolder.postDaemon(new TaskRunnable(this, currentPicUrl));
            }
        }
        // Nothing is posted until some item has been shown.
        if (currentNotification == null) {
            return;
        }

        // The first display promotes the service with startForeground. isForeground is set even if
        // that call threw, and every later display uses notify with the same id 103.
        if (!isForeground) {
            try {
                startForeground(103, notification);
            } catch (Exception e) {
            }
            isForeground = true;
            prefetchDetail(itemData);
        } else if (null != notificationManager) {
            try {
                notificationManager.notify(103, notification);
                prefetchDetail(itemData);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds the service weakly so queued messages do not keep a destroyed service alive; messages
     * arriving after collection are ignored.
     */
    public static class KeepAliveHandler extends Handler {
        public WeakReference<KeepAliveService> serviceRef;

        public KeepAliveHandler(KeepAliveService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (serviceRef == null || serviceRef.get() == null) return;

            KeepAliveService service = serviceRef.get();

            switch (msg.what) {
                case MSG_SWITCH_NOTIFICATION: {
                    // 移除所有未处理的消息，保证只处理最新的
                    removeMessages(MSG_SWITCH_NOTIFICATION);
                    // Always advances through the queue, unlike the redraw-only false path.
                    service.showNextNotification(true);
                    break;
                }

                case MSG_CHECK_TIMEOUT: {
                    //距上次读取缓存的时间超过 timeoutMinutes 分钟时,触发更新.
                    if (service.lastLoadTime <= 0) return;
                    long offsetTime = SystemClock.elapsedRealtime() - service.lastLoadTime;
                    // With 60 minutes this is 3,600,000 ms. The forced fetch resets lastLoadTime,
                    // so the next check waits another full period.
                    if (offsetTime >= service.timeoutMinutes * 60 * 1000) {
                        AppUtilHolder.postDaemon((new StartupTask(service, 2)));
                        service.fetchNotifications(true);
                    }
                    break;
                }
            }
        }
    }

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, the same one as the handler, so the two never touch the
            // service fields at the same time.
            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            // Handled before the switch. It only collapses system dialogs, and only when the
            // broadcast carries a non-empty extra_uri.
            if ("hot_search_click_action".equals(action)) {
                final String detailLink = intent.getStringExtra("extra_uri");
                if (TextUtils.isEmpty(detailLink)) return;
                try {
                    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                } catch (Exception e) {
                }
                return;
            }

            switch (action) {
                case "refresh_action": {
                    // 500 ms debounce; abs also absorbs a backward clock change.
                    if (Math.abs(System.currentTimeMillis() - lastClickTime) < 500) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    KeepAliveManager.getInstance().rotateQueue();
                    // Any pending switch is dropped before one new switch is queued, so rapid taps
                    // advance one item.
                    handler.removeMessages(MSG_SWITCH_NOTIFICATION);
                    handler.sendEmptyMessage(MSG_SWITCH_NOTIFICATION);

                    Report.Builder report = new Report.Builder().action("button_click").refer("referrer_push_ongoing").actionParam("refresh");
                    MainReceiver.scheduleReport(context, report);
                    break;
                }
                case "finish_get_notification_action": {
                    List<KeepAliveNotification> listNotifies = intent.getParcelableArrayListExtra("extra_notification_list");
                    // A failed fetch while already foreground only redraws the current item, which
                    // also replaces the loading icon.
                    boolean refresh = intent.getBooleanExtra("extra_is_success", false);
                    if (!refresh && isForeground) {
                        showNotification(currentNotification, false);
                    } else {
                        if (null != listNotifies && listNotifies.size() > 0) {
                            for (KeepAliveNotification notify : listNotifies) {
                                // 单实例内做一次内存去重，避免重复入队
                                if (!pendingNotifications.contains(notify)) {
                                    pendingNotifications.add(notify);
                                }
                            }
                        }
                        // A forced fetch shows the new head at once, with receipt reporting;
                        // otherwise the current item is redrawn.
                        if (isLoading && pendingNotifications.size() > 0) {
                            showNotification(pendingNotifications.remove(0), true);
                        } else if (null != currentNotification) {
                            showNotification(currentNotification, false);
                        }
                    }
                    break;
                }
                case "timer_action": {
                    // The timer broadcast becomes a timeout check on the handler.
                    handler.sendEmptyMessage(MSG_CHECK_TIMEOUT);
                    break;
                }
                case "refresh_local_notification": {
                    // Before the service is foreground, the placeholder from
                    // OngoingNotificationHelper is posted under id 103.
                    if (!isForeground) {
                        if (null != notificationManager) {
                            try {
                                notificationManager.notify(103, OngoingNotificationHelper.buildNotification(BaseApp.getAppContext2(), false));
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                }
                case "FINISH_LOAD_IMG_ACTION": {
                    String imgUrl = intent.getStringExtra("EXTRA_IMG_URL");
                    String localPath = intent.getStringExtra("extra_img_path");

                    //当 currentPicUrl 不是返回的 imgUrl 时,说明已经根据 Item 改变 notification 了，拦截当前回调的更新通知.
                    if (!isForeground) return;
                    if (null == currentPicUrl || !TextUtils.equals(currentPicUrl, imgUrl)) return;
                    if (null == notificationViews) return;
                    // An empty path means no image; isAlerted false makes buildNotification reset
                    // news_icon to the default.
                    if (TextUtils.isEmpty(localPath)) {
                        notificationViews.isAlerted = false;
                        if (null != notificationManager) {
                            try {
                                notificationManager.notify(103, buildNotification());
                            } catch (Throwable t) {
                            }
                        }
                        return;
                    }
                    // Marks the image as loaded so buildNotification does not overwrite news_icon
                    // with the default.
                    notificationViews.isAlerted = true;
                    if (null != notificationManager) {
                        try {
                            Notification notification = buildNotification();
                            // On S and later, both views get the image: 58x40 dp collapsed and
                            // 80x54 dp expanded. Earlier versions use one view at 80 dp wide, 54
                            // dp high for the local layout and 64 otherwise.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), localPath,
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), 58),
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), 40), notification.contentView, R.id.news_icon, 103, notification, notificationViews.hasCloseButton);
                                ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), localPath,
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), 80),
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), 54), notification.bigContentView, R.id.news_icon, 103, notification, notificationViews.hasCloseButton);
                            } else {
                                ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), localPath,
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), 80),
                                        DensityUtils.dp2px(BaseApp.getAppContext2(), !notificationViews.hasCloseButton ? 64 : 54), notification.contentView, R.id.news_icon, 103, notification, notificationViews.hasCloseButton);
                            }
                            notificationManager.notify(103, notification);
                        } catch (Throwable e) {
                        }

                    }
                    break;
                }
                case "detail_action": {
                    // A detail tap advances to the next item and collapses system dialogs.
                    handler.sendEmptyMessage(MSG_SWITCH_NOTIFICATION);
                    try {
                        KeepAliveService.this.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }
    };

    public Observer<Boolean> refreshObserver = new Observer() {
        @Override
        public void onChanged(Object value) {
            // Only true redraws the current item; false is ignored.
            if ((Boolean) value) {
                showNotification(currentNotification, false);
            }
        }
    };

    public final Notification buildNotification() {
        Context appContext = BaseApp.getAppContext2();
        // Every build is ongoing and stamped with the current time on the channel created in
        // onCreate.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "more_news").setSmallIcon(R.drawable.ic_notify)
                .setChannelId("more_news")
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());

        OngoingNotificationBuilder cvb = notificationViews;

        RemoteViews contentView = new RemoteViews(cvb.url, cvb.layoutId);
        contentView.setOnClickPendingIntent(R.id.ll_root, cvb.closeIntent);

        // Without a loaded image, news_icon falls back to the default drawable.
        if (!cvb.isAlerted) {
            contentView.setImageViewResource(R.id.news_icon, R.drawable.notification_ic_default);
        }
        contentView.setTextViewText(com.appsflyer.R.id.title, cvb.titleText);

        // Below S, the single content view carries the refresh icon and hot-search slots; on S and
        // later they move to the expanded view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            contentView.setImageViewResource(R.id.refresh_icon, cvb.closeIconId);
            contentView.setOnClickPendingIntent(R.id.refresh_icon, cvb.contentIntent);

            if (cvb.isShowHotSearch) {
                contentView.setViewVisibility(R.id.tv_hot_1, View.VISIBLE);
                contentView.setTextViewText(R.id.tv_hot_1, cvb.hotText1);
                contentView.setOnClickPendingIntent(R.id.tv_hot_1, cvb.rbackIntent);
            } else {
                contentView.setViewVisibility(R.id.tv_hot_1, View.GONE);
            }
            if (cvb.isContainQuit) {
                contentView.setViewVisibility(R.id.tv_hot_2, View.VISIBLE);
                contentView.setTextViewText(R.id.tv_hot_2, cvb.hotText2);
                contentView.setOnClickPendingIntent(R.id.tv_hot_2, cvb.rforwardIntent);
            } else {
                contentView.setViewVisibility(R.id.tv_hot_2, View.GONE);
            }
            // The local layout adds a close button that broadcasts ACTION_CLOSE_KEEP_ALIVE_SERVICE
            // with request code 3.
            if (cvb.hasCloseButton) {
                Intent intent = new Intent("com.fentedex.news.ACTION_CLOSE_KEEP_ALIVE_SERVICE");
                intent.setPackage(BaseApp.getAppContext2().getPackageName());
                contentView.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(BaseApp.getAppContext2(), 3, intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
            }
        }
        builder.setCustomContentView(contentView)
                .setColorized(true)
                .setOnlyAlertOnce(layoutMode != 17)
                //不响铃，不震动
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // A tap outside the custom click targets opens SplashActivity with request code 0.
        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                new Intent(KeepAliveService.this, SplashActivity.class), WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cvb = notificationViews;
            RemoteViews bigContentView = new RemoteViews(cvb.url, R.layout.more_custom_notification_with_close_s);
            bigContentView.setOnClickPendingIntent(R.id.ll_root, cvb.closeIntent);

            bigContentView.setImageViewResource(R.id.refresh_icon, cvb.closeIconId);
            bigContentView.setOnClickPendingIntent(R.id.refresh_icon, cvb.contentIntent);

            if (!cvb.isAlerted) {
                bigContentView.setImageViewResource(R.id.news_icon, R.drawable.notification_ic_default);
            }
            bigContentView.setTextViewText(com.appsflyer.R.id.title, cvb.titleText);


            // On S and later, the local layout shows the close button and hides the hot-search
            // container; other layouts do the reverse.
            if (cvb.hasCloseButton) {
                Intent intent = new Intent("com.fentedex.news.ACTION_CLOSE_KEEP_ALIVE_SERVICE");
                intent.setPackage(BaseApp.getAppContext2().getPackageName());
                bigContentView.setViewVisibility(R.id.iv_close, View.VISIBLE);
                bigContentView.setViewVisibility(R.id.container_hot, View.GONE);
                bigContentView.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(BaseApp.getAppContext2(), 3, intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
            } else {
                bigContentView.setViewVisibility(R.id.iv_close, View.GONE);
                bigContentView.setViewVisibility(R.id.container_hot, View.VISIBLE);
                if (cvb.isShowHotSearch) {
                    bigContentView.setViewVisibility(R.id.tv_hot_1, View.VISIBLE);
                    bigContentView.setTextViewText(R.id.tv_hot_1, cvb.hotText1);
                    bigContentView.setOnClickPendingIntent(R.id.tv_hot_1, cvb.rbackIntent);
                } else {
                    bigContentView.setViewVisibility(R.id.tv_hot_1, View.GONE);
                }
                if (cvb.isContainQuit) {
                    bigContentView.setViewVisibility(R.id.tv_hot_2, View.VISIBLE);
                    bigContentView.setTextViewText(R.id.tv_hot_2, cvb.hotText2);
                    bigContentView.setOnClickPendingIntent(R.id.tv_hot_2, cvb.rforwardIntent);
                } else {
                    bigContentView.setViewVisibility(R.id.tv_hot_2, View.GONE);
                }
            }
                builder.setCustomBigContentView(bigContentView);

        }




        // Keeps only the low bit, 17 to 1 and 16 to 0, so the alert marker lasts exactly one
        // build.
        this.layoutMode = layoutMode & 1;
        return builder.build();
    }

    /**
     * Message codes for KeepAliveHandler.
     */
    private static final int MSG_CHECK_TIMEOUT = 12;
    private static final int MSG_SWITCH_NOTIFICATION = 11;

    /**
     * Action types for createPendingIntent; refresh and detail also serve as their request codes.
     */
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_HOT_SEARCH = 2;
    private static final int TYPE_DETAIL = 2457;

}
