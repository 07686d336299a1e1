/*
 * Reacts to connectivity-change broadcasts. While attemptCount is at most 10, it reads the remote
 * "report_nettype" flag and, when the flag is true, posts a TaskRunnable built from this receiver
 * and the context onto the daemon handler.
 */
package com.fentedex.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util9.AppUtilHolder;

import task.TaskRunnable;

public class ConnectReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Public, and handed to TaskRunnable together with this receiver. Once it exceeds 10, remote
     * config is no longer read and nothing is posted.
     */
    public int attemptCount = 0;
    public String pendingAction;
    public boolean reportPending;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            int count = this.attemptCount;
            boolean reportNetType = false;
            if (count <= 10) {
                try {
                    // Any exception here leaves the flag false, so a failed read behaves the same
                    // as the flag being off.
                    reportNetType = FirebaseRemoteConfig.getInstance().getBoolean("report_nettype");
                } catch (Exception ignored) {
                    // Remote config unavailable: the network type is not reported
                }
            }
            if (reportNetType) {
                AppUtilHolder.postDaemon(new TaskRunnable(this, context));
            }
        }
    }
}
