/*
 * Starts and stops data collection as an OSGi bundle. onStart records the bundle context in
 * BundleContextHolder, then reads an installation id from shared preferences and an app key, test
 * flag and channel from two OSGi services, falling back to fixed values when any is missing. It
 * builds a Configuration that includes a fragment list merged from defaults and preferences,
 * starts Sprite with it and registers three service implementations. onStop releases the two
 * registrations that onStart kept in fields and then stops Sprite, so it must follow onStart on
 * the same instance.
 */
package com.pelvitix.ntespm.datacollection.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Configuration;
import com.netease.caipiao.dcsdk.Sprite;
import com.pelvitix.plugin.datacollection.service.NewsDataService;
import com.pelvitix.plugin.datacollection.service.impl.DataCollectionConfigServiceImpl;
import com.pelvitix.plugin.datacollection.service.impl.EventRecordServiceImpl;
import com.pelvitix.plugin.datacollection.service.impl.NewsDataServiceImpl;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.baseservice.GlobalCacheService;

import java.util.ArrayList;
import java.util.List;

import osgi.BundleContextHolder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

import app.bundle.AppUtils;

public class MyActivator implements BundleActivator {

    /**
     * Preference key whose value is a "|"-separated list of extra fragment names, read by
     * getFragmentNamesAsActivities.
     */
    public final static String PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT = "data_collection_fragment";
    public final static String PREFERENCE_KEY_DATA_COLLECTION_INSTALLATION = "data_collection_installation";
    
    /**
     * Values for Configuration.setSnapshotMode; onStart always passes SNAPSHOT_MODE_AUTO.
     */
    public static int SNAPSHOT_MODE_DISABLE = 0x00;
    public static int SNAPSHOT_MODE_AUTO    = 0x01;
    public static int SNAPSHOT_MODE_MANUAL  = 0x02;
    
    /**
     * Returns a new empty list on every call, so the Configuration gets no package names from
     * here.
     */
    private static List<String> getCollectedPackageNames(Context context)
    {
        ArrayList<String> packageNames = new ArrayList<String>();
        
        return packageNames;
    }
    
    /**
     * Starts from six fixed fragment names, then appends names found in the default shared
     * preferences under PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT, keeping insertion order.
     */
    private static List<String> getFragmentNamesAsActivities(Context context)
    {
        ArrayList<String> fragmentNamesAsActivities = new ArrayList<String>();

        fragmentNamesAsActivities.add("NewsFragment");
        fragmentNamesAsActivities.add("MeFragment");
        fragmentNamesAsActivities.add("OfflineFragment");
        fragmentNamesAsActivities.add("OfflineSubFragment");
        fragmentNamesAsActivities.add("ArticleListFragment");
        fragmentNamesAsActivities.add("VideosFragment");

        try {
            if (null != context) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                if (null != prefs) {
                    
                    String fragmentNames = prefs.getString(PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT, null);
                    if (!TextUtils.isEmpty(fragmentNames)) {
                        // split drops trailing empty pieces, so a stored value of "|" yields a
                        // zero-length array and nothing is appended.
                        String[] fragments = fragmentNames.split("\\|");
                        if (fragments.length > 0) {
                            for (String fragment : fragments) {
                                boolean append = true;
                                for (String pre : fragmentNamesAsActivities) {
                                    // The check runs against the growing list, so a name already
                                    // present is skipped, whether it is a default or appeared
                                    // earlier in the same string; empty pieces are skipped too.
                                    // Example: "MeFragment||HomeFragment|HomeFragment" adds
                                    // HomeFragment once, giving seven names.
                                    if (TextUtils.isEmpty(fragment) || pre.equals(fragment)) {
                                        append = false;
                                        break;
                                    }
                                }
                                if (append) {
                                    fragmentNamesAsActivities.add(fragment);
                                }
                            }
                        }
                    }
                    
                }
            }
        } catch (Throwable t) {}
        
        // Any Throwable while reading preferences is swallowed, so the caller always receives at
        // least the six defaults.
        return fragmentNamesAsActivities;
    }
    
    private ServiceRegistration serviceRegistration1;
    private ServiceRegistration serviceRegistration2;

    @Override
    public void onStart(BundleContext context) {
        // Stored first so that code reaching the context through BundleContextHolder during the
        // rest of startup can see it.
        BundleContextHolder.INSTANCE.bundleContext = context;
        Context ctx = context.getAPKContext().getApplicationContext();
        
        // snapshot mode
        int snapshotMode = SNAPSHOT_MODE_AUTO;

        // installation ID
        SharedPreferences sp = ctx.getSharedPreferences("com.afircanews.prefs", 0);
        
        String installationId  = sp.getString("installation.id", null);
        // Both a missing and an empty id become "unknown".
        if (TextUtils.isEmpty(installationId)) {
            installationId = "unknown";
        }
        
        // app key
        String appKey = null;
        GlobalCacheService globalCacheService = (GlobalCacheService) AppUtils.getOsgiService(GlobalCacheService.class.getName());
        Object obj = globalCacheService != null ? globalCacheService.get("appKey") : null;
        if (obj != null) {
            // The cached value is cast to String, so a non-string stored under "appKey" throws
            // ClassCastException and ends onStart.
            appKey = (String)obj; 
        }

        if (null == appKey) {
            appKey = "YOUR_APP_KEY";
        }
        
        boolean isTest = false;
        AppInfoService appInfoService = (AppInfoService) AppUtils.getOsgiService(AppInfoService.class.getName());
        // channel
        String channel = "googleplay";
        // Without AppInfoService, isTest stays false and the default channel is kept.
        if (appInfoService != null) {
        	isTest = appInfoService.isTest();
        	appInfoService.getVersion();
        	channel = appInfoService.getChannel();
        }
        
        // Built with the APK context itself, while the preferences above are read through its
        // application context.
        Configuration configuration = new Configuration(context.getAPKContext(), appKey, installationId, channel)
        .setSnapshotMode(snapshotMode)
        .setAppPackageNames(getCollectedPackageNames(ctx))
        .setFragmentPages(getFragmentNamesAsActivities(ctx))                                       
        .setForGame(false)
        .setEnableReportLocation(true);
        
        String url;
        // isTest alone selects which of the two report URLs the configuration receives.
        if (isTest) {
            url = "http://test.collector.example/1/";
        } else {
            url = "https://collector.example/1/";
        }
        configuration = configuration.setCustomEventReportUrl(url).checkNavigationBar();
    	configuration.configPages(true);
        
        // sprite start
        Sprite.getInstance().startWithConfiguration(configuration);
        
        context.registerService(NewsDataService.class.getName(), new NewsDataServiceImpl(), null);
    	// Only this registration and the next are kept in fields for onStop.
    	EventRecordServiceImpl serviceImpl =  new EventRecordServiceImpl();
    	serviceRegistration1	= context.registerService(com.pelvitix.plugin.datacollection.service.EventRecordService.class.getName(), serviceImpl, null);
    	//自定义数据采集
    	serviceRegistration2=context.registerService(com.pelvitix.plugin.datacollection.service.DataCollectionCustomService.class.getName(), new DataCollectionConfigServiceImpl(), null);
    }

    @Override
    public void onStop(BundleContext context) {
    	// Null checks cover an onStop that runs before onStart reached the registrations.
    	if(serviceRegistration1!=null){
    		context.ungetService(serviceRegistration1.getReference());
    	}
    	
    	if(serviceRegistration2!=null){
    		context.ungetService(serviceRegistration2.getReference());
    	}
        // sprite stop
        Sprite.getInstance().stop();
    }
}
