/*
 * Keyframe that tracks one interstitial ad for an AdController. It reports itself static while
 * that ad is available, and update hands the ad's loader to LifecycleHost for destruction and then
 * drops the ad.
 */
package ads.listener;

import ad.mediation.AdController;
import ads.LifecycleHost;
import app.ads2.InterstitialAd2;
import app.interstitial.InterstitialDestroyTask;
import app.keyframe.BaseKeyframe;

import java.util.Objects;

public class ManagedAdTask extends BaseKeyframe {

    public InterstitialAd2 interstitialAd;

    public ManagedAdTask(AdController controller) {
        super(1);
        this.value = controller;
    }

    @Override
    public boolean isStatic() {
        return interstitialAd != null && interstitialAd.isAdAvailable();
    }

    @Override
    public void update() {
        final InterstitialAd2 ad = this.interstitialAd;
        if(ad != null) {
            app.interstitial.InterstitialAd2 adLoader = ad.loader;
            // A held ad must have a loader, otherwise this throws before any destroy task is
            // queued.
            Objects.requireNonNull(adLoader);
            LifecycleHost.addDestroyTask(new InterstitialDestroyTask(adLoader));
            // Clearing the field makes isStatic false and keeps a second update from queuing the
            // same loader again.
            this.interstitialAd = null;
        }
    }
}
