/*
 * Carries the loader and the ad list to the root LoadTask, whose deliver casts its callback to
 * this type and filters these ads.
 */
package ads.ssp;

import java.util.List;

import ads.ssp.loader.AdImageLoader;
import nativead.NativeAdData;

public class AdsLoadedCallback implements AdImageLoader.AdLoadCallback {

    public final List<NativeAdData> ads;
    public final NativeAdLoader loader;

    public AdsLoadedCallback(NativeAdLoader loader, List<NativeAdData> ads, int requested) {
        this.loader = loader;
        this.ads = ads;
    }

}
