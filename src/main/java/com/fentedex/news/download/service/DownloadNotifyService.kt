/*
 * Runs as a short-lived foreground service that shows download progress and, once nothing remains,
 * posts a separate completion notification. onCreate builds the ongoing notification once. Each
 * onStartCommand reads an IntTriple (remaining, failed, succeeded) from the intent. While items
 * remain, it rewrites that notification's text and stays in the foreground. Otherwise it posts
 * the completion notice as id 992 and stops itself. That notice's delete intent reaches a
 * RemoveDownloadDeleteReceiver registered just before posting.
 */
package com.fentedex.news.download.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fentedex.news.App
import com.fentedex.news.activity.SplashActivity
import com.fentedex.news.download.common.DownloadCenterActivity
import app.model2.IntTriple
import com.galviza.britenex.R
import app.tasks.IntentUtils
import app.util4.FormatUtils
import app.util4.WindowFlags

/**
 * 下载通知服务：下载中显示前台通知，下载结束后发送完成通知
 */
class DownloadNotifyService : Service() {
    
    /**
     * The foreground tap intent and the completion tap intent both use this request code with
     * FLAG_UPDATE_CURRENT on equal SplashActivity intents, so they resolve to the same
     * PendingIntent.
     */
    val requestCode = 119
    val notificationId = 991
    
    var model: IntTriple? = null
    /**
     * Built once in onCreate. onStartCommand only edits its content view and reposts it, so it
     * must exist before any start command arrives, which the service lifecycle ensures.
     */
    lateinit var notifycation: Notification
    
    @SuppressLint("RemoteViewLayout")
    override fun onCreate() {
        // Android 12 and later gets a separate layout. Both layouts must contain tv_title, tv_tips
        // and tv_content, which the code fills by id.
        val remoteViews =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RemoteViews(packageName, R.layout.more_layout_notify_download_s)
            } else {
                RemoteViews(packageName, R.layout.more_layout_notify_download)
            }
        
        // Tapping the ongoing notification opens SplashActivity with the download_center deep link
        // in the url extra, reusing an instance already at the top instead of stacking a new one.
        val intent = Intent(this, SplashActivity::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("url", "morebuzz://download_center")
        }
        
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        
        remoteViews.setTextViewText(R.id.tv_title, resources.getString(R.string.downloading))
        remoteViews.setTextViewText(
            R.id.tv_tips,
            resources.getString(R.string.click_to_view_details)
        )
        val context = App.getAppContext()
        val builder =
            NotificationCompat.Builder(context)
                .setContent(remoteViews)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notify)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
        // Channels exist only from Android O. Without a manager argument, createChannel falls back
        // to NotificationManagerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("dl_download_id", this, null)
            builder.setChannelId("dl_download_id")
        }
        notifycation = builder.build()
        super.onCreate()
    }
    
    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }
    
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra leaves model null. This skips both the progress branch and the
        // completion notice, and goes straight to stopSelf.
        model = intent?.getSerializableExtra("Extral_Model") as IntTriple?
        model?.let {
            // first is formatted with the remaining-count string, and a positive value keeps the
            // service running. For example, first 3 and second 1 give the remaining-count text, a
            // comma, then the error-count text.
            if (it.first > 0) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(
                    resources.getString(
                        R.string.remaining_count,
                        it.first
                    )
                )
                if (it.second > 0) {
                    stringBuilder.append(" , ")
                    stringBuilder.append(
                        resources.getString(
                            R.string.error_count,
                            it.second
                        )
                    )
                }
                // contentView is the RemoteViews passed to setContent, so editing it and calling
                // startForeground again reposts id 991 with the new text.
                notifycation.contentView.setTextViewText(
                    R.id.tv_content,
                    stringBuilder.toString()
                )
                startForeground(notificationId, notifycation)
                // Returning here skips stopSelf, so the service lives on until a start command
                // with no remaining items arrives.
                return super.onStartCommand(intent, flags, startId)
            }
        }
        // Called before stopSelf even when nothing remains, so every start command puts the
        // service in the foreground at least once.
        startForeground(notificationId, notifycation)
        
        // The completion notice is posted only when the model has a positive third or second
        // count; with both at 0, the service just stops.
        if ((model?.third ?: 0) > 0 || (model?.second ?: 0) > 0) {
            var removeDownloadDeleteReceiver =
                DownloadCompleteNotification.RemoveDownloadDeleteReceiver()
            var seriaModel = model
            // The id is fixed, so a newer completion notice replaces the previous one rather than
            // stacking.
            var notificationIDs = 992
            
            var context: Context =
                App.getAppContext()
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            val pendingIntent = PendingIntent.getActivity(
                context, 119,
                IntentUtils.createIntent(
                    context,
                    DownloadCenterActivity::class.java,
                    "EXTRA_FROM", "download_ntf"
                ),
                WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            
            val remoteViews =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    RemoteViews(context.packageName, R.layout.more_layout_notify_download_s)
                } else {
                    RemoteViews(context.packageName, R.layout.more_layout_notify_download)
                }
            
            remoteViews.setTextViewText(
                R.id.tv_title,
                context.resources.getString(R.string.download_completed_notify)
            )
            remoteViews.setTextViewText(
                R.id.tv_tips,
                context.resources.getString(R.string.click_to_view_details)
            )
            // The content reads as the success count, followed by the error count when that is
            // positive.
            seriaModel?.let {
                val stringBuilder = StringBuilder()
                stringBuilder.append(
                    context.resources.getString(
                        R.string.success_more,
                        it.third
                    )
                )
                if (it.second > 0) {
                    stringBuilder.append(" , ")
                    stringBuilder.append(
                        context.resources.getString(
                            R.string.error_count,
                            it.second
                        )
                    )
                }
                remoteViews.setTextViewText(R.id.tv_content, stringBuilder.toString())
            }
            val builder =
                NotificationCompat.Builder(context)
                    .setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_notify)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
            val intent = Intent(App.getAppContext(), SplashActivity::class.java).apply {
                this.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("url", "morebuzz://download_center")
            }
            val pendingIntent1 = PendingIntent.getActivity(
                App.getAppContext(),
                requestCode,
                intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // The notice cancels itself on tap. When it is swiped away, the delete intent carries
            // id 992 in push_id to the receiver, which cancels id 992 and unregisters.
            val downloadCompleteNotification = builder.setContentIntent(pendingIntent1).setAutoCancel(true).setDeleteIntent(
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    removeDownloadDeleteReceiver.intent.putExtra(
                        removeDownloadDeleteReceiver.extraKey,
                        notificationIDs
                    ),
                    WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel("dl_download_new", context, manager)
                downloadCompleteNotification.setChannelId("dl_download_new")
            }
            val notification = downloadCompleteNotification.build()
            // Registration happens before notify, so the receiver is listening by the time the
            // delete broadcast can first fire. A new receiver is registered for each completion
            // and replaces the one registered for the previous completion.
            val intentFilter = IntentFilter()
            intentFilter.addAction(removeDownloadDeleteReceiver.action)
            lastDeleteReceiver?.let {
                try {
                    context.unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                    // Already unregistered by its own delete broadcast.
                }
            }
            lastDeleteReceiver = removeDownloadDeleteReceiver
                context.registerReceiver(
                    removeDownloadDeleteReceiver,
                    intentFilter
                )
            manager.notify(notificationIDs, notification)
        }
        
        // stopSelf leads to onDestroy, whose stopForeground(true) removes the ongoing 991
        // notification while the 992 completion notice stays.
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }
    
    companion object {
        
        private var lastDeleteReceiver: DownloadCompleteNotification.RemoveDownloadDeleteReceiver? = null
        
        /**
         * 创建通知渠道
         *
         * @param context 上下文
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        fun createChannel(channelID: String, context: Context, manager: NotificationManager?) {
            // The channel is named from the app name resource and keeps the given id. Calling this
            // again with an existing id does not reset settings the user changed on that channel.
            val name: String = FormatUtils.formatResString(context, com.tencent.imsdk.R.string.app_name)
            val notificationChannel = NotificationChannel(
                channelID,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            // High importance with Do Not Disturb bypassed, hidden on the lock screen, and no
            // sound or vibration.
            notificationChannel.setBypassDnd(true) //可否绕过，请勿打扰模式
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏时不显示
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            if (manager == null) {
                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.createNotificationChannel(notificationChannel)
            } else {
                manager.createNotificationChannel(notificationChannel)
            }
        }
    }
    
}
