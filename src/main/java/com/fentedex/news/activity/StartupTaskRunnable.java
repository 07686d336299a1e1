/*
 * Bundles seven unrelated startup jobs into one Runnable type, picked by the index given to the
 * constructor. The public constants hold one shared instance per index, and any index other than 0
 * to 5 runs the game-list preload. The jobs fetch splash ads, seed a chat conversation, rewrite
 * stored download breakpoints, pull push messages, open the notification-permission screen, re-arm
 * the low-decibel report timer and preload the game list. Several of them read and write static
 * fields on other classes, such as the LowDecibelReportHelper timer state.
 */
package com.fentedex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.chat.ConversationFragment;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.receiver.MainReceiver;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.audiolive.common.activity.NotifyPermissionActivity;
import com.galviza.framework.base.FwApp;
import com.galviza.game.LudoFragment;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.audio2.LowDecibelReportCoroutine;
import app.audio2.LowDecibelReportHelper;
import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;
import app.config3.AdCache;
import app.config3.NativeAdObserver;
import app.config3.OpenAdObserver;
import app.config3.SplashAdObserver;
import app.core.ActivityTracker;
import coroutines.CoroutineBuilders;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.download2.DownloadUtils;
import app.britenex.home.ProgressLogger;
import app.support.SharedPrefsHelper;
import app.push.PushNotificationManager;
import app.download.task.DownloadQueue;
import router.Router;
import app.task3.DownloadTaskManager;
import app.util9.ObservableTransformer;
import app.util9.ThreadPools;

public final class StartupTaskRunnable implements Runnable {

    /**
     * Fixed at construction. Values 0 to 5 select a case, and every other value runs the default
     * branch.
     */
    public final int taskIndex;

    public StartupTaskRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public static final StartupTaskRunnable adsLoadTask = new StartupTaskRunnable(0);
    public static final StartupTaskRunnable conversationTask = new StartupTaskRunnable(1);
    public static final StartupTaskRunnable downloadResetTask = new StartupTaskRunnable(2);
    public static final StartupTaskRunnable pushPullTask = new StartupTaskRunnable(3);
    public static final StartupTaskRunnable notifyPermissionTask = new StartupTaskRunnable(4);
    public static final StartupTaskRunnable lowDecibelReportTask = new StartupTaskRunnable(5);
    public static final StartupTaskRunnable gameListTask = new StartupTaskRunnable(6);

    @Override
    public void run() {
        switch (this.taskIndex) {
            case 0:
                boolean coldStart = SplashActivity.coldStartHandled;
                RequestOptions options = AdCache.requestOptions;
                // The request body is {"adSpots":[{"spotId":"splash_screen"}]}. If a put throws,
                // the exception is swallowed and whatever was built so far is still sent, possibly
                // just "{}".
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject splashAdJson = new JSONObject();
                    splashAdJson.put("spotId", "splash_screen");
                    jsonArray.put(splashAdJson);
                    jsonObject.put("adSpots", jsonArray);
                } catch (JSONException jex) {
                }
                ThreadPoolExecutor executor = ThreadPools.executor;
                // Three requests are subscribed one after another through the same transformer.
                // None waits for another's result, and each observer handles only its own
                // response.
                ApiFactory.getService(ApiService.class)
                        .getAdsList(jsonObject.toString())
                        .compose(ObservableTransformer.instance)
                        .subscribe(new SplashAdObserver());
                ApiFactory.getService(ApiService.class)
                        .getSplashNativeAd(1)
                        .compose(ObservableTransformer.instance)
                        .subscribe(new NativeAdObserver());
                ApiFactory.getService(ApiService.class)
                        .refreshSplashOpenAd()
                        .compose(ObservableTransformer.instance)
                        .subscribe(new OpenAdObserver());
                break;
            case 1:
                int conversationState = ConversationFragment.DEFAULT_STATE;
                int conversationAppFlag = App.defaultFlag;
                // Inserts the stranger-entrance conversation through the chat DAO on whatever
                // thread runs this task.
                ChatDatabase
                        .getInstance(BaseApp.getAppContext())
                        .conversationDao()
                        .insertConversation(
                                Conversation.createStrangerEntrance()
                        );
                break;

            case 2:
                DownloadQueue.Companion queueCompanion = DownloadQueue.Companion;
                // This block swallows any exception. A failed manager lookup or DAO call skips the
                // rest of the breakpoint rewrite, but the cache preload below still runs.
                try {
                    DownloadTaskManager.Companion managerCompanion = DownloadTaskManager.Companion;
                    final int downloadAppFlag = App.defaultFlag;
                    Context appContext = BaseApp.getAppContext();
                    // Throws NullPointerException when the manager instance is null. The catch
                    // absorbs it, so no breakpoint rows are touched.
                    Objects.requireNonNull(managerCompanion.getInstance(appContext));
                    BreakPointDatabaseProvider provider = BreakPointDatabaseProvider.instance;
                    // Entries stored with status 3 are saved again with status 5.
                    Iterable results = BreakPointDatabaseProvider.getDatabase().breakPointDao().findByStatus(3);

                    if (results != null) {
                        // Each entity is updated on its own. An exception midway therefore leaves
                        // earlier rows at status 5 and later ones still at 3.
                        for (BreakPointEntity result : (Iterable<BreakPointEntity>) results) {
                            result.status = 5;
                            BreakPointDatabaseProvider loopProvider = BreakPointDatabaseProvider.instance;
                            BreakPointDatabaseProvider.getDatabase().breakPointDao().update(result);
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    DownloadUtils downloadUtils = DownloadUtils.instance;
                    DownloadUtils.preloadCache();
                } catch (Exception ex) {
                }
                break;

            case 3:
                int receiverCode = MainReceiver.DEFAULT_CODE;
                // Messages are pulled whenever the stored country is anything other than "none".
                // Calling equals on the literal means a null stored country also passes.
                if (!"none".equals(CountryManager.getStoredCountry())) {
                    int pushFlag = PushNotificationManager.INITIAL_FLAG;
                    PushNotificationManager.InstanceHolder.INSTANCE.pullMessages();
                }
                break;

            case 4:
                boolean sessionStarted = ActivityTracker.getInstance().sessionStarted;
                // Returns without showing the screen or touching the counters when no session has
                // started.
                if (!sessionStarted) {
                    break;
                }

                Context context = FwApp.appContext;
                final int permissionDefault = NotifyPermissionActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, NotifyPermissionActivity.class);
                // The extra flag is added only when the context is not an Activity; an Activity
                // context starts the screen without it.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                context.startActivity(intent);
                // Records the last show time and increments the show counter in the "sp_init"
                // store. The count is read and then written: a stored 2 becomes 3, and a missing
                // key reads as 0, so the first show writes 1.
                SharedPrefsHelper lastShowPrefs = SharedPrefsHelper.getInstance("sp_init");
                lastShowPrefs.putLong2("notify_perm_last_show_time", System.currentTimeMillis(), false);
                SharedPrefsHelper showTimesPrefs = SharedPrefsHelper.getInstance("sp_init");
                long showTimes = SharedPrefsHelper.getInstance("sp_init").preferences.getLong("notify_perm_show_times", 0L) + 1L;
                showTimesPrefs.putLong2("notify_perm_show_times", showTimes, false);
                break;

            case 5:
                // Does nothing unless reporting is enabled and a room id is set.
                if (!LowDecibelReportHelper.isEnabled || TextUtils.isEmpty(LowDecibelReportHelper.logName)) {
                    break;
                }

                long elapsed = System.currentTimeMillis() - LowDecibelReportHelper.startTimeMillis;
                long intervalMinutes = LowDecibelReportHelper.reportIntervalMinutes;
                // Converts the interval from minutes to milliseconds. For example, 5 minutes gives
                // 60 * 5 * 1000 = 300000.
                long intervalMillis = 60 * intervalMinutes * 1000;
                // A report is launched once the elapsed time reaches the interval minus 3000 ms.
                // With a 300000 ms interval, 297000 ms or more triggers it, and less launches
                // nothing.
                if (elapsed < intervalMillis - 3000) {
                    long now = System.currentTimeMillis();
                } else {
                    Log.e(
                            "LowDecibelReportHelper",
                            "reportEvent roomId="
                                    + LowDecibelReportHelper.logName
                                    + " isMute="
                                    + LowDecibelReportHelper.localMute
                                    + " maxVolume="
                                    + LowDecibelReportHelper.maxDecibel
                    );
                    CoroutineBuilders.launch(CoroutineBuilders.scope(), null, null, new LowDecibelReportCoroutine(null), 3, null);
                }

                // While the helper is active, the start time is reset and timerRunnable is posted
                // again one full interval later. The cycle repeats whether or not this run
                // reported.
                if (!LowDecibelReportHelper.active) {
                    break;
                }

                Log.e("LowDecibelReportHelper", "自动触发下轮计时 " + intervalMinutes + " 分钟后执行");
                LowDecibelReportHelper.startTimeMillis = System.currentTimeMillis();
                LowDecibelReportHelper.handler.postDelayed(LowDecibelReportHelper.timerRunnable, intervalMillis);
                break;
            default:
                final int ludoDefault = LudoFragment.defaultValue;
                // The preload runs only when the router returns a TelriRenManagerService. The
                // current time is appended as the t parameter, so each request URL differs.
                TelriRenManagerService telriRenManagerService = Router.getInstance().getService(TelriRenManagerService.class);
                if (telriRenManagerService != null) {
                    telriRenManagerService.preload(
                            "https://cdn.example/app/game_list3.json?t=" + System.currentTimeMillis(),
                            new ProgressLogger()
                    );
                }
                break;
        }
    }
}
