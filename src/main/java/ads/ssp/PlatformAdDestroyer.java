/*
 * Tears down a PlatformAdLoader when its lifecycle reports destroy. It resets the click guard,
 * saves converted ads, destroys the request and base loader, and then detaches the click and touch
 * listeners from every registered ad view.
 */
package ads.ssp;

import android.view.View;

import helper.AdLifecycle;
import logging.AdLogger;
import nativead.NativeAdData;
import ads.offline.AdClickGuard;

import java.util.List;
import java.util.Map;

public class PlatformAdDestroyer implements AdLifecycle.OnDestroyListener {
    public final PlatformAdLoader loader;

    public PlatformAdDestroyer(PlatformAdLoader newsAdProxy) {
        this.loader = newsAdProxy;
    }

    @Override
    public void onDestroy() {
        AdClickGuard.Holder.INSTANCE.reset(); // 重置广告点击
        // Saving comes before the teardown steps, so the current loadedAds reach AdStorage while
        // adState is still intact.
        loader.persistAds(); // 保存广告

        loader.adRequest.destroy();
        PlatformAdLoader.destroyBase(loader);

        // 清除广告视图的点击与触摸监听
        NativeAdLoader state = loader.adState;
        // Null view lists and null views are skipped. The map is cleared afterwards so no view
        // stays referenced.
        for (Map.Entry<NativeAdData, List<View>> entry : state.viewsByAd.entrySet()) {
            List<View> views = entry.getValue();
            if (views == null) {
                continue;
            }
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(null);
                    view.setOnTouchListener(null);
                }
            }
        }
        state.viewsByAd.clear();

        AdLogger.get().log(3, "ssp", "destroy");
    }
}
