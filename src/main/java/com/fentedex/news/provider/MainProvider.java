/*
 * Uses a ContentProvider as a call channel rather than a data store. Each query path is matched to
 * an integer code, and the answer comes back as a Bundle on a zero-row ExtrasCursor, which the
 * caller reads with getExtras. Several paths reuse the selection argument as their input: a flag,
 * an image URL, a token, push data, or a bundle key. Some paths start background work and then
 * schedule the process to end itself through SelfKillManager. Others relay the input as
 * package-scoped broadcasts to the receivers that onCreate registers. Insert, update, delete and
 * getType do nothing.
 */
package com.fentedex.news.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.news.fcm.PushReceiver;
import com.fentedex.news.receiver.MainReceiver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import java.util.ArrayList;

import app.device.ClientIds;

import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.KillSelfSupport;
import app.util9.SelfKillManager;

import loader.HotListLoader;

import app.notification.CacheTask;
import app.notification.HotSearchBarTask;
import app.notification.ImageLoadTarget;
import app.notification.OngoingNotificationHelper;

import app.core2.AppInfo;
import app.core2.RestrictedChannels;

import app.country.CountryManager;

public class MainProvider extends ContentProvider {
    /**
     * Computed on first use by getAuthority and then reused for the life of the process.
     */
    public static String authority;
    /**
     * -1 is UriMatcher.NO_MATCH. Until onCreate adds the paths, every query falls to the default
     * case and returns an empty bundle.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(-1);

    /**
     * Has no columns and no rows. It exists only to carry the result Bundle back through the
     * Cursor API.
     */
    public static class ExtrasCursor extends MatrixCursor {
        public Bundle extras;

        public ExtrasCursor(Bundle bundle) {
            super(new String[0], 0);
            this.extras = bundle;
        }

        @Override // android.database.AbstractCursor, android.database.Cursor
        public Bundle getExtras() {
            return this.extras;
        }

        @Override // android.database.AbstractCursor, android.database.Cursor
        public Bundle respond(Bundle bundle) {
            this.extras = bundle;
            return bundle;
        }
    }

    /**
     * Built only once, as the package name plus ".MainProvider". Later calls return the cached
     * string whatever context they pass.
     */
    public static String getAuthority(@NonNull Context context) {
        if (authority == null) {
            authority = context.getPackageName() + ".MainProvider";
        }
        return authority;
    }

    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Each path's code is the value that query switches on. The numbers do not follow the
        // order of registration; for example, getDeviceId is 9 and queryHotList is 3.
        uriMatcher.addURI(getAuthority(getContext()), "getCurrentCountry", 1);
        uriMatcher.addURI(getAuthority(getContext()), "isRestricted", 2);
        uriMatcher.addURI(getAuthority(getContext()), "getDeviceId", 9);
        uriMatcher.addURI(getAuthority(getContext()), "queryHotList", 3);
        uriMatcher.addURI(getAuthority(getContext()), "loadNotificationContent", 4);
        uriMatcher.addURI(getAuthority(getContext()), "loadNotificationImg", 5);
        uriMatcher.addURI(getAuthority(getContext()), "logAccountSync", 6);
        uriMatcher.addURI(getAuthority(getContext()), "onNewToken", 7);
        uriMatcher.addURI(getAuthority(getContext()), "onPushReceived", 8);
        uriMatcher.addURI(getAuthority(getContext()), "shouldStartKeepAliveService", 10);
        uriMatcher.addURI(getAuthority(getContext()), "shouldShowCloseForKeepAlive", 11);
        uriMatcher.addURI(getAuthority(getContext()), "getFirebaseRemoteLong", 12);
        AppInfo.init(getContext());
        Context context = getContext();
        IntentFilter pushFilter = new IntentFilter();
        pushFilter.addAction("com.fentedex.news.ACTION_PUSH_RECEIVED");
        pushFilter.addAction("com.fentedex.news.ACTION_MESSAGE_SERVICE_ON_NEW_TOKEN");
        // RECEIVER_NOT_EXPORTED keeps these actions from being delivered by other apps. Cases 7
        // and 8 of query send exactly these two actions, limited to this package.
        // (Context.RECEIVER_NOT_EXPORTED is 4 and is asked for from API 33 on.)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new PushReceiver(), pushFilter, 4);
        } else {
            ContextCompat.registerReceiver(context, new PushReceiver(), pushFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        Context receiverContext = getContext();
        if (receiverContext != null) {
            IntentFilter mainFilter = new IntentFilter();
            mainFilter.addAction("android.intent.action.SCREEN_ON");
            mainFilter.addAction("com.fentedex.news.ACTION_REPORT_EVENT");
            mainFilter.addAction("com.fentedex.news.ACTION_CLOSE_KEEP_ALIVE_SERVICE");
            mainFilter.addAction("com.fentedex.news.ACTION_CLOSE_HOT_TAG_SERVICE");
            if (Build.VERSION.SDK_INT >= 33) {
                receiverContext.registerReceiver(new MainReceiver(), mainFilter, 4);
            } else {
                ContextCompat.registerReceiver(receiverContext, new MainReceiver(), mainFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
        return true;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        // A bundle is always returned. Unmatched paths and action-only paths give back an empty
        // one.
        Bundle bundle = new Bundle();
        switch (uriMatcher.match(uri)) {
            case 1:
                bundle.putString("KEY_CURRENT_COUNTRY", CountryManager.getStoredCountry());
                break;
            case 2:
                bundle.putBoolean("KEY_IS_RESTRICTED", RestrictedChannels.isRestricted());
                break;
            case 3:
                ArrayList arrayList = new ArrayList();
                // The hot list is loaded into a task that owns the new list. The cursor does not
                // carry the result, so the caller gets an empty bundle.
                HotListLoader.load(new HotSearchBarTask(arrayList));
                SelfKillManager.getInstance().scheduleKill(SelfKillManager.killSelfDelayDefault);
                break;
            case 4:
                // The selection string acts as a flag: only the exact value "flag_cache" passes
                // true to CacheTask. The task runs on the daemon handler after 2000 ms.
                AppUtilHolder.postDaemonDelayed(new CacheTask(TextUtils.equals(str, "flag_cache"), getContext(), 0), 2000L);
                SelfKillManager.getInstance().scheduleKill(SelfKillManager.killSelfDelayDefault);
                break;
            case 5:
                // The selection carries the image URL. When it is empty, no load starts, but the
                // self-kill is still scheduled.
                if (!TextUtils.isEmpty(str)) {
                    Context context = getContext();
                    BaseRequestOptions options = Glide.with(context).asFile();
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options.override(DensityUtils.dp2px(BaseApp.getAppContext2(), 80), DensityUtils.dp2px(BaseApp.getAppContext2(), 64))).load(str).placeholder(R.drawable.notification_ic_default)).error(R.drawable.notification_ic_default)).into(new ImageLoadTarget(context, str));
                }
                SelfKillManager.getInstance().scheduleKill(SelfKillManager.killSelfDelayDefault);
                break;
            case 7:
                // Forwards the selection string as the token to the PushReceiver registered in
                // onCreate. Because the package is set, the broadcast stays inside this app.
                Intent intent = new Intent("com.fentedex.news.ACTION_MESSAGE_SERVICE_ON_NEW_TOKEN");
                intent.setPackage(getContext().getPackageName());
                intent.putExtra("EXTRA_TOKEN", str);
                getContext().sendBroadcast(intent);
                break;
            case 8:
                Intent intent2 = new Intent("com.fentedex.news.ACTION_PUSH_RECEIVED");
                intent2.setPackage(getContext().getPackageName());
                intent2.putExtra("EXTRA_PUSH_DATA", str);
                getContext().sendBroadcast(intent2);
                break;
            case 9:
                bundle.putString("KEY_DEVICE_ID", ClientIds.getInstallationId());
                break;
            case 10:
                bundle.putBoolean("KEY_SHOULD_START_KEEP_ALIVE_SERVICE", OngoingNotificationHelper.isOngoingNotificationEnabled());
                break;
            case 11:
                // True only when all three hold: the remote "ongoing_close_interval" is above
                // zero, KillSelfSupport reports support, and the API level is 29 or higher. For
                // example, an interval of 0 gives false on any device.
                bundle.putBoolean("KEY_SHOULD_SHOW_CLOSE_FOR_KEEP_ALIVE", FirebaseRemoteConfig.getInstance().getLong("ongoing_close_interval") > 0L && KillSelfSupport.isSupported() && Build.VERSION.SDK_INT >= 29);
                break;
            case 12:
                // The caller chooses the bundle key through the selection argument. The value is
                // always the remote "query_notification_interval_min".
                bundle.putLong(str, FirebaseRemoteConfig.getInstance().getLong("query_notification_interval_min"));
                break;
            default:
                break;
        }
        // Returned even for paths that only start work, so callers always get a non-null cursor
        // whose extras hold the answer.
        return new ExtrasCursor(bundle);
    }

    @Override // android.content.ContentProvider
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }
}
