/*
 * Starts and stops the sample's web server through CoreService and hears the server's state from
 * the "com.yanzhenjie.andserver.receiver" broadcast: whatever the state, the activity's loading
 * dialog is closed.
 */
package com.galviza.server.sample;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServerManager extends BroadcastReceiver {
    public final MainActivity context;
    /**
     * Starts or stops CoreService through context.startService/stopService.
     */
    public final Intent serviceIntent;

    public ServerManager(MainActivity activity) {
        this.context = activity;
        this.serviceIntent = new Intent(activity, CoreService.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context.dismissDialog();
    }
}
