/*
 * One native ad placement of the ad SDK (a stand-in: ad services are not rebuilt here): its
 * platform loader, and the asset views of the shown ad, whose taps count as ad clicks.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ads.ssp.PlatformAdLoader;
import nativead.NativeAdData;

public class AdRequest2 {
    public final PlatformAdLoader loader;

    public AdRequest2(String placementId) {
        this.loader = new PlatformAdLoader(placementId);
    }

    /** Taps on any of the given views (null entries are skipped) are reported as clicks. */
    public void registerViews(ViewGroup container, List<View> clickViews, NativeAdData ad) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> loader.nativeListener.onAdClicked());
            }
        }
    }
}
