/*
 * Receives AdMob ad events for one AdTask and reports each one with the task's position. Loaded
 * ads are delivered elsewhere. Here a failed load either moves on to Audience Network or, when
 * AdMob was itself the fallback, marks the task failed and notifies its callback.
 */
package ads2;

import android.os.Build;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.util9.BandwidthTracker;

public final class AdMobLoadListener extends AdListener {
    /**
     * Receives the task id passed first to loadAdMobAd, while $id gets the AdMob unit id.
     */
    public final String $googleId;
    public final String $id;

    public final AdTask $task;
    public final AdManager this$0;

    public AdMobLoadListener(String str, String str2, AdTask adTask, AdManager adManager) {
        this.$googleId = str;
        this.$id = str2;
        this.$task = adTask;
        this.this$0 = adManager;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        super.onAdClicked();
        AdReporter.reportAd(this.$googleId, this.$id, "onClick", this.$task.adPosition);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        super.onAdClosed();
        AdReporter.reportAd(this.$googleId, this.$id, "onClose", this.$task.adPosition);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        AdReporter.reportAdDetailed(this.$googleId, this.$id, "onAdFailedToLoad", this.$task.adPosition, String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
        loadAdError.getMessage();
        Report.Builder phase = new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + '_' + Build.MODEL + '_' + Build.VERSION.SDK_INT).actionParam("admob_request").itemId(String.valueOf(loadAdError.getCode())).channelId(loadAdError.getMessage()).progress("preload").refer(this.$id).action("failed");
        AnalyticsReporter.report(phase.build());
        Integer num = this.$task.type1;
        // AdMob first and Audience Network second, so load adId2 there. A null adId2 leaves the
        // task pending without the failure flag.
        if (num != null && num.intValue() == 0) {
            Integer num2 = this.$task.type2;
            if (num2 != null && num2.intValue() == 1) {
                AdTask adTask = this.$task;
                String adId2 = adTask.adId2;
                if (adId2 != null) {
                    this.this$0.loadFacebookAd(adTask.taskId, adId2, adTask);
                    return;
                }
                return;
            }
        }
        // Type1 1 means AdMob was the fallback, so both attempts have failed. A type1 of 0 with
        // any type2 other than 1 reaches neither branch.
        Integer num3 = this.$task.type1;
        if (num3 != null && num3.intValue() == 1) {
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

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        super.onAdImpression();
        AdReporter.reportAd(this.$googleId, this.$id, "onShow", this.$task.adPosition);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // Only reports; the loaded ad reaches the task through the forNativeAd listener set in
        // loadAdMobAd.
        super.onAdLoaded();
        AdReporter.reportAd(this.$googleId, this.$id, "onAdLoaded", this.$task.adPosition);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        super.onAdOpened();
        AdReporter.reportAdAction(this.$id, "onAdOpened", "Admob");
    }
}
