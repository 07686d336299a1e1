/*
 * A native ad slot of the ad layout, kept as the mediation entry's keyframe: the SDK's native ad
 * (nativeAdHolder) and the data it loaded (adData, null until an ad is there).
 */
package loader;

import ads.tornetra.TornetraAdapter;
import app.keyframe.BaseKeyframe;
import nativead.NativeAdData;
import nativeads.NativeAdHolder;

public class HisavanaNativeLoader extends BaseKeyframe {
    public NativeAdData adData;
    public NativeAdHolder nativeAdHolder;

    public HisavanaNativeLoader(TornetraAdapter adapter) {
        super(1);
        this.value = adapter;
    }

    /** Ready once an ad's data is there. */
    @Override
    public boolean isStatic() {
        return adData != null;
    }

    /** Lets the ad go once the slot is done with it. */
    @Override
    public void update() {
        adData = null;
        nativeAdHolder = null;
    }
}
