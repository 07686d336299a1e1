/*
 * A keyframe holding one loaded app-open ad; isStatic is true exactly while ad is set, so
 * isAdReady turns false once update clears it.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.mediation.AdController;
import app.keyframe.BaseKeyframe;

public class AppOpenAdHolder extends BaseKeyframe {

    public AppOpenAd ad;

    public AppOpenAdHolder(AdController controller) {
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
