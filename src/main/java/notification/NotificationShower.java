/*
 * Builds a custom-layout notification for a MelnoRixNotification and hands it on for posting.
 * invoke makes a copy through create, which also stores the scope argument, and invokeSuspend runs
 * on that copy. invokeSuspend picks a layout, fills its views and points the tap intent at a
 * splash activity. It passes the image request to NotificationHelper.loadImageIntoNotification and
 * finally hands a NotificationPoster with the same id and built notification to g_2.f.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.util6.AppUtils;
import app.util5.AppLanguage;

import com.galviza.audiolive.common.notify.MelnoRixNotification;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import g8.e_2;

import app.regex.l_2;

import kotlinx.coroutines.CoroutineScope;
import it.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import login3.TouristLogin;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.galviza.audiolive.common.notify.NotificationManager$showNotification$1", f = "NotificationManager.kt", l = {}, m = "invokeSuspend")
public final class NotificationShower extends k_2 implements Function2<CoroutineScope, d_2<? super q_2>, Object> {
    public final MelnoRixNotification notification;
    public final int notificationId;
    // Set only in create, and invokeSuspend casts it to CoroutineScope. invokeSuspend must
    // therefore run on an instance made by create, as invoke does.
    public Object scope;

    public NotificationShower(int notificationId, MelnoRixNotification melnoRixNotification, d_2 continuation) {
        super(2, continuation);
        this.notificationId = notificationId;
        this.notification = melnoRixNotification;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, d_2 continuation) {
        return ((NotificationShower) (d_2) create(coroutineScope, continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        NotificationShower notificationShower = new NotificationShower(this.notificationId, this.notification, (d_2) continuation);
        notificationShower.scope = value;
        return (d_2<q_2>) (d_2) notificationShower;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.s(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        final int id = this.notificationId;
        final MelnoRixNotification melnoRixNotification = this.notification;
        final Context context = FwApp.appContext;
        final String packageName = context.getPackageName();
        // Chooses from four layouts: the rtl_ variants when Intrinsics.areEqual holds for the language code and
        // "ar", each with an _s form from SDK 31 on. Example: a language other than "ar" on SDK 30
        // gets notification_small.
        final int layoutId = Intrinsics.areEqual(AppLanguage.instance.getLanguage2(), "ar") ? Build.VERSION.SDK_INT >= 31 ? R.layout.rtl_notification_small_s : R.layout.rtl_notification_small : Build.VERSION.SDK_INT >= 31 ? R.layout.notification_small_s : R.layout.notification_small;
        final RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
        String picUrl = melnoRixNotification.getPicUrl();
        String title = melnoRixNotification.getTitle();
        String body = melnoRixNotification.getBody();
        NotificationCompat.Builder smallIcon = new NotificationCompat.Builder(context, "melnorix").setSmallIcon(R.drawable.ic_small_notification).setContentTitle(title).setContentText(body);
        final Context appContext = FwApp.appContext;
        Intent data = new Intent().setAction("NotificationManager.action");
        // TouristLogin.isMoreApp() selects the target activity. One splash activity receives only
        // the raw action URL as "url"; the other receives the whole notification object after its
        // URL is tagged.
        if (TouristLogin.isMoreApp()) {
            data.setComponent(new ComponentName(appContext, "com.fentedex.news.activity.SplashActivity"));
            data.putExtra("url", melnoRixNotification.getActionUrl());
        } else {
            data.setComponent(new ComponentName(appContext, "com.galviza.audiolive.act.SplashActivity"));
            String actionUrl = melnoRixNotification.getActionUrl();
            final String key = "push";
            // A "from=push" parameter is appended unless l_2.x reports "from=" in the URL. It is
            // joined with "&" when l_2.x reports "?", otherwise with "?", so "page" becomes
            // "page?from=push". Empty URLs are left unchanged.
            if (!TextUtils.isEmpty(actionUrl) && !TextUtils.isEmpty("push")) {
                boolean containsFrom = false;
                if ((actionUrl != null && l_2.x(actionUrl, "from=", false, 2)) == true) {
                    containsFrom = true;
                }
                if (!containsFrom) {
                    if ((actionUrl != null && l_2.x(actionUrl, "?", false, 2)) == true) {
                        actionUrl = actionUrl + "&from=" + key;
                    } else {
                        actionUrl = actionUrl + "?from=" + key;
                    }
                }
            }
            // This changes the caller's MelnoRixNotification object itself before it is attached
            // as the "NotificationManager.data" extra.
            melnoRixNotification.setActionUrl(actionUrl);
            data.putExtra("NotificationManager.data", melnoRixNotification);
        }
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        data.setFlags(872415232);
        long currentTimeMillis = System.currentTimeMillis();
        // FLAG_ONE_SHOT, plus FLAG_IMMUTABLE from API 23
        int flag = Build.VERSION.SDK_INT >= 23 ? 67108864 | 1073741824 : 1073741824;
        // The request code is the current time cut down to an int, so successive notifications
        // normally get distinct PendingIntents instead of matching an earlier one.
        NotificationCompat.Builder priority = smallIcon.setContentIntent(PendingIntent.getActivity(appContext, (int) currentTimeMillis, data, flag | 0)).setAutoCancel(true).setOnlyAlertOnce(true).setPriority(1);
        priority.setCustomContentView(remoteViews);
        Intrinsics.checkNotNullExpressionValue(priority, "Builder(context, CHANNEL…tView(notificationLayout)");
        final Notification build = priority.build();
        Intrinsics.checkNotNullExpressionValue(build, "build.build()");
        // Locale.US keeps the time in ASCII digits whatever the app language, for example 14:05.
        final String format = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        final String str = picUrl;
        notificationHelper.loadImageIntoNotification(context, str, AppUtils.dipToPx(48), AppUtils.dipToPx(48), remoteViews, R.id.notification_image, id, build, true);
        remoteViews.setTextViewText(R.id.tv_time, format);
        // The image view is made visible only when a picture URL is present.
        if (str == null || str.length() == 0) {
            remoteViews.setViewVisibility(R.id.notification_image, 8);
        } else {
            remoteViews.setViewVisibility(R.id.notification_image, 0);
        }
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_content, body);
        // Posting is handed off only after all views are filled, using the scope captured in
        // create and Dispatchers.getMain().
        g_2.f(coroutineScope, Dispatchers.getMain(), null, new NotificationPoster(this.notificationId, build, null), 2, null);
        return q_2.a;
    }
}
