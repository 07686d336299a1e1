/*
 * The news app's base application. It runs after the audio-live application it extends, which
 * boots the plugin framework, and holds the process-wide handles the news code reads statically:
 * the application itself (as instance and as the app context, both set as the base context
 * attaches) and the settings store. Once the device has an installation id, PermissionObserver
 * posts onInitialize, which hands the application to initModules, the hook that module
 * applications override. onCreate also registers the image loader service, starts the skin
 * manager and reapplies a stored dark mode.
 */
package com.fentedex.common;

import android.app.Application;
import android.content.Context;

import com.galviza.audiolive.start.App;

import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

import app.click3.DaemonAndShortcutTask;
import app.click3.PermissionObserver;
import app.device.DeviceIdManager;
import app.imageload.GlideImageLoader;
import app.imageload.ImageLoader;
import app.skinmanager.SkinManager;
import app.country.CountryManager;
import app.util9.AccountManagerHolder;
import app.util9.AppUtilHolder;
import app.util9.AppCache;
import app.util9.PreferenceStoreImpl;
import app.util9.PrefsCache;

public class BaseApp extends App {
    public static BaseApp instance;
    public static Context appContext2;
    private static AppCache preferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        appContext2 = this;
        // The app's own code, which its country lists are matched against (as the splash screen's
        // list is), set before anything resolves the country.
        CountryManager.appCode = "britenex";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The news adapters look up their image loader in the framework that super.onCreate
        // started.
        FrameworkInstance framework = FrameworkFactory.getInstance().getFramework();
        if (framework != null && framework.getSystemBundleContext() != null) {
            framework.getSystemBundleContext().registerService(ImageLoader.class.getName(), new GlideImageLoader(), null);
        }
        DeviceIdManager.instance.waitForInstallationId(this, new PermissionObserver(this));
        // The launcher's shortcuts (feedback, file cleaner) are built off the main thread.
        AppUtilHolder.postDaemon(new DaemonAndShortcutTask(this, 1));
        // The news screens' activity tracker follows activities from the first one on (which is on
        // top, whether the app is in the foreground).
        AccountManagerHolder.getInstance();
        // The skin manager follows activities from here on; a stored dark mode is applied again
        // (the dark-mode switch stores and loads it the same way).
        SkinManager skinManager = SkinManager.instance;
        if ("dark".equals(PrefsCache.getSkinMode())) {
            skinManager.loadSkin("dark", null, 2);
        }
    }

    public void onInitialize() {
        initModules(this);
    }

    public void initModules(Application appContext) {
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext2;
    }

    public static Context getAppContext2() {
        return appContext2;
    }

    public static Context getContext() {
        return appContext2;
    }

    /**
     * The app's settings, one SharedPreferences file read through PreferenceStoreImpl; null until
     * the application has attached.
     */
    public static synchronized AppCache getPreferences() {
        if (preferences == null && instance != null) {
            preferences = new PreferenceStoreImpl(instance, "africanews", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static AppCache getAppCache() {
        return getPreferences();
    }

    public static AppCache getPreferenceStore() {
        return getPreferences();
    }
}
