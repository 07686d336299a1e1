/*
 * Follows the news app's activities through the application's lifecycle callbacks: the current
 * (last resumed) activity, whether any activity is started, and the moments the whole app goes to
 * the background or comes back, which it hands to its AppStateListeners and ForegroundListeners.
 * It also answers for the signed-in news account and for the keep-alive switches. One instance
 * exists; the first call registers it on the application.
 */
package app.util9;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountManagerHolder implements Application.ActivityLifecycleCallbacks {

    /** Told when the app as a whole goes to the background or comes back. */
    public interface AppStateListener {
        void onAppForeground(Activity activity);

        void onAppBackground(Activity activity);
    }

    /** Told, with the activity of the moment, when the app comes back or goes to the background. */
    public interface ForegroundListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static volatile AccountManagerHolder instance;

    public final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    public final List<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();

    /** The self-kill timer's delay and interval, in ms. */
    public final long alarmDelay = SelfKillManager.killSelfDelayDefault;
    public final long alarmInterval = SelfKillManager.killSelfDelayBackground;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedCount;

    private AccountManagerHolder() {
    }

    public static AccountManagerHolder getInstance() {
        if (instance == null) {
            synchronized (AccountManagerHolder.class) {
                if (instance == null) {
                    AccountManagerHolder holder = new AccountManagerHolder();
                    Application application = BaseApp.getApp();
                    if (application != null) {
                        application.registerActivityLifecycleCallbacks(holder);
                    }
                    instance = holder;
                }
            }
        }
        return instance;
    }

    public static AccountManagerHolder getInstance(Context context) {
        return getInstance();
    }

    public static AccountManagerHolder get(Context context) {
        return getInstance();
    }

    public static AccountManagerHolder getManager() {
        return getInstance();
    }

    public static AccountManagerHolder getManager(Context context) {
        return getInstance();
    }

    // ---- activities ----

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Activity getTopActivity() {
        return currentActivity.get();
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** Offline downloads wait while the user is in the app. */
    public boolean isBusy() {
        return isForeground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (AppStateListener listener : listeners) {
                listener.onAppForeground(activity);
            }
            for (ForegroundListener listener : foregroundListeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            for (AppStateListener listener : listeners) {
                listener.onAppBackground(activity);
            }
            for (ForegroundListener listener : foregroundListeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    // ---- account and switches ----

    public Account getAccount() {
        return AccountHelper.getInstance().getAccount();
    }

    public boolean isLoggedIn() {
        return getAccount() != null;
    }

    /** Whether the self-kill timer may run. */
    public boolean isEnabled() {
        return SelfKillManager.killSelfEnabled;
    }

    /** Pushes keep the sub type the server sends. */
    public boolean isSubTypeDisabled() {
        return false;
    }
}
