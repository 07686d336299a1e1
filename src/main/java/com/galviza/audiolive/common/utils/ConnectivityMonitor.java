/*
 * Tracks whether the device has a network connection, and the current network name, through a
 * lazily created process-wide singleton. The constructor reads the state once and then registers
 * for connectivity broadcasts on the application context. From then on, onReceive keeps both
 * volatile fields current for readers on any thread.
 */
package com.galviza.audiolive.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.caipiao.dcsdk.utils.NetUtils;
import com.galviza.framework.base.FwApp;

public class ConnectivityMonitor extends BroadcastReceiver {
    public volatile boolean connected;
    public volatile String networkName = "";
    public static volatile ConnectivityMonitor instance;

    private ConnectivityMonitor() {
        ConnectivityManager cm = (ConnectivityManager) FwApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        connected = netInfo != null && netInfo.isConnectedOrConnecting();
        networkName = NetUtils.getNetworkName();
        FwApp.appContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * This is double-checked locking. The volatile instance makes the unlocked first check see a
     * fully built monitor. The second check stops two threads from each creating and registering a
     * receiver.
     */
    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectivityMonitor();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast sets noConnectivity to true when no network is left. A missing extra
        // defaults to false, which is read as connected.
        connected = intent.getBooleanExtra("noConnectivity", false) == false;
        networkName = NetUtils.getNetworkName();
    }
}
