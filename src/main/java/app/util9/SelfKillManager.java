/*
 * Keeps one process-wide manager. When remote config allows it, the manager listens for ClickEvent
 * and ReloadEvent and posts a delayed ProcessKiller. Each new schedule cancels any earlier one, so
 * only the latest stands.
 */
package app.util9;

import android.os.Build;

import app.event.ClickEvent;
import app.event.ReloadEvent;
import app.selfkill.ClickEventHandler;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.disposables.CompositeDisposable;
import sr.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Schedules the app process to be killed after a remote-configured delay.
 */
public class SelfKillManager {

    /**
     * Read once at class load: the remote flag must be on, the API level 29 or higher, and
     * KillSelfSupport must agree. Later remote changes in the same process are not picked up.
     */
    public static final boolean killSelfEnabled
            = FirebaseRemoteConfig.getInstance().getBoolean("kill_self_enable")
            && Build.VERSION.SDK_INT >= 29
            && KillSelfSupport.isSupported();

    /**
     * The remote values are multiplied by 1000; for example, 30 gives 30000.
     */
    public static final long killSelfDelayBackground
            = FirebaseRemoteConfig.getInstance().getLong("kill_self_delay_background") * 1000L;

    public static final long killSelfDelayDefault
            = FirebaseRemoteConfig.getInstance().getLong("kill_self_delay_default") * 1000L;

    public static volatile SelfKillManager instance;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public Runnable pendingKill;

    public SelfKillManager() {
        // When disabled, nothing is subscribed and scheduleKill returns at once.
        if (!killSelfEnabled) {
            return;
        }
        EventBus eventBus = EventBus.Holder.INSTANCE;
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        disposables.add(eventBus.observe(ClickEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .subscribe(new ClickEventHandler(this), Functions.e,
                        Functions.c, RequestMax.INSTANCE));
        disposables.add(eventBus.observe(ReloadEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .subscribe(new UiEventHandler(this), Functions.e, Functions.c, RequestMax.INSTANCE));
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, even with
     * concurrent first calls.
     */
    public static SelfKillManager getInstance() {
        if (instance == null) {
            synchronized (SelfKillManager.class) {
                if (instance == null) {
                    instance = new SelfKillManager();
                }
            }
        }
        return instance;
    }

    public void scheduleKill(long delayFromNow) {
        if (!killSelfEnabled) {
            return;
        }
        // Cancel the previously scheduled kill before posting a new one
        if (killSelfEnabled && pendingKill != null) {
            AppUtilHolder.removeDaemonCallbacks(pendingKill);
            pendingKill = null;
        }
        // When AccountManagerHolder is not enabled, the earlier kill is still cancelled but
        // nothing replaces it.
        if (AccountManagerHolder.getInstance(BaseApp.getAppContext()).isEnabled()) {
            long alarmDelay = AccountManagerHolder.getInstance(BaseApp.getAppContext()).alarmDelay;
            long alarmInterval = AccountManagerHolder.getInstance(BaseApp.getAppContext()).alarmInterval;
            pendingKill = new ProcessKiller(alarmDelay, alarmInterval);
            // delayFromNow is passed as given; case 0 of UiEventHandler supplies
            // killSelfDelayBackground.
            AppUtilHolder.postDaemonDelayed(pendingKill, delayFromNow);
        }
    }
}
