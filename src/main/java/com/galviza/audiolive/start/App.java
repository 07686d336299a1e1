/*
 * Extends BaseAPP to run app-wide startup: MultiDex is installed while the base context attaches,
 * Firebase remote config is prepared in onCreate, and initPlugins wires activity tracking, chat
 * singletons, the game JavaScript bridge, the game bundle service and a back-to-room broadcast
 * receiver. Almost all of initPlugins runs only in the main process and reads FwApp.application,
 * so it relies on that field being set first. The DispatchRunnable task is the one piece posted in
 * every process.
 */
package com.galviza.audiolive.start;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.constraintlayout.core.state.h_2;
import androidx.multidex.MultiDex;

import app.ui.action.ViewActionRunnable;
import app.chat2.ChatMessageListener;
import com.fentedex.news.activity.AppUtils;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.plugin.webcontainer.utils.Foreground;
import com.netease.tech.plugin.utils.PluginUtils;
import com.galviza.audiolive.common.BaseAPP;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.receiver.RoomReceiver;
import com.galviza.britenex.R;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import app.core.ActivityTracker;
import app.dispatch3.DispatchRunnable;
import app.im.ImSessionManager;
import app.startup2.IntentFilters;
import login3.TouristLogin;

import org.spark.apkplug.service.AsyncEventListener;

import app.activity.ActivityStack;
import app.util5.TaskRunner;
import router.Router;

public class App extends BaseAPP {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * 初始化插件
     */
    @Override
    public void initPlugins() {
        super.initPlugins();
        if (AppUtils.isMainProcess()) {
            Application application = FwApp.application;
            // The null check keeps a single ActivityTracker, registered once even if initPlugins
            // runs again; the app.activity tracker below, which fills
            // ActivityStack, is registered on every call.
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = new ActivityTracker();
                application.registerActivityLifecycleCallbacks(ActivityTracker.instance);
            }
            ActivityStack activityStack = ActivityStack.instance;
            FwApp.application.registerActivityLifecycleCallbacks(new app.activity.ActivityTracker());
            Foreground.init(FwApp.application);
            // Both getInstance calls only obtain the instances and are skipped when
            // TouristLogin.isMoreApp() is true.
            if (!TouristLogin.isMoreApp()) {
                ImSessionManager.getInstance();
                ChatMessageListener.getInstance();
            }

            final JSPluginService jsService = (JSPluginService) PluginUtils.getService(JSPluginService.class.getName());
            // Without the JS plugin service no game bridge methods exist; otherwise each
            // addJsMapping ties a method name under the "game" plugin to its AFJsApi.game name.
            if (jsService != null) {
                String PLUGIN_GAME = "game";
                jsService.addJSPlugin(PLUGIN_GAME, new com.galviza.game.GameJsPlugin());
                jsService.addJsMapping(PLUGIN_GAME, "reload", "AFJsApi.game.reload", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "closeGame", "AFJsApi.game.closeGame", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "getToken", "AFJsApi.game.getToken", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "getUserId", "AFJsApi.game.getUserId", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "setOrientation", "AFJsApi.game.setOrientation", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "ludoJoin", "AFJsApi.game.ludoJoin", true, true);
                jsService.addJsMapping(PLUGIN_GAME, "gameHide", "AFJsApi.game.gameHide", true, true);
            }

            TelriRenManagerService telriRenManagerService = Router.getInstance()
                    .navigation(TelriRenManagerService.class);
            if (telriRenManagerService != null) {
                // Both listener callbacks are empty, so the game bundle init result changes
                // nothing here.
                telriRenManagerService.init(this, new AsyncEventListener() {
                    @Override
                    public void onProgress(int current, int total) {
                    }

                    @Override
                    public void onFinish(int result) {
                    }
                });
            }

            TaskRunner.postToDaemon(new ViewActionRunnable(this));
            // 注册返回房间广播
            Context context = FwApp.application;
            int receiverStable = RoomReceiver.$stable;
            // The receiver is registered for the back-to-room action on the application context,
            // and only when that context is non-null.
            if (context != null) {
                IntentFilter filter = IntentFilters.createFilter("com.mole.melnorix.ACTION_BACK_TO_ROOM");
                context.registerReceiver(new RoomReceiver(), filter);
            }
        }
        // This sits outside the main-process check, so every process that calls initPlugins posts
        // DispatchRunnable.
        TaskRunner.postToDaemon(new DispatchRunnable(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must follow super.attachBaseContext, which attaches the base context it
        // needs, and runs before onCreate so later code can load classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The remote_rconfig_defaults XML is applied only when this is not the More app; the chain
        // below runs in both cases and attaches h_2.l to its Task as the completion listener.
        if (!TouristLogin.isMoreApp()) {
            //firebase
            com.google.firebase.remoteconfig.a_2
                    .e()
                    .h(R.xml.remote_rconfig_defaults);
        }
        com.google.firebase.remoteconfig.a_2
                .e()
                .b()
                .addOnCompleteListener(h_2.l);
    }
}
