/*
 * Handles Audience Network callbacks for one AdTask: every event is reported, a successful load is
 * timed and logged, and the task either gets its result or fails. On success the ad goes into the
 * task and any still-attached callback receives it. On error the task either falls back to AdMob
 * or is marked failed, depending on its type order.
 */
package ads2;

import android.os.Build;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.util9.BandwidthTracker;

public final class FacebookLoadListener implements NativeAdListener {
    /**
     * Holds the placement id from the first constructor argument; the second argument is not
     * stored.
     */
    public final String $id;
    /**
     * Start time of the load, used to report the elapsed milliseconds on success.
     */
    public final long $intervalTime;
    /**
     * The ad this listener was attached to; load events for any other ad are ignored.
     */
    public final com.facebook.ads.NativeAd $loadedAd;

    public final AdTask $task;
    public final AdManager this$0;

    public FacebookLoadListener(String str, String str2, AdTask adTask, AdManager adManager, long j10, com.facebook.ads.NativeAd nativeAd) {
        this.$id = str;
        this.$task = adTask;
        this.this$0 = adManager;
        this.$intervalTime = j10;
        this.$loadedAd = nativeAd;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad2) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        AdReporter.reportAdAction(this.$id, "onAdClicked", "facebook");
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad2) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        AdReporter.reportAdAction(this.$id, "onAdLoaded", "facebook");
        Report.Builder action = new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + '_' + Build.MODEL + '_' + Build.VERSION.SDK_INT).actionParam("fb_ad_request").progress("preload").refer(this.$id).intervalTime(System.currentTimeMillis() - this.$intervalTime).action("success");
        AnalyticsReporter.report(action.build());
        this.$loadedAd.hashCode();
        ad2.hashCode();
        // Only the ad this listener was built for may fill the task.
        if (!Intrinsics.areEqual(this.$loadedAd, ad2)) {
            return;
        }
        // The result carries only the Audience Network side, with this placement id.
        this.$task.result = new AdResult(null, null, this.$id, this.$loadedAd);
        WeakReference<AdManager.AdLoadCallback> weakReference = this.$task.listenerRef;
        AdManager.AdLoadCallback adLoadCallback = weakReference == null ? null : weakReference.get();
        StringBuilder sbA = new StringBuilder().append(hashCode()).append(" AdManager#onAdLoaded ");
        AdTask adTask = this.$task;
        Objects.requireNonNull(adTask);
        sbA.append(System.identityHashCode(adTask));
        sbA.append(" +");
        sbA.append(adLoadCallback);
        // With no live callback, the task keeps its result unused, so requestAdIfNeeded still
        // counts it and a later lookup can take it.
        if (adLoadCallback != null) {
            AdTask adTask2 = this.$task;
            adTask2.isShown = true;
            adLoadCallback.onAdReady(adTask2);
        }
        // Cleared whether or not delivery happened, so later error handling on this task finds no
        // callback.
        this.$task.listenerRef = null;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad2, AdError adError) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdReporter.reportAdAction(this.$id, "onError", "facebook");
        adError.getErrorMessage();
        Report.Builder phase = new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + '_' + Build.MODEL + '_' + Build.VERSION.SDK_INT).actionParam("fb_ad_request").progress("preload").itemId(String.valueOf(adError.getErrorCode())).channelId(adError.getErrorMessage()).refer(this.$id).action("failed");
        AnalyticsReporter.report(phase.build());
        Integer num = this.$task.type1;
        // Audience Network was tried first with AdMob second, so retry with adId2 on AdMob.
        // Without an adId2 the task is left neither loaded nor failed.
        if (num != null && num.intValue() == 1) {
            Integer num2 = this.$task.type2;
            if (num2 != null && num2.intValue() == 0) {
                AdTask adTask = this.$task;
                String adId2 = adTask.adId2;
                if (adId2 != null) {
                    this.this$0.loadAdMobAd(adTask.taskId, adId2, adTask);
                    return;
                }
                return;
            }
        }
        Integer num3 = this.$task.type1;
        // Type1 0 means this load was the AdMob fallback, so both networks have failed: mark the
        // task failed and hand it to any live callback.
        if (num3 != null && num3.intValue() == 0) {
            AdTask adTask2 = this.$task;
            adTask2.isFail = true;
            WeakReference<AdManager.AdLoadCallback> weakReference = adTask2.listenerRef;
            AdManager.AdLoadCallback adLoadCallback = weakReference == null ? null : weakReference.get();
            if (adLoadCallback != null) {
                AdTask adTask3 = this.$task;
                adTask3.isShown = true;
                adLoadCallback.onAdReady(adTask3);
            }
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad2) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        AdReporter.reportAdAction(this.$id, "onLoggingImpression", "facebook");
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad2) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        AdReporter.reportAdAction(this.$id, "onMediaDownloaded", "facebook");
    }
}
