/*
 * A keyframe that owns the loaded interstitial for one entry; the load callback fills ad and
 * update clears it, after which loadAdForActivity fails with code 10.
 */
package app.ads;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import ad.mediation.AdController;
import app.keyframe.BaseKeyframe;

public class InterstitialAdHolder extends BaseKeyframe {

    public AdManagerInterstitialAd ad;

    public InterstitialAdHolder(AdController controller) {
        super(1);
        this.value = controller;
    }

    @Override
    public void update() {
        if (ad != null) ad = null;
    }

    @Override
    public boolean isStatic() {
        return ad != null;
    }
}
