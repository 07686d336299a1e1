/*
 * Application startup that sets up load-state screens, the plugin framework and the host services
 * that plugins and web pages use. onCreate registers the LoadSir callbacks in the main process
 * only, then starts the plugin framework in every process. After that, it either runs initPlugins
 * at once or first registers for an installation id when none exists yet. initPlugins publishes
 * the UI bus and analytics config into the plugin container, starts the web container and data
 * collection, maps JS bridge calls to native plugins, and finally restores login state and country
 * info.
 */
package com.galviza.audiolive.common;

import android.content.Context;

import app.analytics.Analytics;

import appcontext.ContextHolder;

import app.bridge.AnalyticsConfigImpl;
import app.bridge.AppInfoImpl;
import app.bridge.TalkRouter;
import app.deeplink.DeepLinkRouter;

import com.fentedex.news.activity.AppUtils;
import com.kingja.loadsir.core.LoadSir;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.plugin.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibusimpl.UIBus;
import com.galviza.framework.base.FwApp;

import app.core.MessageObserver;
import app.core.PluginProperties;

import deviceid.DeviceIdManager;

import app.gameconfig.CountryCodeHelper;
import app.gameconfig.GameConfigManager;

import app.jsbridge.LoginPlugin;
import app.jsbridge.NativePlugin;
import app.jsbridge.PayWebPlugin;
import app.jsbridge.SharePlugin;

import app.loadstate.DarkEmptyCallback;
import app.loadstate.DarkErrorCallback;
import app.loadstate.EmptyCallback;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;

import login3.TouristLogin;

import options.AppOptions;

import org.osgi.framework.BundleContext;
import org.spark.apkplug.framework.FrameworkFactory;

import app.click3.PluginContextHolder;

import app.user.UserInfoService;

import app.util5.ServiceLocator;

public class BaseAPP extends FwApp {
    /**
     * Starts false and is set true only at the end of initPlugins, so it tells whether plugin
     * setup has completed once in this process.
     */
    public boolean initialized = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Load-state callbacks are needed only where UI runs, so secondary processes skip the
        // LoadSir setup. The plugin framework below still starts in every process.
        if (AppUtils.isMainProcess()) {
            LoadSir.beginBuilder()
                    .addCallback(new EmptyCallback())
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .addCallback(new DarkEmptyCallback())
                    .addCallback(new DarkErrorCallback())
                    .setDefaultCallback(LoadingCallback.class)
                    .commit();
        }

        // AppOptions is initialized before the plugin framework starts, so options are available
        // to anything the framework brings up.
        AppOptions.init(application);
        PluginProperties dsp = new PluginProperties(this);
        FrameworkFactory.getInstance().start(this, dsp);
        FrameworkFactory.getInstance().getFramework().setLogEnabled(false);
        // When isMoreApp is true, neither plugin setup nor the installation id registration
        // happens here.
        if (!TouristLogin.isMoreApp()) {
            // Without an installation id, plugin setup is not run here. The registration receives
            // a MessageObserver holding this app instead.
            if (DeviceIdManager.INSTANCE.getInstallationId() == null) {
                DeviceIdManager.INSTANCE.register(application, new MessageObserver(this));
            } else {
                initPlugins();
            }
        }
    }

    public void initPlugins() {
        // This may be null. In that case the UI bus is still created and used locally, but nothing
        // is registered into the container and no web container or JS plugins start.
        BundleContext bcontext = PluginContextHolder.getPluginContext();
        //Host initializes the UI bus and registers the base service to the OSGI container.
        UIBusService uiBusService = UIBus.init(appContext);
        if (bcontext != null) {
            bcontext.registerService(UIBusService.class.getName(), uiBusService, null);
            bcontext.registerService(AnalyticsConfigService.class.getName(),
                    new AnalyticsConfigImpl(), null);
            bcontext.registerService(AppInfoService.class.getName(), new AppInfoImpl(), null);
            bcontext.registerService(app.provider.ShareReporter.class.getName(), new post.PostShareService(), null);
        }
        // The shared context is set only after UIBus.init, and before the router is registered and
        // the plugins start.
        ContextHolder.instance.context = appContext;
        uiBusService.register(new TalkRouter(), 1000);
        uiBusService.register(new app.post.PostUriRouter(), -1000);
        uiBusService.register(new DeepLinkRouter());

        if (bcontext != null) {
            // plugin starting
            new com.netease.plugin.webcontainer.MyActivator().onStart(bcontext);
            new com.pelvitix.plugin.webcontainer.MyActivator().onStart(bcontext);

            // If the web container has not published this service, no JS bridge mappings are
            // added. Data collection below still starts.
            JSPluginService jsPluginService = (JSPluginService) PluginUtils.getService(JSPluginService.class.getName());
            if (jsPluginService != null) {
                // Register the default plugin for JS, the same plugin can register multiple JS interfaces
                jsPluginService.addJSPlugin("account", new LoginPlugin());
                // Each mapping names a plugin key that must already be added by addJSPlugin just
                // above, then the method, then the JS path. onCookieFinished is the only mapping
                // registered with both flags false.
                jsPluginService.addJsMapping("account", "login", "AFJsApi.account.login", true, true);
                jsPluginService.addJsMapping("account", "onCookieFinished", "AFJsApi.account.onCookieFinished", false, false);

                jsPluginService.addJSPlugin("share", new SharePlugin());
                jsPluginService.addJsMapping("share", "share", "AFJsApi.share.share", true, true);

                // One NativePlugin instance serves all nine cmd mappings that follow.
                jsPluginService.addJSPlugin("cmd", new NativePlugin());
                jsPluginService.addJsMapping("cmd", "report", "AFJsApi.cmd.report", true, true);
                jsPluginService.addJsMapping("cmd", "request", "AFJsApi.cmd.request", true, true);
                jsPluginService.addJsMapping("cmd", "openUrl", "AFJsApi.cmd.openUrl", true, true);
                jsPluginService.addJsMapping("cmd", "updateSp", "AFJsApi.cmd.updateSp", true, true);
                jsPluginService.addJsMapping("cmd", "nativeJava", "AFJsApi.cmd.nativeJava", true, true);
                jsPluginService.addJsMapping("cmd", "activity", "AFJsApi.cmd.activity", true, true);
                jsPluginService.addJsMapping("cmd", "service", "AFJsApi.cmd.service", true, true);
                jsPluginService.addJsMapping("cmd", "provider", "AFJsApi.cmd.provider", true, true);
                jsPluginService.addJsMapping("cmd", "broadcast", "AFJsApi.cmd.broadcast", true, true);

                jsPluginService.addJSPlugin("pay", new PayWebPlugin());
                jsPluginService.addJsMapping("pay", "result", "AFJsApi.pay.result", true, true);
                jsPluginService.addJsMapping("pay", "close", "AFJsApi.pay.close", true, true);
            }
            // Data collection starts after the JS plugins are registered and only when a container
            // exists.
            new com.netease.ntespm.datacollection.plugin.MyActivator().onStart(bcontext);
        }

        if (!initialized) {
            DataCollectionCustomService dataCollectionCustomService = ServiceLocator.getService(DataCollectionCustomService.class);
        }

        //add sessionId
        String sessionId = Sprite.getInstance().getSessionId();
        // A failure while setting the analytics param is printed and swallowed, so the flag
        // update, login restore and country update below still run.
        try {
            Analytics.getInstance().setParam("sessionId", sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initialized = true;

        UserInfoService.INSTANCE.restoreLoginState();
        CountryCodeHelper.updateCountryInfo();
        // The live splash asks for the common config (the game tab among it); the news start
        // reaches the live screens from here.
        GameConfigManager.requestCommonConfig();
    }
}
