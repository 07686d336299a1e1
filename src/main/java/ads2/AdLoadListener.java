/*
 * Handles a successful native ad load for one AdTask. It reports a preload success event with
 * device, bandwidth and timing details, attaches a paid-event listener to the ad, and stores the
 * ad on the task as a PreloadCallback. It then passes the task to a waiting AdLoadCallback if one
 * is still referenced. All inputs are captured at construction, so each instance reports against
 * one task and one start time.
 */
package ads2;

import android.os.Build;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.util9.BandwidthTracker;

import dispatch.CallbackDispatcher;

public final class AdLoadListener implements NativeAd.OnNativeAdLoadedListener {


    public final String advertisingId;
    /**
     * Compared with System.currentTimeMillis at load time, so it must be in the same epoch
     * milliseconds.
     */
    public final long startTime;
    public final AdManager owner;
    public final AdTask task;
    public final String id;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String advertisingId = this.advertisingId;
        long startTime = this.startTime;
        AdManager adManager = this.owner;
        AdTask adTask = this.task;
        String id = this.id;
        Intrinsics.checkNotNullParameter(advertisingId, "$advertisingId");
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(adTask, "$task");
        Intrinsics.checkNotNullParameter(id, "$id");
        // Example: a start time 1,200 ms before this callback gives an intervalTime of 1200.
        Report.Builder intervalTime = new Report.Builder()
                .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                .followTopics(BandwidthTracker.getDownloadSpeedText())
                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .actionParam("admob_request")
                .progress("preload")
                .refer(advertisingId)
                .action("success")
                .intervalTime(System.currentTimeMillis() - startTime);
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        String adapterClassName = null;
        // top carries the response id and bottom the mediation adapter class name; either is null
        // when the ad has no ResponseInfo.
        Report.Builder top = intervalTime.top(responseInfo == null ? null : responseInfo.getResponseId());
        ResponseInfo responseInfo2 = nativeAd.getResponseInfo();
        if (responseInfo2 != null) {
            adapterClassName = responseInfo2.getMediationAdapterClassName();
        }
        Report build = top.bottom(adapterClassName).build();
        AnalyticsReporter.report(build);
        if (nativeAd.getResponseInfo() != null) {
            ResponseInfo responseInfo3 = nativeAd.getResponseInfo();
            Intrinsics.stringPlus("AdmobNativeAd onAdLoaded，adapter:", responseInfo3 != null ? responseInfo3.getMediationAdapterClassName() : null);
        }
        nativeAd.setOnPaidEventListener(new CallbackDispatcher(advertisingId, nativeAd));
        System.identityHashCode(adTask);
        // Replaces any earlier result on the task; the last two constructor arguments are passed
        // as null.
        adTask.result = new AdResult(advertisingId, nativeAd, null, null);
        WeakReference<AdManager.AdLoadCallback> weakReference = adTask.listenerRef;
        AdManager.AdLoadCallback adLoadCallback = weakReference == null ? null : weakReference.get();
        Objects.toString(adLoadCallback);
        // Hand the loaded task to a waiting callback, then drop the reference
        if (adLoadCallback != null) {
            // isShown is set before onAdReady runs, so the callback already sees it as true.
            adTask.isShown = true;
            adLoadCallback.onAdReady(adTask);
        }
        // Cleared even when no callback was waiting, so the task keeps no reference to the
        // callback afterwards.
        adTask.listenerRef = null;
    }

    public AdLoadListener(String advertisingId, long startTime, AdManager adManager, AdTask adTask, String id) {
        this.advertisingId = advertisingId;
        this.startTime = startTime;
        this.owner = adManager;
        this.task = adTask;
        this.id = id;

    }
}
