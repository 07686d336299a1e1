/*
 * Tracks the app's activities through the lifecycle callbacks it registers on the application: a
 * list of weak references to every created activity, the most recently resumed one, and a paused
 * flag. A pause schedules a DispatchRunnable 500 ms later and any resume cancels it, so that task
 * runs only when no activity resumes within the window. The first resume of a session posts a
 * RoomExitEvent and may send a session_start report carrying the signing-certificate fingerprint,
 * cached in SharedValueHolder.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;

import app.util5.RxBus;
import app.util5.SharedValueHolder;
import app.dispatch3.DispatchRunnable;
import app.callback3.ReportHelper;
import login3.TouristLogin;
import event.RefreshEvent;
import event.RoomExitEvent;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built tracker to other
     * threads.
     */
    public static volatile ActivityTracker instance;
    /**
     * Starts true so the app counts as paused until the first activity resumes.
     */
    public boolean paused = true;
    /**
     * The delayed task from the last pause, kept so a later pause or resume can remove it before
     * it runs.
     */
    public Runnable pendingTask;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak so the tracker never keeps an activity alive; get() returns null once it has been
     * collected.
     */
    public WeakReference<Activity> resumedActivity;
    /**
     * Set on the first resume; while it stays true, later resumes skip the session-start event and
     * report.
     */
    public boolean sessionStarted = false;
    public long firstResumeTime;
    public final List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Creates the tracker once under the class lock and registers it with FwApp.application, so
     * that field must be set before the first call.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    Application application = FwApp.application;
                    if (instance == null) {
                        instance = new ActivityTracker();
                        application.registerActivityLifecycleCallbacks(instance);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Matches by simple class name and skips collected entries; name must be non-null, since
     * equals is called on it.
     */
    public boolean hasActivityNamed(String name) {
        for (WeakReference<Activity> reference : activities) {
            Activity instance = reference.get();
            if (instance != null && name.equals(instance.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null before any resume or once the activity is collected; nothing here clears the
     * reference on pause.
     */
    public Activity getCurrentActivity() {
        if (resumedActivity != null) {
            return resumedActivity.get();
        }
        return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        String name = activity.getClass().getSimpleName();
        // A new LantaRenActivity finishes every earlier tracked one, so at most one stays in the
        // list; removing through the iterator avoids a ConcurrentModificationException.
        if ("LantaRenActivity".equals(name)) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity instance = iterator.next().get();
                if (instance != null) {
                    String inName = instance.getClass().getSimpleName();
                    if ("LantaRenActivity".equals(inName)) {
                        new StringBuilder().append("finish ").append(instance);
                        instance.finish();
                        iterator.remove();
                    }
                }
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        // Drops the destroyed activity and, in the same pass, any references the garbage collector
        // has already cleared.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity instance = iterator.next().get();
            if (instance == null || instance == activity) {
                iterator.remove();
            }
        }

        if (activity instanceof WebViewActivity) {
            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus bus = RxBus.SingletonHolder.INSTANCE;
            bus.bus.onNext(new RefreshEvent());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        // Cancels the task from the preceding pause: if A pauses at 0 ms and B resumes at 120 ms,
        // the 500 ms task never runs.
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }
        resumedActivity = new WeakReference<>(activity);
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes.
        if (!sessionStarted) {
            sessionStarted = true;
            firstResumeTime = SystemClock.elapsedRealtime();
            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus bus = RxBus.SingletonHolder.INSTANCE;
            bus.bus.onNext(new RoomExitEvent());
            if (!TouristLogin.isMoreApp()) {
                ReportBuilder builder = ReportHelper.newReport("session_start");
                String signature;
                // Uses the cached fingerprint when present, so after one success the certificate
                // is not hashed again.
                if (!TextUtils.isEmpty(SharedValueHolder.sharedValue)) {
                    signature = SharedValueHolder.sharedValue;
                } else {
                    // SHA1 of the signing certificate, as colon-separated upper-case hex
                    try {
                        Context context = FwApp.appContext;
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills signatures; only
                        // the first certificate is hashed.
                        byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0]
                                .toByteArray();
                        byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
                        StringBuilder hex = new StringBuilder();
                        for (int i = 0; i < digest.length; i++) {
                            // Masking with 0xff maps a negative byte to 0 to 255, and single
                            // digits get a leading zero: byte 0x0A gives "a", upper-cased to "A",
                            // padded to "0A".
                            String part = Integer.toHexString(digest[i] & 0xff).toUpperCase(Locale.US);
                            if (part.length() == 1) {
                                hex.append("0");
                            }
                            hex.append(part);
                            // A colon follows every byte, the last included, so a 20-byte SHA-1
                            // digest yields 60 characters ending in ":".
                            hex.append(":");
                        }
                        SharedValueHolder.sharedValue = hex.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If hashing threw, the shared value is left as it was and that value is sent.
                    signature = SharedValueHolder.sharedValue;
                }
                builder.extra(signature).send();
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Each pause replaces any earlier pending task, so only the latest pause's timer is live.
        paused = true;
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }
        pendingTask = new DispatchRunnable(this);
        mainHandler.postDelayed(pendingTask, 500);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}
