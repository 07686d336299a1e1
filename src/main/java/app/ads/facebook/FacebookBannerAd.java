/*
 * Bridges a Facebook Audience Network banner into AdMob mediation. It is the MediationBannerAd
 * whose view AdMob shows, and the AdListener that turns Facebook events into AdMob calls. The
 * stored load callback is answered with success by onAdLoaded or with failure by onError.
 */
package app.ads.facebook;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class FacebookBannerAd implements MediationBannerAd, AdListener {

    public MediationBannerAdConfiguration adConfiguration;
    public MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    public MediationBannerAdCallback adCallback;

    public AdView adView;
    public FrameLayout adContainer;

    public FacebookBannerAd(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
    }

    @NonNull
    @Override
    public View getView() {
        return adContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // onSuccess returns the callback for later ad events; it stays null until a load succeeds.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Facebook's error is converted into an AdMob AdError before it is reported as a load
        // failure.
        com.google.android.gms.ads.AdError admobAdError =
                FacebookMediationAdapter.getAdError(error);
        admobAdError.getMessage();
        loadCallback.onFailure(admobAdError);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click before a successful load finds no callback and is ignored; otherwise AdMob hears
        // that the ad opened and then that the user left the app.
        if (adCallback != null) {
            adCallback.onAdOpened();
            adCallback.onAdLeftApplication();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
