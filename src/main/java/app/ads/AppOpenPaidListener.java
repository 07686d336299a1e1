/*
 * Sends each paid event of a shown app-open ad to AnalyticsReporter, tagged "SplashAd" and keyed
 * by the slot's ad id.
 */
package app.ads;

import android.os.Build;

import androidx.annotation.NonNull;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ad.mediation.AdInfo;

public class AppOpenPaidListener implements OnPaidEventListener {

    public final AdInfo slot;

    public AppOpenPaidListener(AppOpenAdHolder appOpenAd, AdInfo adInfo) {
        slot = adInfo;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // The report layout matches the interstitial one: a brand_model_sdk device string, the
        // value in micros as text (1200 is sent as "1200"), and the precision type as int text.
        AnalyticsReporter.report(new Report.Builder()
                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .actionParam("SplashAd")
                .itemId(slot.adId)
                .refer(adValue.getValueMicros() + "")
                .action("onPaidEvent")
                .bottom("" + adValue.getPrecisionType())
                .build());
    }
}
