/*
 * The data collection SDK: started once with a Configuration, it keeps the facts that every event
 * carries (session, user, device, channel, locale ...), tracks the current activity, the pages'
 * aliases and the activities not to collect, and registers the lifecycle monitors that queue the
 * app's life events.
 */
package com.netease.caipiao.dcsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.netease.caipiao.dcsdk.event.utils.EventUtils;
import com.netease.caipiao.dcsdk.forgame.ActivityLifeMonitorForGame;
import com.netease.caipiao.dcsdk.utils.NetUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class Sprite {
    private static final Sprite INSTANCE = new Sprite();

    public interface OnReadyListener {
        void ready();
    }

    /** Where the app was installed from; set by the host. */
    public String installFrom;

    private Configuration configuration;
    private Context applicationContext;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final Map<Object, String> pageAliases = Collections.synchronizedMap(new WeakHashMap<>());
    private final Set<String> blockedActivities = new CopyOnWriteArraySet<>();
    private final List<OnReadyListener> readyListeners = new ArrayList<>();
    private final List<String[]> webViewMsgs = new ArrayList<>();
    private String sessionId = UUID.randomUUID().toString();
    private String userId;
    private String channel;
    private String abTest;
    private String activitefrom;
    private String country;
    private String userCountry;
    private String language;
    private String mcc;
    private boolean started;
    private CurrentActivityTracker activityTracker;
    private ActivityLifeMonitorForGame gameMonitor;

    protected Sprite() {
    }

    public static Sprite getInstance() {
        return INSTANCE;
    }

    public void startWithConfiguration(Configuration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        List<OnReadyListener> ready;
        synchronized (this) {
            if (started) {
                return;
            }
            this.configuration = configuration;
            this.applicationContext = configuration.context.getApplicationContext() != null
                    ? configuration.context.getApplicationContext() : configuration.context;
            if (channel == null) {
                channel = configuration.channel;
            }
            sessionId = UUID.randomUUID().toString();
            started = true;
            ready = new ArrayList<>(readyListeners);
            readyListeners.clear();
        }
        if (applicationContext instanceof Application) {
            Application application = (Application) applicationContext;
            if (activityTracker == null) {
                activityTracker = new CurrentActivityTracker();
                application.registerActivityLifecycleCallbacks(activityTracker);
                StartFromMonitor.init(application);
            }
            if (configuration.forGame && gameMonitor == null) {
                gameMonitor = new ActivityLifeMonitorForGame();
                application.registerActivityLifecycleCallbacks(gameMonitor);
            }
        }
        for (OnReadyListener listener : ready) {
            listener.ready();
        }
    }

    public synchronized void stop() {
        started = false;
    }

    /** Runs the listener once the SDK has started: at once if it has. */
    public void whenReady(OnReadyListener listener) {
        synchronized (this) {
            if (!started) {
                readyListeners.add(listener);
                return;
            }
        }
        listener.ready();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public String getReportUrl() {
        return configuration != null ? configuration.customEventReportUrl : null;
    }

    public boolean isEnableReportLocation() {
        return configuration != null && configuration.enableReportLocation;
    }

    /** page: an activity, a fragment or a context. */
    public void setPageAlias(Object page, String alias) {
        if (page != null) {
            pageAliases.put(page, alias);
        }
    }

    public String getPageAlias(Object page) {
        return page != null ? pageAliases.get(page) : null;
    }

    public void addBlockedActivity(String activityName) {
        blockedActivities.add(activityName);
    }

    public boolean isBlockActivity(String activityName) {
        return blockedActivities.contains(activityName);
    }

    /** A web page (by URL pattern) whose events reach the given JS callback. */
    public synchronized void addWebViewMsg(String url, String urlRegex, String callbackName) {
        webViewMsgs.add(new String[] {url, urlRegex, callbackName});
    }

    public void forwardABTestContent(String contents) {
        setAbTest(contents);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void resetUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return configuration != null ? configuration.deviceId : null;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setActivitefrom(String activitefrom) {
        this.activitefrom = activitefrom;
    }

    public String getActivitefrom() {
        return activitefrom;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMcc() {
        return mcc;
    }

    /** Set by no one here: the area is not known to the SDK. */
    public String getArea() {
        return null;
    }

    /** Advertising id; not read by this SDK. */
    public String getGaid() {
        return null;
    }

    /** Firebase instance id; not read by this SDK. */
    public String getFirebaseInstanceId() {
        return null;
    }

    public String getPackageName() {
        return applicationContext != null ? applicationContext.getPackageName() : null;
    }

    public String getVersion() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : null;
    }

    public long getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.getLongVersionCode() : 0;
    }

    public String getDensity() {
        return applicationContext != null
                ? String.valueOf(applicationContext.getResources().getDisplayMetrics().density) : null;
    }

    public String getNetwork() {
        return NetUtils.getNetworkName();
    }

    public String getCarrier() {
        return applicationContext != null ? EventUtils.getCarrier(applicationContext) : null;
    }

    private PackageInfo packageInfo() {
        if (applicationContext == null) {
            return null;
        }
        try {
            return applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private final class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
