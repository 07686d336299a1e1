/*
 * Builds the ongoing "more news" notification and supplies its data. buildNotification takes a
 * random item from NotificationCache and fills custom RemoteViews chosen by API level and ColorOS.
 * It can also report a push receipt, and it hands the built notification to image loads.
 * fetchKeepAliveNotifications runs the network pipeline for new items, and sendNotificationResult
 * broadcasts a list to in-app receivers. isOngoingNotificationEnabled decides whether the
 * notification may be shown at all.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.receiver.MainReceiver;
import com.galviza.britenex.R;

import app.callback3.ArticleMapper;
import app.callback3.ItemFilter;
import app.callback3.TaskDispatchConsumer;
import app.core2.RestrictedChannels;
import coloros.ColorOsHelper;
import app.country.CountryManager;
import app.deeplink.DeepLinkRouter;
import app.dispatch.ApiFactory;
import app.util4.WindowFlags;
import offlinepush.NotificationCache;
import app.push.NotificationUtils;
import io.reactivex.Observable;
import app.util9.DensityUtils;
import app.util9.ImageLoader;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

public class OngoingNotificationHelper {

    public static final int defaultType;

    static {
        defaultType = 0;
    }

    /**
     * isPush adds a receipt report and an item id extra. Without cached items the notification
     * still builds, with a placeholder title and no deep link.
     */
    public static Notification buildNotification(Context context, boolean isPush) {
        KeepAliveNotification notification = null;
        List<KeepAliveNotification> notifications = NotificationCache.getCachedNotifications();
        if (notifications == null || notifications.size() == 0) {
        } else {
            // Because the pick is random, repeated builds can show different cached items.
            notification = notifications.get(new Random().nextInt(notifications.size()));
        }
        // Placeholder title used when nothing is cached; a cached item's title replaces it.
        String title = context.getString(R.string.loading_more_news);
        String picUrl = null;
        String url = null;
        if (notification != null) {
            url = notification.url;
            title = notification.title;
            picUrl = notification.picUrl;
        }
        boolean isColorOStyle = ColorOsHelper.isColorOs(context);
        // customView is attached as the expanded view only on API 31 and higher, though its text
        // and close icon are always filled.
        RemoteViews customView = new RemoteViews(context.getPackageName(),
                R.layout.more_custom_notification_alive_placeholder_with_close_s);
        RemoteViews notificationView;
        // API 31 and higher always use the "_s" layout; older versions use the with-close layout
        // only on ColorOS.
        if (Build.VERSION.SDK_INT >= 31) {
            notificationView = new RemoteViews(context.getPackageName(),
                    R.layout.more_custom_notification_alive_placeholder_s);
        } else {
            int layoutId = R.layout.more_custom_notification_alive_placeholder;
            if (isColorOStyle) {
                layoutId = R.layout.more_custom_notification_alive_placeholder_with_close;
            }
            notificationView = new RemoteViews(context.getPackageName(), layoutId);
        }
        notificationView.setTextViewText(com.appsflyer.R.id.title, title);
        customView.setTextViewText(com.appsflyer.R.id.title, title);
        // The close icon is shown only on ColorOS.
        customView.setViewVisibility(R.id.iv_close, isColorOStyle ? 0 : 8);
        if (isColorOStyle) {
            Intent intent = new Intent("com.fentedex.news.ACTION_CLOSE_KEEP_ALIVE_SERVICE");
            intent.setPackage(context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, intent,
                    WindowFlags.withTranslucentStatusFlag(134217728));
            // On API 31 and higher the close icon sits in the expanded view; below that it sits in
            // the collapsed view. The click target follows it.
            if (Build.VERSION.SDK_INT >= 31) {
                customView.setOnClickPendingIntent(R.id.iv_close, pendingIntent);
            } else {
                notificationView.setOnClickPendingIntent(R.id.iv_close, pendingIntent);
            }
        }
        // The report is scheduled rather than sent here. itemId is null when nothing was cached,
        // and progress records whether notifications are enabled for the app.
        if (isPush) {
            Report.Builder builder = new Report.Builder()
                    .action("action_push_received")
                    .itemId(url)
                    .systemVersion(String.valueOf(Build.VERSION.SDK_INT))
                    .deviceModel(Build.BRAND + "_" + Build.MODEL)
                    .refer("referrer_push_ongoing");
            int defaultFlag = App.defaultFlag;
            MainReceiver.scheduleReport(context, builder
                    .progress(String.valueOf(NotificationUtils.isNotificationEnabled(BaseApp.getAppContext2())))
                    .actionParam("local_push"));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "more_news")
                .setSmallIcon(R.drawable.ic_notify);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(402653184);
        intent.putExtra("subType", "local");
        if (notification != null) {
            // DeepLinkRouter adds isPush and isLocal parameters and a from value of "ongoing" to
            // the item url. With no item the intent just opens MainActivity.
            intent.setData(Uri.parse(DeepLinkRouter.appendFrom(notification.url + "&isPush=true&isLocal=true", "ongoing")));
            intent.putExtra("EXTRA_CLICK_ONGOING_LOCAL", true);
        }
        if (isPush) {
            // An empty id marks a push build that had no cached item.
            String notificationItemId = notification == null ? "" : notification.getId();
            intent.putExtra("extra_keep_alive_local_push_item_id", notificationItemId);
        }
        // A fixed request code means every build targets the same PendingIntent for MainActivity.
        int requestCode = 2457;
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, WindowFlags.withTranslucentStatusFlag(134217728));
        NotificationCompat.Builder builder2 = builder.setContentIntent(contentIntent)
                .setCustomContentView(notificationView);
        long when = System.currentTimeMillis();
        // Ongoing and alert-once let the notification be rebuilt repeatedly without new alerts.
        NotificationCompat.Builder builder3 = builder2.setChannelId("more_news")
                .setOngoing(true)
                .setWhen(when)
                .setColorized(true)
                .setOnlyAlertOnce(true).setVibrate(new long[]{0L})
                .setPriority(2);
        if (Build.VERSION.SDK_INT >= 31) {
            builder3.setCustomBigContentView(customView);
        }
        Notification result = builder3.build();
        // Images are requested only for a cached item with a picture url. The loader gets the
        // built notification, the views, and the news_icon id to fill.
        if (notification == null || TextUtils.isEmpty(picUrl)) {
        } else if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and higher both views get the picture: 80x54 dp in the collapsed view and
            // 58x40 dp in the expanded one.
            ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), picUrl, DensityUtils.dp2px(BaseApp.getAppContext2(), 80), DensityUtils.dp2px(BaseApp.getAppContext2(), 54), notificationView, R.id.news_icon, 103, result, isColorOStyle);
            ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), notification.picUrl, DensityUtils.dp2px(BaseApp.getAppContext2(), 58), DensityUtils.dp2px(BaseApp.getAppContext2(), 40), customView, R.id.news_icon, 103, result, isColorOStyle);
        } else {
            // Before API 31 only the collapsed view gets a picture: 96x64 dp normally, or 80x54 dp
            // on ColorOS.
            ImageLoader.loadNotificationImage(BaseApp.getAppContext2(), picUrl, DensityUtils.dp2px(BaseApp.getAppContext2(), !isColorOStyle ? 96 : 80), DensityUtils.dp2px(BaseApp.getAppContext2(), !isColorOStyle ? 64 : 54), notificationView, R.id.news_icon, 103, result, isColorOStyle);
        }
        return result;
    }

    @SuppressLint("CheckResult")
    public static void fetchKeepAliveNotifications(Context context) {
        ApiService api = ApiFactory.getService(ApiService.class);
        Observable observable = api.getKeepAliveNotification(null);
        ThreadPoolExecutor e = ThreadPools.EXECUTOR;

        // The response is checked, split into single items, filtered, and collected into one list,
        // which the subscriber built with the context receives.
        observable.compose(ResponseTransformer.TRANSFORMER)
            .doOnNext(TaskDispatchConsumer.CHECK_RESPONSE_TRIBE)
            .flatMap(ArticleMapper.mapFour)
            .filter(ItemFilter.FILTER_ONE)
            .toList()
            .subscribe(new androidx.core.view.a_2(context));
    }

    /**
     * The list is copied into an ArrayList for the parcelable extra. A null list leaves that extra
     * out, while the success flag is always sent.
     */
    public static void sendNotificationResult(Context context, List<KeepAliveNotification> notifications, boolean success) {
        Intent intent = new Intent("finish_get_notification_action");
        intent.setPackage(context.getPackageName());
        if (notifications != null) {
            intent.putParcelableArrayListExtra("extra_notification_list", new ArrayList<>(notifications));
        }
        intent.putExtra("extra_is_success", success);
        context.sendBroadcast(intent);
    }

    /**
     * On restricted channels three things are needed: the user's ONGOING_NOTIFICATION_SWITCH must
     * be on (it defaults to off), the stored country must not be "none", and the close interval
     * must have passed. Otherwise the notification is on unless the country is "none" or a close
     * is still within its interval.
     */
    public static boolean isOngoingNotificationEnabled() {
        boolean defaultPush = true;
        if (RestrictedChannels.isRestricted()) {
            boolean localSwitchOn = PrefsCache.getNewsPrefs().getBoolean("ONGOING_NOTIFICATION_SWITCH", false);
            defaultPush = localSwitchOn
                    && !"none".equals(CountryManager.getStoredCountry())
                    && OngoingCloseHelper.isCloseIntervalExpired();
        } else {
            // The restriction is checked again inside this expression.
            defaultPush = !(RestrictedChannels.isRestricted()
                || "none".equals(CountryManager.getStoredCountry())
                || !OngoingCloseHelper.isCloseIntervalExpired());
        }
        return defaultPush;
    }
}
