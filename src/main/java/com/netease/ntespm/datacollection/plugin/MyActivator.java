/*
 * Starts and stops the data collection plugin under the bundle lifecycle. onStart publishes the
 * bundle context through PluginContextHolder, gathers channel, device id and upload URL from
 * AnalyticsConfigService (or fixed defaults when it is absent) plus a deduplicated fragment list
 * from default shared preferences, builds a Sprite Configuration, registers NewsDataService and
 * DataCollectionCustomService, and only then starts Sprite. onStop releases the
 * DataCollectionCustomService reference and stops Sprite.
 */
package com.netease.ntespm.datacollection.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Configuration;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.plugin.datacollection.service.NewsDataService;
import com.netease.plugin.datacollection.service.impl.DataCollectionConfigServiceImpl;
import com.netease.plugin.datacollection.service.impl.NewsDataServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

import app.util6.AppUtils;
import osgi.BundleContextHolder;

/**
 * 数据收集SDK初始化
 */
public class MyActivator implements BundleActivator {

    /**
     * Kept from onStart so onStop can release the DataCollectionCustomService reference; the
     * NewsDataService registration is not stored.
     */
    private ServiceRegistration serviceRegistration2;

    public final static String PREFERENCE_KEY_DATA_COLLECTION_INSTALLATION = "data_collection_installation";
    /**
     * Key of a '|'-separated fragment list that getFragmentNamesAsActivities reads from the app's
     * default shared preferences.
     */
    public final static String PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT = "data_collection_fragment";

    /**
     * Snapshot mode values; onStart always passes SNAPSHOT_MODE_AUTO to the configuration.
     */
    public static int SNAPSHOT_MODE_AUTO = 1;
    public static int SNAPSHOT_MODE_MANUAL = 2;
    public static int SNAPSHOT_MODE_DISABLE = 0;

    /**
     * Always returns a new empty list; the context is not read.
     */
    private static List<String> getCollectedPackageNames(Context applicationContext) {
        List<String> appPackageNames = new ArrayList<String>();
        return appPackageNames;
    }

    /**
     * Splits the stored string on '|' and keeps each entry in first-seen order unless it matches
     * one already kept or, once the list is non-empty, is empty; for example "a|b|a||b" gives [a,
     * b]. A null context, a missing key or an empty value yields an empty list.
     */
    private static List<String> getFragmentNamesAsActivities(Context applicationContext){

        List<String> fragmentPages = new ArrayList<String>();
        try {
            if (applicationContext != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                if (preferences != null) {
                    String fragments = preferences.getString(MyActivator.PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT, null);
                    if (!TextUtils.isEmpty(fragments)) {
                        String[] fragmentArr = fragments.split("\\|");
                        if (fragmentArr.length > 0) { //断言可能存在重复fragment，去重后再存储
                            for (String fragment : fragmentArr) {
                                boolean flag = true;
                                for (String saveFragments : fragmentPages) {
                                    if (TextUtils.isEmpty(fragment) || saveFragments.equals(fragment)) {
                                        flag = false;
                                    }
                                }
                                if (flag) {
                                    fragmentPages.add(fragment);
                                }
                            }
                        }

                    }
                }
            }

        } catch (Throwable t) {

        }
        // Any exception while reading is swallowed, so the result holds whatever was gathered
        // before it, possibly nothing.
        return fragmentPages;
    }

    @Override
    public void onStart(BundleContext context) {
        BundleContextHolder.INSTANCE.bundleContext = context;
        Context applicationContext = context.getAPKContext().getApplicationContext();
        int snapshotMode = SNAPSHOT_MODE_AUTO;

        //加载包名
        List<String> appPackageNames = getCollectedPackageNames(applicationContext);

        // Fallbacks kept when AnalyticsConfigService is not registered, in which case the upload
        // URL passed below is null as well.
        String channel = "googleplay";
        String deviceId = "unknown";

        AnalyticsConfigService analyticsConfigService = (AnalyticsConfigService) AppUtils.getService(AnalyticsConfigService.class.getName());
        if (analyticsConfigService != null) {
            channel = analyticsConfigService.getChannel();
            deviceId = analyticsConfigService.getDeviceId();
        }

        //加载fragment
        List<String> fragmentPages = getFragmentNamesAsActivities(applicationContext);

        String appKey = "appKey";

        Configuration configuration = new Configuration(context.getAPKContext(), appKey, deviceId, channel).setSnapshotMode(snapshotMode).
                setAppPackageNames(appPackageNames).setFragmentPages(fragmentPages).setForGame(false).
                setEnableReportLocation(true).setCustomEventReportUrl(analyticsConfigService != null ? analyticsConfigService.getUploadUrl() : null).checkNavigationBar();
        configuration.configPages(true);


        context.registerService(NewsDataService.class.getName(), new NewsDataServiceImpl(), null);
        //提供service供其他模块设置数据收集属性
        serviceRegistration2 = context.registerService(DataCollectionCustomService.class.getName(), new DataCollectionConfigServiceImpl(), null);

        // Sprite starts last, after the configuration is complete and both services are
        // registered.
        Sprite.getInstance().startWithConfiguration(configuration);

    }

    @Override
    public void onStop(BundleContext context) {
        if (serviceRegistration2 != null) {
            // Skipped when onStart never reached the registration, such as after an earlier
            // exception.
            context.ungetService(serviceRegistration2.getReference());
        }

        Sprite.getInstance().stop();
    }

}
