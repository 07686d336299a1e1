/*
 * Keeps a process-wide cache of native ad load tasks and starts AdMob or Audience Network loads to
 * fill it, with at most two unused tasks per id. getInstance builds one shared manager. Its
 * constructor requires the AdMob application id in the manifest meta-data and initializes Audience
 * Network. startPreload reads a saved JSON ad config, schedules a periodic refresh worker once,
 * and hands the matching positions to FirstProLoadCoroutine, which calls requestAdIfNeeded. Each
 * request adds an AdTask to adCache before loading. The load listeners later fill its result, mark
 * it used or failed, and notify any callback held weakly on the task.
 */
package ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.fentedex.common.BaseApp;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tornetra.admob.adapter.SampleAdapter;
import com.galviza.ad.RefreshNativeAdWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bundle.BundleFactory;
import kotlin.jvm.internal.Intrinsics;

import app.callback3.TaskDispatchConsumer;
import app.core2.AppConfig;
import app.event.ClickEvent;
import app.ui.action.ViewActionRunnable;

import app.util9.AdFreeMode;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PreferenceStoreImpl;
import app.util9.ThreadPools;

import ad.mediation.AdPositionMapper;

import io.reactivex.disposables.CompositeDisposable;

import coroutines.CoroutineBuilders;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import reactive.RxFunctions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdManager {

    /**
     * The null argument is ignored by the holder's constructor.
     */
    public static final AdManagerHolder companion = new AdManagerHolder(null);

    /**
     * Volatile, so a thread that reads a non-null value on the unlocked fast path in getOrCreate
     * sees a fully constructed manager.
     */
    public static volatile AdManager instance;

    public static final class AdManagerHolder {

        public AdManagerHolder(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read under the holder's lock stops two threads that both saw null from each
         * building a manager.
         */
        public final AdManager getOrCreate() {
            AdManager adManager;
            AdManager adManager2 = AdManager.instance;
            if (adManager2 != null) {
                return adManager2;
            }
            synchronized (this) {
                adManager = AdManager.instance;
                if (adManager == null) {
                    adManager = new AdManager();
                    AdManager.instance = adManager;
                }
            }
            return adManager;
        }
    }
    /**
     * Shared by the coroutine, the load listeners and callers on any thread. Copy-on-write lets
     * iteration run while tasks are added or removed without ConcurrentModificationException, with
     * each iterator seeing a snapshot.
     */
    public final CopyOnWriteArrayList<AdTask> adCache = new CopyOnWriteArrayList<>();

    /**
     * Set by the first startPreload that finds a saved config, so worker scheduling and the click
     * subscription happen once per manager.
     */
    public boolean configLoaded;

    public boolean initialized;

    /**
     * Receives the task once its load ends. Listeners call it only when a live callback is still
     * attached, and they mark the task used first.
     */
    public interface AdLoadCallback {
        void onAdReady(AdTask adTask);
    }

    public AdManager() {
        String string;
        ApplicationInfo applicationInfo;
        try {
            PackageManager packageManager = BaseApp.getAppContext2().getPackageManager();
            String packageName = BaseApp.getAppContext2().getPackageName();
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in.
            applicationInfo = packageManager.getApplicationInfo(packageName, 128);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            applicationInfo = null;
        }
        String str = "";
        if (applicationInfo != null) {
            Bundle bundle = applicationInfo.metaData;
            // A missing bundle and a missing key both become the empty string, as does an unknown
            // package.
            if (bundle == null || (string = bundle.getString("com.google.android.gms.ads.APPLICATION_ID")) == null) {
                string = "";
            }
            str = string;
        }
        // Construction fails with IllegalStateException when no AdMob application id is declared,
        // so getInstance throws in that case too.
        if (str.length() == 0) {
            throw new IllegalStateException("没有初始化 google 广告 app id：com.google.android.gms.ads.APPLICATION_ID");
        }
        AppUtilHolder.postDaemon(new ViewActionRunnable(this));
        AudienceNetworkAds.initialize(BaseApp.getAppContext2());
        AdSettings.setTestMode(AppConfig.IS_TEST);
    }

    /**
     * Registers ads loaded elsewhere as ready tasks. The result is set up front, so no load starts
     * and no listener runs for this entry, and it counts toward the two-task cap while it is
     * unused.
     */
    public final void addCachedAd(String id, String googleId, NativeAd googleAd, String facebookId, com.facebook.ads.NativeAd facebookAd, boolean isSplashTask) {
        Intrinsics.checkNotNullParameter(id, "id");
        AdTask adTask = new AdTask(id, null, 0, googleId, 0, facebookId, null, false, false, false, 0L, null, 4032);
        adTask.timestamp = System.currentTimeMillis();
        adTask.isSplashTask = isSplashTask;
        adTask.result = new AdResult(id, googleAd, facebookId, facebookAd);
        this.adCache.add(adTask);
    }

    public final void startPreload() {
        // Only config entries whose adPosition is one of these four names are preloaded.
        String[] strArr = {"forYou", "videoImmersion", "videoIndex", "explore"};
        String string3 = ((PreferenceStoreImpl) BaseApp.getPreferences()).getString3("more_ad_config", null);
        // Without a saved config nothing is preloaded, and the worker and click subscription are
        // not set up either.
        if (string3 == null || string3.length() == 0) {
            return;
        }
        if (!this.configLoaded) {
            this.configLoaded = true;
            String string = FirebaseRemoteConfig.getInstance().getString("refresh_ad_cache_positions");
            String string2 = FirebaseRemoteConfig.getInstance().getString("refresh_ad_cache_count");
            if (!TextUtils.isEmpty(string)) {
                String[] split = string.split(",");
                // Guards against inputs such as ",", which split to an empty array, while
                // "forYou,explore" yields two positions.
                if (split.length >= 1) {
                    RefreshNativeAdWorker.adPositions = split;
                }
            }
            if (!TextUtils.isEmpty(string2)) {
                // Throws NumberFormatException if the remote value is not a plain integer.
                RefreshNativeAdWorker.maxRunCount = Integer.parseInt(string2);
            }
            // REPLACE under a fixed unique name keeps a single periodic worker, repeating every 20
            // minutes.
            PeriodicWorkRequest build = new PeriodicWorkRequest.Builder(RefreshNativeAdWorker.class, 20L, TimeUnit.MINUTES).build();
            WorkManager.getInstance(BaseApp.getAppContext2()).enqueueUniquePeriodicWork("com.galviza.ad.RefreshNativeAdWorker", ExistingPeriodicWorkPolicy.REPLACE, build);
            ThreadPoolExecutor threadPoolExecutor = ThreadPools.EXECUTOR;
            // Every ClickEvent on the bus is handled on the IO scheduler by the native-ad refresh
            // consumer.
            Disposable disposable = EventBus.Holder.INSTANCE.observe(ClickEvent.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(TaskDispatchConsumer.REFRESH_NATIVE_AD, RxFunctions.ERROR_CONSUMER, RxFunctions.COMPLETE_ACTION, RequestMax.INSTANCE);
            new CompositeDisposable().add(disposable);
        }
        Object fromJson = new Gson().fromJson(string3, new AdConfigListType().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(adConfig\u2026ConfigItem?>?>() {}.type)");
        // Runs on every call that has a config, so re-entry retries positions whose key has no
        // task yet; the coroutine skips keys already cached.
        CoroutineBuilders.launch$default(CoroutineBuilders.getGlobalScope(), null, null, new FirstProLoadCoroutine((List) fromJson, strArr, this, null), 3, null);
    }

    /**
     * Returns the first task with a matching id, whether used, failed or still loading, or null if
     * none matches.
     */
    public final AdTask findAdById(String adId) {
        Object obj;
        Iterator<AdTask> it = this.adCache.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((AdTask) obj).taskId, adId)) {
                break;
            }
        }
        return (AdTask) obj;
    }

    public final void loadFacebookAd(String id, String adId, AdTask task) {
        // The start time goes to the listener, which reports the elapsed load time on success.
        long currentTimeMillis = System.currentTimeMillis();
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(BaseApp.getAppContext2(), adId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookLoadListener(adId, id, task, this, currentTimeMillis, nativeAd)).build());
    }

    public final void loadAdMobAd(String str, String str2, final AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReporter.reportAd(str, str2, "startLoadAd", adTask.adPosition);
        // Loaded native ads go to AdLoadListener, while failures and ad events go to
        // AdMobLoadListener, which also falls back to Audience Network.
        AdLoader adLoaderBuild = new AdLoader.Builder(BaseApp.getAppContext2(), str2).forNativeAd(new AdLoadListener(str2, currentTimeMillis, this, adTask, str)).withAdListener(new AdMobLoadListener(str, str2, adTask, this)).withNativeAdOptions(new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).build()).build();
        String string = FirebaseRemoteConfig.getInstance().getString("tornetra_adapter_native_ad");
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        // When the remote key is set, its value is sent as unit_id in the custom-event extras for
        // SampleAdapter; otherwise a plain request is made.
        if (!TextUtils.isEmpty(string)) {
            adRequestBuild = new AdRequest.Builder().addCustomEventExtrasBundle(SampleAdapter.class, BundleFactory.create("unit_id", string)).build();
        }
        adLoaderBuild.loadAd(adRequestBuild);
    }

    public final void requestAd(String id, Integer type1, String googleId, Integer type2, String facebookId) {
        Intrinsics.checkNotNullParameter(id, "id");
        // No adPosition is passed, so the task's position comes from mapping null.
        requestAdIfNeeded(id, type1, googleId, type2, facebookId, null);
    }

    public final synchronized void requestAdIfNeeded(String id, Integer type1, String googleId, Integer type2, String facebookId, String adPosition) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (AdFreeMode.isEnabled()) {
            return;
        }
        // Only tasks not yet handed to a callback are counted, including ones still loading.
        Iterable iterable = this.adCache;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            AdTask adTask = (AdTask) next;
            if (Intrinsics.areEqual(adTask.taskId, id) && !adTask.isShown) {
                arrayList.add(next);
            }
        }
        // Caps unused tasks per id at two: with two unused tasks for "X" nothing happens, but with
        // one used and one unused a new task is created. A null type1 or googleId also ends the
        // call.
        if (arrayList.size() >= 2 || type1 == null || googleId == null) {
            return;
        }
        AdTask adTask2 = new AdTask(id, null, type1, googleId, type2, facebookId, null, false, false, false, 0L, null, 4032);
        adTask2.adPosition = AdPositionMapper.getAdTypeName(adPosition);
        adTask2.timestamp = System.currentTimeMillis();
        // Adding to the cache before loading lets a repeat call see the pending task. Type1 0
        // starts with AdMob, 1 starts with Audience Network using googleId as its placement id,
        // and any other value creates nothing.
        if (type1.intValue() == 0) {
            this.adCache.add(adTask2);
            loadAdMobAd(id, googleId, adTask2);
        } else if (type1.intValue() == 1) {
            this.adCache.add(adTask2);
            loadFacebookAd(id, googleId, adTask2);
        }
    }

    public final boolean removeAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator<AdTask> it = this.adCache.iterator();
        AdTask adTask;
        while (true) {
            if (!it.hasNext()) {
                adTask = null;
                break;
            }
            AdTask next = it.next();
            if (Intrinsics.areEqual(next.taskId, id)) {
                adTask = next;
                break;
            }
        }
        if (adTask != null) {
            System.identityHashCode(adTask);
        }
        // Removes only the first task with this id, and returns false when none matches.
        return this.adCache.remove(adTask);
    }

    /**
     * Every caller gets the same instance, and the first call may throw as the constructor
     * describes.
     */
    public static final AdManager getInstance() {
        return companion.getOrCreate();
    }
}
