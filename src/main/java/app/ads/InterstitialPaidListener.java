/*
 * Reports each paid event of a shown interstitial to AnalyticsReporter, tagged "InterstitialAd"
 * and keyed by the slot's ad id.
 */
package app.ads;

import android.os.Build;

import androidx.annotation.NonNull;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ad.mediation.AdInfo;

public class InterstitialPaidListener implements OnPaidEventListener {

    public final AdInfo slot;

    public InterstitialPaidListener(InterstitialAdHolder interstitialAd, AdInfo adInfo) {
        slot = adInfo;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // The device is encoded as brand_model_sdk, and the value is sent in micros as decimal
        // text, so 250000 becomes "250000"; the precision type is sent as its int text.
        AnalyticsReporter.report(new Report.Builder()
                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .actionParam("InterstitialAd")
                .itemId(slot.adId)
                .refer(adValue.getValueMicros() + "")
                .action("onPaidEvent")
                .bottom("" + adValue.getPrecisionType())
                .build());
    }
}
