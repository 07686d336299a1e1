/*
 * Keeps process-wide static state for a token and an id that are fetched and cached through a
 * SharedPreferences store named "vuidSPUtils". init hands a VuidCallback to fetchVToken, which
 * either answers at once from a recent cached token or queues a refresh task on the TaskRunner.
 * The callback then notifies successCallback, or on failure calls init again. The getters prefer
 * the in-memory static values and read the preferences store only when those are empty. openWebUrl
 * works only after the initialized flag is set, and it restarts the fetch before posting a
 * ContentNotifyTask.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Objects;

import app.startup2.SharedPrefsHolder;
import task.TaskRunnable;
import app.task.VuidRefresher;
import app.util3.Logger2;
import app.util3.TaskRunner;
import callback.RequestItem;
import callback.SuccessListener;
import executor.ThreadPool;
import kotlin.jvm.internal.Intrinsics;
import session.TokenStore;

public final class VuidManager {
    public static final VuidManager INSTANCE = new VuidManager();
    /**
     * Listener that VuidCallback.onSuccess notifies after each successful fetch; it may stay null,
     * in which case success is silent.
     */
    public static SuccessListener successCallback;
    /**
     * Declared as TokenStore, but fetchVToken casts it to VuidRefresher, so it must keep holding
     * that type.
     */
    public static final TokenStore storage = new VuidRefresher();
    public static String vuid = "";
    /** The server user id that the vuid login answers with (stored beside vuid as vtoken_suid). */
    public static String suid = "";
    public static String lastVuid = "";
    public static String deviceInfo = "";
    public static String vToken = "";
    public static Application application;
    public static String version;
    public static String channel;
    public static boolean initialized;
    public static boolean enabled;
    /**
     * Failure counter shared with VuidCallback.onFailure, which increments it; openWebUrl sets it
     * back to 0 before each new attempt.
     */
    public static int retryCount;
    /**
     * The vuid web page's exposure info and the name of its JS callback, stored by the page's
     * bridge call getPageExposureInfo(info, callback).
     */
    public static String exposureInfo;
    public static String exposureCallback;

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getApplication reads this back; the application context is the Application itself.
        if (application == null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        fetchVToken(new VuidCallback(context));
    }


    public final void fetchVToken(RequestItem callback) {
        TokenStore tokenStore = storage;
        Objects.requireNonNull(tokenStore);
        VuidRefresher refresher = (VuidRefresher) tokenStore;
        SharedPreferences preferences = getStorage().preferences;
        long tokenTime;
        // With no preferences available the stored time is 0, which the check below treats as
        // having no cached token.
        if (preferences == null) {
            tokenTime = 0L;
        } else {
            tokenTime = preferences.getLong("vTokenTime", 0L);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // a cached token is reused for five hours after it was stored
        String cachedVToken;
        // For example, a token stored 3 hours ago gives a difference of 10,800,000 ms, below
        // 18,000,000, so it is loaded; at 6 hours (21,600,000 ms) it is not.
        if (tokenTime != 0L && currentTimeMillis - tokenTime < 18000000L) {
            cachedVToken = refresher.loadToken();
        } else {
            cachedVToken = null;
        }

        // An empty loaded token counts the same as a missing one and forces a refresh.
        boolean needUpdate = (cachedVToken == null || cachedVToken.length() == 0);
        if (needUpdate) {
            TaskRunner instance = TaskRunner.SingletonHolder.instance;
            // The refresh runs on the runner and reports through callback; if no runner instance
            // exists, nothing is queued and neither callback method is called.
            if (instance != null) {
                instance.execute(new TaskRunnable(refresher, callback));
            }
        } else {
            // A cached hit is answered synchronously on the caller's thread, with changed set to
            // false.
            callback.onSuccess(cachedVToken, false);
        }
    }

    public final SharedPrefsHolder getStorage() {
        HashMap<String, SharedPrefsHolder> holders = (HashMap) SharedPrefsHolder.holders;
        SharedPrefsHolder spHolder = holders.get("vuidSPUtils");
        if (spHolder == null) {
            // Double-checked creation: the map is checked again under the class lock so that two
            // threads cannot each create and store a holder for the same name.
            synchronized (SharedPrefsHolder.class) {
                spHolder = holders.get("vuidSPUtils");
                if (spHolder == null) {
                    spHolder = new SharedPrefsHolder("vuidSPUtils", 0);
                    holders.put("vuidSPUtils", spHolder);
                }
            }
        }
        return spHolder;
    }

    public final String getLastVuid() {
        String result;

        String cached = lastVuid;
        boolean isEmpty = cached.length() == 0;
        // The static field wins when it is non-empty; otherwise the stored value is read, and a
        // missing key or missing preferences yield an empty string.
        if (isEmpty) {
            SharedPrefsHolder spHolder = getStorage();
            String stored = "";
            SharedPreferences preferences = spHolder.preferences;
            if (preferences != null) {
                stored = preferences.getString("vtoken_vuid", "");
            }
            Intrinsics.checkNotNullExpressionValue(stored, "getStorage().getString(SP_VUID_LAST, \"\")");
            result = stored;
        } else {
            result = cached;
        }
        return result;
    }

    public final String getLastVToken() {
        String result;

        String cached = vToken;
        boolean isEmpty = cached.length() == 0;
        if (isEmpty) {
            SharedPrefsHolder spHolder = getStorage();
            // The default passed to getString is vToken, which is empty on this path, so a missing
            // key or null preferences give an empty result.
            String stored = vToken;
            SharedPreferences preferences = spHolder.preferences;
            if (preferences != null) {
                stored = preferences.getString("vTokenInfo", stored);
            }
            Intrinsics.checkNotNullExpressionValue(stored, "getStorage().getString(SP_VTOKEN_LAST, vToken)");
            result = stored;
        } else {
            result = vToken;
        }
        return result;
    }

    public final Application getApplication() {
        Application application2 = application;
        // Returns the stored application; when none has been assigned, the method does not return
        // normally.
        if (application2 != null) {
            return application2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    public final void openWebUrl(Context context, String webUrl) {
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        // Resetting here gives each openWebUrl call a fresh set of retries in
        // VuidCallback.onFailure.
        retryCount = 0;
        if (!initialized) {
            Toast.makeText(context,"Please initialize first...",Toast.LENGTH_SHORT).show();
            Logger2.error("Please initialize first...");
        } else {
            // The fetch is started again before the notify task is posted, and ThreadPool.execute
            // is reached without waiting for an asynchronous refresh to finish.
            init(context);
            ThreadPool.execute(
                    new ContentNotifyTask(context, webUrl, 0));
        }
    }
}
