/*
 * Filters incoming push payloads, drops repeats of non-chat ones by action URL, posts the rest to
 * a high-importance channel when notifications are allowed, and reports every outcome. dispatch is
 * the entry point. It checks shownUrls, appends the URL to recentUrls and persists that list, then
 * creates the channel and starts NotificationShower on the IO dispatcher. init reads the persisted
 * list back, so the last 150 URLs are also suppressed after a restart.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.framework.base.FwApp
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callback3.ReportHelper
import app.support.SharedPrefsHelper
import app.analytics2.ColorUtils
import app.userstats.UserStatsHolder
import app.util5.NotificationPermission

/**
 * Notification Helper
 *
 */
object NotificationHelper {

    @JvmField val prefs: SharedPrefsHelper = SharedPrefsHelper.getInstance("sp_name_notification_v")
    val recentUrls: MutableList<String> = Collections.synchronizedList(ArrayList(150))
    /**
     * Dedup set that dispatch checks. Nothing here trims it, so within one process every URL it
     * has seen stays blocked, beyond the 150 kept in recentUrls.
     */
    val shownUrls = HashSet<String>()

    init {
        // The stored value is the URLs joined with '$', so "u1$u2" splits to [u1, u2]. Empty
        // pieces are kept out of recentUrls so they are never written back.
        val str = prefs.preferences.getString("sp_key_notification_v", "")!!
        val list = str.split("$")

        recentUrls.addAll(list.filter { it.isNotEmpty() })
        shownUrls.addAll(list)
    }

    fun dispatch(notification: MelnoRixNotification) {

        if (notification.isSilent == "true") {
            trackNotification("push_receive_err", notification, "isSilent")
            return
        }

        if (TextUtils.isEmpty(notification.title)
            && TextUtils.isEmpty(notification.picUrl)
            && TextUtils.isEmpty(notification.body)
        ) {
            trackNotification("push_receive_err", notification, "illegal_argument")
            return
        }

        // Chat messages always pass; others only when their action url has not been seen before.
        val shouldShow = notification.isChat || notification.actionUrl?.let {
            // HashSet.add returns false for a URL already present, so a repeat gives false. A null
            // actionUrl on a non-chat payload also makes shouldShow false.
            shownUrls.add(it)
        } == true

        if (!shouldShow) {
            trackNotification("push_receive", notification, "isExist")
            return
        }

        var showResult = "show"
        if (notification.isChat == false) {
            // Caps the list at 150: when it holds 150 entries, the oldest at index 0 is dropped
            // before the new URL is appended.
            if (recentUrls.size >= 150) {
                recentUrls.removeAt(0)
            }
            recentUrls.add(notification.actionUrl!!)

            // Builds the same form init parses, so [a, b, c] becomes "a$b$c" with no trailing
            // separator.
            val strBuilder = StringBuilder()
            for ((index, value) in recentUrls.withIndex()) {
                strBuilder.append(value)
                if (index < recentUrls.size - 1) {
                    strBuilder.append("$")
                }
            }

            // The string is built on the caller's thread first, so the IO write sees a finished
            // snapshot rather than the live list.
            GlobalScope.launch(Dispatchers.IO, block = NotificationVersionSaver(strBuilder.toString(), null)
                    as suspend CoroutineScope.() -> Unit)
        }

        // The notification is only shown when notifications are enabled.
        val enabled = NotificationPermission.areNotificationsEnabled()
        if (!enabled) {
            showResult = "notify_not_enabled"
        }

        if (enabled) {
            val notificationId = System.currentTimeMillis().toInt()
            // Channels exist only from Android O. Creating a channel with an existing id again
            // changes nothing, so this can run on every dispatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "melnorix",
                    "melnorix",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "Notification"
                channel.setShowBadge(true)

                val notificationManager =
                    FwApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
            GlobalScope.launch(Dispatchers.IO, block = NotificationShower(notificationId, notification, null)
                    as suspend CoroutineScope.() -> Unit)

            notification.actionUrl?.let {
                if (it.startsWith("melnorix://user/user/EmptyHolderActivity?routerStr=/message/FriendReqListFragment")) {
                    UserStatsHolder.getInstance().refreshFriendRequestCount()
                }
            }
        }

        trackNotification("push_receive", notification, showResult)
    }

    fun loadImageIntoNotification(
        applicationContext: Context,
        imageUrl: String?,
        width: Int,
        height: Int,
        remoteView: RemoteViews?,
        imgViewId: Int,
        notificationId: Int,
        notification: Notification?,
        roundMode: Boolean
    ) {
        if (TextUtils.isEmpty(imageUrl)) return
        // Glide's NotificationTarget sets the loaded bitmap on imgViewId and re-posts the
        // notification under notificationId, so that id should match the one used to post it.
        val networkTarget = NotificationTarget(
                applicationContext,
                imgViewId,
                remoteView,
                notification,
                notificationId)

        var options = RequestOptions()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        if (roundMode) {
            // The crop runs before the rounding so the 7dp corners fall on the final cropped
            // frame.
            options = options.transform(
                CenterCrop(),
                RoundedCorners(ColorUtils.dipToPx(7))
            )
        }

        val request = Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
        request.into(networkTarget)
    }

    fun trackNotification(event: String, notification: MelnoRixNotification, result: String) {
        var pullState = ""
        // pullState stays empty unless isPull is set. In that case it records whether the app was
        // in the foreground at report time.
        if (notification.isPull) {
            pullState = if (Foreground.get(FwApp.application).isForeground) "pull_foreground" else "pull_background"
        }
        // extra3 reads the permission when the report is sent, e.g. "notify_enabled_false" on the
        // notify_not_enabled branch.
        ReportHelper.newReport(event)
                .itemId(notification.pushId)
                .label(notification.type)
                .refer(notification.pushTime)
                .actionParam(if (notification.isChat) "isChat" else "")
                .extra(notification.actionUrl)
                .extra1(pullState)
                .extra2(result)
                .extra3("notify_enabled_${NotificationPermission.areNotificationsEnabled()}")
                .send()
    }
}
