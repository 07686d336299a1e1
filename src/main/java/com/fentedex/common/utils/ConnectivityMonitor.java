/*
 * Tracks whether the device has network connectivity and a label for the current network type. The
 * first call to getInstance reads both values from the system connectivity service. The single
 * instance then registers itself with the application context for connectivity-change broadcasts,
 * and each broadcast refreshes both fields. Because the fields are volatile, other threads see the
 * latest values.
 */
package com.fentedex.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentedex.common.BaseApp;

import app.util9.NetworkUtils;

public class ConnectivityMonitor extends BroadcastReceiver {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    public volatile static ConnectivityMonitor instance = null;

    public volatile boolean connected;
    public volatile String deviceInfo = "";

    private ConnectivityMonitor() {
        ConnectivityManager conn = (ConnectivityManager) BaseApp.getAppContext2().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conn.getActiveNetworkInfo();
        // A network that is still connecting already counts as connected, so callers can start
        // requests early.
        connected = (network != null && network.isConnectedOrConnecting());
        deviceInfo = NetworkUtils.getNetworkTypeName();
        BaseApp.getAppContext2().registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                // Second check under the lock, so two threads racing past the first check cannot
                // both build an instance and register two receivers.
                if (instance == null) {
                    instance = new ConnectivityMonitor();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the no-connectivity extra falls back to false, so it is read as
        // connected.
        connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        deviceInfo = NetworkUtils.getNetworkTypeName();
    }
}
