/*
 * Shows an ongoing foreground notification that lists trending hot tags, and throttles when a
 * background fetch for that data is posted. scheduleHotTagFetch is the static entry point. It
 * checks a restriction flag, a remote-config cooldown after the user closed the notification, and
 * a fetch interval, then posts a BackgroundTask after a random delay. onStartCommand receives the
 * tag data through Intent extras and fills a small and a big RemoteViews layout. Each tag, the
 * "see more" area and the close icon get their own PendingIntent from createPendingIntent, keyed
 * by request codes 11, 12 and 13.
 */
package com.fentedex.news.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.data.HotTag;
import com.fentedex.news.data.HotTagData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tencent.imsdk.R;

import app.util4.WindowFlags;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.util.List;
import java.util.Random;

import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

import app.notification.BackgroundTask;
import app.notification.OngoingCloseHelper;

import app.core2.RestrictedChannels;

import app.deeplink.DeepLinkRouter;

public class HotTagService extends Service {

    public static final int INITIAL_VALUE = 0;
    /**
     * Read from the "ab_test" extra on every start; the value "A" hides the second row of the
     * small layout, and any other value, including null, shows it.
     */
    public String abTestGroup;
    /**
     * Read from the "show_close" extra, false when absent, and controls the close icon in both
     * layouts.
     */
    public boolean showCloseButton;

    /**
     * Static, so the throttle is shared by all calls in the process and starts at 0 after a
     * restart, letting the first check pass.
     */
    public static long lastFetchTime;

    private int clickItemRequestCode;

    public static void scheduleHotTagFetch(Context context) {
        // Returns before any config is read, so nothing is ever scheduled while restricted.
        if (RestrictedChannels.isRestricted()) {
            return;
        }

        int closeState = OngoingCloseHelper.defaultValue;
        long interval = FirebaseRemoteConfig.getInstance().getLong("ongoing_tag_close_interval");
        long closeTime = PrefsCache.getKeyValuePrefs().getLong("sp_key_ongoing_tag_close_time", 0);
        // The hot tag notification may come back once the close interval has passed
        boolean isOngoingEnabled = Math.abs(System.currentTimeMillis() - closeTime) > interval * 1000L;
        String closeTimeFormat = TimeUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", closeTime);
        // Example: with an interval of 3600 seconds and a close 30 minutes ago, 1,800,000 ms is
        // not above 3,600,000 ms, so no fetch is scheduled; Math.abs treats a close time in the
        // future the same way as a past one.
        if (isOngoingEnabled) {
            long fetchInterval = FirebaseRemoteConfig.getInstance().getLong("hot_tag_fetch_interval") * 1000L;
            if (System.currentTimeMillis() - lastFetchTime > fetchInterval) {
                // Stamped when the task is posted rather than when it runs, so calls during the
                // delay are already throttled.
                lastFetchTime = System.currentTimeMillis();
                BackgroundTask task = new BackgroundTask(context, 0);
                // nextInt(10) yields 0 to 9, so the delay is 3 to 12 seconds; a draw of 4 gives (3
                // + 4) * 1000 = 7000 ms.
                long delay = (3 + new Random().nextInt(10)) * 1000L;
                AppUtilHolder.postDaemonDelayed(task, delay);
            }
        }

    }

    /**
     * Returns null for any request code other than 11, 12 or 13; the from argument is used only by
     * code 11 and hotTag only by code 12.
     */
    public final PendingIntent createPendingIntent(int requestCode, HotTag hotTag, String from) {
        PendingIntent pendingIntent = null;

        switch (requestCode) {
            case 11:
                Intent seeMoreIntent = new Intent(this, SplashActivity.class);
                seeMoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // For "see more" the from argument carries the more link, which is null when no
                // tag data arrived.
                String url = DeepLinkRouter.appendFrom(from, "ongoing_1");
                seeMoreIntent.putExtra("url", url);
                seeMoreIntent.putExtra("extra_action_type", "hot_tag_click_see_more");
                seeMoreIntent.putExtra("key_from", "keep_alive");
                pendingIntent = PendingIntent.getActivity(this,
                        requestCode, seeMoreIntent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                break;
            case 12:
                Intent clickItemIntent = new Intent(this, SplashActivity.class);
                clickItemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Without a hotTag the intent carries no "url" extra, only the action type and
                // source.
                if (hotTag != null) {
                    String tagUrl = DeepLinkRouter.appendFrom(hotTag.linkUrl, "ongoing_1");
                    clickItemIntent.putExtra("url", tagUrl);
                }
                clickItemIntent.putExtra("extra_action_type", "hot_tag_click_item");
                clickItemIntent.putExtra("key_from", "keep_alive");
                // The request code cycles through 1200 to 1299, so the tags of one notification
                // get separate PendingIntents.
                pendingIntent = PendingIntent.getActivity(this,
                        1200 + (clickItemRequestCode++ % 100), clickItemIntent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                break;
            case 13:
                Intent closeIntent = new Intent("com.fentedex.news.ACTION_CLOSE_HOT_TAG_SERVICE");
                // Limits delivery of the close broadcast to receivers in this app's own package.
                closeIntent.setPackage(getPackageName());
                pendingIntent = PendingIntent.getBroadcast(
                        this, requestCode, closeIntent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                break;
        }

        return pendingIntent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26; the notification posted in onStartCommand uses this
        // same "more_news_hot_tag" id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel s = new NotificationChannel("more_news_hot_tag", FormatUtils.formatResString(this, R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManagerCompat.from(this).createNotificationChannel(s);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Stays null when the system restarts the service with a null intent, which leads to an
        // empty notification followed by stopSelf.
        HotTagData tagData = null;
        if (intent != null) {
            abTestGroup = intent.getStringExtra("ab_test");
            showCloseButton = intent.getBooleanExtra("show_close", false);
            tagData = intent.getParcelableExtra("hot_tag_data");
        }

        int defaultFlag = App.defaultFlag;

        //拼装出来app 通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getAppContext2(), "more_news_hot_tag")
                .setSmallIcon(com.galviza.britenex.R.drawable.ic_notify);

        // Hot Tag 展示
        String name = this.getPackageName();
        // The small layout has four tag slots.
        RemoteViews notificationLayout = new RemoteViews(name, com.galviza.britenex.R.layout.more_hot_tag_natification_small);
        List<HotTag> hashTags = tagData != null ? tagData.hashTags : null;
        if (hashTags != null) {
            int[] tvTags = {com.galviza.britenex.R.id.tv_tag1, com.galviza.britenex.R.id.tv_tag2, com.galviza.britenex.R.id.tv_tag3, com.galviza.britenex.R.id.tv_tag4};
            for (int i = 0; i < tvTags.length; i++) {
                // Example: with two tags, slots 0 and 1 get names and click intents and slots 2
                // and 3 become GONE; when hashTags is null, no slot is touched and the layout's
                // own visibility stays.
                if (hashTags.size() > i) {
                    notificationLayout.setViewVisibility(tvTags[i], View.VISIBLE);
                    notificationLayout.setTextViewText(tvTags[i], hashTags.get(i).name);
                    notificationLayout.setOnClickPendingIntent(tvTags[i], createPendingIntent(12, hashTags.get(i), null));
                } else {
                    notificationLayout.setViewVisibility(tvTags[i], View.GONE);
                }
            }
        }
        notificationLayout.setOnClickPendingIntent(com.galviza.britenex.R.id.view_see_more, createPendingIntent(11, null, tagData != null ? tagData.moreLink : null));
        notificationLayout.setOnClickPendingIntent(com.galviza.britenex.R.id.iv_close, createPendingIntent(13, null, null));
        // A组显示一行，B组显示两行
        notificationLayout.setViewVisibility(com.galviza.britenex.R.id.group2, "A".equals(abTestGroup) ? View.GONE : View.VISIBLE);
        notificationLayout.setViewVisibility(com.galviza.britenex.R.id.iv_close, showCloseButton ? View.VISIBLE : View.GONE);

        builder.setCustomContentView(notificationLayout);

        // The big layout has six tag slots, and group2 is not toggled here, so the A/B choice
        // affects only the small view.
        RemoteViews notificationLayoutBig = new RemoteViews(this.getPackageName(), com.galviza.britenex.R.layout.more_hot_tag_natification_big);
        hashTags = tagData != null ? tagData.hashTags : null;
        if (hashTags != null) {
            int[] tvTags = {com.galviza.britenex.R.id.tv_tag1, com.galviza.britenex.R.id.tv_tag2, com.galviza.britenex.R.id.tv_tag3, com.galviza.britenex.R.id.tv_tag4, com.galviza.britenex.R.id.tv_tag5, com.galviza.britenex.R.id.tv_tag6};
            for (int i = 0; i < tvTags.length; i++) {
                if (hashTags.size() > i) {
                    notificationLayoutBig.setViewVisibility(tvTags[i], View.VISIBLE);
                    notificationLayoutBig.setTextViewText(tvTags[i], hashTags.get(i).name);
                    notificationLayoutBig.setOnClickPendingIntent(tvTags[i], createPendingIntent(12, hashTags.get(i), null));
                } else {
                    notificationLayoutBig.setViewVisibility(tvTags[i], View.GONE);
                }
            }
        }
        notificationLayoutBig.setOnClickPendingIntent(com.galviza.britenex.R.id.view_see_more, createPendingIntent(11, null, tagData != null ? tagData.moreLink : null));
        notificationLayoutBig.setOnClickPendingIntent(com.galviza.britenex.R.id.iv_close, createPendingIntent(13, null, null));
        notificationLayoutBig.setViewVisibility(com.galviza.britenex.R.id.iv_close, showCloseButton ? View.VISIBLE : View.GONE);
        builder.setCustomBigContentView(notificationLayoutBig);

        builder.setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)));

        // Runs before the empty-data check, so the notification with id 136 is shown even when it
        // has no tags, just before stopSelf removes the service.
        startForeground(136, builder.build());
        if (tagData == null || tagData.hashTags == null || tagData.hashTags.isEmpty()) {
            // 没有数据，退出service
            stopSelf();
        }
        // The base Service implementation asks to be restarted after being killed, which is how a
        // null intent can reach this method.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only through start intents.
        return null;
    }

}
