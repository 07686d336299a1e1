/*
 * Receives the broadcast sent when a download-complete notification is dismissed. It cancels the
 * notification whose id comes in the push_id extra, then unregisters itself from the app context.
 */
package com.fentedex.news.download.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fentedex.news.App

class DownloadCompleteNotification {
    class RemoveDownloadDeleteReceiver : BroadcastReceiver() {
        val action = "click_content_delete"
        val extraKey = "push_id"
        val intent = Intent(action)
        
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == action) {
                // A missing extra yields -1, which is passed to cancel as is.
                val pushId = intent.getIntExtra(extraKey, -1)
                val manager =
                    App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(pushId)
                App.getAppContext().unregisterReceiver(this)
            }
        }
    }
}
