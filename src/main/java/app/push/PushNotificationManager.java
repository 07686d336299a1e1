/*
 * Receives push payloads, drops or rewrites them by type and action URL, and turns the ones that
 * survive into system notifications with custom collapsed and expanded layouts.
 * dispatchNotification checks and normalizes the payload, then passes it to routeNotification or
 * straight to persistNotification. routeNotification filters repeated URLs, applies config pushes
 * directly, and records and persists everything else. showNotification applies the chat-recipient
 * rules and the show-count limit, builds and posts the notification and its group summary, and
 * then updates the badge counters. Both shownUrls and the constructor's startup task are shared
 * with work posted to other threads.
 */
package app.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.ChatFragment;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.data.JsConfig;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.transsion.push.PushManager;
import com.galviza.britenex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;
import java.util.zip.CRC32;

import app.dispatch.ApiFactory;
import app.DispatchTask;
import app.PrefsHelper;
import badge.BadgeCounter;
import app.core2.RestrictedChannels;
import app.chat.ConversationSyncCallback;
import app.chat.SendTask;
import app.util4.WindowFlags;
import app.country.CountryManager;
import app.deeplink.DeepLinkRouter;
import app.device.CommonUtils;
import app.inbox.InboxUnreadManager;
import app.services.LayoutUtils;
import app.callback3.ListMapper;
import app.callback3.ResponseMapper;
import unnamed.StringBuilders;
import app.util9.AccountManagerHolder;
import app.util9.AppExecutors;
import app.util9.DensityUtils;
import app.util9.KillSelfSupport;
import app.util9.ImageLoader;
import app.util9.PrefsCache;
import push.PushListener;
import app.util9.SchedulerTransformer;
import app.util9.ThreadUtils;
import app.webbridge.JsConfigManager;

/**
 * 推送通道管理
 */
public class PushNotificationManager {

    /**
     * Field initializers run before this body whatever their position in the file, so the daemon
     * task already sees every field initialized. The task runs after the constructor returns.
     */
    public PushNotificationManager() {
        ThreadUtils.postDaemon(new DispatchTask(this));
    }

    /**
     * Read by isUrlShown to drop repeated pushes. The synchronized wrapper makes each single add
     * or contains call atomic. The capacity of 100 is only the starting size and does not cap the
     * list.
     */
    public final List<String> shownUrls = Collections.synchronizedList(new ArrayList<>(100));

    /**
     * URLs claimed by routeNotification before the recording task adds them to shownUrls.
     */
    private final Set<String> claimedUrls = Collections.synchronizedSet(new HashSet<>());

    /**
     * Accumulates a CRC over "newsId-actionUrl" for every notification built in showNotification.
     * It is never reset here, so the value covers every notification since this instance was
     * created.
     */
    public CRC32 urlChecksum = new CRC32();

    /**
     * Called after each notification is posted, except notifications of type "reply".
     */
    public PushListener listener;

    /**
     * While rtlResolved is false, showNotification recomputes isRtlLayout on every call, and
     * isRtlLayout selects the mirrored layouts.
     */
    public boolean rtlResolved;
    public boolean isRtlLayout = false;

    /**
     * pullMessages skips the request when less than an hour has passed since this value. The
     * default of 0 means the first call always passes the time check.
     */
    public volatile long lastPullTime = 0;
    /**
     * True on API 24 and above. In that case the expanded text is only the bold title and the
     * body, and older versions get a time prefix instead.
     */
    public boolean supportsGrouping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    public static final int INITIAL_FLAG = 0;

    /**
     * 接受到推送消息，进行分流处理，决定哪些push被舍弃
     *
     * @param notificationInfo info
     */
    public void dispatchNotification(NotificationInfo notificationInfo) {
        // Payloads of type "install" are always discarded before any other check.
        if ("install".equals(notificationInfo.type)){
            return;
        }

        // Every later branch reads actionUrl, so a payload with no URL is dropped here whatever
        // its type.
        if (TextUtils.isEmpty(notificationInfo.actionUrl)) {
            return;
        }

        // A payload with no type skips the special-coverage rewrite and all type checks and goes
        // straight to routing.
        if (TextUtils.isEmpty(notificationInfo.type)) {
            routeNotification(notificationInfo);
            return;
        }
        if (!TextUtils.isEmpty(notificationInfo.specialCoverageId)){
            if (!TextUtils.isEmpty(notificationInfo.actionUrl)){
                // 对于详情页合法/需要的动作链接末尾 补上对应专题链接
                if (notificationInfo.actionUrl.contains("news_article_detail")
                        || notificationInfo.actionUrl.contains("news_listening_detail")
                        || notificationInfo.actionUrl.contains("news_video_detail")
                        || notificationInfo.actionUrl.contains("news_youtube_detail")){
                    notificationInfo.actionUrl = notificationInfo.actionUrl
                            + "&specialCoverageId=" + notificationInfo.specialCoverageId;
                }
            }
        }
        // A type not listed below matches no case, so the payload is silently dropped.
        switch (notificationInfo.type) {
            // push、文章、视频
            case "push":
            case "article":
            case "video":
                if (TextUtils.isEmpty(notificationInfo.actionUrl)) {
                    break;
                }
                // A URL that parses without a host, such as one with no scheme, yields an empty
                // host and the push is dropped.
                Uri uri = Uri.parse(notificationInfo.actionUrl);
                if (TextUtils.isEmpty(uri.getHost())) {
                    break;
                }

                // The stored type is rewritten to match the host, so a "push" that points at an
                // article detail is handled as "article" from here on. Any other host, including
                // listening or YouTube detail, is dropped for these three types.
                switch (uri.getHost()) {
                    case "news_article_detail":
                        notificationInfo.type = "article";
                        routeNotification(notificationInfo);
                        break;
                    case "news_video_detail":
                        notificationInfo.type = "video";
                        routeNotification(notificationInfo);
                        break;
                }
                break;

            // 直播
            case "live":
                routeNotification(notificationInfo);
                break;

            // VS视频
            case "lannetro":
                routeNotification(notificationInfo);
                break;

            // YouTube
            case "youtube":
                routeNotification(notificationInfo);
                break;

            // Listening
            case "listening":
                routeNotification(notificationInfo);
                break;

            // 足球直播
            case "football_match":
                // All three fields are required, because the URL is rebuilt from matchId and
                // content is checked for "begin".
                if (TextUtils.isEmpty(notificationInfo.matchId) ||
                        TextUtils.isEmpty(notificationInfo.content) ||
                        TextUtils.isEmpty(notificationInfo.title)) {
                    break;
                }
                // 比赛开始上报展现
                if (notificationInfo.content.contains("begin")) {
                    // The start-of-match exposure is reported only when the content contains
                    // "begin". The notification is shown either way.
                    AnalyticsReporter.reportExposure(notificationInfo.matchId, "3", "push_football_start_received", null);
                }
                notificationInfo.actionUrl = "morebuzz://football_match_detail?id=" + notificationInfo.matchId;
                // Football pushes go straight to persistNotification, so they never pass the
                // shown-URL check and their URL is never recorded.
                persistNotification(notificationInfo);
                break;

            // Special-coverage pushes are routed as they are; their URL was only changed above if
            // it pointed at a detail page.
            case "specialCoverage"://专题消息
                routeNotification(notificationInfo);
                break;
        }
    }

    public final void routeNotification(NotificationInfo notificationInfo) {
        boolean isChatMessage = notificationInfo.actionUrl.contains("chat_detail");
        // 校验url是否已显示
        if (!isChatMessage && (isUrlShown(notificationInfo.actionUrl) || !claimedUrls.add(notificationInfo.actionUrl))) {
            return;
        }

        if (notificationInfo.actionUrl.contains("morebuzz://js")) {
            if (!isUrlShown(notificationInfo.actionUrl)) {
                // 记录一下url
                recordUrl(notificationInfo.actionUrl);
                try {
                    // content is parsed as a JsConfig. A parse failure or a failure in checkConfig
                    // is swallowed, so a malformed config push does nothing beyond being recorded.
                    JsConfig jsConfig = new Gson().fromJson(notificationInfo.content, JsConfig.class);
                    JsConfigManager.getInstance().checkConfig(jsConfig);
                } catch (Exception ignored) {
                }
            }
            return;
        }

        if (!isChatMessage) {
            // The URL is recorded before the notification is handed off, so a later copy of the
            // same URL fails the check above once the recording task has run.
            recordUrl(notificationInfo.actionUrl);
        }

        persistNotification(notificationInfo);

        try {
            // Show tracking is sent only for a positive transsionMsgId. Payloads without that id
            // are not tracked.
            if (notificationInfo.transsionMsgId > 0) {
                PushManager.getInstance().trackShow(notificationInfo.transsionMsgId);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "title: info" with only the title in bold. For example, "Goal" and "2-1" give "Goal:
     * 2-1" with characters 0 to 4 bold. An empty title returns info, or "" if info is null. A null
     * info returns just the bold title.
     */
    public final CharSequence buildBoldTitle(String title, String info) {
        if (TextUtils.isEmpty(title)) {
            return info == null ? "" : info;
        }
        SpannableString spannableString = new SpannableString(
                StringBuilders.create(title)
                        .append(info != null ? (": " + info) : "")
                        .toString()
        );
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public boolean isUrlShown(String url) {
        // Matching is exact string equality, so the same link with an extra parameter counts as a
        // different URL.
        return shownUrls.size() > 0 && shownUrls.contains(url);
    }

    public void recordUrl(String url) {
        // Recording happens on a daemon task in mode 0. The same task class is used with mode 1
        // for the notification detail at the end of showNotification.
        ThreadUtils.postDaemon(new PushMessageTask(this, url, 0));
    }

    public final void persistNotification(NotificationInfo notificationInfo) {
        // Both content and actionUrl are required. The payload is then handed to a task on the
        // posting thread, together with this instance.
        if (TextUtils.isEmpty(notificationInfo.content) || TextUtils.isEmpty(notificationInfo.actionUrl)) {
            return;
        }

        ThreadUtils.postDaemon(new androidx.constraintlayout.motion.widget.a_2(this, notificationInfo));
    }

    /**
     * Builds a payload of type "reply". updateBadgeCount counts that type under its own uncapped
     * key, and showNotification skips the listener callback for it.
     */
    public final void showReplyNotification(String title, String content, String actionUrl, String pushType) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }

        // 自带回复样式的通知
        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.title = title;
        notificationInfo.content = content;
        notificationInfo.actionUrl = actionUrl;
        notificationInfo.type = "reply";
        notificationInfo.pushType = pushType;
        persistNotification(notificationInfo);
    }

    /**
     * Returns true only when a notification was actually posted. It returns false when a chat
     * message is rejected or absorbed by the open chat screen, or when the show limit has been
     * reached.
     */
    public final boolean showNotification(NotificationInfo notificationInfo) {
        // 为消息链接添加isPush参数
        if (notificationInfo.actionUrl != null && !notificationInfo.actionUrl.contains("isPush=")) {
            if (notificationInfo.actionUrl.contains("?")) {
                notificationInfo.actionUrl += "&isPush=true";
            } else {
                notificationInfo.actionUrl += "?isPush=true";
            }
        }

        // 链接参数处理
        String fromParam = "push";
        notificationInfo.actionUrl = DeepLinkRouter.appendFrom(notificationInfo.actionUrl, fromParam);

        ChatMessage chatMessage = null;
        String senderId = null;
        boolean isChatMessage = notificationInfo.actionUrl.contains("chat_detail");
        // 聊天消息处理
        if (isChatMessage) {
            // A chat push is shown only to a logged-in user, only when msg_extra parses into a
            // ChatMessage with both sender and recipient info, and only when the recipient is the
            // current user.
            String currentUserId = AccountHelper.getInstance().userId;
            if (TextUtils.isEmpty(currentUserId)) {
                return false;
            }
            if (TextUtils.isEmpty(notificationInfo.msg_extra)) {
                return false;
            }
            try {
                // A parse failure is only logged. It leaves chatMessage null, which the check
                // below turns into a false return.
                chatMessage = (new Gson()).fromJson(notificationInfo.msg_extra, new TypeToken<ChatMessage>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (chatMessage == null) {
                return false;
            }

            if (chatMessage.getToUserInfo() == null || chatMessage.getUserInfo() == null) {
                return false;
            }

            // 只接收自己的消息
            if (!TextUtils.equals(currentUserId, chatMessage.getToUserInfo().getUserId())) {
                return false;
            }

            // 消息的发送者
            senderId = chatMessage.getUserInfo().getUserId();
            // 打开的是当前聊天页面，刷新数据，且不发出推送提醒
            Activity activity = AccountManagerHolder.getManager(BaseApp.getAppContext()).getTopActivity();
            // When the app is in the foreground with this sender's chat open, the conversation is
            // reloaded in place and no notification is posted.
            if (AccountManagerHolder.getManager(BaseApp.getAppContext()).isForeground() && activity instanceof ChatActivity) {
                String userId = ((ChatActivity) activity).userId;
                if (TextUtils.equals(senderId, userId)) {
                    ChatFragment.loadMessages(userId);
                    return false;
                }
            }

            // The send task, the chat-list sync and the unread-count refresh all run before the
            // show-limit check. They therefore happen even if the limit later suppresses this
            // notification.
            AppExecutors.getInstance().cachedThreadPool.execute(new SendTask(chatMessage, 1));
            // 同步最近聊天列表数据
            ApiFactory.getService(ApiService.class)
                    .getChatList()
                    .compose(SchedulerTransformer.transformer)
                    .subscribe(new ConversationSyncCallback());
            InboxUnreadManager.getInstance().fetchUnreadCount();
        }
        // morebuzz链接或未受限时优先级为HIGH的消息不受展示次数限制，其他消息要判断是否限制push
        boolean ignoreLevel = AnalyticsReporter.isAppDeepLink(notificationInfo.actionUrl) || (!RestrictedChannels.isRestricted() && TextUtils.equals("HIGH", notificationInfo.priority));
        if (!ignoreLevel) {
            // Example: a stored count of 4 against a "push_max_limit" of 5 shows the push and
            // stores 5, and the next limited push is then rejected. The stored time of the last
            // counted show is written next to the count.
            int pushPreviewCount = NotificationLimit.getShowCount();
            int pushCount = (int) com.google.firebase.remoteconfig.a_2.e().f("push_max_limit");
            boolean lessThanMaxLimit = pushPreviewCount < pushCount;
            if (lessThanMaxLimit) {
                PrefsCache.getNewsPrefs()
                        .edit()
                        .putInt("sp_key_notification_limit_show_count", NotificationLimit.getShowCount() + 1)
                        .apply();
                PrefsHelper.putCurrentTime(PrefsCache.getNewsPrefs().edit(), "sp_key_notification_limit_show_time");
            } else {
                return false;
            }
        }

        // May be null; it is used only to create the channel below.
        NotificationManager systemService = (NotificationManager) BaseApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens SplashActivity with the rewritten URL and the display
        // fields. key_from becomes "push_transsion" only when a positive transsionMsgId is
        // present.
        Intent intent = new Intent(BaseApp.getAppContext(), SplashActivity.class);
        intent.putExtra("url", notificationInfo.actionUrl);
        intent.putExtra("title", notificationInfo.content);
        intent.putExtra("pic", notificationInfo.imageUrl);
        intent.putExtra("subType", notificationInfo.subType);
        intent.putExtra("pushType", notificationInfo.pushType);
        if (notificationInfo.transsionMsgId > 0) {
            intent.putExtra("transsionMsgId", notificationInfo.transsionMsgId);
        }
        intent.putExtra("key_from", notificationInfo.transsionMsgId > 0 ? "push_transsion" : "push");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        //对这条消息URL进行CRC校验记录
        urlChecksum.update((notificationInfo.newsId + "-" + notificationInfo.actionUrl).getBytes());
        // Milliseconds truncated to int give most pushes their own id. A chat from a known sender
        // uses the hash of the sender id instead, so a newer message from that sender replaces the
        // older notification.
        int notificationId = (int) System.currentTimeMillis();
        // 聊天消息通知ID为聊天的用户id，可覆盖相同用户的消息
        if (isChatMessage && !TextUtils.isEmpty(senderId)) {
            notificationId = senderId.hashCode();
        }
        if (isChatMessage) {
            // 距上次聊天通知超过1500ms时，先取消同一会话的旧通知
            if (System.currentTimeMillis() - lastShowTime > 1500) {
                NotificationManagerCompat.from(BaseApp.getAppContext()).cancel(notificationId);
            }
            // Updated on every chat notification. Messages arriving less than 1500 ms apart
            // therefore skip the cancel, and notify simply replaces the entry with the same id.
            lastShowTime = System.currentTimeMillis();
        }

        // The request code is the notification id, so each notification gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when a chat sender's id is
        // reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getAppContext(), notificationId, intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));

        // Android does not raise or lower an existing channel's importance when
        // createNotificationChannel is called again, so the importance chosen here takes effect
        // only when the channel does not exist yet.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "PUSH_NOTIFICATION";
            CharSequence channelName = "africanews";
            // 被限制时，将渠道强度降低
            int importance = RestrictedChannels.isRestricted() ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("more.push");
            channel.setShowBadge(true);
            if (systemService != null) {
                systemService.createNotificationChannel(channel);
            }
        }

        // A non-empty image URL selects the image layouts, the expanded view and the image loading
        // further down.
        boolean isDynamicImage = !TextUtils.isEmpty(notificationInfo.imageUrl);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(BaseApp.getAppContext(), "PUSH_NOTIFICATION");
        // 判断是否使用RTL布局
        if (!rtlResolved) {
            isRtlLayout = LayoutUtils.isRtl(BaseApp.getAppContext());
        }

        // Formats the current time in the app language with two trailing spaces. For example,
        // 09:05 becomes "09:05  ".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm  ", new Locale(CountryManager.getLanguage3()));
        String currentTime = sdf.format(new Date());
        RemoteViews small;

        // API 31 and above use the "_s" layouts and set neither the time nor the header. Older
        // versions show the header only on API 28 and above, and only when KillSelfSupport enables
        // it.
        if (Build.VERSION.SDK_INT >= 31) {
            small = new RemoteViews(BaseApp.getAppContext().getPackageName(), isDynamicImage ? (isRtlLayout ? R.layout.more_push_custom_has_image_view_rtl_s : R.layout.more_push_custom_has_image_view_s) : (isRtlLayout ? R.layout.more_push_custom_no_image_view_rtl_s : R.layout.more_push_custom_no_image_view_s));
        } else {
            small = new RemoteViews(BaseApp.getAppContext().getPackageName(), isDynamicImage ? (isRtlLayout ? R.layout.more_push_custom_has_image_view_rtl : R.layout.more_push_custom_has_image_view) : (isRtlLayout ? R.layout.more_push_custom_no_image_view_rtl : R.layout.more_push_custom_no_image_view));
            boolean isBadgeDeviceSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            boolean showNotificationHeader = KillSelfSupport.isHeaderEnabled() && isBadgeDeviceSupported;
            small.setViewVisibility(R.id.notify_header, showNotificationHeader ? View.VISIBLE : View.GONE);
            small.setTextViewText(R.id.tv_time, currentTime);
        }
        small.setTextViewText(R.id.tv_notification_title, notificationInfo.title);
        small.setTextViewText(R.id.tv_notification_content, notificationInfo.content);
        // An empty title hides the title view, so the content text stands alone.
        small.setViewVisibility(R.id.tv_notification_title, TextUtils.isEmpty(notificationInfo.title) ? View.GONE : View.VISIBLE);

        RemoteViews big;

        if (Build.VERSION.SDK_INT >= 31) {
            big = new RemoteViews(BaseApp.getAppContext().getPackageName(), isRtlLayout ? R.layout.more_push_custom_big_view_rtl_s : R.layout.more_push_custom_big_view_s);
        } else {
            big = new RemoteViews(BaseApp.getAppContext().getPackageName(), isRtlLayout ? R.layout.more_push_custom_big_view_rtl : R.layout.more_push_custom_big_view);
            big.setTextViewText(R.id.tv_time, currentTime);
        }
        CharSequence content;
        String title = notificationInfo.title;
        String info = notificationInfo.content;
        if (supportsGrouping) {
            content = buildBoldTitle(title, info);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm  ", new Locale(CountryManager.getLanguage3()));
            SpannableString timeInfo = new SpannableString(simpleDateFormat.format(new Date()));
            // 0x80000000 is black at half alpha, so the time prefix appears greyed before the bold
            // title and body.
            timeInfo.setSpan(new ForegroundColorSpan(0x80000000), 0, timeInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content = TextUtils.concat(timeInfo, SpannableString.valueOf(buildBoldTitle(title, info)));
        }
        big.setTextViewText(R.id.push_content, content);

        // The collapsed view is set both as the legacy content and as the custom content view. The
        // group key is channelIdFor when grouping is enabled; otherwise it is the notification's
        // own id, so each push stays ungrouped. The displayed number is the badge count plus one.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(notificationInfo.title)
                .setContentText(notificationInfo.content)
                .setContentIntent(pendingIntent)
                .setContent(small)
                .setCustomContentView(small)
                .setGroupSummary(false)
                .setOnlyAlertOnce(true)
                .setGroup((NotificationChannels.isGroupingEnabled() ? NotificationChannels.channelIdFor(notificationInfo) : String.valueOf(notificationId)))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setNumber(BadgeCounter.getCount() + 1)
                .setVibrate(new long[0]);

        // On API 31 and above the custom layouts carry no time, so the system timestamp is
        // switched back on.
        if (Build.VERSION.SDK_INT >= 31) {
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setShowWhen(true);
        }

        // Only image pushes that are not chats get the expanded view. The expanded view is still
        // filled in for the other pushes but not attached.
        if (isDynamicImage && !isChatMessage) {
            // 对于交互消息，不展示大布局
            notificationBuilder.setCustomBigContentView(big);
        }

        if (RestrictedChannels.isRestricted()) {
            // 渠道受限时
            notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        } else {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        // The full-screen intent wraps an empty Intent with request code 0, and the push is
        // categorized as an alarm.
        if ("fullScreen".equals(notificationInfo.subType)) {
            notificationBuilder.setFullScreenIntent(PendingIntent.getActivity(BaseApp.getAppContext(), 0, new Intent(), WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)), true);
            notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
        }

        if (isDynamicImage) {
            // The same image is requested twice, once for the collapsed view at 80×54 dp and once
            // for the expanded view at screen width minus 48 dp by 180 dp. Each request receives
            // the notification id and a notification built at this point.
            ImageLoader.loadNotificationImage(BaseApp.getAppContext(), notificationInfo.imageUrl, DensityUtils.dpToPx(BaseApp.getAppContext(), 80), DensityUtils.dpToPx(BaseApp.getAppContext(), 54), small, R.id.push_image, notificationId, notificationBuilder.build(), true);
            ImageLoader.loadNotificationImage(BaseApp.getAppContext(), notificationInfo.imageUrl, DensityUtils.getScreenWidth(BaseApp.getAppContext()) - DensityUtils.dpToPx(BaseApp.getAppContext(), 48), DensityUtils.dpToPx(BaseApp.getAppContext(), 180), big, R.id.push_image, notificationId, notificationBuilder.build(), true);
            big.setViewVisibility(R.id.app_icon, View.VISIBLE);

            // Video, VS, YouTube and listening pushes show the duration and a media icon on both
            // views. The audio icon is used only for "listening".
            if (TextUtils.equals(notificationInfo.type, "lannetro") || TextUtils.equals(notificationInfo.type, "video") || TextUtils.equals(notificationInfo.type, "youtube") || TextUtils.equals(notificationInfo.type, "listening")) {
                boolean isListenNews = TextUtils.equals(notificationInfo.type, "listening");
                // 悬浮框展示时长提示icon
                small.setViewVisibility(R.id.tv_video_duration, View.VISIBLE);
                small.setTextViewText(R.id.tv_video_duration, notificationInfo.videoDuration);
                small.setImageViewResource(R.id.iv_icon_video, isListenNews ? R.drawable.ic_audio_white : R.drawable.ic_video_white);
                small.setViewVisibility(R.id.iv_icon_video, View.VISIBLE);
                small.setViewVisibility(R.id.view_dark, View.VISIBLE);

                // 下拉框
                big.setViewVisibility(R.id.tv_video_duration, View.VISIBLE);
                big.setTextViewText(R.id.tv_video_duration, notificationInfo.videoDuration);
                big.setImageViewResource(R.id.iv_icon_video, isListenNews ? R.drawable.icons_listen_btn : R.drawable.icons_video);
                big.setViewVisibility(R.id.iv_icon_video, View.VISIBLE);
                big.setViewVisibility(R.id.view_dark, View.VISIBLE);
            } else {
                // 悬浮框不展示时长提示icon
                small.setViewVisibility(R.id.tv_video_duration, View.GONE);
                small.setViewVisibility(R.id.iv_icon_video, View.GONE);

                // 下拉框
                big.setViewVisibility(R.id.tv_video_duration, View.GONE);
                big.setViewVisibility(R.id.iv_icon_video, View.GONE);
            }
        } else {
            // Without an image, the expanded view shows a placeholder drawable and hides the app
            // icon and the media hints.
            big.setImageViewResource(R.id.push_image, R.drawable.ic_invalid_name);
            // 下拉框
            big.setViewVisibility(R.id.app_icon, View.GONE);
            big.setViewVisibility(R.id.tv_video_duration, View.GONE);
            big.setViewVisibility(R.id.iv_icon_video, View.GONE);
        }

        Notification notification = notificationBuilder.build();
        NotificationManagerCompat.from(BaseApp.getAppContext()).notify(notificationId, notification);
        // 将当前消息加入分组
        if (NotificationChannels.isGroupingEnabled()) {
            int notificationGroupId;
            // The summary id is the hash of groupId when a groupId is present and channels are not
            // restricted. Otherwise it is 114 when isSocialNotification is true and 113 when it is
            // false.
            if (!TextUtils.isEmpty(notificationInfo.groupId) && !RestrictedChannels.isRestricted()) {
                notificationGroupId = notificationInfo.groupId.hashCode();
            } else {
                notificationGroupId = NotificationChannels.isSocialNotification(notificationInfo) ? 114 : 113;
            }

            // The summary uses the same group key, channelIdFor, as the child notification
            // receives when grouping is enabled, so the two are bundled together.
            Notification notificationGroup = new NotificationCompat.Builder(BaseApp.getAppContext(), "PUSH_NOTIFICATION")
                    .setSmallIcon(R.drawable.ic_notify)
                    .setStyle(new NotificationCompat.InboxStyle())
                    .setGroup(NotificationChannels.channelIdFor(notificationInfo))
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .build();
            NotificationManagerCompat.from(BaseApp.getAppContext()).notify(notificationGroupId, notificationGroup);
        }

        // 标记已弹通知
        PrefsCache.getKeyValuePrefs().edit().putBoolean("sp_key_notification_showed", true).apply();
        // 非回复消息时通知监听者
        if (this.listener != null && !TextUtils.equals(notificationInfo.type, "reply")) {
            this.listener.onUpdate();
        }
        // 更新角标
        updateBadgeCount(notificationInfo);
        // 有detail时异步处理
        String detail = notificationInfo.detail;
        if (!TextUtils.isEmpty(detail)) {
            // The detail string is processed by the same task class in mode 1 on the cached pool,
            // after the notification has been posted.
            AppExecutors.getInstance().cachedThreadPool.execute(new PushMessageTask(this, detail, 1));
        }
        return true;
    }

    /**
     * "reply" payloads increment badge_count_of_reply without a cap. All others increment
     * badge_count_of_push up to 30, so 29 becomes 30 and 30 stays 30. The launcher badge is drawn
     * only while the app is in the background, using setBadge where supported and resetBadge
     * otherwise.
     */
    public final void updateBadgeCount(NotificationInfo notificationInfo) {
        boolean isChatMessage = TextUtils.equals(notificationInfo.type, "reply");
        int badgeCount = PrefsCache.getBadgePrefs().getInt(isChatMessage ? "badge_count_of_reply" : "badge_count_of_push", 0);
        PrefsCache.getBadgePrefs()
                .edit()
                .putInt(isChatMessage ? "badge_count_of_reply" : "badge_count_of_push", isChatMessage ? badgeCount + 1 : (badgeCount < 30 ? badgeCount + 1 : 30))
                .apply();

        // 设置角标数量
        if (!AccountManagerHolder.getManager(BaseApp.getAppContext()).isForeground()) {
            int renderCount = BadgeCounter.getCount();
            if (KillSelfSupport.isBadgeSupported()) {
                BadgeCounter.setBadge(renderCount, BaseApp.getAppContext());
            } else {
                BadgeCounter.resetBadge(renderCount, BaseApp.getAppContext());
            }
        }
    }

    /**
     * 拉取交互消息列表
     */
    @SuppressLint("CheckResult")
    public void pullMessages() {
        // 通知权限被关闭时
        if (!CommonUtils.isNotificationOn()) {
            return;
        }
        long interval = Math.abs(System.currentTimeMillis() - lastPullTime);
        // 时间未到不执行
        if (interval < 60 * 60 * 1000) {
            return;
        }
        // Each response passes the startup handler, is flattened and mapped item by item, and is
        // collected into one list that the consumer bound to this instance receives.
        ApiFactory.getService(ApiService.class)
                .pullNotificationMessage()
                .compose(SchedulerTransformer.transformer)
                .doOnNext(ResultConsumer.startupHandler)
                .flatMap(ListMapper.mapOne)
                .map(ResponseMapper.mapThree)
                .toList()
                .subscribe(new androidx.core.view.a_2(this));

        // 拉取时记录时间
        PrefsHelper.putCurrentTime(PrefsCache.getKeyValuePrefs().edit(), "sp_key_pull_msg_time");
    }

    /**
     * Time of the last chat notification. Starting at 0 means the first chat always cancels any
     * older entry for that sender.
     */
    public long lastShowTime;

    /**
     * The JVM initializes a holder class once, on its first use, so INSTANCE is created lazily and
     * on a single thread.
     */
    public static class InstanceHolder {
        public static PushNotificationManager INSTANCE = new PushNotificationManager();
    }
}
