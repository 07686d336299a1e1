/*
 * Hosts the app's sync adapter for the Android sync framework. onCreate builds one SyncAdapter and
 * onBind returns its binder, which relies on the Service lifecycle calling onCreate first. Each
 * sync run sets up the stub provider's URIs, notifies observers of its content URI, and hands the
 * real work to a BackgroundTask (the provider's logAccountSync query).
 */
package com.fentedex.news.auth;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import com.fentedex.common.account.StubProvider;

import app.util9.BackgroundTasks;

import app.notification.BackgroundTask;

public class AccountSyncService extends Service {
    public SyncAdapter syncAdapter;

    public IBinder onBind(Intent intent) {
        return this.syncAdapter.getSyncAdapterBinder();
    }

    public void onCreate() {
        super.onCreate();
        this.syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    public static class SyncAdapter extends AbstractThreadedSyncAdapter {
        public SyncAdapter(Context context, boolean z) {
            // The boolean is AbstractThreadedSyncAdapter's autoInitialize flag; the service always
            // passes true.
            super(context, z);
        }

        public void onPerformSync(
                Account account, Bundle bundle, String str, ContentProviderClient contentProviderClient, SyncResult syncResult
        ) {
            // initUris runs first so that contentUri is set before notifyChange uses it.
            StubProvider.initUris(getContext());
            getContext().getContentResolver().notifyChange(StubProvider.contentUri, null, false);
            // The work is delegated to BackgroundTask with argument 1 through BackgroundTasks, and
            // nothing is written to syncResult here.
            BackgroundTasks.run(new BackgroundTask(getContext(), 1));
        }
    }

}
