/*
 * The Admob side of NativeAdLoader's load: a loaded native ad is reported (admob_request success
 * with the load time) and stored in the AdManager cache as the only cached ad for its id, as the
 * Facebook side stores its ad, with the backup id as the other network's id.
 */
package o9;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.gms.ads.nativead.NativeAd;

import ads2.AdManager;
import ads2.AdReporter;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final String adId;
    public final long start;
    public final String backupId;

    public NativeAdLoadedListener(String adId, long start, String backupId) {
        this.adId = adId;
        this.start = start;
        this.backupId = backupId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdReporter.reportAdAction(adId, "onNativeAdLoaded", "Admob");
        AnalyticsReporter.report(new Report.Builder()
                .actionParam("admob_request")
                .progress("preload")
                .refer(adId)
                .intervalTime(System.currentTimeMillis() - start)
                .action("success")
                .build());
        AdManager.getInstance().removeAd(adId);
        AdManager.getInstance().addCachedAd(adId, adId, nativeAd, backupId + "", null, true);
    }
}
