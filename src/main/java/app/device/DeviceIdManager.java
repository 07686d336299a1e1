/*
 * Keeps one process-wide installation ID and one Google advertising ID, caching each in a volatile
 * field backed by a private preferences file. A caller that needs the installation ID before it
 * exists registers an Observer through waitForInstallationId. The first such caller starts a
 * MultiTaskRunnable thread and a six-second timer. If the ID is still missing when the timer
 * fires, a local ID is generated under the lock, and every queued observer is notified and
 * dropped. The advertising ID is fetched once on a background thread, committed to preferences and
 * reported to analytics.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.List;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.core2.AppInfo;
import app.storage.ImageLoader;
import app.task3.MultiTaskRunnable;
import account.PageTracker;
import app.util9.PrefsCache;

public class DeviceIdManager {
    /**
     * Eagerly created singleton that ClientIds and other callers share; all the state below lives
     * on it.
     */
    public static DeviceIdManager instance = new DeviceIdManager();

    public volatile String installationId;
    public volatile String advertisingId;
    /**
     * Serializes createInstallationId so two threads cannot each generate and store a different
     * ID.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public SharedPreferences prefs = PrefsCache.getPrefs("com.afircanews.prefs", Context.MODE_PRIVATE);
    /**
     * Copy-on-write, so the timer thread can iterate and notify while other threads are still
     * adding waiters.
     */
    public final List<Observer> observers = new CopyOnWriteArrayList<>();
    /**
     * The first waiter sets this and later waiters only queue; nothing shown resets it, so the
     * timer starts at most once per instance.
     */
    public boolean timerStarted = false;
    /**
     * Guards fetchAdvertisingId so only one background lookup starts; nothing shown clears it,
     * even after a lookup that returns nothing.
     */
    public boolean advertisingFetching;

    @SuppressLint("ApplySharedPref")
    public synchronized void waitForInstallationId(Context context, Observer observer) {
        // A known ID is delivered synchronously on the caller's thread; otherwise the observer
        // waits for a later notification.
        if (getInstallationId() == null) {
            observers.add(observer);
            if (timerStarted) {
                return;
            }
            timerStarted = true;

            AnalyticsReporter.logEvent3("action_permission", "pre");

            final Timer timer = new Timer();
            // Give up after 6 seconds and fall back to a locally generated ID
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer's thread once this one-shot task
                    // has run.
                    timer.cancel();
                    synchronized (DeviceIdManager.this) {
                        if (getInstallationId() == null) {
                            installationId = createInstallationId(prefs);

                            for (Observer observer : observers) {
                                // Waiters reached by the timeout get the string "-2" instead of the
                                // ID, so they must read the ID through getInstallationId.
                                observer.update(null, "-2");
                            }
                            // Clearing the list keeps the same observers from being notified a second
                            // time.
                            observers.clear();
                        }
                    }
                }
            }, 6000);
            // The runnable is handed this manager, the context and the same timer that bounds the
            // wait. It starts once the timeout is scheduled, since it cancels
            // the timer when it ends.
            new Thread(new MultiTaskRunnable(this, context, timer)).start();

        } else {
            observer.update(null, getInstallationId());
        }
    }

    @SuppressLint("ApplySharedPref")
    public final String createInstallationId(SharedPreferences preferences) {
        lock.lock();

        try {
            // Re-reading inside the lock returns any ID another thread stored first, so at most
            // one is generated. Example: "R" plus a 36-character UUID gives 37 characters, or 38
            // with the "P" prefix.
            String id = preferences.getString("installation.id", null);
            if (id == null) {
                id = "R" + UUID.randomUUID().toString();
                if (ImageLoader.shouldPrefixId()) {
                    id = "P" + id;
                }
                // commit() writes synchronously, so the ID is on disk before the lock is released
                // and before it is returned.
                preferences.edit().putString("installation.id", id).commit();
            }
            return id;
        } finally {
            lock.unlock();
        }
    }

    public final String withPrefix(String id) {
        // Example: "abc" becomes "Pabc" when prefixing is on. A null or empty id falls through to
        // the stored or newly created installation ID, which gets no extra prefix here.
        if (!TextUtils.isEmpty(id)) {
            if (ImageLoader.shouldPrefixId()) {
                id = "P" + id;
            }
            return id;
        } else {
            return TextUtils.isEmpty(id) ? createInstallationId(prefs) : id;
        }
    }

    @Nullable
    public synchronized String getInstallationId() {
        // An empty cache is reloaded from preferences on every call, so this returns null until
        // some ID has been stored.
        if (!TextUtils.isEmpty(installationId)) {
            return installationId;
        }
        installationId = prefs.getString("installation.id", null);
        return installationId;
    }

    public String getAdvertisingId() {
        if (advertisingId != null) {
            return advertisingId;
        }

        advertisingId = prefs.getString("google.advertising.id", null);
        // With no stored advertising ID, the installation ID is returned, loaded from preferences
        // if the field was never loaded.
        return TextUtils.isEmpty(advertisingId) ? getInstallationId() : advertisingId;
    }


    public final void reportGaidTime(String refer, String timeCost) {
        // Sends a "get_gaid_time" event; a null timeCost is sent as an empty string, and the model
        // is formatted as brand_model_sdk.
        AnalyticsReporter.report(new Report.Builder()
                .itemId(ClientIds.getInstallationId())
                .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .action("get_gaid_time")
                .refer(refer)
                .actionParam(timeCost == null ? "" : timeCost)
                .deviceModel(Build.BRAND+"_"+Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .sourceType(AppInfo.versionCode)
                .build());
    }

    public void fetchAdvertisingId(final Context context) {
        if (!TextUtils.isEmpty(advertisingId)) {
            return;
        }
        advertisingId = prefs.getString("google.advertising.id", null);
        // Checking the stored value after the cache lets an ID saved in an earlier run skip the
        // lookup.
        if (advertisingFetching || !TextUtils.isEmpty(advertisingId)) {
            return;
        }

        advertisingFetching = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                long start = System.currentTimeMillis();
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // getAdvertisingIdInfo blocks, which is why it runs on this separate thread;
                    // any of the caught failures leaves adInfo null, and nothing is stored.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }

                if (adInfo != null) {
                    advertisingId = adInfo.getId();
                    // Persisted with commit() so later calls and later runs find it in
                    // preferences.
                    prefs.edit().putString("google.advertising.id", advertisingId).commit();

                    AnalyticsReporter.report(new Report.Builder()
                                    .action("get_gaid_again")
                                    .itemId(installationId)
                                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                                    .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                                    .actionParam(advertisingId)
                                    .refer(String.valueOf(System.currentTimeMillis() - start))
                                    .deviceModel(Build.BRAND+"_"+Build.MODEL + "_" + Build.VERSION.SDK_INT)
                                    .sourceType(AppInfo.versionCode)
                                    .build());
                }
            }
        }.start();
    }
}
