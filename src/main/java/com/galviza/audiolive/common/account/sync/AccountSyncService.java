/*
 * Bound service that hands the system one sync adapter shared by the whole process. The adapter
 * lives in a static field and is created under SYNC_LOCK at most once, even if the service is
 * created again. onBind relies on the Android lifecycle running onCreate first, so the adapter is
 * never null when the binder is requested.
 */
package com.galviza.audiolive.common.account.sync;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AccountSyncService extends Service {
    public static final Object SYNC_LOCK = new Object();
    public static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock plus null check keeps a single adapter when service instances are recreated.
        // The application context is used so the static adapter does not hold a reference to a
        // destroyed service.
        synchronized (SYNC_LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    public static class SyncAdapter extends AbstractThreadedSyncAdapter {

        /**
         * autoInitialize is passed straight to the framework. onCreate always passes true.
         */
        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority,
                                  ContentProviderClient provider, SyncResult syncResult) {
            Object lock = SYNC_LOCK;
        }
    }
}
