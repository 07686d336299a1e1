/*
 * Base broadcast receiver that keeps the Context it was built with, an empty IntentFilter for
 * subclasses to fill, and a flag for tracking whether it is registered.
 */
package com.fentedex.news.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public Context context;
    public IntentFilter intentFilter = new IntentFilter();
    public boolean isRegistered;
    public BaseBroadcastReceiver(Context context) {
        this.context = context;
    }
}
